/*
 * Wraps one delivery status string, empty by default, as serializable data.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class Status(
    var delivery_status: String = ""
): Serializable {

}
