/*
 * Shows the chat tab: a list of IM conversations loaded from ImClient. The list has a
 * connection-status header, an optional new-friend-request row and an empty view, plus buttons to
 * add friends, open the friend list, create a discussion and, in one flavor, pick a weather city.
 * EventBus events from the IM layer change conversations in place, then either redraw one adapter
 * row or ask the throttler for a full refresh. Single-row redraws are gated by canRefresh:
 * scheduleCountdown closes it and a 100 ms Timer reopens it after about 500 ms. While the list
 * scrolls, full refreshes wait in refreshPending until the list goes idle. initView must run
 * before EventBus registration, because every handler reads adapter, conversations and throttler.
 */
package com.ralrelio.xiaodupi.controller.main.chat;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.event.LevelEvent;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.CommandMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.main.chat.friend.AddFriendActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.FriendApplyListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.FriendListActivity;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatNewMessageItemView;
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView;
import com.ralrelio.xiaodupi.controller.main.chat.view.FriendChatItemView;
import com.ralrelio.xiaodupi.controller.main.chat.view.associaiton.ChatListHeaderView;
import com.ralrelio.xiaodupi.controller.main.school.weather.CityListActivity;
import com.ralrelio.xiaodupi.model.event.DeleteFriendEvent;
import com.ralrelio.xiaodupi.model.event.WeatherCityChangeEvent;
import com.ralrelio.xiaodupi.model.event.im.ChangeDiscussionDisturbEvent;
import com.ralrelio.xiaodupi.model.event.im.ClearUserAllConversation;
import com.ralrelio.xiaodupi.model.event.im.ClearUserConversation;
import com.ralrelio.xiaodupi.model.event.im.ConnectStateChangeEvent;
import com.ralrelio.xiaodupi.model.event.im.ConversationTopStatusChangeEvent;
import com.ralrelio.xiaodupi.model.event.im.DeleteConversationEvent;
import com.ralrelio.xiaodupi.model.event.im.DeleteMessageEvent;
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.ExitChatActivityEvent;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageDeleteEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent;
import com.ralrelio.zztcp.ZLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import unnamed.BaseBindingFragment;
import unnamed.ChannelUtil;
import unnamed.ChatConversationAdapter;
import unnamed.ClickInvoker;
import unnamed.ConfigManager;
import unnamed.ConversationListener;
import unnamed.ConversationMessageUtils;
import unnamed.ConversationOrder;
import unnamed.DelayedAction;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.DensityUtils;
import de.greenrobot.event.EventBus;
import unnamed.FragmentChatBinding;
import unnamed.ImClient;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PageTracker;
import unnamed.RedDotManager;
import unnamed.DeviceUtils;
import unnamed.SuccessCallback;
import unnamed.TabInfoCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.core.view.ViewGroupKt;

/**
 * Implements RecommendListener so a recommended-friend card can call onUserSelected on this
 * fragment.
 */
public class ChatFragment extends BaseBindingFragment implements CardRecommendFriendView.RecommendListener {
    /**
     * Weak reference to the root view, set in onViewCreated after initView has run.
     */
    public WeakReference<View> viewRef;
    public ChatListHeaderView headerView;
    public FriendChatItemView friendItemView;
    public ChatNewMessageItemView newMessageView;

    /**
     * List that the event handlers change; it is replaced by the list delivered from
     * fetchConversations and handed to the adapter with setNewInstance.
     */
    public List<DPConversation> conversations;
    public ChatConversationAdapter adapter;
    public TextView emptyTextView;
    public TextView statusText;
    public TabInfoCallback tabInfoCallback;
    /**
     * Built in initView with refreshConversationList as its action and 500; handlers call
     * requestRun on it instead of refreshing the list directly.
     */
    public DelayedAction throttler;
    /**
     * Value under the "new_friend" red-dot key, read again on each resume.
     */
    public int newFriendCount;
    /**
     * When false, updateConnectState leaves statusText untouched.
     */
    public boolean statusEnabled = true;
    /**
     * True from the start of a drag until the list goes idle; the settling state does not change
     * it.
     */
    public boolean isScrolling = false;
    /**
     * Gate for single-row redraws: scheduleCountdown closes it and the timer thread reopens it
     * when the countdown drops below zero.
     */
    public boolean canRefresh = true;
    /**
     * Set when refreshConversationList is skipped during a scroll, so the idle handler can request
     * it again.
     */
    private boolean refreshPending = false;
    /**
     * Remaining countdown, lowered by 100 on each tick and put back to 500 when it runs out.
     */
    public int countdownMillis = 500;
    /**
     * timer and timerTask are both null when no countdown runs, and they are read and written only
     * under the fragment's monitor.
     */
    public Timer timer = null;
    public TimerTask timerTask = null;
    public int loadThreshold;
    public FragmentChatBinding binding;
    public Boolean disabledFlag = false;

