/*
 * Base screen that lists conversations to share something into. Subclasses supply the list through
 * loadConversations and the content through buildMessage, and receive the outcome through
 * onShareSucceeded or onShareResult. onCreate wires the back and search buttons, then calls
 * onBeforeSetup and setupRecyclerView in that order. Tapping a row runs shareTo: it checks friend
 * status for convType 0, then opens a confirm dialog. Confirming sends a DPMessage behind a
 * loading dialog. Either outcome dismisses the dialog, notifies the subclass, hides the keyboard,
 * sets RESULT_OK and finishes.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.main.chat.view.ShareFriendListItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareConversationActivity extends BaseBindingActivity {
    /**
     * Replaced by setupRecyclerView. The adapter reads this field on every call, so
     * loadConversations must return a non-null list.
     */
    public List<DPConversation> conversations = new ArrayList<>();
    /**
     * Created once by getBinding; onCreate and the send callbacks read its views.
     */
    public ShareBinding binding;

    public ConversationAdapter adapter;

    public abstract List<DPConversation> loadConversations();

    public abstract MessageContent buildMessage(DPConversation conversation);

    @Override
    public ViewBinding getMBinding() {
        return getBinding();
    }

    /**
     * Inflates on first use and returns the cached binding after that.
     */
    public ViewBinding getBinding() {
        if (binding == null) {
            binding = ShareBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public boolean supportsSwipeBack() {
        return true;
    }

    /**
     * Hook run just before setupRecyclerView, so subclasses can prepare whatever loadConversations
     * reads; empty by default.
     */
    public void onBeforeSetup() {}

    public void setupRecyclerView() {
        conversations = loadConversations();

        if (conversations != null && conversations.size() > 0) {
            // A title row goes at index 0 only when there are conversations, so an empty list
            // shows no header. This changes the returned list, so it must be modifiable.
            conversations.add(0, new DPConversation(DPConversation.ItemType.CONVERSATION_TITLE));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ConversationAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return conversations.size();
        }

        private void onConversationClick(DPConversation conversation) {
            shareTo(conversation);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Title and conversation rows share one view type and one item view class.
            return new ConversationViewHolder(new ShareFriendListItemView(ShareConversationActivity.this));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DPConversation conversation = conversations.get(position);

            ShareFriendListItemView itemView = (ShareFriendListItemView) holder.itemView;

            // Title rows clear the click listener, because a recycled view may still carry one
            // from a conversation row.
            if (conversation.getItemType() == DPConversation.ItemType.CONVERSATION_TITLE) {
                itemView.setData(getString(R.string.ba));
                itemView.setOnClickListener(null);
            }
            else {
                itemView.setData(conversation);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A true result from ClickInvoker.onClick drops the click.
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }

                        onConversationClick(conversation);
                    }
                });
            }
        }

        public class ConversationViewHolder extends RecyclerView.ViewHolder {
            public ConversationViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the recycler view's window token.
        imm.hideSoftInputFromWindow(binding.recyclerView.getWindowToken(), 0);
    }

    /**
     * Search hook, empty by default; subclasses override it.
     */
    public void clickSearch() {
    }

    /**
     * 校验好友状态后弹出分享确认
     */
    public void shareTo(DPConversation conversation) {
        // Only convType 0 casts the target to DPFriend and checks it. Other types go straight to
        // the confirm dialog.
        if (conversation.getConvType() == 0) {
            DPFriend targetFriend = (DPFriend) conversation.getTarget();

            // A target that is not a friend, or cannot chat, gets a toast and no dialog.
            if (!targetFriend.isFriend()) {
                ToastHelper.INSTANCE.show(AppContextHolder.context.getResources().getString(R.string.V7));

                return;
            }

            if (!targetFriend.isCanChat()) {
                ToastHelper.INSTANCE.show(AppContextHolder.context.getResources().getString(R.string.V));

                return;
            }
        }

        ShareDialogs.showShareDialogForConversation(this, conversation, new ShareConfirmListener(this, conversation), null);
    }

    /**
     * Failure callback, given the send error and the conversation that was tried.
     */
    public abstract void onShareResult(int errorCode, String errorMessage, DPConversation conversation);
    public abstract void onShareSucceeded();

    /**
     * Captures the tapped conversation so the confirm step sends to the same target.
     */
    private class ShareConfirmListener implements ShareDialogs.ShareCallback {
        private final ShareConversationActivity activity;

        private final DPConversation conversation;

        ShareConfirmListener(ShareConversationActivity activity, DPConversation conversation) {
            this.activity = activity;
            this.conversation = conversation;
        }

        @Override
        public void onShare(String sendWord) {
            // buildMessage runs on confirm, not when the row is tapped.
            DPMessage message = DPMessage.obtain(
                    conversation.getTargetId(),
                    conversation.getConvType(),
                    buildMessage(conversation)
            );
            // Sets the current user as the message's sender.
            message.setUser(new DPFriend(UserInfoManager.instance.getUserInfo()));

            // Friend status is checked again on confirm, with different strings. A null target
            // skips these checks.
            if (conversation.getConvType() == 0) {
                DPFriend targetFriend = (DPFriend) conversation.getTarget();

                if (targetFriend != null) {
                    if (!targetFriend.isFriend()) {
                        ToastHelper.INSTANCE.show(activity.getString(R.string.M1));

                        return;
                    }

                    if (!targetFriend.isCanChat()) {
                        ToastHelper.INSTANCE.show(activity.getString(R.string.t1));

                        return;
                    }
                }
            }

            // The loading dialog stays up until SendResultListener dismisses it on success or
            // failure.
            LoadingDialog dialog = LoadingDialog.create(activity, "", "", true, true);
            dialog.show();

            // This confirm listener is handed to the result listener, which reads the activity and
            // conversation from it.
            MessageSender.with(activity)
                    .setCallback(new SendResultListener(this, dialog))
                    .send(message);
        }
    }

    private class SendResultListener implements MessageSender.ShareResultCallback {
        private final ShareConfirmListener confirmListener;

        private final LoadingDialog dialog;

        SendResultListener(ShareConfirmListener confirmListener, LoadingDialog dialog) {
            this.confirmListener = confirmListener;
            this.dialog = dialog;
        }

        @Override
        public void onSendSucceeded() {
            // The dialog is dismissed before the subclass callback and before finishing.
            dialog.dismiss();

            confirmListener.activity.onShareSucceeded();

            ((InputMethodManager) confirmListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(confirmListener.activity.binding.recyclerView.getWindowToken(), 0);

            // setResult and finish act on the enclosing activity.
            setResult(Activity.RESULT_OK);

            finish();
        }

        @Override
        public void onSendFailed(int errorCode, String errorMessage) {
            dialog.dismiss();

            confirmListener.activity.onShareResult(errorCode, errorMessage, confirmListener.conversation);

            ((InputMethodManager) confirmListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(confirmListener.activity.binding.recyclerView.getWindowToken(), 0);

            // Failure also returns RESULT_OK, so the result code alone cannot tell the outcomes
            // apart; the failure goes through onShareResult.
            setResult(Activity.RESULT_OK);

            finish();
        }

        /**
         * Progress updates are ignored.
         */
        @Override
        public void onSendProgress(DPMessage message, int progress) {
            // do nothing
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 396, only result codes 1000 or 1001 close this screen; other results keep it
        // open.
        if (requestCode == 396) {
            if (resultCode == 1000
                    || resultCode == 1001) {
                finish();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.J0);

        super.onCreate(savedInstanceState);

        ArrayList<View> emptyClickViewList = new ArrayList<>();
        emptyClickViewList.add(binding.backButton);
        emptyClickViewList.add(binding.titleView);
        fitStatusBarViews(emptyClickViewList);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                finishPage();
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                clickSearch();
            }
        });

        // onBeforeSetup must run before setupRecyclerView, since setupRecyclerView calls
        // loadConversations straight away.
        onBeforeSetup();

        setupRecyclerView();
    }
}
