/*
 * Lets the user pick a friend to receive either a text or a local image passed in the intent, with
 * the discussion-creation, add, edit and friend-request entries off. Picking a friend first checks
 * ImClient's record for friendship and chat permission, then shows a confirm dialog. Confirming
 * builds a text or image message and sends it through MessageSender. Text wins over the image when
 * both are present. The discussion-group entry forwards both values to the group list screen
 * instead of sending.
 */
package com.ralrelio.xiaodupi.controller.main.chat

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage
import com.ralrelio.xiaodupi.controller.main.chat.friend.FriendListActivity
import com.ralrelio.xiaodupi.controller.main.photo.photoText.TextConfirmDialog
import com.ralrelio.xiaodupi.model.chat.ConversationInfo
import unnamed.AppContextHolder
import unnamed.MessageSender
import unnamed.ImClient
import unnamed.ToastHelper
import unnamed.UserInfoManager

@Route(path = "/chs/ShareToFriendActivity")
class ShareToFriendActivity : FriendListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fields are declared below but are initialised when the object is built, so they
        // exist here. Only non-null extras overwrite them.
        if (intent.getStringExtra("share_text") != null) {
            shareText = intent.getStringExtra("share_text")
        }

        if (intent.getStringExtra("share_image_path") != null){
            shareImagePath = intent.getStringExtra("share_image_path")
        }
    }

    override fun showCreateDiscussionEntry(): Boolean {
        return false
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
     * Publicly readable and set only from the intent.
     */
    var shareText: String? = null
        private set
    private var shareImagePath: String? = null

    /**
     * Forwards both values unchanged, nulls included.
     */
    override fun openDiscussionGroupList() {
        ARouter.getInstance().build("/chs/DiscussionGroupListActivity")
                .withString("share_text",shareText)
                .withString("share_image_path",shareImagePath)
                .navigation(this)
    }
    override fun openUserProfile(userInfo: UserInfo, position: Int) {
        val info = ConversationInfo(userInfo)
        // A null record skips both checks and goes straight on to the dialog.
        val request = ImClient.getFriend(userInfo.uid)
        if (request != null && !request.isFriend){
            ToastHelper.showGlobal(AppContextHolder.context.resources.getString(R.string.not_friend_tip))
            return
        }
        if (request != null && !request.isCanChat){
            ToastHelper.showGlobal(AppContextHolder.context.resources.getString(R.string.cannot_chat_tip))
            return
        }
        val dialog = TextConfirmDialog(this)
        // The dialog shows the shared text, or else the share_content_image label for an image;
        // with neither, showWithUser is not called.
        if (!TextUtils.isEmpty(shareText)){
            dialog.showWithUser(shareText!!, userInfo)
        } else if (!TextUtils.isEmpty(shareImagePath)){
            dialog.showWithUser(getString(R.string.share_content_image), userInfo)
        }
        dialog.show()
        dialog.setListener(object : TextConfirmDialog.Listener {
            override fun onConfirm() {
                // Same priority as the dialog: with text "hi" and an image path, only a
                // TextMessage with "hi" is sent. convType is fixed at 0.
                val message: DPMessage? = when {
                    !TextUtils.isEmpty(shareText) -> DPMessage.obtain(userInfo.uid, 0, TextMessage.obtain(shareText))
                    !TextUtils.isEmpty(shareImagePath) -> DPMessage.obtain(userInfo.uid, 0, ImageMessage.obtain(shareImagePath))
                    else -> null
                }

                // With neither text nor image the message is null and this throws, so one of the
                // two must be non-empty.
                message!!
                val userInfo = UserInfoManager.instance.getUserInfo()
                // This local val hides the tapped friend's userInfo, so the sender is the
                // logged-in user; a null from getUserInfo throws.
                message.user = DPFriend(userInfo!!)

                MessageSender.with(this@ShareToFriendActivity)
                        .setCallback(object : MessageSender.ShareResultCallback {
                            // Failure shows the error and returns cancelled. The keyboard is
                            // hidden on both paths.
                            override fun onSendFailed(code: Int, errorMessage: String) {
                                ToastHelper.show(this@ShareToFriendActivity, errorMessage)
                                val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)
                                setResult(Activity.RESULT_CANCELED)
                                finish()
                            }

                            // Progress updates are ignored.
                            override fun onSendProgress(message: DPMessage, progress: Int) {
                            }

                            // Shows share_success and returns RESULT_OK.
                            override fun onSendSucceeded() {
                                ToastHelper.show(this@ShareToFriendActivity, getString(R.string.share_success))
                                val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        })
                        .send(message)
            }

            // Cancelling sends nothing and leaves the friend list open.
            override fun cancel() {

            }
        })
    }
}