    @Override
    public boolean isCollection() {
        return false;
    }

    @Override
    public FragmentChatBinding createBinding() {
        // Returns the binding inflated in onCreateView, so it is null if called before that.
        return binding;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 100 on phones, 700 when DeviceUtils.isTablet reports a tablet.
        loadThreshold = !DeviceUtils.isTablet(getContext()) ? 100 : 700;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The callback is kept only when the host implements it; otherwise it stays null and
            // setContentVisible skips the tab view.
            if (context instanceof TabInfoCallback) {
                tabInfoCallback = (TabInfoCallback) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement TabInfoCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page visibility is reported explicitly through PageTracker in onHiddenChanged, onPause
        // and onResume.
        setTrackingEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before the superclass call so createBinding returns a value from this point on.
        binding = FragmentChatBinding.inflate(inflater, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Stops any running countdown first so the Timer thread does not keep ticking after the
        // fragment is gone.
        cancelCountdown();
        super.onDestroy();
        // Matches the register call made at the end of onViewCreated.
        EventBus.getDefault().unregister(this);
        headerView.reset();
    }

    public void onEvent(WeatherCityChangeEvent event) {
        // onEvent runs on the posting thread under greenrobot EventBus, unlike the
        // onEventMainThread handlers; only the cheese flavor shows and refreshes the weather view.
        if (ChannelUtil.isCheeseFlavor()) {
            createBinding().weatherView.refreshWeather();
        }
    }

    public void onEventMainThread(DeleteFriendEvent event) {
        // Removes only a one-to-one conversation (type 0) whose target is the deleted friend; the
        // loop breaks right after the removal, so iteration does not continue past the change.
        for (DPConversation conversation : conversations) {
            if (conversation.getConvType() == 0 &&
                    TextUtils.equals(event.getUid(), conversation.getTargetId())) {
                adapter.remove(conversation);
                break;
            }
        }
    }

    public void onEventMainThread(ChangeDiscussionDisturbEvent event) {
        for (DPConversation conversation :
                conversations) {
            // The target is cast to DPDiscussion, so the matching conversation is expected to be a
            // discussion; no row is redrawn here.
            if (conversation.getTargetId().equals(event.discussionId)) {
                ((DPDiscussion) conversation.getTarget()).setIsNotDisturb(event.isNotDisturb);
                break;
            }
        }
    }

    public void onEventMainThread(ClearUserAllConversation event) {
        // Empties both the field list and the adapter data, then redraws everything.
        conversations.clear();
        adapter.setNewInstance(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(ClearUserConversation event) {
        // Keeps the row but blanks its last-message preview and statuses, so the conversation
        // stays listed with no content.
        for (DPConversation conversation : conversations) {
            if (TextUtils.equals(event.getTargetId(), conversation.getTargetId())) {
                conversation.setLastMsgContent("");
                conversation.setLastMsgType("");
                conversation.setLastMsgStatus(0);
                conversation.setLastMsgSentStatus(0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void onEventMainThread(ConnectStateChangeEvent event) {
        updateConnectState(event.state);
    }

    public void onEventMainThread(ConversationTopStatusChangeEvent event) {
        // Events without a target are ignored.
        if (event.targetId == null) {
            return;
        }
        if (event.isTop) {
            // ConversationOrder reorders the list in place; the full notify then redraws the rows
            // in their new order.
            ConversationOrder.pinConversation(conversations, event.targetId);
        } else {
            ConversationOrder.unpinConversation(conversations, event.targetId);
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(DeleteConversationEvent event) {
        removeConversationByTarget(event.targetId);
    }

    public void onEventMainThread(DeleteMessageEvent event) {
        DPMessage message = event.message;
        if (message == null) {
            return;
        }
        // Deletions pass skipMsg true to ConversationMessageUtils.updateConversation, whereas new
        // messages pass false.
        updateConversationWithMessage(message, true);
    }

    public void onEventMainThread(DiscussionUpdateEvent event) {
        if (event.dpDiscussion == null) {
            return;
        }
        // Data index i maps to adapter position i plus getHeaderLayoutCount; with both the status
        // header and the new-friend row present, data index 3 is position 5.
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            DPConversation conversation = adapter.getItem(i);
            if (conversation.getTargetId().equals(event.dpDiscussion.getId())) {
                conversation.setTarget(event.dpDiscussion);
                // When the list is idle and the gate is open, the row is redrawn now and the gate
                // closes for about 500 ms; any update inside that window or during a scroll goes
                // to the throttler instead.
                if (!isScrolling && canRefresh) {
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                    canRefresh = false;
                    scheduleCountdown(false);
                } else {
                    throttler.requestRun();
                }
                break;
            }
        }
    }

    public void onEventMainThread(ExitChatActivityEvent event) {
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            DPConversation conversation = adapter.getItem(i);
            // Matches on both conversation type and target id.
            if (conversation.getConvType() == event.convType && conversation.getTargetId().equals(event.targetId)) {
                // Leaving a chat marks it read and clears its mention flag.
                conversation.setUnreadCount(0);
                conversation.setMeMentioned(false);
                // The draft is replaced only when it differs; a null stored draft always counts as
                // different.
                if (conversation.getDraft() == null || !conversation.getDraft().equals(event.draft)) {
                    conversation.setDraft(event.draft);
                    // A non-empty draft takes the event's time and re-sorts, which can move this
                    // row; the range notify then redraws i + 1 rows from the first data position.
                    if (!TextUtils.isEmpty(event.draft)) {
                        conversation.setLastUpdateTime(event.lastUpdateTime);
                        sortConversations();
                        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), i + 1);
                    }
                }
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                // Unread counts changed, so the chat badge is recomputed.
                updateMessageBadge();
                break;
            }
        }
    }

    public void onEventMainThread(IMUserInfoUpdateEvent event) {
        // Null or empty friend lists are ignored.
        if (event.dpFriends == null || event.dpFriends.size() == 0) {
            return;
        }
        for (DPFriend friend : event.dpFriends) {
            int size = adapter.getData().size();
            boolean found = false;
            for (int i = 0; i < size; i++) {
                DPConversation conversation = adapter.getItem(i);
                // Each friend updates at most the first type 0 conversation whose target is that
                // friend, using the same gate-or-throttle choice as discussion updates.
                if (conversation.getConvType() == 0 && conversation.getTargetId().equals(friend.getUid())) {
                    conversation.setTarget(friend);
                    if (!isScrolling && canRefresh) {
                        adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                        canRefresh = false;
                        scheduleCountdown(false);
                    } else {
                        throttler.requestRun();
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Logged and skipped; a friend may have no conversation in the list.
                ZLog.logI("UserInfo", "onEventMainThread can not find user " + friend.getUid());
            }
        }
    }

    public void onEventMainThread(MessageDeleteEvent event) {
        DPMessage message = event.message;
        if (message == null) {
            return;
        }
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            DPConversation conversation = adapter.getItem(i);
            if (message.isBelongToConversation(conversation)) {
                // The preview is cleared only when the deleted message was the conversation's last
                // one; matching stops at the first conversation the message belongs to.
                if (message.getMsgLocalId() == conversation.getLastMsgLocalId()) {
                    conversation.setLastMsgSentStatus(0);
                    conversation.setLastMsgContent("");
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                }
                break;
            }
        }
    }

    public void onEventMainThread(MessageRecallEvent event) {
        DPMessage message = event.getMessage();
        if (message == null) {
            return;
        }
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            DPConversation conversation = adapter.getItem(i);
            if (message.isBelongToConversation(conversation)) {
                // 撤回的消息未读时，减少会话未读数量
                if (conversation.getUnreadCount() > 0 && !event.getMessage().isRead()) {
                    // Only reached when the count is above zero, so for example 3 unread become 2.
                    conversation.setUnreadCount(Math.max(conversation.getUnreadCount() - 1, 0));
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                }
                // When the recalled message was the latest, the preview takes its time, sent
                // status and sender nickname with last-message status 1, and a mention it carried
                // is cleared.
                if (message.getMsgLocalId() == conversation.getLastMsgLocalId()) {
                    conversation.setLastUpdateTime(message.getCreateTime());
                    conversation.setLastMsgSentStatus(message.getSentStatus());
                    conversation.setLastMsgStatus(1);
                    if (message.getUser() != null) {
                        conversation.setLastMsgSenderNickname(message.getUser().getNickname());
                    }
                    if (message.getMsgContent().isMentionMe()) {
                        conversation.setMeMentioned(false);
                    }
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                }
                break;
            }
        }
    }

    public void onEventMainThread(MessageUpdateEvent event) {
        DPMessage message = event.message;
        if (message == null) {
            return;
        }
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            DPConversation conversation = adapter.getItem(i);
            if (message.isBelongToConversation(conversation)) {
                if (message.getMsgLocalId() == conversation.getLastMsgLocalId()) {
                    conversation.setLastUpdateTime(message.getCreateTime());
                    conversation.setLastMsgSentStatus(message.getSentStatus());
                    // Messages flagged isHighIllegal show an empty preview instead of their raw
                    // content.
                    conversation.setLastMsgContent(message.isHighIllegal() ? "" : message.getMsgContent().getRawContent());
                    adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                }
                break;
            }
        }
    }

    public void onEventMainThread(NewMessageEvent event) {
        if (event.message == null) {
            return;
        }
        // Messages that are not visibly legal never reach the list.
        if (!event.message.isVisibleLegal()) {
            return;
        }
        // Every command path returns before updateConversationWithMessage, so commands never
        // create or re-sort conversations.
        if (event.message.getMsgType().equals("command")) {
            if (TextUtils.equals(((CommandMessage) event.message.getMsgContent()).getCommandType(), "delete_whisper")) {
                // delete_whisper asks ImClient to delete the message whose id the command carries.
                ImClient.INSTANCE.deleteMessage(((CommandMessage) event.message.getMsgContent()).getMessageId(), event.message);
            }
            if (TextUtils.equals(((CommandMessage) event.message.getMsgContent()).getCommandType(), "modify_message")) {
                CommandMessage commandMsg = (CommandMessage) event.message.getMsgContent();
                // modify_message carries the replacement as msg_type and msg_content; if either is
                // missing the command is dropped.
                Object type = commandMsg.getContent().get("msg_type");
                Object content = commandMsg.getContent().get("msg_content");
                if (type == null || content == null) {
                    return;
                }

                MessageContent messageContent =
                        MessageContent.fromJsonString(type.toString(), content.toString());
                int size = adapter.getData().size();
                for (int i = 0; i < size; i++) {
                    DPConversation conversation = adapter.getItem(i);
                    if (event.message.isBelongToConversation(conversation)) {
                        conversation.setLastMsgType(messageContent.getType());
                        conversation.setLastMsgContent(messageContent.getRawContent());
                        // Writes the changed conversation back through the adapter at data index
                        // i.
                        adapter.setData(i, conversation);
                        break;
                    }
                }
            }

            return;
        }
        // Ordinary messages update or create their conversation, then the unread badge is
        // refreshed.
        updateConversationWithMessage(event.message, false);
        updateMessageBadge();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the page as shown when hidden turns false and as left when it turns true.
        PageTracker.instance.trackPage(getPageName(), !hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page as left only while the fragment is hidden.
        if (isHidden()) {
            PageTracker.instance.trackPage(getPageName(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the connection status, new-friend count and badge from their sources on every
        // resume.
        updateConnectState(ImClient.INSTANCE.getConnectStatus());
        newFriendCount = RedDotManager.instance.getCount("new_friend");
        updateMessageBadge();
        setContentVisible(false);
        if (newFriendCount > 0) {
            newMessageView.setData(newFriendCount);
            // The contains check keeps the new-friend row from being added twice across resumes; a
            // count of 0 leaves an existing row in place, and updateNewFriendHeader handles its
            // removal.
            if (!ViewGroupKt.contains(adapter.getHeaderLayout(), newMessageView)) {
                adapter.addHeaderView(newMessageView);
            }
        }
        if (!isHidden()) {
            PageTracker.instance.trackPage(getPageName(), true);
        }

        // Teenager mode hides the conversation list entirely.
        if (UserInfoManager.instance.isTeenagerMode()) {
            createBinding().recyclerView.setVisibility(View.GONE);
        } else {
            createBinding().recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both top controls are pushed below the status bar before the views are wired.
        applyTopMargin(createBinding().addFriendLayout);
        applyTopMargin(createBinding().createDiscussionView);
        initView();
        viewRef = new WeakReference<>(view);
        // Registered only after initView, so every event handler finds adapter, conversations and
        // throttler already built.
        EventBus.getDefault().register(this);
    }

    public final void addEmptyTextView() {
        // Does nothing when the adapter already has an empty view or the fragment is detached; the
        // TextView is built once and reused on later calls.
        if (adapter.hasEmptyView()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (emptyTextView == null) {
            emptyTextView = new TextView(getContext());
            emptyTextView.setText(getContext().getString(R.string.emptyTextHint));
            emptyTextView.setTextColor(Color.parseColor("#E9E7F0"));
            emptyTextView.setTextSize(10);
            emptyTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            emptyTextView.setPadding(0, DensityUtils.dp(10), 0, DensityUtils.dp(20));
            emptyTextView.setLayoutParams(new ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        }
        // Shown as a footer below the conversation rows.
        adapter.setFooterView(emptyTextView);
    }

    public final void applyTopMargin(View container) {
        // The cast needs the view to sit in a ConstraintLayout; its top margin becomes the status
        // bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        container.setLayoutParams(layoutParams);
    }

    public final void initView() {
        createBinding().addFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickInvoker.onClick returns true, the click is dropped.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                openAddFriend();
            }
        });
        createBinding().createDiscussionView.setOnClickListener(this::openCreateDiscussion);
        createBinding().friendListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                openFriendList();
            }
        });
        // Made before the fetch: the conversation database answers at once, on this thread.
        adapter = new ChatConversationAdapter(this);
        // Every requestRun on this throttler ends in refreshConversationList.
        this.throttler = new DelayedAction(requireContext(), () -> {
            refreshConversationList();
        }, 500);
        this.conversations = new ArrayList<>();
        // A non-cancelable loading dialog covers the list until the first conversation callback
        // dismisses it.
        LoadingDialog dialog = LoadingDialog.show(getContext(), "", "", true, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImClient.INSTANCE.fetchConversations(new ConversationListener() {
            @Override
            public void onConversationsChanged(final List<DPConversation> conversations) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The delivered list replaces the field, so later handlers change the
                        // fetched list itself.
                        ChatFragment.this.conversations = conversations;
                        adapter.setNewInstance(ChatFragment.this.conversations);
                        addEmptyTextView();
                        dialog.dismiss();
                    }
                });
            }
        });

        headerView = new ChatListHeaderView(getContext());
        // statusText is the header's status view that updateConnectState writes to.
        statusText = headerView.getTvChatTabStatus();
        // Only the cheese flavor shows the weather view, which also opens the city list when
        // tapped.
        if (ChannelUtil.isCheeseFlavor()) {
            createBinding().weatherView.setRootView(createBinding().rootLayout);
            createBinding().weatherView.setVisibility(View.VISIBLE);
            createBinding().weatherView.refreshWeather();
            createBinding().weatherView.setOnClickListener(this::openCityList);
        } else {
            createBinding().weatherView.setVisibility(View.GONE);
        }
        adapter.addHeaderView(headerView);
        // Headers stay visible while the empty view shows, so the status header remains on an
        // empty list.
        adapter.setHeaderWithEmptyEnable(true);
        // 空布局
        CommonEmptyView emptyView = new CommonEmptyView(requireContext());
        emptyView.setEmptyTextAndColor(
                this.getString(R.string.emptyChatHint),
                "#CDCADA"
        );
        emptyView.setEmptyImage(R.drawable.emptyImage);
        // Deferred with post so listContainer's height is read after layout rather than during
        // view creation.
        this.binding.listContainer.post(() -> {
            showEmptyView(emptyView);
        });

        newMessageView = new ChatNewMessageItemView(getContext());
        newMessageView.setClickListener(new ChatNewMessageItemView.ItemClickListener() {
            @Override
            public void onItemClick() {
                // Tapping the new-friend row opens the friend application list.
                startActivity(new Intent(getContext(), FriendApplyListActivity.class));
            }
        });
        // List
        RecyclerView mRecyclerView = createBinding().recyclerView;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When scrolling stops, the gate stays closed and the countdown restarts from
                    // 500, so single-row redraws resume about 500 ms later; a refresh skipped
                    // during the scroll is requested now.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isScrolling = false;
                        canRefresh = false;
                        scheduleCountdown(true);
                        if (refreshPending) {
                            refreshPending = false;
                            throttler.requestRun();
                        }
                        break;
                    // Only dragging sets isScrolling; settling after a fling keeps the value
                    // dragging left.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isScrolling = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Started last, once newMessageView exists, because the observer adds and removes that
        // row.
        observeNewFriendCount();
    }

    @Override
    public void onUserSelected(String targetId) {
        // Sends a friend application for the recommended user; on success it shows a toast and
        // posts LevelEvent with RecommendFriendList.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", targetId);
        requestSimple("chsFriend/applyFriend", params, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastHelper.INSTANCE.showToast(getContext(), getString(R.string.friendRequestSent));
                EventBus.getDefault().post(new LevelEvent("RecommendFriendList"));
            }
        });
    }

    public final void observeNewFriendCount() {
        // Each new "new_friend" count goes to updateNewFriendHeader, observed with the view's
        // lifecycle owner.
        RedDotManager.instance.observe("new_friend", getViewLifecycleOwner(), patchInt -> {
            updateNewFriendHeader(patchInt);
        });
    }

    private void updateNewFriendHeader(Integer patchInt) {
        // Removing first means the row appears at most once and always with the latest count; a
        // count of 0 leaves it removed.
        adapter.removeHeaderView(newMessageView);
        int count = patchInt.intValue();
        if (count > 0) {
            newMessageView.setData(count);
            adapter.addHeaderView(newMessageView);
        }
    }

    public void removeConversationByTarget(String targetId) {
        // Removes the first conversation with this target whatever its type, unlike the
        // friend-deletion handler, which requires type 0.
        for (DPConversation conversation : conversations) {
            if (conversation.getTargetId().equals(targetId)) {
                adapter.remove(conversation);
                break;
            }
        }
    }

    public final void setContentVisible(boolean visible) {
        // true hides the empty layout, the add-friend button and the host tab view; false shows
        // the button and tab but leaves the empty layout as it is.
        if (visible) {
            createBinding().emptyLayout.setVisibility(View.GONE);
        }
        createBinding().addFriendLayout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        if (tabInfoCallback != null && tabInfoCallback.getTabView() != null) {
            tabInfoCallback.getTabView().setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void showEmptyView(CommonEmptyView emptyView) {
        // The empty view's height comes from the list container height and the status bar height.
        emptyView.setEmptyHeightFromScreen(
                this.binding.listContainer.getHeight(),
                ImmersionBar.getStatusBarHeight(this)
        );
        adapter.setEmptyView(emptyView);
    }

    public final void sortConversations() {
        // Higher getTopStatus sorts first, then the later getLastUpdateTime; a row with status 1
        // precedes rows with 0, and among equals time 200 comes before 100. Equal status and time
        // return 0, so Collections.sort keeps their order.
        Collections.sort(conversations, new Comparator<DPConversation>() {
            @Override
            public int compare(DPConversation o1, DPConversation o2) {
                if (o1.getTopStatus() == o2.getTopStatus()) {
                    if (o1.getLastUpdateTime() == o2.getLastUpdateTime()) {
                        return 0;
                    }
                    return o1.getLastUpdateTime() >= o2.getLastUpdateTime() ? -1 : 1;
                }

                return o1.getTopStatus() >= o2.getTopStatus() ? -1 : 1;
            }
        });
    }

    public final void updateConnectState(byte state) {
        // When statusEnabled is false, the header text is never changed.
        if (!this.statusEnabled) {
            return;
        }
        // State 0 clears the text, 1 shows statusLoading, 2 shows statusConnecting or
        // statusNoNetwork depending on network availability, and 3 shows statusDisconnected; any
        // other value keeps the current text.
        switch (state) {
            case 0:
                this.statusText.setText("");
                break;
            case 2:
                if (ConfigManager.isNetworkAvailable(getContext())) {
                    this.statusText.setText(getContext().getString(R.string.statusConnecting));
                } else {
                    this.statusText.setText(getContext().getString(R.string.statusNoNetwork));
                }
                break;
            case 1:
                this.statusText.setText(getContext().getString(R.string.statusLoading));
                break;
            case 3:
                this.statusText.setText(getContext().getString(R.string.statusDisconnected));
                break;
            default:
                break;
        }
    }

    public final void updateConversationWithMessage(DPMessage message, boolean skipMsg) {
        // Messages with an invalid conversation type, or arriving before the list exists, are
        // ignored.
        if (!message.isConvTypeValid()) {
            return;
        }
        if (conversations == null) {
            return;
        }
        boolean success = false;
        boolean found = false;
        for (DPConversation conversation : conversations) {
            if (message.isBelongToConversation(conversation)) {
                found = true;
                // Only the first owning conversation is updated, and its result decides whether to
                // re-sort and refresh.
                success = ConversationMessageUtils.updateConversation(message, conversation, skipMsg);
                break;
            }
        }
        if (!found) {
            // A message with no matching conversation starts a new one, which always counts as a
            // change.
            DPConversation conversation = ConversationMessageUtils.createConversation(message);
            success = true;
            this.conversations.add(conversation);
        }
        if (success) {
            sortConversations();
            // The list is sorted on the calling thread, then the refresh request is posted to the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    throttler.requestRun();
                }
            });
        }
    }

