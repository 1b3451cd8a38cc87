/*
 * Holds one product entry as mutable strings, all empty by default, and is Serializable.
 */
package my.com.galridex.customer.profiles

import java.io.Serializable

/**
 * Quantity is text, so it needs parsing before any arithmetic.
 */
data class Product(

    var id: String = "",
    var product_type: String = "",
    var product_type_logo: String = "",
    var product_quantity: String = "",
    var compartment: String = "",
    var dn_no: String = "",
    var so_no: String = ""

    ): Serializable
