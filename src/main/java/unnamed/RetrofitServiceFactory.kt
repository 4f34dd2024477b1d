/*
 * Builds one shared Retrofit instance lazily on first access and hands out cached service proxies
 * created from it. The OkHttp client gets 10-second connect, write and read timeouts, a cookie
 * network interceptor only when the stored agreement flag is true, an optional logging
 * interceptor, then file-upload, auth-header and request interceptors, plus a timing event
 * listener. Since the client is built once, the agreement flag, log setting and base URL are read
 * only at first use, and later changes leave the client unchanged.
 */
package unnamed

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.ralrelio.component.base.network.retrofit.JSONResultType
import com.ralrelio.httpdns.GsonTypeAdapterFactory
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object RetrofitServiceFactory {

    internal val retrofitLazy = lazy {
        val okhttpClientBuilder = OkHttpClient.Builder()
        okhttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        okhttpClientBuilder.writeTimeout(10, TimeUnit.SECONDS)
        okhttpClientBuilder.readTimeout(10, TimeUnit.SECONDS)

        val agreeAgreement = PreferenceUtils.getValue("preferenceLoginAgreeAgreement", false) as Boolean
        if (agreeAgreement) {
            val cookieManager = AppCookieJar()
            cookieManager.enabled = true
            okhttpClientBuilder.addNetworkInterceptor(cookieManager)
        }

        if (Logger.isLogEnabled()) {
            val loggingInterceptor = LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(2)
                .request("ApiProvider")
                .response("ApiProvider")
                .build()
            okhttpClientBuilder.addInterceptor(loggingInterceptor)
        }

        // Application interceptors run in the order added, so the logging interceptor, when
        // present, sees requests before these three modify them.
        okhttpClientBuilder.addInterceptor(FileUploadInterceptor())
        okhttpClientBuilder.addInterceptor(AuthHeaderInterceptor())
        okhttpClientBuilder.addInterceptor(RequestInterceptor())


        okhttpClientBuilder.eventListener(TimingEventListener.instance())
        val okhttpClient = okhttpClientBuilder.build()

        val gson2 = GsonBuilder()
            .registerTypeAdapter(JSONObject::class.java, JSONResultType())
            .registerTypeAdapterFactory(GsonTypeAdapterFactory())
            .create()

        Retrofit.Builder()
            .client(okhttpClient)
            .baseUrl(AppConfigStore.config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson2))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Keyed by the service interface class, so repeated createService calls for one interface
     * reuse the same proxy.
     */
    private val serviceCache = mutableMapOf<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T: Any> createService(service: Class<T>): T {
        return serviceCache.getOrPut(service) {
            // If nothing has read retrofit yet, this first call runs the whole lazy client setup.
            retrofit.create(service)
        } as T
    }

    /**
     * Delegates to retrofitLazy, so reading this property builds the client on first use.
     */
    val retrofit: Retrofit by retrofitLazy
}
