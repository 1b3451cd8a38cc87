/*
 * Checks and requests the runtime and special-access permissions the app relies on.
 * getAllNeededPermission collects each listed permission that is not yet granted and asks for all
 * of them in one system request. Installing from unknown sources and all-files access can only be
 * granted on a settings screen, so each has a check method and a request method that opens that
 * screen through a caller-supplied ActivityResultLauncher. Callers are expected to check first,
 * request when the check fails, and check again once the launcher's result comes back.
 */
package my.com.galridex.customer.handlers

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import my.com.galridex.customer.activities.BaseActivity

class HandlerPermission(var ctx : BaseActivity, var activity : BaseActivity) {

    /**
     * Returns true only when nothing is missing; false means a request has just been shown, and
     * the user's answer arrives later through the activity's permission-result callback, not
     * through this return value.
     */
    fun getAllNeededPermission (): Boolean {
        val listPermissionNeeded: MutableList<String> = ArrayList()
        if(activity.checkSelfPermission(android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)

        {
            listPermissionNeeded.add(android.Manifest.permission.CAMERA)
        }
        // INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at install, so they are
        // usually not added to the list.
        if(activity.checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)!= PackageManager.PERMISSION_GRANTED)
        {
            listPermissionNeeded.add(android.Manifest.permission.ACCESS_NETWORK_STATE)
        }
        if(activity.checkSelfPermission(android.Manifest.permission.INTERNET)!= PackageManager.PERMISSION_GRANTED)
        {
            listPermissionNeeded.add(android.Manifest.permission.INTERNET)
        }
        if(activity.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
        {
            listPermissionNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if(activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
        {
            listPermissionNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // Below API 31 the storage permission is needed too: WRITE below API 30, READ on API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            if(activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                listPermissionNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            if(activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                listPermissionNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // All missing permissions go in one request with request code 1, which the activity's
        // result callback can use to recognize this request.
        if(!listPermissionNeeded.isEmpty())
        {
            //... ask for permission
            ActivityCompat.requestPermissions(activity, listPermissionNeeded.toTypedArray(), 1)
            return false
        }
        return true
    }


    // whether the app may install packages from unknown sources
    fun checkInstallPermission(): Boolean
    {
        return activity.packageManager.canRequestPackageInstalls()
    }

    // opens the settings screen to allow installing from unknown sources
    fun requestInstallPermission(activityLauncher: ActivityResultLauncher<Intent>)
    {
        // The package Uri opens the settings page for this app only, and the launcher's callback
        // is where checkInstallPermission should be called again.
        val intent = Intent()
            .setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            .setData(Uri.parse("package:${activity.packageName}"))
        activityLauncher.launch(intent)
    }

    // all files access permission, only checked on API 30
    fun checkFileAccessPermission() : Boolean
    {
        // Every API level other than 30 returns true, so requestFileAccessPermission is only
        // needed when this returns false on API 30.
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else true
    }

    // all files access permission, requested on API >= 30
    fun requestFileAccessPermission(activityLauncher: ActivityResultLauncher<Intent>)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            val intent = Intent()
                .setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                .setData(Uri.parse("package:${activity.packageName}"))
            activityLauncher.launch(intent)
        }
    }

}
