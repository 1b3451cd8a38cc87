// Stand-in for the app's *.php API server, which can't be had here: a small working replacement on
// this machine's loopback. It keeps its own data (accounts, vehicles, delivery records), starting
// from server-data.json beside it, and answers each endpoint the app calls with the fields the
// app's code sends and reads. The APK of the latest version is served where
// ActivityMain.checkAppVersion looks for it.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class ApiServer(dataFile: File = File(DATA_FILE)) {
    /** The server's whole state; tests and tries may change it directly, as the back office would. */
    val data = JSONObject(dataFile.readText())
    private var server: HttpServer? = null

    fun start(port: Int = PORT): ApiServer {
        val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val apk = Regex(".*/apk/customer_app/minsoon_DMS_v(.+)\\.apk").matchEntire(path)
        if (apk != null) {
            val version = apk.groupValues[1]
            if (version != data.getString("latest_version")) return reply(exchange, 404, "no such version".toByteArray())
            return reply(exchange, 200, apkBytes(version))
        }
        val name = path.substringAfterLast('/').removeSuffix(".php")
        val request = try {
            JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: Exception) {
            return reply(exchange, 400, "not a JSON object".toByteArray())
        }
        val answer = synchronized(this) { answer(name, request) }
            ?: return reply(exchange, 404, "no such endpoint".toByteArray())
        reply(exchange, 200, answer.toString().toByteArray())
    }

    private fun reply(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** A stand-in APK: a stored archive naming the version, as large as a small app; the same bytes each time. */
    fun apkBytes(version: String): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            zip.putNextEntry(java.util.zip.ZipEntry("version.txt").apply { time = 0 })
            zip.write("customer app $version\n".toByteArray())
            zip.putNextEntry(java.util.zip.ZipEntry("classes.dex").apply { time = 0 })
            zip.write(ByteArray(64 * 1024) { (it % 251).toByte() })
        }
        return out.toByteArray()
    }

    private fun answer(name: String, request: JSONObject): JSONObject? = when (name) {
        "login" -> login(request)
        "forgot_password" -> forgotPassword(request)
        "reset_password" -> resetPassword(request)
        "change_password" -> changePassword(request)
        "save_fcm" -> saveFcm(request)
        else -> {
            val handler = sessionEndpoints[name]
            if (handler == null) null
            else {
                val account = sessionAccount(request)
                if (account == null) JSONObject().put("session", status("NO", "Your session has expired, please log in again"))
                    .put("status", status("NO", "Your session has expired, please log in again"))
                else handler(account, request).put("session", JSONObject().put("status", "YES"))
            }
        }
    }

    private val sessionEndpoints: Map<String, (JSONObject, JSONObject) -> JSONObject> = mapOf(
        "retrieve_vehicle" to ::retrieveVehicle,
        "update_app_version" to ::updateAppVersion,
        "check_status" to ::checkStatus,
        "retrieve_delivery_count" to ::deliveryCount,
        "check_app_version" to ::checkAppVersion,
        "retrieve_app_version" to { _, _ -> JSONObject().put("status", status("YES", "").put("version_no", data.getString("latest_version"))) },
        "retrieve_history_list" to ::historyList,
        "retrieve_history_details" to ::historyDetails,
        "retrieve_history_product" to ::historyProduct,
        "cancel_request" to ::cancelRequest,
        "retrieve_arrived_tanker" to ::arrivedTankers,
        "retrieve_product_type_list" to ::productTypeList,
        "confirm_receiving" to ::confirmReceiving,
        "retrieve_delivery_list" to ::deliveryList,
        "save_record" to ::saveRecord,
        "check_tanker_trip" to ::checkTankerTrip,
    )

    private fun status(status: String, message: String) = JSONObject().put("status", status).put("message", message)

    private fun list(name: String) = data.getJSONArray(name).let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    private fun accountByName(user: String) = list("accounts").firstOrNull { it.getString("username") == user }

    private fun sessionAccount(request: JSONObject): JSONObject? {
        val token = request.optString("session_token")
        return list("accounts").firstOrNull {
            it.getString("user_id") == request.optString("user_id") && token != "" && it.getString("session_token") == token
        }
    }

    private fun records(account: JSONObject) = list("records").filter { it.getString("location_id") == account.getString("location_id") }

    private fun record(account: JSONObject, id: String) = records(account).firstOrNull { it.getString("id") == id }

    private fun now() = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))

    private fun today() = LocalDate.now().toString()

    private fun login(request: JSONObject): JSONObject {
        val account = accountByName(request.optString("user"))
        if (account == null || account.getString("password") != request.optString("password")) {
            return JSONObject().put("status", status("NO", "Invalid username or password"))
        }
        account.put("session_token", UUID.randomUUID().toString())
        account.put("fcm_token", request.optString("fcm_token"))
        val profile = JSONObject()
        for (field in listOf("user_id", "username", "full_name", "contact", "session_token", "location_id", "location_name",
                "fcm_token", "latitude", "longitude", "consignee_no", "acc_no", "version_no")) {
            profile.put(field, account.getString(field))
        }
        return JSONObject().put("status", status("YES", "Login successful")).put("profile", profile)
    }

    private fun verified(request: JSONObject) = accountByName(request.optString("user"))
        ?.takeIf { it.getString("email").equals(request.optString("email"), ignoreCase = true) }

    private fun forgotPassword(request: JSONObject): JSONObject =
        if (verified(request) == null) JSONObject().put("status", status("NO", "The username and e-mail do not match"))
        else JSONObject().put("status", status("YES", "Verified"))

    private fun resetPassword(request: JSONObject): JSONObject {
        val account = verified(request) ?: return JSONObject().put("status", status("NO", "The username and e-mail do not match"))
        account.put("password", request.getString("new_password"))
        return JSONObject().put("status", status("YES", "Password reset")).put("password", JSONObject().put("password", account.getString("password")))
    }

    private fun changePassword(request: JSONObject): JSONObject {
        val account = accountByName(request.optString("user"))
        if (account == null || account.getString("password") != request.optString("old_password")) {
            return JSONObject().put("status", status("NO", "The current password is wrong")).put("password", JSONArray())
        }
        account.put("password", request.getString("new_password"))
        return JSONObject().put("status", status("YES", "Password changed")).put("password", JSONObject().put("password", account.getString("password")))
    }

    private fun saveFcm(request: JSONObject): JSONObject {
        val tokens = JSONArray()
        list("accounts").filter { it.getString("fcm_token") == request.optString("fcm_token") }.forEach {
            tokens.put(JSONObject().put("user_id", it.getString("user_id")).put("username", it.getString("username")).put("fcm_token", it.getString("fcm_token")))
        }
        return JSONObject().put("fcm_token", tokens)
    }

    private fun retrieveVehicle(account: JSONObject, request: JSONObject): JSONObject {
        val vehicles = JSONArray()
        list("vehicles").filter { it.getString("location_id") == account.getString("location_id") }.forEach { vehicle ->
            vehicles.put(JSONObject().put("vehicle_id", vehicle.getString("vehicle_id")).put("vehicle_no", vehicle.getString("vehicle_no"))
                .put("total_trip", vehicle.getString("total_trip")).put("compartment", vehicle.getJSONArray("compartment")))
        }
        return JSONObject().put("status", status("YES", "")).put("vehicle", vehicles)
    }

    private fun updateAppVersion(account: JSONObject, request: JSONObject): JSONObject {
        account.put("version_no", request.optString("curr_version_no"))
        return JSONObject().put("status", status("YES", "Version recorded"))
    }

    private fun checkStatus(account: JSONObject, request: JSONObject): JSONObject {
        val deliveries = JSONArray()
        records(account).filter { it.getString("status") != "CANCELLED" }.forEach {
            deliveries.put(JSONObject().put("id", it.getString("id")).put("delivery_status", it.getString("status")))
        }
        return JSONObject().put("status", status("YES", "")).put("delivery", deliveries)
    }

    private fun deliveryCount(account: JSONObject, request: JSONObject): JSONObject {
        val records = records(account)
        return JSONObject().put("response", JSONObject()
            .put("total_ongoing", records.count { it.getString("status") == "CONFIRMED" }.toString())
            .put("total_arrived", records.count { it.getString("status") == "ARRIVED" }.toString())
            .put("location_name", account.getString("location_name")))
    }

    private fun checkAppVersion(account: JSONObject, request: JSONObject): JSONObject {
        val latest = data.getString("latest_version")
        return if (request.optString("curr_version_no") == latest) JSONObject().put("status", status("YES", "Version $latest is up to date"))
        else JSONObject().put("status", status("NO", "Version $latest is available").put("new_app_version", latest))
    }

    private fun historyList(account: JSONObject, request: JSONObject): JSONObject {
        val start = request.optString("start_date")
        val end = request.optString("end_date")
        val history = JSONArray()
        records(account).filter { it.getString("delivery_date") in start..end }.forEach { record ->
            val row = JSONObject()
            for (field in listOf("id", "vehicle_no", "doc_no", "driver_name", "delivery_date", "end_time", "status", "invoice_no",
                    "billing_date", "created_time", "modified_time", "modified_date", "modified_by")) {
                row.put(field, record.getString(field))
            }
            history.put(row)
        }
        return if (history.length() == 0) JSONObject().put("status", status("NO", "No delivery from $start to $end"))
        else JSONObject().put("status", status("YES", "")).put("history", history)
    }

    private fun historyDetails(account: JSONObject, request: JSONObject): JSONObject {
        val record = record(account, request.optString("document_id"))
            ?: return JSONObject().put("status", status("NO", "No such delivery"))
        val row = JSONObject()
        for (field in listOf("id", "doc_no", "delivery_date", "eta_time", "vehicle_no", "trip", "driver_name", "status", "invoice_no",
                "billing_date", "end_time")) {
            row.put(field, record.getString(field))
        }
        row.put("consignee_no", account.getString("consignee_no")).put("location_name", account.getString("location_name"))
        return JSONObject().put("status", status("YES", "")).put("history", JSONArray().put(row))
    }

    private fun items(record: JSONObject, fields: List<String>): JSONArray {
        val items = JSONArray()
        val stored = record.getJSONArray("items")
        for (i in 0 until stored.length()) {
            val item = stored.getJSONObject(i)
            val row = JSONObject().put("id", "${record.getString("id")}-${i + 1}")
            fields.forEach { row.put(it, item.optString(it)) }
            items.put(row)
        }
        return items
    }

    private fun historyProduct(account: JSONObject, request: JSONObject): JSONObject {
        val record = record(account, request.optString("document_delivery_id"))
            ?: return JSONObject().put("status", status("NO", "No such delivery"))
        return JSONObject().put("status", status("YES", ""))
            .put("product", items(record, listOf("product_type", "quantity", "compartment", "dn_no", "so_no")))
    }

    private fun cancelRequest(account: JSONObject, request: JSONObject): JSONObject {
        val record = record(account, request.optString("document_delivery_id"))
        if (record == null || record.getString("status") != "PENDING") {
            return JSONObject().put("status", status("NO", "Only a pending request can be cancelled"))
        }
        record.put("status", "CANCELLED").put("modified_by", "STATION_APP").put("modified_time", now()).put("modified_date", today())
        return JSONObject().put("status", status("YES", "Request ${record.getString("doc_no")} cancelled"))
    }

    private fun arrivedTankers(account: JSONObject, request: JSONObject): JSONObject {
        val arrived = JSONArray()
        records(account).filter { it.getString("status") == "ARRIVED" || it.optBoolean("received") }.forEach {
            arrived.put(JSONObject().put("id", it.getString("id")).put("vehicle_no", it.getString("vehicle_no"))
                .put("driver_name", it.getString("driver_name")).put("arrive_time", it.getString("arrive_time"))
                .put("submit_status", if (it.optBoolean("received")) "YES" else "NO"))
        }
        return if (arrived.length() == 0) JSONObject().put("status", status("NO", "No tanker has arrived"))
        else JSONObject().put("status", status("YES", "")).put("arrived", arrived)
    }

    private fun productTypeList(account: JSONObject, request: JSONObject): JSONObject {
        val record = record(account, request.optString("document_delivery_id"))
            ?: return JSONObject().put("status", status("NO", "No such delivery"))
        return JSONObject().put("status", status("YES", "")).put("confirm", items(record, listOf("product_type", "quantity", "compartment")))
    }

    private fun confirmReceiving(account: JSONObject, request: JSONObject): JSONObject {
        val record = record(account, request.optString("document_delivery_id"))
        if (record == null || record.getString("status") != "ARRIVED") {
            return JSONObject().put("status", status("NO", "This tanker is not waiting to be received"))
        }
        record.put("status", "COMPLETED").put("received", true).put("remark", request.optString("remark"))
            .put("photos_before", request.optJSONArray("customer_photo_json_before") ?: JSONArray())
            .put("photos_after", request.optJSONArray("customer_photo_json_after") ?: JSONArray())
            .put("end_time", now()).put("modified_time", now()).put("modified_date", today())
        return JSONObject().put("status", status("YES", "Receiving confirmed"))
    }

    private fun deliveryList(account: JSONObject, request: JSONObject): JSONObject {
        val deliveries = JSONArray()
        records(account).filter { it.getString("status") == "CONFIRMED" }.forEach { record ->
            val row = JSONObject()
            for (field in listOf("id", "vehicle_no", "doc_no", "delivery_date", "start_time", "eta_time", "driver_id", "driver_name")) {
                row.put(field, record.getString(field))
            }
            deliveries.put(row)
        }
        return if (deliveries.length() == 0) JSONObject().put("status", status("NO", "No delivery is under way"))
        else JSONObject().put("status", status("YES", "")).put("delivery", deliveries)
    }

    private fun saveRecord(account: JSONObject, request: JSONObject): JSONObject {
        val items = request.optJSONArray("items") ?: JSONArray()
        if (items.length() == 0) return JSONObject().put("status", status("NO", "A request needs at least one item"))
        val records = data.getJSONArray("records")
        val id = ((0 until records.length()).maxOfOrNull { records.getJSONObject(it).getString("id").toInt() } ?: 0) + 1
        val record = JSONObject().put("id", id.toString()).put("doc_no", "DO-%05d".format(id))
            .put("location_id", account.getString("location_id")).put("delivery_date", request.optString("delivery_date"))
            .put("vehicle_id", request.optString("vehicle_id")).put("vehicle_no", request.optString("vehicle_no"))
            .put("trip", request.optString("trip")).put("status", "PENDING")
            .put("driver_id", "").put("driver_name", "").put("start_time", "00:00:00").put("eta_time", "00:00:00")
            .put("arrive_time", "").put("end_time", "00:00:00").put("invoice_no", "").put("billing_date", "")
            .put("created_time", now()).put("modified_time", now()).put("modified_date", today()).put("modified_by", account.getString("username"))
            .put("items", items).put("documents", request.optJSONArray("document_json") ?: JSONArray())
        records.put(record)
        return JSONObject().put("status", status("YES", "Delivery request ${record.getString("doc_no")} created"))
    }

    private fun checkTankerTrip(account: JSONObject, request: JSONObject): JSONObject {
        val taken = records(account).filter {
            it.getString("status") != "CANCELLED" && it.getString("vehicle_no") == request.optString("vehicle_no")
                && it.getString("delivery_date") == request.optString("delivery_date")
        }.map { it.getString("trip").removePrefix("Trip ").trim() }.distinct().sorted()
        val message = if (taken.isEmpty()) "All trips are available" else "Trip ${taken.joinToString(", ")} already taken on this date"
        return JSONObject().put("status", status("YES", message).put("unavailableTrips", taken.joinToString(", ")))
    }

    companion object {
        const val PORT = 8765
        const val DATA_FILE = "stubs/server/server-data.json"
    }
}
