/*
 * Keeps customer-side records in a local SQLite database with two tables, vehicle and
 * request_item, and offers generic insert, query, update and delete helpers built on string maps.
 * Callers usually take the shared helper from getInstance, pass column-to-value HashMaps in, and
 * get back lists of row maps built by convertCursorToMapList. Inserts and updates stamp
 * created_date and modified_date with local time text. Any change of schema version drops and
 * recreates both tables.
 */
package my.com.galridex.customer.handlers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import my.com.galridex.customer.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The database file name comes from a string resource, and the version is 2; opening a file stored
 * under another version runs onUpgrade.
 */
class HandlerSQLite(ctx: Context) :
    SQLiteOpenHelper(ctx, ctx.getString(R.string.sqlite), null, 2) {

    override fun onCreate(db: SQLiteDatabase) {
        // A failure here is only printed, so the helper still opens even if a table was not
        // created.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ VEHICLE_TABLE +" ( code VARCHAR PRIMARY KEY, id INTEGER default 0, vendor_code VARCHAR default '', vendor_name VARCHAR default '', address VARCHAR default '', address_delivery VARCHAR default '', contact_person VARCHAR default '', telephone VARCHAR default '', mobile_phone VARCHAR default '', email VARCHAR default '', latitude VARCHAR default '', longitude VARCHAR default '', route_code VARCHAR default '', group_code VARCHAR default '', remark VARCHAR default '', status VARCHAR default '', created_date DATETIME default CURRENT_TIMESTAMP,  modified_date DATETIME default CURRENT_TIMESTAMP );")
            db.execSQL("CREATE TABLE IF NOT EXISTS "+ REQUEST_ITEM_TABLE +" ( code VARCHAR PRIMARY KEY, id INTEGER default 0, dn_no VARCHAR default '', consignee_no VARCHAR default '', so_no VARCHAR default '', product_code VARCHAR default '', product_type VARCHAR default '', compartment VARCHAR default '', quantity INTEGER default '', created_date DATETIME default CURRENT_TIMESTAMP,  modified_date DATETIME default CURRENT_TIMESTAMP );")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both tables are dropped before being rebuilt, so every stored row is lost on a version
     * change.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS " + VEHICLE_TABLE)
        db.execSQL("DROP TABLE IF EXISTS " + REQUEST_ITEM_TABLE)
        onCreate(db)
    }

    fun insertData(dataValues: HashMap<String, String>, tableName: String): Int {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        for ((k, v) in dataValues)
            contentValues.put(k, v)
        // The timestamps are put after the caller's values, so they replace any created_date or
        // modified_date that the map held.
        contentValues.put("created_date", getCurrentTimeStamp())
        contentValues.put("modified_date", getCurrentTimeStamp())
        // insert returns the new rowid as a Long, or -1 on failure, and toInt narrows that value.
        return db.insert(tableName, null, contentValues).toInt()
    }

    fun getAllData(tableName: String): ArrayList<HashMap<String, String>> {
        val db = this.writableDatabase
        val res = db.rawQuery("select * from $tableName", null)
        val finalResult = convertCursorToMapList(res)
        res.close()
        return finalResult
    }

    fun getData(whereCls: String, tableName: String): ArrayList<HashMap<String, String>> {
        val db = this.writableDatabase
        // whereCls is spliced in as raw SQL with no bound arguments, so callers must pass a
        // complete condition with its own quoting, such as code = 'V1'.
        val res = db.rawQuery("select * from $tableName where $whereCls", null)
        val finalResult = convertCursorToMapList(res)
        res.close()
        return finalResult
    }

    fun getDataWithQuery(sqlQuery: String): ArrayList<HashMap<String, String>> {
        val db = this.writableDatabase
        val res = db.rawQuery(sqlQuery, null)
        val finalResult = convertCursorToMapList(res)
        res.close()
        return finalResult
    }

    fun updateData(dataValues: HashMap<String, String>, tableName: String): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        for ((k, v) in dataValues)
            contentValues.put(k, v)
        contentValues.put("modified_date", getCurrentTimeStamp())
        // With a null where clause, every row of the table gets these values; the result is true
        // when at least one row changed.
        return db.update(tableName, contentValues, null, null) > 0
    }

    fun updateData(
        dataValues: HashMap<String, String>,
        tableName: String,
        whereCls: String,
        args: Array<String>
    ): Boolean {
        val db = this.writableDatabase
        val contentValues = ContentValues()
        for ((k, v) in dataValues)
            contentValues.put(k, v)
        contentValues.put("modified_date", getCurrentTimeStamp())
        // The entries of args fill the ? placeholders in whereCls in order.
        return db.update(tableName, contentValues, whereCls, args) > 0
    }

    fun deleteData(tableName: String, whereCls: String, args: Array<String>): Boolean {
        val db = this.writableDatabase
        // delete returns the number of rows removed, so no match gives false.
        return db.delete(tableName, whereCls, args) > 0
    }

    // Empties every table listed in sqlite_master
    fun deleteAll(): Boolean {
        val db = this.writableDatabase
        var status = false
        try {
            val res = db.rawQuery("select name from sqlite_master where type = 'table'", null)
            val finalResult = convertCursorToMapList(res)
            status = true
            for (obj in finalResult)
                // The per-table call sits before && so that an earlier failure cannot
                // short-circuit it; results of true, false and true leave status false while still
                // emptying all three tables.
                status = deleteAll(obj["name"]!!) && status
            res.close()
        } catch (e: Exception) {
            e.printStackTrace()
            status = false
        }
        return status
    }

    fun deleteAll(tableName: String): Boolean {
        val db = this.writableDatabase
        return try {
            db.execSQL("delete from $tableName")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getCurrentTimeStamp(): String {
        // Built on each call, this gives sortable local time in the device's time zone, while
        // SQLite's CURRENT_TIMESTAMP column default is UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Calendar.getInstance().time)
    }

    // NULL columns end up as the text "null"
    private fun convertCursorToMapList(cursor: Cursor): ArrayList<HashMap<String, String>> {
        val cursorCount = cursor.count
        val cursorData = ArrayList<HashMap<String, String>>()
        for (i in 0 until cursorCount) {
            // Rows are read by absolute position, so the cursor's starting position does not
            // matter.
            cursor.moveToPosition(i)
            val rowHashMap = HashMap<String, String>()
            for (j in 0 until cursor.columnCount) {
                // If a joined query returns two columns with the same name, only the later
                // column's value is kept.
                rowHashMap[cursor.getColumnName(j)] =
                    (if (cursor.isNull(j)) null else cursor.getString(j)).toString()
            }
            cursorData.add(rowHashMap)
        }
        return cursorData
    }

    companion object {
        const val VEHICLE_TABLE = "vehicle"
        const val REQUEST_ITEM_TABLE = "request_item"

        private var singleInstance: HandlerSQLite? = null

        /**
         * Synchronized so that two first calls at once build only one helper; applicationContext
         * keeps the singleton from holding an Activity.
         */
        @Synchronized
        fun getInstance(ctx: Context): HandlerSQLite {
            if (singleInstance == null) {
                singleInstance =
                    HandlerSQLite(ctx.applicationContext)
            }
            return singleInstance!!
        }
    }
}
