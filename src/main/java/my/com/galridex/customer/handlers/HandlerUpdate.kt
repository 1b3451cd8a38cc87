/*
 * Streams an APK from a URL into a fixed file under the app's files folder and reports progress as
 * a percentage. Afterwards, on the UI thread, it wraps the file in a FileProvider content URI and
 * launches the package installer through the listener's launcher. Download and install failures
 * each go to their own listener callback; with no listener set they are dropped and nothing is
 * launched. updateApp reads the network on the calling thread and returns once the download ends
 * and the install step is queued.
 */
package my.com.galridex.customer.handlers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import my.com.galridex.customer.R
import my.com.galridex.customer.activities.BaseActivity

/**
 * Downloads a newer APK into filesDir, which the FileProvider shares, and hands it to the
 * package installer through the launcher the listener gives.
 */
class HandlerUpdate(var activity: BaseActivity) {

    interface ErrorListener {
        fun getUpdateLauncher(): ActivityResultLauncher<Intent>
        fun onDownloadError(e: Exception)
        fun onInstallError(e: Exception)
    }

    private var errorListener: ErrorListener? = null

    /**
     * Rebuilt on each read from the activity's current filesDir, so it follows a replaced
     * activity.
     */
    private val apkFile: File
        get() = File(activity.filesDir, APK_FILE_NAME)

    fun setErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    // REMOVE AN APK THAT AN EARLIER UPDATE LEFT BEHIND
    fun deleteApkFile() {
        if (apkFile.exists()) {
            apkFile.delete()
        }
    }

    // DOWNLOAD THE APK, REPORTING THE PERCENTAGE DONE, THEN START ITS INSTALL
    fun updateApp(apkFileUrl: String, onPercentage: (Int) -> Unit) {
        try {
            val connection = URL(apkFileUrl).openConnection() as HttpURLConnection
            // A non-200 status is reported through onDownloadError before the file is opened, so
            // the existing file is left as it was.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw Exception("Download failed: HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                apkFile.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var read = input.read(buffer)
                    while (read >= 0) {
                        output.write(buffer, 0, read)
                        done += read
                        // Skipped when the length is unknown (-1) or the last chunk completes it.
                        // With 20000 bytes, 8192 gives 40 and 16384 gives 81, and the end is left
                        // to the 100 below.
                        if (total > 0 && done < total) {
                            onPercentage((done * 100 / total).toInt())
                        }
                        read = input.read(buffer)
                    }
                }
            }
            onPercentage(100)
        } catch (e: Exception) {
            errorListener?.onDownloadError(e)
            return
        }
        activity.runOnUiThread {
            try {
                val uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider), apkFile)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                errorListener?.getUpdateLauncher()?.launch(intent)
            } catch (e: Exception) {
                errorListener?.onInstallError(e)
            }
        }
    }

    companion object {
        const val APK_FILE_NAME = "update.apk"
    }
}
