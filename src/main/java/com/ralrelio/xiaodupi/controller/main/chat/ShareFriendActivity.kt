/*
 * Lists friends so one can be picked as a share target, with the add button, friend editing,
 * recall loading and the friend-request entry turned off. The content to share comes from intent
 * extras read in onCreate. Picking a friend opens a share dialog whose callback, SendListener,
 * builds a message from those fields and sends it through MessageSender. SendResultListener then
 * dismisses the loading dialog, shows a toast, hides the keyboard, sets result 1000 or 1001 and
 * finishes. SendListener reads the activity's fields only when the dialog calls back, so the
 * extras are always in place by then.
 */
package com.ralrelio.xiaodupi.controller.main.chat

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.LinkMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent
import com.ralrelio.xiaodupi.controller.main.chat.friend.FriendListActivity
import com.ralrelio.xiaodupi.model.chat.ConversationInfo
import unnamed.LoadingDialog
import unnamed.MessageSender
import unnamed.ShareDialogs
import unnamed.ToastHelper
import unnamed.UserInfoManager

class ShareFriendActivity : FriendListActivity() {

    private var searchFriendMode: Boolean = false
    private var shareTitle: String? = null
    private var shareImageUrl: String? = null
    private var shareUrl: String? = null
    /**
     * Local path of a screenshot; a non-empty value makes the share an image message, but only
     * when messageContent is null.
     */
    private var screenShootPath: String? = null
    /**
     * When non-null, it is sent as-is and takes priority over the screenshot and the link fields.
     */
    private var messageContent: MessageContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchFriendMode = intent.getBooleanExtra("searchFriendForShare", false)
        shareTitle = intent.getStringExtra("ExtraShareTitleType")
        shareImageUrl = intent.getStringExtra("ExtraTShareImgType")
        shareUrl = intent.getStringExtra("ExtraTShareURLType")
        screenShootPath = intent.getStringExtra("ExtraScreenShoot")
        // A missing extra leaves this null, so the screenshot or link branch picks the content.
        messageContent = intent.getParcelableExtra("extraMessageContent")
    }

    override fun showAddButton(): Boolean {
        return false
    }

    override fun canEditFriends(): Boolean {
        return false
    }

    override fun shouldLoadRecallList(): Boolean {
        return false
    }

    override fun showFriendRequestEntry(): Boolean {
        return false
    }

    /**
     * Wraps the tapped friend as a conversation target; position is not used. Nothing is sent
     * until the dialog calls onShare on SendListener.
     */
    override fun openUserProfile(userInfo: UserInfo, position: Int) {
        val info = ConversationInfo(userInfo)
        ShareDialogs.showShareDialogForInfo(this, info, SendListener(this, info), null)
    }

    /**
     * Keeps the activity and the target so the nested result listener can reach both after the
     * asynchronous send.
     */
    class SendListener(private val activity: ShareFriendActivity,
                       private val info: ConversationInfo) : ShareDialogs.ShareCallback {
        /**
         * Content is chosen in order: messageContent, then a non-empty screenshot path as an
         * image, else a link built from title, image URL and URL, any of which may be null.
         */
        override fun onShare(text: String?) {
            val message: DPMessage
            if (activity.messageContent != null) {
                message = DPMessage.obtain(info.userInfo.uid, info.convType, activity.messageContent)
            } else {
                if (!TextUtils.isEmpty(activity.screenShootPath)) {
                    val messageContent = ImageMessage.obtain(activity.screenShootPath)
                    message = DPMessage.obtain(info.userInfo.uid, info.convType, messageContent)
                } else {
                    message = DPMessage.obtain(info.userInfo.uid, info.convType, LinkMessage.obtain(activity.shareTitle,
                            activity.shareImageUrl, activity.shareUrl))
                }
            }

            val userInfo = UserInfoManager.instance.getUserInfo()
            // The sender is the logged-in user; a null from getUserInfo throws here.
            message.user = DPFriend(userInfo!!)

            // Dismissed in both onSendFailed and onSendSucceeded.
            val loadingDialog = LoadingDialog.create(activity, "", "", true, true)
            loadingDialog.show()

            // The callback is set before send so the result listener is registered when the result
            // comes back.
            MessageSender.with(activity)
                    .setCallback(SendResultListener(this, loadingDialog))
                    .send(message)
        }

        class SendResultListener(private val sendListener: SendListener,
                                 private val loadingDialog: LoadingDialog) : MessageSender.ShareResultCallback {
            /**
             * Codes other than 4 show the server's message, if any. The result code tells the
             * caller which outcome happened: 1001 here, 1000 on success.
             */
            override fun onSendFailed(code: Int, errorMessage: String) {
                loadingDialog.dismiss()
                val activity = sendListener.activity
                val info = sendListener.info
                // code 4: show the given error text, or a hint that depends on the conversation type
                if (code == 4) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastHelper.show(activity, errorMessage)
                    } else {
                        // convType 1 picks the group hint and any other value picks the friend
                        // hint; for example, convType 0 shows friend_send_forbidden.
                        if (info.convType == 1) {
                            ToastHelper.show(activity, activity.getString(R.string.group_send_forbidden))
                        } else {
                            ToastHelper.show(activity, activity.getString(R.string.friend_send_forbidden))
                        }
                    }
                } else if (!TextUtils.isEmpty(errorMessage)) {
                    ToastHelper.show(activity, errorMessage)
                }
                // Hides the keyboard opened from the search field before the screen closes.
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.mBinding.etSearch.windowToken, 0)
                activity.setResult(1001)
                activity.finish()
            }

            /**
             * Progress is ignored; the loading dialog stays up until a final result arrives.
             */
            override fun onSendProgress(message: DPMessage, progress: Int) {
            }

            /**
             * Shows share_send_tip, then reports 1000 to the caller and closes.
             */
            override fun onSendSucceeded() {
                loadingDialog.dismiss()
                val activity = sendListener.activity
                ToastHelper.show(activity, activity.getString(R.string.share_send_tip))
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.mBinding.etSearch.windowToken, 0)
                activity.setResult(1000)
                activity.finish()
            }
        }
    }
}
