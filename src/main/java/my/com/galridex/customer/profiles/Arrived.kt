/*
 * Serializable, mutable arrival record whose defaults of empty strings and false allow no-argument
 * construction, with quantity and time kept as text.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class Arrived(
    var id: String="",
    var vehicle_id: String="",
    var driver_name: String="",
    var vehicle_no: String="",
    var quantity: String="",
    var arrive_time: String="",
    var isSubmitted: Boolean=false
):Serializable
