/*
 * Lists the current user's discussion groups and lets a tap either open the group's chat or share
 * content into it. The share content is text or an image path from the launching intent; when one
 * is present, a tap shows a confirm dialog, and confirming sends one message and finishes with
 * RESULT_OK or RESULT_CANCELED. A long press confirms and deletes a conversation. The two
 * onEventMainThread handlers keep the adapter in step with delete and update events. Every list
 * change goes through the DiscussionAdapter created in setupViews.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.TextMessage;
import com.ralrelio.xiaodupi.controller.main.photo.photoText.TextConfirmDialog;
import com.ralrelio.xiaodupi.model.event.im.DeleteConversationEvent;
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseBindingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import kotlin.collections.CollectionsKt;
import unnamed.DiscussionGroupListBinding;
import unnamed.DiscussionAdapter;
import unnamed.Transformer;
import kotlin.jvm.functions.Function1;
import unnamed.UrlRouter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.MessageSender;
import unnamed.ImClient;
import unnamed.ShareDialogs;
import unnamed.ToastHelper;
import kotlin.Unit;
import unnamed.UserInfoManager;

@Route(path = "/chs/DiscussionGroupListActivity")
public final class DiscussionGroupListActivity extends BaseBindingActivity {

    /**
     * Inflated on the first getMBinding call by DiscussionGroupListActivityBindingLoader;
     * LazyThreadSafetyMode.NONE uses no locking, so the value should be read from one thread only.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DiscussionGroupListActivityBindingLoader(this));

    /**
     * Set in setupViews; requireAdapter throws if it is read before then.
     */
    public DiscussionAdapter adapter;

    /**
     * shareText and shareImagePath come from intent extras; when either is non-empty a tap shares
     * content instead of opening the chat, and text wins over the image.
     */
    public String shareText;

    public String shareImagePath;

    /**
     * Wires the back button, tap and long-press listeners, layout manager and adapter, then fills
     * the list once from ImClient.
     */
    public final void setupViews() {
        getMBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) return;

                DiscussionGroupListActivity.this.onBackClick();
            }
        });

        // Tap listener; goes through handleDiscussionSelected to onDiscussionClicked, and
        // transform adapts it to Transformer, returning Unit.
        final class SelectDiscussionListener extends Lambda implements Transformer {

            SelectDiscussionListener() {
                super(1);
            }

            public final void onDiscussionSelected(DPDiscussion it) {
                Intrinsics.checkNotNullParameter(it, "it");
                handleDiscussionSelected(DiscussionGroupListActivity.this, it);
            }

            @Override
            public Object transform(Object o) {
                this.onDiscussionSelected((DPDiscussion) o);
                return Unit.INSTANCE;
            }
        }

        adapter = new DiscussionAdapter();

        adapter.setClickListener(new SelectDiscussionListener());

        DiscussionAdapter listAdapter = adapter;

        // Long press asks for confirmation with R.string.W3; on confirm the conversation is
        // deleted in ImClient and the row removed from the adapter, while cancel does nothing.
        final class DeleteDiscussionListener extends Lambda implements Transformer {
            DeleteDiscussionListener() {
                super(1);
            }

            public final void onDiscussionDelete(final DPDiscussion discussion) {
                Intrinsics.checkNotNullParameter(discussion, "it");
                Activity activity = DiscussionGroupListActivity.this;
                ShareDialogs.showConfirmDialog(activity, activity.getString(R.string.W3), new ShareDialogs.ConfirmCallback() {
                    @Override
                    public final void onConfirm() {
                        ImClient.INSTANCE.deleteConversation(discussion.getId());

                        requireAdapter(DiscussionGroupListActivity.this).remove(discussion);
                    }
                }, EmptyCancelListener.INSTANCE);
            }

            @Override
            public Object transform(Object o) {
                this.onDiscussionDelete((DPDiscussion) o);
                return Unit.INSTANCE;
            }
        }

        listAdapter.setLongClickListener(new DeleteDiscussionListener());


        RecyclerView recyclerView = getMBinding().rvGroupList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvGroupList");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView recyclerView2 = getMBinding().rvGroupList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rvGroupList");
        recyclerView2.setAdapter(adapter);

        // Null entries are skipped, and a null result from getDiscussions leaves this list empty,
        // so setList always receives a non-null list.
        List discussions = new ArrayList();
        Iterable allDiscussions = ImClient.INSTANCE.getDiscussions();

        if (allDiscussions != null) {
            Iterator it = allDiscussions.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                DPDiscussion discussion = (DPDiscussion) element;
                if (discussion != null) {
                    discussions.add(discussion);
                }
            }
        }

        BaseQuickAdapter db = adapter;
        db.setList(discussions);
    }
    public boolean F1() {
        return false;
    }

    @Override
    public DiscussionGroupListBinding getMBinding() {
        return (DiscussionGroupListBinding) binding.getValue();
    }

    /**
     * Opens the chat with type 1 only when both shareImagePath and shareText are null or empty;
     * otherwise the share dialog is shown. Example: launched with share_text "hi" and no image,
     * the image check finds it empty, the text is not, so showShareConfirm runs.
     */
    public final void onDiscussionClicked(DPDiscussion discussion) {
        CharSequence imagePath = shareImagePath;
        boolean imagePathEmpty;
        if (imagePath != null && imagePath.length() != 0) {
            imagePathEmpty = false;
        } else {
            imagePathEmpty = true;
        }

        if (imagePathEmpty) {
            CharSequence text = shareText;
            boolean textEmpty;
            if (text != null && text.length() != 0) {
                textEmpty = false;
            } else {
                textEmpty = true;
            }

            if (textEmpty) {
                UrlRouter.openImChat(this, 1, discussion.getId());
                return;
            }
        }

        showShareConfirm(discussion);
    }

    /**
     * Dialog text is shareText when set, else the R.string.Ab label for an image; with neither
     * set, showWithDiscussion is not called.
     */
    public final void showShareConfirm(final DPDiscussion discussion) {
        TextConfirmDialog dialog = new TextConfirmDialog(this);

        if (!TextUtils.isEmpty(shareText)) {
            String text = shareText;
            Intrinsics.checkNotNull(text);
            dialog.showWithDiscussion(text, discussion);
        } else if (!TextUtils.isEmpty(shareImagePath)) {
            String imageText = getString(R.string.Ab);
            Intrinsics.checkNotNullExpressionValue(imageText, "getString(R.string.share_content_image)");
            dialog.showWithDiscussion(imageText, discussion);
        }

        dialog.show();
        dialog.setListener(new TextConfirmDialog.Listener() {
            @Override
            public void cancel() {

            }

            // Builds a type 1 message for the discussion: text content when shareText is set, else
            // image content from shareImagePath. checkNotNull throws when both are empty, a case
            // onDiscussionClicked sends to openImChat instead.
            @Override
            public void onConfirm() {
                String id;
                DPMessage message;
                MessageContent content;

                if (!TextUtils.isEmpty(DiscussionGroupListActivity.this.shareText)) {
                    id = discussion.getId();
                    content = TextMessage.obtain(DiscussionGroupListActivity.this.shareText);
                    message = DPMessage.obtain(id, 1, content);
                } else if (TextUtils.isEmpty(DiscussionGroupListActivity.this.shareImagePath)) {
                    message = null;
                } else {
                    id = discussion.getId();
                    content = ImageMessage.obtain(DiscussionGroupListActivity.this.shareImagePath);
                    message = DPMessage.obtain(id, 1, content);
                }
                Intrinsics.checkNotNull(message);

                // The sender is the logged-in user; checkNotNull throws when no UserInfo is
                // available.
                UserInfoManager me = UserInfoManager.instance;
                UserInfo userInfo = me.getUserInfo();
                Intrinsics.checkNotNull(userInfo);

                message.setUser(new DPFriend(userInfo));

                // Progress is ignored; both outcomes toast, set RESULT_CANCELED or RESULT_OK and
                // finish, so the caller learns whether the share went out.
                final class SendMessageCallback implements MessageSender.ShareResultCallback {

                    SendMessageCallback() {
                    }

                    @Override
                    public void onSendProgress(DPMessage message, int progress) {
                        Intrinsics.checkNotNullParameter(message, "message");
                    }


                    @Override
                    public void onSendFailed(int errorCode, String errorMessage) {
                        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                        ToastHelper.INSTANCE.showToast(DiscussionGroupListActivity.this, errorMessage);
                        DiscussionGroupListActivity.this.setResult(Activity.RESULT_CANCELED);
                        DiscussionGroupListActivity.this.finish();
                    }

                    @Override
                    public void onSendSucceeded() {
                        ToastHelper.INSTANCE.showToast(DiscussionGroupListActivity.this, DiscussionGroupListActivity.this.getString(R.string.B2));
                        DiscussionGroupListActivity.this.setResult(Activity.RESULT_OK);
                        DiscussionGroupListActivity.this.finish();
                    }
                }

                MessageSender.with(DiscussionGroupListActivity.this).setCallback(new SendMessageCallback()).send(message);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each field is set only when its extra is present; absent extras leave it null, which the
        // empty checks treat like an empty string.
        if (getIntent().getStringExtra("share_text") != null) {
            shareText = getIntent().getStringExtra("share_text");
        }

        if (getIntent().getStringExtra("share_image_path") != null) {
            shareImagePath = getIntent().getStringExtra("share_image_path");
        }

        setupViews();
    }

    /**
     * Removes the first adapter item whose id equals targetId and stops, so the loop never
     * advances after the list has changed; no match leaves the list as is.
     */
    public final void onEventMainThread(DeleteConversationEvent deleteConversationEvent) {
        Intrinsics.checkNotNullParameter(deleteConversationEvent, "deleteConversationEvent");

        BaseQuickAdapter db = adapter;

        Iterable discussions = db.getData();
        Iterator iterator = discussions.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            DPDiscussion discussion = (DPDiscussion) item;

            if (Intrinsics.areEqual(discussion.getId(), deleteConversationEvent.targetId)) {
                requireAdapter(this).remove(discussion);
                break;
            }
        }
    }

    /**
     * Replaces each item whose id matches the event's discussion, in place by index. Example: ids
     * a, b, c and an update for b give setData(1, update). A null dpDiscussion is ignored.
     */
    public final void onEventMainThread(DiscussionUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "discussionUpdateEvent");

        if (event.dpDiscussion != null) {
            BaseQuickAdapter db = adapter;
            Iterable discussions = db.getData();
            int index = 0;

            Iterator iterator = discussions.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Index overflow guard: index turns negative once more than Integer.MAX_VALUE
                // items have been counted, and this throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                DPDiscussion discussion = (DPDiscussion) item;
                String id = discussion.getId();
                DPDiscussion dpDiscussion = event.dpDiscussion;
                Intrinsics.checkNotNullExpressionValue(dpDiscussion, "discussionUpdateEvent.dpDiscussion");
                if (Intrinsics.areEqual(id, dpDiscussion.getId())) {
                    requireAdapter(this).setData(index, dpDiscussion);
                }

                index = nextIndex;
            }
        }
    }

    /**
     * Static bridge from the tap listener to onDiscussionClicked.
     */
    public static final void handleDiscussionSelected(DiscussionGroupListActivity activity, DPDiscussion discussion) {
        activity.onDiscussionClicked(discussion);
    }

    /**
     * Throws UninitializedPropertyAccessException naming mAdapter while adapter is still null,
     * that is before setupViews has run.
     */
    public static final DiscussionAdapter requireAdapter(DiscussionGroupListActivity activity) {
        DiscussionAdapter it = activity.adapter;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        return it;
    }

}