    public final void updateMessageBadge() {
        // The chat_message red dot takes ImClient's conversation count as it is.
        int unreadConversationCount = ImClient.INSTANCE.getConversationCount();
        RedDotManager.instance.setCount("chat_message", unreadConversationCount);
    }

    private void refreshConversationList() {
        // While scrolling this run is put off; it is requested again once scrolling stops.
        if (adapter == null || isScrolling) {
            // When adapter is null, refreshPending becomes false, so nothing is retried.
            refreshPending = isScrolling;
            return;
        }
        // Re-sets the same list and redraws every data row past the headers.
        adapter.setNewInstance(conversations);
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getData().size());
    }

    /**
     * Shares the fragment's monitor with scheduleCountdown and the timer task, so a tick never
     * sees half-cleared fields.
     */
    private synchronized void cancelCountdown() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Item refreshes are allowed again once the countdown from 500 ms runs out.
    public final synchronized void scheduleCountdown(boolean fromStart) {
        // The gate is closed here too, under the timer's lock, so a countdown that ends between
        // the caller closing it and this call cannot leave it open.
        canRefresh = false;
        // fromStart restarts at 500 and drops any running task; otherwise a running countdown
        // keeps its remaining time and only a missing one is started.
        if (fromStart) {
            countdownMillis = 500;
            cancelCountdown();
        }
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            // Ticks every 100 ms starting at once: 500 drops to 400, 300, 200, 100, 0 and then
            // -100 on the sixth tick, about 500 ms after scheduling, which reopens the gate and
            // clears both fields.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (ChatFragment.this) {
                        // A task replaced by cancelCountdown and a newer schedule may still be
                        // mid-run; the identity check makes such a stale tick do nothing.
                        if (timerTask != this) {
                            return;
                        }
                        countdownMillis -= 100;
                        if (countdownMillis < 0) {
                            timer.cancel();
                            timerTask.cancel();
                            timer = null;
                            timerTask = null;
                            canRefresh = true;
                            // Put back so the next countdown starts full.
                            countdownMillis = 500;
                        }
                    }
                }
            };
            if (timer != null && timerTask != null) {
                timer.schedule(timerTask, 0, 100);
            }
        }
    }

    private void openCreateDiscussion(View view) {
        // Opens the discussion creation screen through ARouter by its path.
        ARouter.getInstance().build("/chs/CreateDiscussionActivity").navigation(requireContext());
    }

    private void openCityList(View view) {
        Logger.d("ViewClickHook", "\u6d4b\u8bd5");
        Intent intent = new Intent(getContext(), CityListActivity.class);
        startActivity(intent);
        // The city list opens with the app's enter and exit transition.
        getActivity().overridePendingTransition(R.anim.enterAnim, R.anim.exitAnim);
    }

    public void openFriendList() {
        startActivity(new Intent(getContext(), FriendListActivity.class));
    }

    public void openAddFriend() {
        Intent intent = new Intent(getContext(), AddFriendActivity.class);
        // Opens AddFriendActivity with FriendTabName set to inner.
        intent.putExtra("FriendTabName", "inner");
        startActivity(intent);
    }
}
