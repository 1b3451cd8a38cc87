package my.com.galridex.customer.profiles

import java.io.Serializable

/**
 * One row of the delivery history list, as retrieve_history_list.php gives it. Every field
 * defaults so the class can be built with no arguments.
 */
data class History(
    var id: String = "",
    var vehicle_no: String = "",
    var doc_no: String = "",
    var driver_name: String = "",
    var delivery_date: String = "",
    var end_time: String = "",
    var status: String = "",
    var invoice_no: String = "",
    var billing_date: String = "",
    var created_time: String = "",
    var modified_time: String = "",
    var modified_date: String = "",
    var modified_by: String = ""
) : Serializable
