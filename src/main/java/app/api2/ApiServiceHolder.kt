/*
 * Sets up one shared OkHttpClient and one Retrofit-built BeginnerApi for the whole app. Both are
 * built once, in the init block, the first time either companion accessor touches the nested
 * holder object. Every caller then gets the same client and service, so they share one timeout and
 * interceptor setup. The base URL comes from the system property "beginner.api.baseUrl" when it is
 * set, otherwise from the built-in fallback.
 */
package app.api2

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiServiceHolder private constructor() {

    /**
     * A Kotlin object is initialized lazily and thread-safely on first access, so the holder
     * creates exactly one ApiServiceHolder.
     */
    private object InstanceHolder {
        val apiClient = ApiServiceHolder()
    }

    private val client: OkHttpClient

    private val service: BeginnerApi

    init {
        // With loggable(false) the interceptor prints nothing, but it is still added to the client
        // together with its "version" header setting.
        val logging = LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(4)
            .request("Request")
            .response("Response")
            .addHeader("version", "0.0.4")
            .build()
        // The connect and write timeouts are 10 seconds each, and the read timeout is 20 seconds.
        client = OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .addInterceptor(logging)
            .build()
        // Gson converts request and response bodies, and the RxJava2 adapter lets BeginnerApi
        // methods return Rx types such as the one subscribed to in UserCache.
        service = Retrofit.Builder()
            .baseUrl(System.getProperty("beginner.api.baseUrl", "http://203.0.113.10:7081/jxpxmobile_ld/api/appnative/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(BeginnerApi::class.java)
    }

    companion object {

        fun getService(): BeginnerApi {
            return InstanceHolder.apiClient.service
        }

        fun getClient(): OkHttpClient {
            return InstanceHolder.apiClient.client
        }
    }

}
