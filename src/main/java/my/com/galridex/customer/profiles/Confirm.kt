/*
 * Serializable delivery-confirmation record of seven mutable strings, all defaulting to empty,
 * with quantity and end_time kept as text.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class Confirm(
    var id: String="",
    var delivery_id: String="",
    var carplate_no: String="",
    var quantity: String="",
    var end_time: String="",
    var delivery_status: String="",
    var product_type: String=""
):Serializable
