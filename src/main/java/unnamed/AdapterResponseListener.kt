/*
 * Turns a raw reply from VenusRequester into a ResponseContainer for a VenusCall listener.
 * Failures reported by the requester, and payloads that cannot be converted, both go to the
 * separate failure listener. The delivered flag marks the point where conversion ended and the
 * listener was called.
 */
package unnamed

import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.im.venus.IResponseAdapter
import com.ralrelio.xiaodupi.controller.im.venus.ResponseContainer
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall

internal class AdapterResponseListener(
    private val adapter: IResponseAdapter<*, Any?>?,
    private val listener: VenusCall.OnResponseListener<ResponseContainer>,
    private val key: String?,
    private val failedListener: VenusCall.onFailedListener
) : VenusRequester.ResponseListener<Any?> {
    override fun onFailed(code: Int, message: String) {
        failedListener.onFailed(code, message)
    }

    override fun onSuccess(o: Any?) {
        var delivered = false
        try {
            val container = ResponseContainer()
            // With no adapter the payload must be a String, which is kept as JSON text. Any other
            // type throws ClassCastException before delivered is set.
            if (adapter == null) {
                container.dataJson = o as String
                delivered = true
                listener.onResponse(container)
            } else {
                // The adapter converts the payload, given the key, into the parcelable that the
                // container carries.
                container.setParcelable(adapter.onResponse(key, o))
                delivered = true
                listener.onResponse(container)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A payload that could not be taken fails as a bad reply; a listener that threw was answered already.
            if (!delivered) {
                failedListener.onFailed(40000, SampleApplicationLike.getAppContext().getString(R.string.lc))
            }
        }
    }
}
