/*
 * Maps a request line item to and from a row of the SQLite table request_item through
 * HandlerSQLite, following the SQLiteData contract. Writing builds a map keyed by column name from
 * the eight string fields, then inserts it or updates by id. Reading copies the same eight keys
 * from a query result map back into this instance. Column names must be identical across all three
 * methods.
 */
package my.com.galridex.customer.profiles

import my.com.galridex.customer.handlers.HandlerSQLite

data class RequestItem(
    var id: String = "",
    var dn_no: String = "",
    var consignee_no: String = "",
    var so_no: String = "",
    var product_code: String = "",
    var product_type: String = "",
    var compartment: String = "",
    var quantity: String = ""
): SQLiteData {

    /**
     * Builds a fresh map of all eight columns, including id, so the row is inserted with the id
     * this item already carries.
     */
    override fun createSQLite(handlerSQLite: HandlerSQLite, args: HashMap<String, String>) {
        val dataValue = HashMap<String, String>()
        dataValue["id"] = id
        dataValue["dn_no"] = dn_no
        dataValue["consignee_no"] = consignee_no
        dataValue["so_no"] = so_no
        dataValue["product_code"] = product_code
        dataValue["product_type"] = product_type
        dataValue["compartment"] = compartment
        dataValue["quantity"] = quantity
        handlerSQLite.insertData(dataValue, "request_item")
    }

    /**
     * Overwrites every field of this same instance and returns it. Each of the eight keys must be
     * present, or the non-null assertion throws; empty strings are accepted.
     */
    override fun populateFromSQLite(
        handlerSQLite: HandlerSQLite,
        dataValue: HashMap<String, String>
    ) = this.apply {
        id = dataValue["id"]!!
        dn_no = dataValue["dn_no"]!!
        consignee_no = dataValue["consignee_no"]!!
        so_no = dataValue["so_no"]!!
        product_code = dataValue["product_code"]!!
        product_type = dataValue["product_type"]!!
        compartment = dataValue["compartment"]!!
        quantity = dataValue["quantity"]!!
    }

    override fun updateSQLite(handlerSQLite: HandlerSQLite, args: HashMap<String, String>) {
        val dataValue = HashMap<String, String>()
        // The id value is also the match key, so the update rewrites it to the same value.
        dataValue["id"] = id
        dataValue["dn_no"] = dn_no
        dataValue["consignee_no"] = consignee_no
        dataValue["so_no"] = so_no
        dataValue["product_code"] = product_code
        dataValue["product_type"] = product_type
        dataValue["compartment"] = compartment
        dataValue["quantity"] = quantity

        // The row is matched by id, so other items sharing this dn_no keep their values.
        handlerSQLite.updateData(dataValue, "request_item", "id = ?", arrayOf(id))
    }


}
