package unnamed

import com.ralrelio.xiaodupi.controller.im.venus.IResponseAdapter
import com.ralrelio.xiaodupi.controller.im.venus.ResponseContainer
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall

internal class VenusResponseCallback(private val adapter: IResponseAdapter<*, Any?>?, private val listener: VenusCall.OnResponseListener<ResponseContainer>, private val params: Map<*, *>?, private val failListener: VenusCall.onFailedListener) : VenusRequester.ResponseListener<Any> {
    override fun onFailed(code: Int, message: String) {
        failListener.onFailed(code, message)
    }

    override fun onSuccess(resp: Any?) {
        // Any exception is only printed, including a non-String or null response without an
        // adapter. The listener is then not called and failListener is not told.
        try {
            val responseContainer = ResponseContainer()
            if (adapter == null) {
                // without an adapter the raw JSON string is passed through
                responseContainer.setDataJson(resp as String)
                listener.onResponse(responseContainer)
            } else {
                responseContainer.setParcelable(adapter.onResponse(params, resp))
                listener.onResponse(responseContainer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
