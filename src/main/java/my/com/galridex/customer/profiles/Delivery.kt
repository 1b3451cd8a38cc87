/*
 * Carries one delivery's details as plain strings, each defaulted so an instance can be built
 * without arguments and serialized.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * If no delivery_date is passed, it is the current date at construction, formatted dd/MM/yyyy in
 * the default locale.
 */
data class Delivery(var id: String ="",
		    var doc_no: String ="",
		    var dn_no : String = "",
		    var vehicle_no: String = "",
		    var driver_id: String = "",
		    var driver_name: String = "",
		    var quantity: String = "",
		    var delivery_date: String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(
			    Calendar.getInstance().getTime()), var start_time: String = "",
		    var eta_time: String = "") : Serializable {
}
