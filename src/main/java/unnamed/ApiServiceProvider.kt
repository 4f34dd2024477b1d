/*
 * Builds one shared Retrofit instance the first time it is needed and hands out API service
 * proxies created from it, caching each proxy by its interface class. The OkHttp client gets
 * 10-second connect, read and write timeouts, an optional timing listener, optional logging, three
 * interceptors and a custom DNS resolver. Gson gets a JSONObject adapter and a type adapter
 * factory. Calling getService or getRetrofit triggers the build.
 */
package unnamed

import retrofit2.converter.gson.GsonConverterFactory
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import com.ralrelio.component.base.network.retrofit.JSONResultType
import com.ralrelio.httpdns.GsonTypeAdapterFactory
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object ApiServiceProvider {

    private val retrofitLazy = lazy {
        val client = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // This preference is read only once, when the lazy client is built, so changing it
            // later does not attach or remove the timing listener.
            if (PreferenceUtils.getValue("preferenceLoginAgreeAgreement", false) as Boolean) {
                eventListenerFactory(TimingEventListener.FACTORY)
            }
            if (Logger.isLogEnabled()) {
                addInterceptor(LoggingInterceptor.Builder().setLevel(Level.BASIC).log(2).request("ApiProvider").response("ApiProvider").build())
            }
            addInterceptor(AuthHeaderInterceptor())
            addInterceptor(FileUploadInterceptor())
            addInterceptor(RequestInterceptor())
            dns(HttpDnsManager.getInstance())
        }.build()
        val gson = GsonBuilder()
            .registerTypeAdapter(JSONObject::class.java, JSONResultType())
            .registerTypeAdapterFactory(GsonTypeAdapterFactory())
            .create()
        Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfigStore.config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Maps each service interface to its proxy. Entries are added by getService and never removed.
     */
    private val serviceCache: Map<Class<*>, Any> = LinkedHashMap()

    fun <T : Any> getService(service: Class<T>): T {
        var s: Any? = serviceCache[service]
        // The proxy is created only on the first request for a class, and later calls return that
        // same object.
        if (s == null) {
            s = getRetrofit().create(service)
            (serviceCache as MutableMap)[service] = s
        }
        // This unchecked cast holds because each entry was created from its own key class.
        return s as T
    }

    fun getRetrofit() = retrofitLazy.value

}
