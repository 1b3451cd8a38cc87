/*
 * Wraps SQLiteOpenHelper around any database file named by the caller, but creates and seeds
 * tables only when that name matches R.string.database_setting; any other name opens an empty
 * database. The generic helpers take a table name plus raw SQL fragments, and each one asks for
 * writableDatabase, which SQLiteOpenHelper opens once and caches. Raising the version passed to
 * the constructor makes onUpgrade drop every table and rebuild it, so all stored rows are lost.
 */
package my.com.galridex.customer.handlers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import my.com.galridex.customer.R

/**
 * 16 is the schema version; SQLiteOpenHelper calls onCreate or onUpgrade on the first
 * writableDatabase access when the stored version differs.
 */
class HandlerDatabase(private val context: Context, DATABASE_NAME: String) : SQLiteOpenHelper(
    context, DATABASE_NAME, null, 16
) {
    override fun onCreate(db: SQLiteDatabase) {
        Log.d("DATABASE", "ONCREATE " + this.databaseName)
        // Tables are created and seeded only for the database named by R.string.database_setting.
        if (this.databaseName == context.resources.getString(R.string.database_setting)) {
            Log.d("DATABASE", "SETTING")

            // CREATE USER DATA TABLE
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS user ( "
                        + "ID INTEGER  PRIMARY KEY ASC, "
                        + "user_id VARCHAR default '',  "
                        + "username VARCHAR default '',  "
                        + "password VARCHAR default '',  "
                        + "full_name VARCHAR default '',  "
                        + "contact VARCHAR default '',  "
                        + "session_token VARCHAR default '',  "
                        + "fcm_token VARCHAR default '',  "
                        + "location_id VARCHAR default '',  "
                        + "location_name VARCHAR default '',  "
                        + "latitude VARCHAR default '',  "
                        + "longitude VARCHAR default '',  "
                        + "consignee_no VARCHAR default '',  "
                        + "acc_no VARCHAR default '',  "
                        + "version_no VARCHAR default '' "
                        + ");"
            )

            // CREATE VEHICLE TABLE
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS vehicle ( "
                        + "ID INTEGER  PRIMARY KEY ASC, "
                        + "vehicle_id VARCHAR default '',  "
                        + "vehicle_no VARCHAR default '' "
                        + ");"
            )

            // CREATE DELIVERY COUNT TABLE
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS deliveryCount ( "
                        + "ID INTEGER  PRIMARY KEY ASC, "
                        + "total_ongoing VARCHAR default '',  "
                        + "total_arrived VARCHAR default '',  "
                        + "location_name VARCHAR default '' "
                        + ");"
            )

        // USER TABLE INITIAL DATA
        val cursorSetting = db.rawQuery("Select * from user", null)
        // Seeds a single blank user row only when the table is empty, so a rerun through onUpgrade
        // never adds a second row; version_no keeps its default ''.
        if (cursorSetting.count == 0) {
            val insertCSql =
                "insert into user ( user_id,  username,  password,  full_name,  contact,  session_token,  fcm_token,  location_id,  location_name,  latitude,  longitude,  consignee_no,  acc_no  ) "
            db.execSQL(
                "${insertCSql}values ( '', '', '', '', '', '', '', '', '', '', '', '', ''  );"
            )
        }
        cursorSetting.close()
        }
    }

    /**
     * Tables are dropped only for the settings database; for other names nothing is dropped and
     * onCreate creates nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.d("DATABASE", "ONCREATE " + this.databaseName)
        if (this.databaseName == context.resources.getString(R.string.database_setting)) {
            db.execSQL("DROP TABLE IF EXISTS user")
            db.execSQL("DROP TABLE IF EXISTS vehicle")
            db.execSQL("DROP TABLE IF EXISTS deliveryCount")
        }
        onCreate(db)
    }

    /**
     * db.insert returns the new row id, or -1 on error, and that value is discarded here.
     */
    fun insertData(dataValue: ContentValues, tableName: String) {
        val db = this.writableDatabase
        db.insert(tableName, null, dataValue)
    }

    /**
     * The caller receives an open Cursor and must close it.
     */
    fun getAllData(tableName: String): Cursor {
        val db = this.writableDatabase
        val res = db.rawQuery("select * from $tableName ", null)
        return res
    }

    /**
     * The parts are joined with no separators, so the caller supplies the spaces and keywords. For
     * example, whereCls "ID = 1", orderBy " ORDER BY ID DESC" and limit " LIMIT 1" give "select *
     * from user where ID = 1 ORDER BY ID DESC LIMIT 1 ".
     */
    fun getData(
        whereCls: String,
        tableName: String,
        orderBy: String = "",
        limit: String = ""
    ): Cursor {
        val db = this.writableDatabase
        val res = db.rawQuery("select * from $tableName where $whereCls$orderBy$limit ", null)
        return res
    }

    /**
     * Returns true even when no row has the given ID, because the count of changed rows is
     * ignored.
     */
    fun updateData(dataValue: ContentValues, tableName: String, id: String): Boolean {
        val db = this.writableDatabase
        db.update(tableName, dataValue, "ID = ?", arrayOf(id))
        return true
    }

    /**
     * whereCLs must hold exactly one ? placeholder, such as "user_id = ?", which is bound to
     * whereValue.
     */
    fun updateDataWhere(
        dataValue: ContentValues,
        tableName: String,
        whereCLs: String,
        whereValue: String
    ): Boolean {
        val db = this.writableDatabase
        db.update(tableName, dataValue, whereCLs, arrayOf(whereValue))
        return true
    }

    /**
     * A null where clause updates every row, which suits a table holding the single seeded user
     * row.
     */
    fun updateData(dataValue: ContentValues, tableName: String): Boolean {
        val db = this.writableDatabase
        db.update(tableName, dataValue, null, null)
        return true
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has that ID.
     */
    fun deleteData(id: String, tableName: String): Int {
        val db = this.writableDatabase
        return db.delete(tableName, "ID = ?", arrayOf(id))
    }

    /**
     * whereStr is inserted verbatim, so the caller must quote any string values inside it.
     */
    fun deleteDataWhere(tableName: String, whereStr: String) {
        val db = this.writableDatabase
        db.execSQL("delete from $tableName where $whereStr")
    }

    /**
     * Removes every row but keeps the table and its schema.
     */
    fun deleteAll(tableName: String) {
        val db = this.writableDatabase
        db.execSQL("delete from $tableName")
    }
}
