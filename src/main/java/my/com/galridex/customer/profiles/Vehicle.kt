/*
 * Describes a vehicle and saves or loads it through the SQLiteData methods against the "vehicle"
 * table in HandlerSQLite. Only vehicle_no and total_trip are written or read there, so id, code
 * and compartment stay in memory only.
 */
package my.com.galridex.customer.profiles

import my.com.galridex.customer.handlers.HandlerSQLite

data class Vehicle(var id : String = "",
                   var code : String = "",
                   var vehicle_no : String = "",
                   var compartment : ArrayList<Compartment> = ArrayList(),
                   var total_trip : String = ""
): SQLiteData {

    override fun createSQLite(handlerSQLite: HandlerSQLite, args: HashMap<String, String>) {
        val dataValue = HashMap<String,String>()
        dataValue["vehicle_no"]     = vehicle_no
        dataValue["total_trip"]     = total_trip

        handlerSQLite.insertData(dataValue, "vehicle")
    }

    override fun updateSQLite(handlerSQLite: HandlerSQLite, args: HashMap<String, String>) {
        val dataValue = HashMap<String,String>()
        dataValue["vehicle_no"]     = vehicle_no
        dataValue["total_trip"]     = total_trip

        // The row is matched by vehicle_no, so a changed vehicle_no updates no existing row.
        handlerSQLite.updateData(dataValue, "vehicle", "vehicle_no = ?", arrayOf(vehicle_no))
    }

    /**
     * Fills this object in place and returns it, so calls can be chained.
     */
    override fun populateFromSQLite(
        handlerSQLite: HandlerSQLite,
        dataValue: HashMap<String, String>
    ): Vehicle {
        // Each `!!` throws NullPointerException if the map lacks that key.
        vehicle_no      = dataValue["vehicle_no"]!!
        total_trip      = dataValue["total_trip"]!!
        return this
    }

}
