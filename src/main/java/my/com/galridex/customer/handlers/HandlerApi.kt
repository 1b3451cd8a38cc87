/*
 * Sends server requests two ways: retrieveAppVersion uses a Retrofit service built once when the
 * handler is constructed and reports back later through a callback, while httpPost does a blocking
 * JSON POST over HttpURLConnection and returns its outcome as a two-element string array. Neither
 * path throws to the caller; every failure turns into an error result. Because httpPost waits on
 * the network inside the call, Android requires it to run off the main thread.
 */
package my.com.galridex.customer.handlers

import android.util.Log
import com.google.gson.JsonObject
import my.com.galridex.customer.activities.ApiStatus
import my.com.galridex.customer.activities.BaseActivity
import my.com.galridex.customer.activities.ResponseAppVersion
import my.com.galridex.customer.activities.RetrofitInstance
import my.com.galridex.customer.activities.RetrofitService
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class HandlerApi(var ctx: BaseActivity, var activity: BaseActivity) {

    // RETROFIT SETUP
    private val retrofitInstance = RetrofitInstance.getInstance(ctx)
    private val retrofitService = retrofitInstance.create(RetrofitService::class.java)

    // API CALLS
    // - RETRIEVE APP VERSION
    fun retrieveAppVersion (
        request: JsonObject,
        onResponse: (ApiStatus, ResponseAppVersion) -> Unit
    )
    {
        // enqueue returns at once; exactly one of onResponse or onFailure runs later, and each
        // path ends in one call to the caller's onResponse.
        retrofitService.retrieveAppVersion(request).enqueue(object : Callback<ResponseAppVersion> {
            override fun onResponse(
                call: Call<ResponseAppVersion>,
                response: Response<ResponseAppVersion>
            ) {
                val result = response.body()
                // isSuccessful covers only 2xx codes, so a 404 or 500 goes to the else branch and
                // reports ERROR.
                if(response.isSuccessful)
                {
                    // A 2xx reply with an empty body gives a null result, which is reported as
                    // ERROR with an empty ResponseAppVersion so the caller never gets null.
                    if(result != null) {
                        onResponse(ApiStatus.SUCCESS, result)
                    }
                    else
                    {
                        onResponse(ApiStatus.ERROR, ResponseAppVersion())
                    }
                }
                else
                {
                    onResponse(ApiStatus.ERROR, ResponseAppVersion())
                }
            }
            // Reached on network errors and on failures converting the body, not on HTTP error
            // codes.
            override fun onFailure(call: Call<ResponseAppVersion>, t: Throwable) {
                onResponse(ApiStatus.ERROR, ResponseAppVersion())
                t.printStackTrace()
            }
        })
    }

    fun httpPost(urlStr: String, postData: JSONObject): Array<String> {
        Log.d("Data", "API: $urlStr")
        Log.d("Data", "Post Data: $postData")

        // Index 0 holds the status "YES", "NO" or "EXPIRED"; index 1 holds the response body,
        // which stays non-empty only when the status is "YES".
        val data = Array(2) { "" }

        try {
            val url = URL(urlStr)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.setRequestProperty("Accept", "application/json")
            // Only the read timeout is set, to 30000 ms (30 s); the connect timeout keeps the
            // connection's default.
            conn.readTimeout = 30000
            conn.doOutput = true
            conn.doInput = true

            val outputStream = OutputStreamWriter(conn.outputStream, "utf-8")
            outputStream.write(postData.toString())
            outputStream.flush()
            outputStream.close()

            // The body must be written before this line, because reading responseCode sends the
            // request and waits for the reply.
            Log.d("Data", "Response: " + conn.responseCode)

            // Only 200 counts as success; a 201 or 204 reply gives "NO".
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                try {
                    val inputStream = DataInputStream(conn.inputStream)

                    val jsonString = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }

                    conn.disconnect()
                    inputStream.close()

                    Log.d("Data", jsonString)

                    data[0] = "YES"
                    data[1] = jsonString

                    // If the body is not a JSON object, this throws and the catch below changes
                    // the "YES" set above to "NO".
                    val jsonObject = JSONObject(jsonString)

                    // For example, {"session":{"status":"NO"}} gives "EXPIRED" with an empty body.
                    // A session object without "status" throws and gives "NO". A reply with no
                    // "session" key stays "YES".
                    if (jsonObject.has("session")) {
                        if (jsonObject.getJSONObject("session").getString("status") != "YES") {
                            data[0] = "EXPIRED"
                            data[1] = ""
                        }
                    }
                } catch (e: Exception) {
                    Log.d("Data", "Exception 1")
                    e.printStackTrace()
                    data[0] = "NO"
                    data[1] = ""
                }
            } else {
                Log.d("Data", "Connection Error")
                data[0] = "NO"
                data[1] = ""
            }
        } catch (e: Exception) {
            Log.d("Data", "Exception 2")
            e.printStackTrace()
            data[0] = "NO"
            data[1] = ""
        }

        return data
    }
}
