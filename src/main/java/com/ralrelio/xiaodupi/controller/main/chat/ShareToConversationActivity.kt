/*
 * Shows the conversation list as share targets for a text passed in the intent, and sends that
 * text as a text message to whichever target the user confirms. If the intent carries a user,
 * onCreate opens the confirm dialog for that user at once, and ShareConfirmListener sends a
 * message that also carries shareTextId. Otherwise shareTo checks that a friend target can be
 * chatted with, shows the same dialog and sends on confirm. Search hands the text on to the friend
 * picker. Every send result, success or failure, sets RESULT_OK and finishes.
 */
package com.ralrelio.xiaodupi.controller.main.chat

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.im.model.DPConversation
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage
import com.ralrelio.xiaodupi.controller.main.photo.photoText.TextConfirmDialog
import unnamed.AppContextHolder
import unnamed.ListUtils
import unnamed.MessageSender
import unnamed.ImClient
import unnamed.ShareConversationActivity
import unnamed.ToastHelper
import unnamed.UserInfoManager

@Route(path = "/chs/ShareToConversationActivity")
class ShareToConversationActivity : ShareConversationActivity() {

    private var messageContent: MessageContent? = null
    private var userInfo: UserInfo? = null
    /**
     * Set only from the intent; ShareConfirmListener reads it when the user confirms.
     */
    var shareText: String? = null
        private set
    /**
     * Stays 0 unless the intent has share_text_id; only the direct-user path sends it with the
     * text.
     */
    var shareTextId: Long = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a non-null extra overwrites the field, so when the extra is absent the field stays
        // null.
        if (intent.getParcelableExtra<UserInfo>("user_info") != null) {
            userInfo = intent.getParcelableExtra<UserInfo>("user_info")
        }
        if (intent.getStringExtra("share_text") != null) {
            shareText = intent.getStringExtra("share_text")
        }

        if (intent.hasExtra("share_text_id")) {
            shareTextId = intent.getLongExtra("share_text_id",0L)
        }

        // A local copy lets the null check hold. When a user is given, shareText must be non-null
        // or the !! below throws.
        val info = userInfo
        if (info != null) {
            val dialog = TextConfirmDialog(this)
            dialog.showWithUser(shareText!!, info)
            dialog.show()
            // Confirming sends straight to this user, without the friend and can-chat checks that
            // shareTo makes.
            dialog.setListener(ShareConfirmListener(info,this))
        }
    }

    override fun loadConversations(): List<DPConversation> {
        // The list rows come straight from ImClient.
        return ImClient.getConversations()
    }

    override fun buildMessage(conversation: DPConversation?): MessageContent {
        return messageContent!!
    }

    /**
     * Called from the send-success callbacks, which call finish again after it.
     */
    override fun onShareSucceeded() {
        finish()
    }

    /**
     * Any result, whatever its code, just closes the screen.
     */
    override fun onShareResult(code: Int, message: String?, conversation: DPConversation?) {
        finish()
    }

    /**
     * Targets that are not DPFriend skip both checks, and showWithUser is never called for them
     * before the dialog opens.
     */
    override fun shareTo(dpConversation: DPConversation) {
            val dialog = TextConfirmDialog(this)
            if (dpConversation.target is DPFriend){
                val friend = dpConversation.target as DPFriend
                // Friendship is checked before chat permission, so a non-friend sees only
                // not_friend_tip and no dialog.
                if (!friend.isFriend){
                    ToastHelper.showGlobal(AppContextHolder.context.resources.getString(R.string.not_friend_tip))
                    return
                }
                if (!friend.isCanChat){
                    ToastHelper.showGlobal(AppContextHolder.context.resources.getString(R.string.cannot_chat_tip))
                    return
                }
                dialog.showWithUser(shareText!!, friend.userInfo)
            }
            dialog.show()
            dialog.setListener(object : TextConfirmDialog.Listener {
                override fun onConfirm() {
                    // Uses the conversation's own targetId and convType, so any conversation type
                    // is addressed. Unlike the direct-user path, no shareTextId is sent.
                    val message: DPMessage = DPMessage.obtain(dpConversation.targetId, dpConversation.convType, TextMessage.obtain(shareText))

                    val userInfo = UserInfoManager.instance.getUserInfo()
                    // The sender is the logged-in user; a null from getUserInfo throws here.
                    message.user = DPFriend(userInfo!!)

                    MessageSender.with(this@ShareToConversationActivity)
                            .setCallback(object : MessageSender.ShareResultCallback {
                                // Failure also returns RESULT_OK, so the result code alone does
                                // not tell failure from success.
                                override fun onSendFailed(code: Int, errorMessage: String) {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }

                                override fun onSendProgress(message: DPMessage, progress: Int) {
                                }

                                override fun onSendSucceeded() {
                                    ToastHelper.showGlobal(getString(R.string.share_success))
                                    setResult(Activity.RESULT_OK)
                                    onShareSucceeded()
                                    finish()
                                }
                            })
                            .send(message)
                }

                // Cancelling only hides the keyboard; the list stays open.
                override fun cancel() {
                    hideKeyboard()
                }
            })
    }

    /**
     * Opens the friend picker with the same text, under request code 396.
     */
    override fun clickSearch() {
        ARouter.getInstance()
                .build("/chs/ShareToFriendActivity")
                .withString("share_text",shareText)
                .navigation(this, 396)
    }

    companion object

    /**
     * Sends to the user passed in the intent, with convType fixed at 0. The text and shareTextId
     * are read from the activity at confirm time.
     */
    class ShareConfirmListener(val info: UserInfo,
                               val activity: ShareToConversationActivity) : TextConfirmDialog.Listener {
        override fun onConfirm() {
            val message: DPMessage = DPMessage.obtain(info.uid, 0, TextMessage.obtain(activity.shareText,activity.shareTextId))
            message.user = DPFriend(info)
            MessageSender.with(activity)
                    .setCallback(object : MessageSender.ShareResultCallback {
                        override fun onSendFailed(code: Int, errorMessage: String) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }

                        override fun onSendProgress(message: DPMessage, progress: Int) {
                        }

                        override fun onSendSucceeded() {
                            ToastHelper.showGlobal(activity.getString(R.string.share_success))
                            activity.onShareSucceeded()
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    })
                    .send(message)
        }

        /**
         * Cancelling sends nothing and leaves the conversation list showing.
         */
        override fun cancel() {

        }

    }

}
