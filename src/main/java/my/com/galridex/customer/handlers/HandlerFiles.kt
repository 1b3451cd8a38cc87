/*
 * Stores strings and Gson-serialized objects as files in the app's internal files directory and
 * reads them back. The public writeFile turns an object into JSON and hands it to the private
 * string writer; the two public readers go the other way, reading the raw text and letting Gson
 * rebuild one object or a typed list. Existence checks build paths from context.filesDir while
 * streams are opened through activity, so both are expected to belong to the same app. The
 * remaining methods clear, delete, rename or measure a file by name, and most failures come back
 * as false, an empty string or null.
 */
package my.com.galridex.customer.handlers

import android.content.Context.MODE_PRIVATE
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import my.com.galridex.customer.activities.BaseActivity

class HandlerFiles ( var context : BaseActivity, var activity : BaseActivity) {

    /**
     * Empty names and empty data are both rejected, so clearFile is the only way to leave a file
     * empty.
     */
    private fun writeFile ( fileName : String, dataStr : String ) : Boolean
    {
        Log.e("Files", "Run Write")

        if ( fileName == "" )
        {
            Log.e("Files", "Empty file name.")

            return false
        }

        if ( dataStr == "" )
        {
            Log.e("Files", "Empty data string.")

            return false
        }

        val file = File(context.filesDir, fileName)
        if ( !file.exists() )
        {
            file.createNewFile()
        }

        try
        {
            // MODE_PRIVATE truncates an existing file, so each write replaces the whole content
            // rather than appending.
            val fileOut = activity.openFileOutput ( fileName, MODE_PRIVATE )
            val outputWriter = OutputStreamWriter ( fileOut )
            outputWriter.write(dataStr)
            outputWriter.close()
            Log.d("Files", "$fileName write successful.")

            return true
        }
        catch (e : Exception)
        {
            Log.e("Files", "Empty file name.")
            return false
        }

    }

    /**
     * Gson writes the object's fields as JSON; readFile or readFileList must be given the matching
     * class to rebuild it.
     */
    fun writeFile ( fileName : String, obj: Any ) : Boolean
    {
        Log.e("Files", "Run Write File Object")
        val objStr = Gson().toJson ( obj )
        return writeFile ( fileName, objStr )
    }

    /**
     * Needs an existing file: unlike writeFile, a missing file is reported as false and is not
     * created.
     */
    fun clearFile ( fileName : String ) : Boolean
    {
        if ( fileName == "" )
        {
            Log.e("Files", "Empty file name.")

            return false
        }

        val file = File(context.filesDir, fileName)
        if ( !file.exists() )
        {
            Log.e("Files", "$fileName does not exists.")

            return false
        }

        try
        {
            val fileOut = activity.openFileOutput ( fileName, MODE_PRIVATE )
            val outputWriter = OutputStreamWriter ( fileOut )
            // Opening with MODE_PRIVATE has already truncated the file; writing an empty string
            // keeps it at zero bytes without deleting it.
            outputWriter.write("")
            outputWriter.close()

            Log.d("Files", "$fileName clear successful.")

            return true
        }
        catch ( e : Exception )
        {
            Log.e("Files", e.message.toString() )
        }

        return false
    }

    fun deleteFile ( fileName : String ) : Boolean
    {
        if ( fileName == "" )
        {
            Log.e("Files", "Empty file name.")

            return false
        }

        val file = File(context.filesDir, fileName)
        if ( !file.exists() )
        {
            Log.e("Files", "$fileName does not exists.")

            return false
        }

        try
        {
            // File.delete reports failure as false rather than throwing, so that value is returned
            // as the result.
            val successful = file.delete()
            if ( successful )
            {
                Log.d("Files", "$fileName delete successful.")
            }
            else
            {
                Log.e("Files", "$fileName delete failed.")
            }

            return successful
        }
        catch ( e : Exception )
        {
            Log.e("Files", e.message.toString() )
        }

        return false
    }

    /**
     * Returns an empty string for an empty name, a missing file or a read error, so callers cannot
     * tell these cases from an empty file.
     */
    private fun readFile ( fileName : String ) : String
    {
        if ( fileName == "" )
        {
            Log.e("Files", "Empty data string.")
            return ""
        }

        val file = File(context.filesDir, fileName)
        if ( !file.exists() )
        {
            Log.e("Files", "$fileName does not exists.")

            return ""
        }

        try
        {
            val fileInputStream: FileInputStream = activity.openFileInput ( fileName )
            val inputStreamReader = InputStreamReader(fileInputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()
            var text: String? = null
            // readLine strips line terminators and nothing re-adds them, so "a\nb" comes back as
            // "ab"; JSON survives this because its strings cannot hold raw newlines.
            while (null != (bufferedReader.readLine().also { text = it })) {
                stringBuilder.append(text)
            }
            val dataStr = stringBuilder.toString()
            Log.d("Files", "$fileName read successful.")

            return dataStr
        }
        catch ( e : Exception )
        {
            Log.e("Files", e.message.toString() )

            return ""
        }
    }

    fun readFile ( fileName : String, classType: Class<*> ) : Any?
    {
        val jsonString = readFile ( fileName )
        // Gson returns null for empty input, so a missing file yields null.
        return Gson().fromJson ( jsonString, classType )
    }

    fun readFileList ( fileName : String, classType: Class<*> ) : ArrayList<*>
    {
        // Builds ArrayList<classType> so Gson creates elements of that class; with a plain
        // ArrayList type they would come back as generic maps.
        val type = TypeToken.getParameterized(ArrayList::class.java, classType).type

        val jsonString = readFile ( fileName )

        // On an empty string Gson returns null, and an empty list is returned instead.
        return Gson().fromJson ( jsonString, type ) as ArrayList<*>? ?: ArrayList<Any>()
    }

    fun renameFile ( fileName : String, newFileName: String ) : Boolean
    {
        val file = File(context.filesDir, fileName)
        val newFile = File(context.filesDir, newFileName)

        if ( file.exists() )
        {
            // Returns true whenever the source exists, without checking whether the rename itself
            // succeeded.
            file.renameTo ( newFile )
            Log.d("Files", "$fileName renamed successful to $newFileName")

            return true
        }
        else
        {
            Log.e("Files", "$fileName does not exists.")

            return false
        }
    }

    fun checkFileSize ( fileName : String ) : String
    {
        val file = File(context.filesDir, fileName)

        if ( file.exists() )
        {
            // Integer division rounds down, so 1500 bytes gives "1KB" and anything under 1024
            // bytes gives "0KB".
            val fileSize = (file.length()/1024).toInt()
            Log.d("Files", "$fileName has ${fileSize}KB")

            return "${fileSize}KB"
        }
        else
        {
            Log.e("Files", "$fileName does not exists.")

            return ""
        }
    }


}
