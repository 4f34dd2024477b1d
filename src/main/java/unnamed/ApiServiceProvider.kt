package unnamed

import com.ralrelio.component.base.network.retrofit.JSONResultType
import com.ralrelio.component.library.utils.gson.GsonTypeAdapterFactory
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object ApiServiceProvider {

    /**
     * This is built once, on first use. The base URL and the agreement flag are read only then, so
     * later changes are not picked up.
     */
    private val retrofitLazy = lazy {
        val client = HttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // The network event listener is attached only after the login agreement has been
            // accepted.
            if (SPUtils.get("preferenceLoginAgreeAgreement", false) as Boolean) {
                eventListener(NetworkEventListener().apply { enabled = true })
            }
            if (Logger3.isDebug()) {
                addInterceptor(HttpLogInterceptor.Builder().setLevel(LogLevel.BASIC).log(2).requestTag("ApiProvider").responseTag("ApiProvider").build())
            }
            addInterceptor(HeaderInterceptor())
            addInterceptor(ParamsInterceptor())
            addInterceptor(ResponseInterceptor())
            dns(HttpDns.getInstance())
        }.build()
        val gson = GsonConfigBuilder()
            .registerTypeAdapter(JSONObject::class.java, JSONResultType())
            .registerTypeAdapterFactory(GsonTypeAdapterFactory())
            .create()
        RestClient.Builder()
            .client(client)
            .baseUrl(HostManager.getInstance().getBaseUrl())
            .addConverterFactory(JsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
    }

    /**
     * This holds one service instance per interface class, created on first request and reused
     * afterwards.
     */
    private val serviceCache: Map<Class<*>, Any> = LinkedHashMap()

    fun <T : Any> getService(service: Class<T>): T {
        var s: Any? = serviceCache[service]
        if (s == null) {
            s = getRetrofit().create(service)
            (serviceCache as MutableMap)[service] = s
        }
        // The cast holds because each key only ever stores create(key)'s result.
        return s as T
    }

    fun getRetrofit() = retrofitLazy.value

}
