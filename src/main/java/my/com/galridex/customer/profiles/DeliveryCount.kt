/*
 * Holds ongoing and arrived totals for a named location, kept as strings.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class DeliveryCount(var total_ongoing : String="",
			 var total_arrived : String="",
			 var location_name : String ="") : Serializable {
}
