/*
 * Holds one request's header values as strings along with its list of line items, all empty by
 * default; every field is serializable, so the request serializes whole.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

open class Request(
    var id: String = "",
    var number: String = "",
    var delivery_date: String = "",
    var vehicle_no: String = "",
    var trip: String = "",
    var totalItem: String = "",
    var totalAmount: String = "",
    var totalDiscountAmount: String = "",

    var requestItems: ArrayList<RequestItem> = arrayListOf()
): Serializable {

}
