package my.com.galridex.customer.activities

import com.google.gson.annotations.SerializedName

/**
 * Response holding the app version returned by the server
 *
 */
data class ResponseAppVersion(
    @SerializedName("app_version")
    val appVersion: String = "Error"
)
