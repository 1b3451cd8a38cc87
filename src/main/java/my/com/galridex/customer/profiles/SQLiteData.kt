package my.com.galridex.customer.profiles

import java.io.Serializable

import my.com.galridex.customer.handlers.HandlerSQLite

/**
 *  Any object/profile that is required to be save in database should be implemented from this interface.
 * */
interface SQLiteData: Serializable {

    /**
     * For manually adding data into database
     * Any parameter string is updated using 'put' method.
     * All processing is done to insert a row in the 'table' passed into the insertData method provided from 'handlerSQLite'.
     * */
    fun createSQLite(handlerSQLite: HandlerSQLite, args: HashMap<String, String> = HashMap())

    /**
     * For updating all fields definition
     */
    fun updateSQLite(handlerSQLite: HandlerSQLite, args: HashMap<String, String> = hashMapOf())

    /**
     * Used to populate data from query result
     * Any parameter string is obtained using 'get' method.
     * */
    fun populateFromSQLite(handlerSQLite: HandlerSQLite, dataValue: HashMap<String, String>): SQLiteData

}
