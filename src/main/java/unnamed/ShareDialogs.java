/*
 * Static helpers that create and show the app's dialogs: a share-and-leave-message dialog and
 * several CommonDialog variants with one or two buttons. Caller actions arrive through the three
 * small callback interfaces. Wherever this class calls a callback itself, it checks for null
 * first, so a null callback just skips that event. The on...Clicked methods each handle one click:
 * they call the callback if present, then dismiss the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.model.chat.ConversationInfo;
import com.ralrelio.xiaodupi.view.dialog.ShareAndLeaveMessageDialog;

import kotlin.Unit;

public class ShareDialogs {

    public interface ActionCallback {
        void onAction();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface ShareCallback {
        void onShare(String message);
    }

    /**
     * The returned dialog is not shown yet. Its two listeners capture the callbacks: a typed
     * message goes to shareCallback, and a cancel goes to actionCallback.
     */
    public static ShareAndLeaveMessageDialog createShareDialog(Context context, final ShareCallback shareCallback, final ActionCallback actionCallback) {
        final ShareAndLeaveMessageDialog shareAndLeaveMessageDialog = new ShareAndLeaveMessageDialog(context, R.style.shareAndLeaveMessage);
        shareAndLeaveMessageDialog.setMessageListener(new ShareAndLeaveMessageDialog.MessageListener() {
            @Override
            public void onMessage(String message) {
                ShareCallback callback = shareCallback;
                if (callback != null) {
                    callback.onShare(message);
                }
            }
        });
        shareAndLeaveMessageDialog.setCancelListener(new ShareAndLeaveMessageDialog.CancelListener() {
            @Override
            public void onCancel() {
                ActionCallback callback = actionCallback;
                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        return shareAndLeaveMessageDialog;
    }

    public static void showShareDialogForConversation(Context context, DPConversation conversation, ShareCallback shareCallback, ActionCallback actionCallback) {
        // Creates, shows, then binds the conversation to the displayed dialog.
        // showShareDialogForInfo does the same with a ConversationInfo.
        ShareAndLeaveMessageDialog createShareDialog = createShareDialog(context, shareCallback, actionCallback);
        createShareDialog.show();
        createShareDialog.bindConversation(conversation);
    }

    public static void showShareDialogForInfo(Context context, ConversationInfo conversationInfo, ShareCallback shareCallback, ActionCallback actionCallback) {
        ShareAndLeaveMessageDialog createShareDialog = createShareDialog(context, shareCallback, actionCallback);
        createShareDialog.show();
        createShareDialog.bindConversationInfo(conversationInfo);
    }

    public static void showConfirmDialog(Context context, String content, ConfirmCallback confirmCallback, ActionCallback actionCallback) {
        // Uses style 1 and content type 2 with an empty second text. Confirm and cancel listeners
        // wrap the two callbacks.
        new CommonDialog.Builder(context).setStyle(1).content(2, content, "").setConfirmListener(new DialogDismissAction(confirmCallback)).setCancelListener(new DialogCancelAction(actionCallback)).build().show();
    }

    public static void showTwoButtonDialog(Context context, String title, String content, String confirmText, String cancelText, ConfirmCallback confirmCallback, ActionCallback actionCallback) {
        int i;
        // Content type depends on whether there is body text. For example, content null or ""
        // picks 2, while "Delete?" picks 3.
        if (TextUtils.isEmpty(content)) {
            i = 2;
        } else {
            i = 3;
        }
        new CommonDialog.Builder(context).setStyle(1).content(i, title, content).configConfirm(new ListenerDispatch(confirmText, confirmCallback)).configCancel(new CancelListenerDispatch(cancelText, actionCallback)).build().show();
    }

    public static void showSingleButtonDialog(Context context, String content, ConfirmCallback confirmCallback) {
        // Single-button variant: style 2, content type 2 and a null second text, with only a
        // confirm listener.
        new CommonDialog.Builder(context).setStyle(2).content(2, content, null).setConfirmListener(new DialogCallback(confirmCallback)).build().show();
    }

    // Sets the confirm button's text and its click handler
    public static Unit setupConfirmButton(String text, ConfirmCallback confirmCallback, EmoticonData button) {
        button.setText(text);
        button.setOnClick(new DialogDismissCallback(confirmCallback));
        return null;
    }

    // Sets the cancel button's text and its click handler
    public static Unit setupCancelButton(String text, ActionCallback actionCallback, EmoticonData button) {
        button.setText(text);
        button.setOnClick(new CancelClickAction(actionCallback));
        return null;
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still open. Dismiss happens whether
     * or not a callback was given, but an exception thrown by the callback skips it.
     */
    public static Unit onConfirmClicked(ConfirmCallback confirmCallback, Dialog dialog) {
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dialog.dismiss();
        return null;
    }

    /**
     * Same order as onConfirmClicked, applied to the cancel side.
     */
    public static Unit onCancelClicked(ActionCallback actionCallback, Dialog dialog) {
        if (actionCallback != null) {
            actionCallback.onAction();
        }
        dialog.dismiss();
        return null;
    }

    public static Unit onConfirmButtonClicked(ConfirmCallback confirmCallback, Dialog dialog) {
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dialog.dismiss();
        return null;
    }

    public static Unit onSingleConfirmClicked(ConfirmCallback confirmCallback, Dialog dialog) {
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        dialog.dismiss();
        return null;
    }

    public static Unit onCancelButtonClicked(ActionCallback actionCallback, Dialog dialog) {
        if (actionCallback != null) {
            actionCallback.onAction();
        }
        dialog.dismiss();
        return null;
    }
}
