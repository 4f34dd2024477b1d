/*
 * Adapts a history message reply to a HistoryListener. A failure becomes onError, and a reply
 * gives the result list plus whether paging is finished.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.api.chat.GetHistoryMessageList

class HistoryMessageListCallback(private val listener: HistoryListener) :
    VenusRequester.ResponseListener<GetHistoryMessageList.Resp> {


    override fun onFailed(code: Int, message: String) {
        listener.onError()
    }

    override fun onSuccess(resp: GetHistoryMessageList.Resp?) {
        // A null reply calls neither listener method.
        if (resp == null) {
            return
        }
        val set = resp.messageList
        listener.onComplete(set.result, set.pages.isFinish)
    }

}
