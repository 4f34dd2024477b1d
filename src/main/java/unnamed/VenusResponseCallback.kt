package unnamed

import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.im.venus.IResponseAdapter
import com.ralrelio.xiaodupi.controller.im.venus.ResponseContainer
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall

internal class VenusResponseCallback(private val adapter: IResponseAdapter<*, Any?>?, private val listener: VenusCall.OnResponseListener<ResponseContainer>, private val params: Map<*, *>?, private val failListener: VenusCall.onFailedListener) : VenusRequester.ResponseListener<Any> {
    override fun onFailed(code: Int, message: String) {
        failListener.onFailed(code, message)
    }

    override fun onSuccess(resp: Any?) {
        // A response that could not be taken (a non-String or null one without an adapter, or
        // one the adapter threw on) is told to failListener as a bad reply. An exception from the
        // listener itself is only printed.
        var delivered = false
        try {
            val responseContainer = ResponseContainer()
            if (adapter == null) {
                // without an adapter the raw JSON string is passed through
                responseContainer.setDataJson(resp as String)
                delivered = true
                listener.onResponse(responseContainer)
            } else {
                responseContainer.setParcelable(adapter.onResponse(params, resp))
                delivered = true
                listener.onResponse(responseContainer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!delivered) {
                failListener.onFailed(40000, SampleApplicationLike.getAppContext().getString(R.string.lc))
            }
        }
    }
}
