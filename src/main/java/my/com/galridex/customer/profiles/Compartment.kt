/*
 * Serializable pair of a compartment name and quantity, both strings defaulting to empty.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

data class Compartment(
    var name : String="",
    var quantity: String=""
) : Serializable
