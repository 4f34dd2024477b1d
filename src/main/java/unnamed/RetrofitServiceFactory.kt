package unnamed

import com.ralrelio.component.base.network.retrofit.JSONResultType
import com.ralrelio.component.library.utils.gson.GsonTypeAdapterFactory
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object RetrofitServiceFactory {

    /**
     * Built once, on first use. The agreement flag and base URL are read only then, so later
     * changes to either are not picked up.
     */
    internal val retrofitLazy = lazy {
        val okhttpClientBuilder = vk3.a()
        okhttpClientBuilder.e(10, TimeUnit.SECONDS)
        okhttpClientBuilder.N(10, TimeUnit.SECONDS)
        okhttpClientBuilder.L(10, TimeUnit.SECONDS)

        val agreeAgreement = SPUtils.get("preferenceLoginAgreeAgreement", false) as Boolean
        // Cookies are enabled only if the agreement was accepted before the client was first
        // built.
        if (agreeAgreement) {
            val cookieManager = AppCookieJar()
            cookieManager.enabled = true
            okhttpClientBuilder.f(cookieManager)
        }

        if (Logger2.isDebug()) {
            val loggingInterceptor = h91.a()
                .o(f91.BASIC)
                .l(2)
                .m("ApiProvider")
                .n("ApiProvider")
                .a()
            okhttpClientBuilder.a(loggingInterceptor)
        }

        okhttpClientBuilder.a(FileUploadInterceptor())
        okhttpClientBuilder.a(AuthHeaderInterceptor())
        okhttpClientBuilder.a(RequestInterceptor())


        okhttpClientBuilder.g(TimingEventListener.instance())
        val okhttpClient = okhttpClientBuilder.c()

        val gson2 = k21()
            .c(JSONObject::class.java, JSONResultType())
            .d(GsonTypeAdapterFactory())
            .b()

        ev3.b()
            .g(okhttpClient)
            .c(AppConfigStore.getConfig().baseUrl())
            .b(qv3.f(gson2))
            .a(pv3.d())
            .e()
    }

    private val serviceCache = mutableMapOf<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T: Any> createService(service: Class<T>): T {
        // One instance per service interface; repeated calls return the cached instance.
        return serviceCache.getOrPut(service) {
            retrofit.b(service)
        } as T
    }

    val retrofit: ev3 by retrofitLazy
}
