package unnamed

import java.lang.reflect.Type

/**
 * Sends one IM request over the TCP client (TcpRequestHelper.post) and hands the answer to a
 * ResponseListener. type is what the answer is parsed as: a Response<...> type parses the whole
 * envelope and passes on its data, any other type parses only the data, and null passes the data
 * on as text.
 */
object VenusRequester {

    interface ResponseListener<in T> {
        fun onSuccess(resp: T?)

        fun onFailed(code: Int, message: String)
    }

    @JvmStatic
    fun <Req, Res> request(path: String?, body: Req?, type: Type?, listener: ResponseListener<Res>?) {
        TcpRequestHelper.post(path, body, type, object : TcpRequestHelper.ResultCallback<Res> {
            override fun onError(code: Int, message: String?) {
                listener?.onFailed(code, message ?: "")
            }

            override fun onSuccess(result: Res) {
                listener?.onSuccess(result)
            }
        })
    }
}
