/*
 * Declares one POST call, resolved against the Retrofit base URL, whose JSON body returns a
 * ResponseAppVersion.
 */
package my.com.galridex.customer.activities

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit Service Interface
 *
 */
interface RetrofitService {
    @POST ("retrieve_app_version.php")
    fun retrieveAppVersion(@Body request: JsonObject): Call<ResponseAppVersion>

}
