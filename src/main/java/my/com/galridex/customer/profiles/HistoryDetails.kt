/*
 * Holds one delivery history record as mutable strings, each empty by default except the delivery
 * date, so it can be built with no arguments. Being Serializable, a record can be passed whole
 * wherever Java serialization is used.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * delivery_date defaults to the day the object is created, as two-digit day and month and
 * four-digit year separated by slashes.
 */
data class HistoryDetails(
    var id: String = "",
    var document_no: String = "",
    var delivery_date: String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
        Calendar.getInstance().time),
    var eta: String = "",
    var consignee_no: String = "",
    var location_name: String = "",
    var vehicle_no: String = "",
    var trip: String = "",
    var driver_name: String = "",
    var status: String = "",
    var billing_date: String = "",
    var invoice_no: String = "",
    var end_time: String = ""


    ): Serializable
