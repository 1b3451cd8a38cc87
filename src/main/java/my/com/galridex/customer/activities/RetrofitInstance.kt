package my.com.galridex.customer.activities

import android.content.Context
import android.content.pm.ApplicationInfo

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the Retrofit instance for the backend API
 *
 */
class RetrofitInstance {
    companion object{
        /**
         * A new OkHttp client and Retrofit object are built on every call, so callers that keep
         * the result avoid repeating this setup.
         */
        fun getInstance(ctx: Context):Retrofit{
            //Building the OkHttp client
            val builder = okhttp3.OkHttpClient.Builder()

            //set Logging Interceptor level
            val interceptor =  HttpLoggingInterceptor()
            // BODY level logs full request and response bodies, headers included, so only a
            // debuggable build logs them.
            interceptor.level = if (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

            builder.addInterceptor(interceptor)
            builder.readTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(30, TimeUnit.SECONDS)
            builder.connectTimeout(30, TimeUnit.SECONDS)
            // callTimeout bounds the whole call, so a slow response fails after 30 seconds even if
            // each read stays under its own limit.
            builder.callTimeout(30, TimeUnit.SECONDS)
            val client: OkHttpClient = builder.build()
            //Instantiating a Retrofit object
            val retrofit = Retrofit.Builder()
                .baseUrl("https://backend.example/test/apiv1/").client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create())).build()
            return retrofit
        }
    }
}
