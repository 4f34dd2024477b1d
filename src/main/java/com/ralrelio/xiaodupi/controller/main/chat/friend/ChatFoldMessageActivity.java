/*
 * Shows the folded messages of one conversation in a list that pages backwards through history and
 * takes live updates from EventBus. The conversation comes from intent extras. History arrives in
 * pages of 10 from a HistoryMessageFetcher, and each older page is put at the front when the user
 * scrolls to the top. Incoming events insert new messages, mark recalls, refresh sender profiles
 * and open red-packet dialogs. The list field holds message rows, Date separators, tip strings and
 * notice rows, and it is also the adapter's data. A header view sits above the list, so list index
 * i is always adapter position i + 1.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import com.ralrelio.xiaodupi.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.CommandMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.DiscussionNotifyMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ImageMessage;
import com.ralrelio.xiaodupi.controller.im.utils.HistoryMessageFetcher;
import com.ralrelio.xiaodupi.controller.main.chat.dialog.RedPacketReceiveDialog;
import com.ralrelio.xiaodupi.controller.main.chat.redpacket.ReceiveRedPacketDetailActivity;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatFoldMessageView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatImageBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatMessageBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatRecallMessageView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatTimeView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatTipView;
import com.ralrelio.xiaodupi.model.chat.ChatFold;
import com.ralrelio.xiaodupi.model.chat.ChatNotice;
import com.ralrelio.xiaodupi.model.chat.IMConversationTarget;
import com.ralrelio.xiaodupi.model.chat.IMReportItem;
import com.ralrelio.xiaodupi.model.chat.RedPacketInfo;
import com.ralrelio.xiaodupi.model.chat.UserReceiveInfo;
import com.ralrelio.xiaodupi.model.event.DeleteFriendEvent;
import com.ralrelio.xiaodupi.model.event.im.GetChatRedPacketInfoEvent;
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent;
import com.ralrelio.xiaodupi.model.event.im.JumpToRedPacketDetailEvent;
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent;
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent;
import com.ralrelio.xiaodupi.model.event.im.UpdateRedPacketStateEvent;
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog;
import com.ralrelio.zztcp.ZLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseLevelActivity;
import unnamed.PhotoBrowserInfo;
import unnamed.HistoryCallback;
import unnamed.UserInfoManager;
import unnamed.DateFormatter;
import unnamed.GuideViewUtil;
import unnamed.NumberFormatter;
import unnamed.ImageUtils2;
import unnamed.RefreshLayoutBinding;
import unnamed.KeyboardUtils;
import unnamed.ReportHelper;
import de.greenrobot.event.EventBus;
import me.imid.swipebacklayout.lib.SwipeBackLayout;
import unnamed.ClickInvoker;
import unnamed.JsonUtils;
import unnamed.PreferenceHelper;
import unnamed.ChatHelper;
import unnamed.InitDataManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.AudioPlayer;
import unnamed.ImClient;
import unnamed.SuccessCallback;

/**
 * Registered with ARouter so it can be opened by path; the intent must carry conversation_type,
 * target_id and optionally a parcelable last_message used as the first history anchor.
 */
@Route(path = "/chs/ChatFoldMessageActivity")
public class ChatFoldMessageActivity extends BaseLevelActivity implements ChatImageBaseView.OnImageMessageClickListener {

    public RefreshLayoutBinding binding;
    public LinearLayoutManager layoutManager;
    public FoldMessageAdapter adapter;

    public DPFriend selfFriend;
    public IMConversationTarget conversationTarget;
    public DPConversation conversation;
    /**
     * Backing data shared with the adapter: DPMessage rows mixed with Date time separators, String
     * tips and other row objects. Any change here needs an adapter notify, because the adapter
     * reads this list directly.
     */
    public List<Object> messages = new ArrayList();
    /**
     * Set only by setHeaderVisible; while true, scrolling to the top no longer triggers another
     * history page.
     */
    public boolean isHeaderShown = false;
    /**
     * Guards loadHistoryMessages against overlapping requests; both onResult and onError clear it.
     */
    public boolean isLoadingHistory; //等待接口返回
    /**
     * Raw hasMore value from the last fetch result, passed back into the next fetch call.
     */
    public boolean hasMoreHistory = false;
    /**
     * Recomputed whenever scrolling settles; when true, appendMessages rebuilds the whole list and
     * scrolls to the end instead of inserting a range.
     */
    public boolean isAtBottom = true;
    /**
     * New messages are added at the end and history pages at the front, so this list keeps the
     * same order as the message rows.
     */
    public ArrayList<DPMessage> unreadMessages = new ArrayList<>();
    /**
     * Created on the first red-packet info reply and reused for later ones; openRedPacketDetail
     * dismisses it before leaving.
     */
    public RedPacketReceiveDialog redPacketDialog;
    public HistoryMessageFetcher historyFetcher;

    public boolean hasLoadedHistory = false; //是否加载过历史消息
    /**
     * Compared with a recalled message's id so that playback stops when the message being played
     * is recalled.
     */
    public static String playingMessageId = "";

    /**
     * Header views found in initRecyclerView; setHeaderVisible uses them, so it must not run
     * before that method.
     */
    public RelativeLayout tipLayout;
    public TextView tipText;
    public TextView arrowView;


    public Boolean fetchEnabled = true;
    /**
     * Anchor for the first history load in onCreate; appendMessages declares a local with the same
     * name that hides this field.
     */
    public DPMessage lastMessage = null;
    /**
     * Guards the insertion of the fold tip string row so that it is added to the list only once
     * per screen.
     */
    public boolean hasShownFoldTip = false;             //折叠提示只显示一次
    public View foldHeaderView;

    /**
     * Order matters here: the binding must exist before initRecyclerView, and initRecyclerView
     * must finish before loadHistoryMessages, because the result path touches the adapter and the
     * header tip views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Paired with the EventBus unregister in onDestroy. The onEventMainThread handlers below depend on
        // this pairing.
        EventBus.getDefault().register(this);
        // Injects any ARouter-annotated fields before the intent extras are read.
        ARouter.getInstance().inject(this);

        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        selfFriend = new DPFriend(userInfo);
        // A missing type extra defaults to 0, the same type the friend-deleted and profile-update
        // handlers treat as a one-to-one target.
        int type = getIntent().getIntExtra("conversation_type", 0);
        String id = getIntent().getStringExtra("target_id");
        lastMessage = getIntent().getParcelableExtra("last_message");
        conversationTarget = new IMConversationTarget(type, id);
        conversation = ImClient.INSTANCE.getConversation(id, type);

        // The title fills the conversation name from the target into a format string resource.
        binding.titleView.setText(String.format(getString(R.string.chat_fold_title_format),
                conversationTarget.getTarget().getConvName()));
        initRecyclerView();
        loadHistoryMessages(lastMessage);

        bindClickListeners();

    }

    public void onBackClicked(View v) {
        finish();
    }

    /**
     * Builds the gallery for the photo browser from every image message that is legal and not
     * recalled, in list order, and opens it at the clicked one. Example: rows [Date, image A,
     * text, image B] and a click on B give a gallery of A and B with idx 1. If the clicked message
     * is not among them, idx stays -1 when it is passed to the dialog.
     */
    @Override
    public void onMessageClick(final DPMessage message, final Rect rect) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        List<PhotoBrowserInfo> list = new ArrayList<>();
        int idx = -1;
        int currentIdx = -1;
        for (int i = 0; i < messages.size(); i++) {
            Object msg = messages.get(i);
            if (msg instanceof DPMessage && ((DPMessage)msg).getMsgContent() instanceof ImageMessage) {
                DPMessage dpMessage = (DPMessage) msg;
                if (dpMessage.isMessageLegal() && dpMessage.getStatus() != DPMessage.Status.RECALL) {
                    PhotoBrowserInfo bi = new PhotoBrowserInfo();
                    currentIdx++;
                    ImageMessage imageMessage = (ImageMessage) dpMessage.getMsgContent();
                    bi.url = imageMessage.getSingleImageUrl();
                    bi.detailUrl = imageMessage.getLargeImageUrl();
                    if (imageMessage.isFull()) {
                        bi.originUrl = imageMessage.getFullUrl();
                    }
                    bi.width = (int) imageMessage.getWidth();
                    bi.height = (int) imageMessage.getHeight();
                    bi.size = imageMessage.getSize();
                    // Only rows on screen can report a thumbnail rectangle for the opening
                    // animation; off-screen images get no thumbRect.
                    if (firstVisibleItem <= i && i <= lastVisibleItem) {
                        // 列表含头部视图，位置需加一
                        View view = layoutManager.findViewByPosition(i + 1);

                        if (view instanceof ChatImageBaseView) {
                            bi.thumbRect = GuideViewUtil.getViewRect(((ChatImageBaseView) view).imageContent, 0, 0);
                        }
                    }
                    // equals is checked against the raw list item, and only the first match sets
                    // the gallery index.
                    if (idx == -1 && message.equals(msg)) {
                        idx = currentIdx;
                    }
                    bi.invalid = imageMessage.isOverdue();
                    // 判断是否是自己传的
                    bi.galleryId = String.valueOf(imageMessage.getGalleryId());
                    // An image can be reported only when its gallery owner is not the current
                    // user.
                    bi.canReport = UserInfoManager.instance.isCurrentUser(imageMessage.getGalleryUid().toString()) ? false : true;
                    bi.messageId = dpMessage.getId();
                    list.add(bi);

                }
            }
        }


        PhotoBrowserDialog photoBrowserDialog = new PhotoBrowserDialog(this, list, idx, true);
        photoBrowserDialog.show();

    }

    public boolean isImmersiveMode() {
        return false;
    }

    @Override
    public boolean supportsSwipeBack() {
        return true;
    }

    /**
     * Finds the first message whose non-empty id equals the given one. An empty id or no match
     * leaves target null, so nothing is removed even though targetIdx stays 0.
     */
    public void removeMessageById(String id) {
        DPMessage target = null;
        int targetIdx = 0;
        for (int i = 0; i < messages.size(); i++) {
            // Non-message rows and messages with empty ids are skipped, so the id getter is never
            // compared on them.
            if (!TextUtils.isEmpty(id) && (messages.get(i) instanceof DPMessage) && !TextUtils.isEmpty(((DPMessage) messages.get(i)).getId())
                    && ((DPMessage) messages.get(i)).getId().equals(id)) {
                target = (DPMessage) messages.get(i);
                targetIdx = i;
                break;
            }
        }
        if (targetIdx >= 0 && target != null) {
            removeMessageAt(targetIdx, target);
        }
    }

    /**
     * 移除一条消息
     */
    public final void removeMessageAt(int position, DPMessage message) {
        // Removes the message, and also removes the Date separator above it when that separator
        // would otherwise head nothing. Example: in [Date, m1, Date, m2], removing m1 at 1 finds a
        // Date after it and a Date before it, so both go and [Date, m2] remains. Position 0
        // removes only the message. A negative position leaves the list unchanged, but the local
        // delete and the refresh still run.
        if (position > 0) {
            Object item = null;
            Object prev = null;
            if (position < messages.size() - 1) {
                item = messages.get(position + 1);
            }
            prev = messages.get(position - 1);
            if ((item == null || item instanceof Date) && prev instanceof Date) {
                messages.remove(prev);
            }
            messages.remove(message);
        } else if (position == 0) {
            messages.remove(message);
        }
        // The message is deleted from local storage as well as from this screen.
        ImClient.INSTANCE.deleteLocalMessage(message);
        refreshAdapter();
    }


    /**
     * Requests one page of 10 messages older than the anchor. A null anchor is sent with an empty
     * sync id, which is how the first load in onCreate asks for the newest page. A call made while
     * a request is pending is dropped.
     */
    public void loadHistoryMessages(DPMessage historyMessage) {
        if (isLoadingHistory) {
            return;
        }
        isLoadingHistory = true;
        // The fetcher is created once and reused for every later page.
        if (historyFetcher == null) {
            historyFetcher = new HistoryMessageFetcher(this);
        }

        historyFetcher.getHistoryMessage(
                conversationTarget.getConvType(),
                conversationTarget.getTargetId(),
                historyMessage,
                historyMessage == null ? "" : historyMessage.getSyncId(),
                10,
                hasMoreHistory,
                new HistoryCallback() {
                    // This parameter named messages hides the activity's list field inside the
                    // callback; history pages always go in with isNewMessage false, so they land
                    // at the front.
                    private void onMessagesLoaded(final List<DPMessage> messages, final boolean hasMore) {
                        appendMessages(false, messages, hasMore);
                    }

                    // Keeps the fetcher's raw hasMore for the next request. Unless InitDataManager
                    // reports history as hidden, the flag passed on as showHeader is replaced by
                    // isCache. The list is changed on the UI thread, but the two flags are reset
                    // here on the callback's thread, possibly before that runnable runs.
                    @Override
                    public void onResult(final List<DPMessage> messages, boolean hasMore, boolean isCache) {
                        hasMoreHistory = hasMore;
                        if (!InitDataManager.instance.isHistoryHidden()) {
                            hasMore = isCache;
                        }
                        // A final copy is needed because hasMore is reassigned above and a lambda
                        // can only capture effectively final locals.
                        final boolean finalHasMore = hasMore;
                        ChatFoldMessageActivity.this.runOnUiThread(() -> onMessagesLoaded(messages, finalHasMore));
                        hasLoadedHistory = true;
                        isLoadingHistory = false;

                    }

                    // Only the loading guard is cleared on failure, so the next scroll to the top
                    // can retry.
                    @Override
                    public void onError() {
                        isLoadingHistory = false;
                    }
                });
    }

    /**
     * 通过id查找消息
     */
    public final DPMessage findMessageById(String id) {
        // Returns the first message row whose id equals the argument, or null when none does; tip
        // and Date rows are skipped.
        for (Object obj : messages) {
            if (obj instanceof DPMessage) {
                DPMessage item = (DPMessage) obj;
                if (item.getId().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 通过本地id查找消息
     */
    public final DPMessage findMessageByLocalId(long localId) {
        // Matching on the local id is what appendMessages uses to drop rows already on screen, and
        // what the recall handler uses to find its row.
        for (Object item : messages) {
            if (item instanceof DPMessage) {
                DPMessage message = (DPMessage) item;
                if (message.getMsgLocalId() == localId) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * 是否展示头部提示
     */
    public final void setHeaderVisible(boolean visible) {
        // The flag reads backwards to the tip: true hides the tip text and stops top-scroll
        // loading, and false shows the tip and allows loading again. INVISIBLE rather than GONE
        // keeps the header at the same height, so the rows below do not jump when it switches.
        isHeaderShown = visible;
        if (visible) {
            tipLayout.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.GONE);
        } else {
            arrowView.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(getString(R.string.chat_fold_header_tip));
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // The title click listener does nothing; only the action button acts, and it closes the
        // screen.
        binding.titleView.setOnClickListener(v -> {
        });

        binding.actionButton.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }



    /**
     * Hides the soft keyboard as soon as a swipe-back drag begins.
     */
    @Override
    public void onScrollStateChange(int newState, float slideOffset) {
        super.onScrollStateChange(newState, slideOffset);
        if (newState == SwipeBackLayout.STATE_DRAGGING) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * 初始化recyclerview
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initRecyclerView() {
        // Adding the header makes it adapter position 0, which is the source of the plus-one
        // offset used throughout this class when mapping list indexes to adapter positions.
        foldHeaderView = getLayoutInflater().inflate(R.layout.view_chat_fold_header, null);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FoldMessageAdapter(messages);
        binding.recyclerView.setAdapter(adapter);
        adapter.addHeaderView(foldHeaderView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Work is done only when scrolling comes to rest. If the header is the first visible
            // position and more history is allowed, the next page is requested. The bottom flag is
            // then measured against the adapter count, which includes the header.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItem = layoutManager.findFirstVisibleItemPosition();
                    if (firstItem == 0 && !isHeaderShown) {
                        hasLoadedHistory = false;
                        loadMoreHistory();
                    }

                    isAtBottom = layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
                    updateScrollPosition();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The tip starts INVISIBLE until the first result calls setHeaderVisible.
        tipLayout = foldHeaderView.findViewById(R.id.rl_fold_tip);
        tipText = foldHeaderView.findViewById(R.id.tv_fold_tip);
        arrowView = foldHeaderView.findViewById(R.id.tv_fold_arrow);
        tipLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Reset to 0 by updateScrollPosition whenever the list is at the bottom, and otherwise left as
     * it was.
     */
    public int savedScrollPosition;

    /**
     * Filters a batch, drops rows already shown, adds time separators and the one-time fold tip,
     * then inserts the batch at the end for new messages or at the front for history. Within the
     * batch, user info is hidden on a message that follows another from the same side. Only
     * whether the message was self-sent is compared, so consecutive messages from two different
     * other senders also count as one run.
     */
    public final void appendMessages(boolean isNewMessage, List<DPMessage> messageList, boolean showHeader) {
        List<DPMessage> historyMessages = new ArrayList<>();
        List<String> readIds = new ArrayList<>();
        List<DPMessage> newUnreadMessages = new ArrayList<>();
        DPMessage firstNewMessage = null;
        boolean lastSelfSend = false;
        for (DPMessage message : messageList) {
            // Discussion notifications get the message's conversation type copied into their
            // content before they are shown.
            if ("discussion_notify".equals(message.getMsgType())) {
                ((DiscussionNotifyMessage) message.getMsgContent()).setConvType(message.getConvType());
            }
            // Self-only content from others, command messages and illegal discussion messages from
            // others are never shown.
            if (message.getMsgContent().isSelfOnly() && !message.isSelfSend()) {
                continue;
            }

            if (TextUtils.equals(message.getMsgType(), "command")) {
                continue;
            }
            if (message.getConvType() == DPMessage.ConvType.DISCUSSION && !message.isMessageLegal() && !message.isSelfSend()) {
                continue;
            }
            if (message.isSelfSend()) {
                message.setFoldMessage(true);
            }
            // Deduplication checks only rows already in the list by local id, not earlier messages
            // in the same batch.
            if (findMessageByLocalId(message.getMsgLocalId()) == null) {
                if (historyMessages.size() > 0) {
                    // 同一方连续发送时不再显示用户信息
                    if (message.isSelfSend() == lastSelfSend) {
                        message.setShowUserInfo(false);
                    }
                } else {
                    firstNewMessage = message;
                }
                historyMessages.add(message);
                lastSelfSend = message.isSelfSend();
                // Unread messages from others are split: directly-readable ones collect their sync
                // ids, whose count is what the log line reports, and the rest join the unread
                // list.
                if (!message.isSelfSend() && !message.isRead()) {
                    if (message.getMsgContent().isDirectSetReadMessage()) {
                        readIds.add(message.getSyncId());
                    } else {
                        newUnreadMessages.add(message);
                    }
                }
            }
        }
        // New messages go after the existing unread ones and history goes before them, which keeps
        // the unread list in chronological order.
        if (isNewMessage) {
            unreadMessages.addAll(newUnreadMessages);
        } else {
            unreadMessages.addAll(0, newUnreadMessages);
        }
        ZLog.logD("Chat", "unread message count: " + readIds.size());
        setHeaderVisible(showHeader);

        // This local shadows the field. For history it takes the first DPMessage in the list, the
        // one the batch will sit above; for new messages, the last one, which the batch follows.
        DPMessage lastMessage = null;

        // Example: with rows [tip, Date, m1, Date, m2], a new message scans from the end and takes
        // m2, while a history page scans from the start and takes m1.
        if (messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                int idx = isNewMessage ? messages.size() - 1 - i : i;
                if (messages.get(idx) instanceof DPMessage) {
                    lastMessage = (DPMessage) messages.get(idx);
                    break;
                }
            }
        }


        // An empty batch that first turns the header on still gets the fold tip, with a Date above
        // the earliest known message when there is one. firstNewMessage is set only together with
        // an add to the batch, so in this branch the Date comes from the anchor. offset counts
        // that Date row, so with an anchor two rows are inserted at adapter positions 1 and 2,
        // just below the header.
        if (historyMessages.size() == 0 && showHeader && !hasShownFoldTip) {
            int offset = 0;
            if (firstNewMessage != null) {
                messages.add(0, new Date(firstNewMessage.getCreateTime()));
                offset = 1;
            } else if (lastMessage != null) {
                messages.add(0, new Date(lastMessage.getCreateTime()));
                offset = 1;
            }
            messages.add(0, getString(R.string.chat_fold_message_tip));
            hasShownFoldTip = true;
            adapter.notifyItemRangeInserted(1, offset + 1);
        } else {
            // The batch is turned into display rows with time separators by ChatHelper, given the
            // anchor next to which the batch will sit.
            List<Object> messageListWithTimeTips = ChatHelper.withTimeItems(historyMessages, lastMessage);
            //折叠提示只显示一次
            if (showHeader && !hasShownFoldTip) {
                // Each add at index 0 pushes the previous one down, so the tip ends up above the
                // Date.
                if (firstNewMessage != null) {
                    messageListWithTimeTips.add(0, new Date(firstNewMessage.getCreateTime()));
                }
                messageListWithTimeTips.add(0, getString(R.string.chat_fold_message_tip));
                hasShownFoldTip = true;
            }
            int insertAt = isNewMessage ? messages.size() : 0;
            messages.addAll(insertAt, messageListWithTimeTips);

            // At the bottom the whole list is rebound and scrolled to the last adapter position.
            // Otherwise the rows are inserted at insertAt + 1 for the header. For a history page,
            // the row just after the inserted block is also rebound: three rows inserted at the
            // front occupy positions 1 to 3, so the old first row, now list index 3, is position
            // 4.
            if (isAtBottom) {
                adapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            } else {
                adapter.notifyItemRangeInserted(insertAt + 1, messageListWithTimeTips.size());
                if (lastMessage != null && !isNewMessage) {
                    adapter.notifyItemChanged(messageListWithTimeTips.size() + 1);
                }
            }

        }


    }


    /**
     * Passes a single incoming message as a batch at the end with showHeader false. That call to
     * setHeaderVisible(false) shows the tip text and turns top-scroll loading back on.
     */
    public final void insertNewMessage(DPMessage newMessage) {
        List<DPMessage> newMessages = new ArrayList<DPMessage>() {
            {
                add(newMessage);
            }
        };
        appendMessages(true, newMessages, false);
    }

    /**
     * The dialog, if any, is dismissed first so it does not stay over this screen. The detail
     * screen then gets the packet id and the conversation type.
     */
    public final void openRedPacketDetail(String redPacketId) {
        RedPacketReceiveDialog dialog = redPacketDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(this, ReceiveRedPacketDetailActivity.class);
        intent.putExtra("redPacketId", redPacketId);
        intent.putExtra("conversationType", conversationTarget.getConvType());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Unregistering here ends delivery of the EventBus events handled below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZLog.logD("Chat", "leave chat activity");

        EventBus.getDefault().unregister(this);

    }

    /**
     * Audio playback is stopped whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlayback();
    }

    /**
     * Every resume writes TRUE to the FlagBgMusicClose preference.
     */
    @Override
    public void onResume() {
        super.onResume();
        PreferenceHelper.writeValue(getApplicationContext(), "FlagBgMusicClose", Boolean.TRUE);
    }

    /**
     * Closes the screen when the deleted friend is the target of a type-0 conversation.
     */
    public void onEventMainThread(DeleteFriendEvent event) {
        if (conversationTarget.getConvType() == 0 && conversationTarget.getTargetId().equals(event.getUid())) {
            finish();
        }
    }

    /**
     * Fetches the packet's state and details, then fills and shows the receive dialog. An int
     * value of 1 marks a flag as true. If the packet is already received, finished or expired, an
     * UpdateRedPacketStateEvent is posted so other listeners can refresh it.
     */
    public void onEventMainThread(final GetChatRedPacketInfoEvent event) {
        Map map = new HashMap<>();
        map.put("red_packet_id", String.valueOf(event.getPacketId()));
        requestWithCallback("chsFriend/getChatRedPacketInfo", map, JSONObject.class, Boolean.TRUE, Boolean.TRUE, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject object = (JSONObject) data;
                boolean isFinish = IModel.optInt(object, "is_finish") == 1;
                boolean isReceive = IModel.optInt(object, "is_receive") == 1;
                boolean isExpire = IModel.optInt(object, "is_expire") == 1;
                if (isReceive || isFinish || isExpire) {
                    EventBus.getDefault().post(new UpdateRedPacketStateEvent(event.getPacketId()));
                }
                // Both nested objects are parsed through their string form into the model classes
                // the dialog takes.
                RedPacketInfo redPacketInfo = JsonUtils.getInstance()
                        .fromJson(IModel.optJSONObject(object, "red_packet_info").toString(), RedPacketInfo.class);
                UserReceiveInfo userReceiveInfo = JsonUtils.getInstance()
                        .fromJson(IModel.optJSONObject(object, "user_receive_info").toString(), UserReceiveInfo.class);
                if (redPacketDialog == null) {
                    redPacketDialog = new RedPacketReceiveDialog();
                }
                redPacketDialog.setData(redPacketInfo, userReceiveInfo, isReceive, isFinish, isExpire);
                // The listener is replaced on each reply, so its callbacks always refer to the
                // latest packet id.
                redPacketDialog.setListener(new RedPacketReceiveDialog.Callback2() {
                    @Override
                    public void onClose() {
                        redPacketDialog.dismiss();
                    }

                    @Override
                    public void onReceived() {
                        EventBus.getDefault().post(new UpdateRedPacketStateEvent(event.getPacketId()));
                    }

                    @Override
                    public void onDetail(String redPacketId) {
                        openRedPacketDetail(redPacketId);
                    }
                });
                // The dialog is shown only when this activity is on top; otherwise the data is set
                // but nothing appears.
                if (ImageUtils2.getInstance().isTopActivity(ChatFoldMessageActivity.this, ChatFoldMessageActivity.class.getName())) {
                    redPacketDialog.show(getSupportFragmentManager(), "RedPacketSendDialog");
                }
            }
        }, null);
    }

    /**
     * For each updated friend, every message row whose sender uid matches as a string gets the new
     * user. A type-0 conversation with that friend as target also updates its target and title.
     * The list is rebound once at the end, and only if a row changed.
     */
    public void onEventMainThread(IMUserInfoUpdateEvent event) {
        if (event.dpFriends != null && event.dpFriends.size() > 0) {
            boolean needNotify = false;
            for (DPFriend dpFriend : event.dpFriends) {
                for (Object item : messages) {
                    if (item instanceof DPMessage) {
                        DPMessage message = (DPMessage) item;
                        if (TextUtils.equals(String.valueOf(message.getSenderUid()), dpFriend.getUid())) {
                            message.setUser(dpFriend);
                            needNotify = true;
                        }
                    }
                }
                if (conversationTarget.getConvType() == 0 && conversationTarget.getTargetId().equals(dpFriend.getUid())) {
                    conversationTarget.setTarget(dpFriend);
                    binding.titleView.setText(String.format(getString(R.string.chat_fold_title_format), dpFriend.getUserInfo().nickName));
                }
            }
            if (needNotify) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(JumpToRedPacketDetailEvent event) {
        openRedPacketDetail(String.valueOf(event.getPacketId()));
    }

    /**
     * 消息被撤回
     */
    public void onEventMainThread(MessageRecallEvent event) {
        // Finds the row with the same local id, marks it recalled and rebinds the list; only the
        // first match is changed. Audio stops if the recalled message is the one being played.
        if (event.getMessage() == null) {
            return;
        }
        DPMessage message = event.getMessage();

        for (Object item : messages) {
            if (!(item instanceof DPMessage)) {
                continue;
            }
            DPMessage currentMessage = (DPMessage) item;
            if (currentMessage.getMsgLocalId() != message.getMsgLocalId()) {
                continue;
            }
            currentMessage.setStatus(DPMessage.Status.RECALL);
            if (TextUtils.equals(message.getId(), playingMessageId)) {
                AudioPlayer.getInstance().stopPlayback();
            }
            refreshAdapter();
            break;
        }
    }

    /**
     * Command messages are handled and never inserted. modify_message removes the named message
     * when the conversation type is 1, and otherwise rebinds the list. Other messages get their
     * sender user attached: selfFriend when the uid is the current user's, otherwise the friend
     * from ImClient.
     */
    public void onEventMainThread(final NewMessageEvent event) {
        DPMessage message = event.message;

        if (message != null) {
            if (message.getMsgType().equals("command")) {
                String commandType = ((CommandMessage) event.message.getMsgContent()).getCommandType();
                switch (commandType) {
                    case "image_sexy":
                        findMessageById(((CommandMessage) event.message.getMsgContent()).getMessageId());
                        break;
                    case "modify_message":
                        int type = conversationTarget.getConvType();
                        String messageId = ((CommandMessage) event.message.getMsgContent()).getMessageId();
                        if (type == 1) {
                            removeMessageById(messageId);
                            break;
                        }
                        findMessageById(messageId);
                        refreshAdapter();
                        break;
                    default:
                }
                return;
            }
            if (message.getSenderUid() != 0) {
                String senderId = String.valueOf(message.getSenderUid());

                message.setUser(senderId.equals(selfFriend.getUid()) ? selfFriend : ImClient.INSTANCE.getFriend(senderId));
            }
            if (message.getMsgContent().isSelfOnly() && !message.isSelfSend()) {
                return;
            }

            // && binds tighter than ||, so the first clause applies only to private messages: the
            // sender is the target, or the message is addressed to the target. For private
            // messages the target id must parse as a long, or parseLong throws. Discussion
            // messages must be addressed to the target.
            if (message.getConvType() == DPMessage.ConvType.PRIVATE
                    && (message.getSenderUid() == Long.parseLong(conversationTarget.getTargetId())
                    || message.getTargetId().equals(conversationTarget.getTargetId()))
                    || message.getConvType() == DPMessage.ConvType.DISCUSSION && message.getTargetId().equals(conversationTarget.getTargetId())) {
                insertNewMessage(message);
            }

        }
    }


    /**
     * Needs at least two rows, then uses the first message row, the earliest shown, as the anchor
     * for the next older page. A list with only tip and time rows requests nothing.
     */
    public final void loadMoreHistory() {
        DPMessage earliestMessage = null;
        if (messages.size() > 1) {
            for (Object obj : messages) {
                if (obj instanceof DPMessage) {
                    earliestMessage = (DPMessage) obj;
                    break;
                }
            }
            if (earliestMessage != null) {
                loadHistoryMessages(earliestMessage);
            }
        }
    }

    /**
     * Rebinds every row; used after removals and after recall or modify updates.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public final void updateScrollPosition() {

        savedScrollPosition = isAtBottom ? 0 : savedScrollPosition;
    }


    /**
     * Layout id 0 is passed because every view type is built in code in onCreateDefViewHolder.
     */
    public class FoldMessageAdapter extends BaseQuickAdapter<Object, FoldMessageAdapter.FoldViewHolder> {

        public FoldMessageAdapter(List<Object> data) {
            super(0, data);
        }

        /**
         * The tip, time, fold and recall types get their dedicated views, and any other type is
         * left to ChatBaseView.createView.
         */
        @Override
        public FoldViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ChatBaseView.MessageViewType.TIME.ordinal()) {
                return new FoldViewHolder(new ChatTimeView(parent.getContext()));
            } else if (viewType == ChatBaseView.MessageViewType.TIP.ordinal()) {
                return new FoldViewHolder(new ChatTipView(parent.getContext()));
            } else if (viewType == ChatBaseView.MessageViewType.FOLD_MESSAGE.ordinal()) {
                return new FoldViewHolder(new ChatFoldMessageView(parent.getContext()));
            } else if (viewType == ChatBaseView.MessageViewType.REVOCATORY_MESSAGE.ordinal()) {
                return new FoldViewHolder(new ChatRecallMessageView(parent.getContext()));
            }
            return new FoldViewHolder(ChatBaseView.createView(parent.getContext(), viewType));
        }

        /**
         * Date and notice rows and recalled messages put their text in the view's timeText at the
         * end. Tip strings set their own content and return, and fold rows bind nothing. Live
         * messages are bound to their ChatBaseView with listeners set afresh on each bind. A
         * recalled message shows "你" when self-sent, or the quoted sender nickname, followed by
         * the recall text.
         */
        @Override
        public void convert(FoldViewHolder helper, Object item) {
            String time = "";
            TextView timeView = null;
            if (item instanceof Date) {
                time = DateFormatter.formatTime((Date) item);
                ((ChatTimeView) helper.itemView).alignToLeft();
                timeView = ((ChatTimeView) helper.itemView).timeText;
            } else if (item instanceof String) {
                ((ChatTipView) helper.itemView).setTipContent((String) item);
                return;
            } else if (item instanceof ChatFold) {
                return;
            } else if (item instanceof ChatNotice) {
                // A notice is cast to ChatTimeView, so its view type must map to the time view.
                timeView = ((ChatTimeView) helper.itemView).timeText;
                time = ((ChatNotice) item).getNotice();
            } else if (item instanceof DPMessage) {
                final DPMessage message = (DPMessage) item;

                if (message.getStatus() == DPMessage.Status.RECALL) {
                    timeView = ((ChatRecallMessageView) helper.itemView).timeText;
                    time = (message.isSelfSend() ? "你" : "\"" + message.getUser().getNickname() + "\"") + "撤回了一条消息";
                } else {
                    if (helper.itemView instanceof ChatBaseView) {
                        ChatBaseView chatBaseView = (ChatBaseView) helper.itemView;
                        chatBaseView.setConvTarget(conversationTarget.getTarget());
                        chatBaseView.setData(message);

                        if (chatBaseView instanceof ChatMessageBaseView) {
                            ChatMessageBaseView baseView = (ChatMessageBaseView) chatBaseView;
                            baseView.failImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickInvoker.onClick(v);
                                }
                            });

                            // onForward opens the report dialog for this message. onRemove
                            // subtracts one from the holder's adapter position to get the list
                            // index, because of the header.
                            baseView.setOperateListener(new ChatMessageBaseView.OperateListener() {
                                @Override
                                public void onForward() {
                                    ReportHelper.INSTANCE.showReportDialog(ChatFoldMessageActivity.this, new IMReportItem(IMReportItem.IMReportType.CHAT_MESSAGE, message.getId()), null);
                                }

                                @Override
                                public boolean canOperate() {
                                    return true;
                                }

                                @Override
                                public void onRemove() {
                                    removeMessageAt(helper.getAdapterPosition() - 1, message);
                                }

                            });
                        }

                        // Image views send their clicks to onMessageClick to open the photo
                        // browser.
                        if (chatBaseView instanceof ChatImageBaseView) {
                            ((ChatImageBaseView) helper.itemView).setOnImageMessageClickListener(ChatFoldMessageActivity.this);
                        }
                    }
                    return;
                }
            } else {
                return;
            }
            timeView.setText(time);
        }

        /**
         * Views made in code have no layout params, so each holder sets full width and wrapped
         * height.
         */
        public class FoldViewHolder extends BaseViewHolder {

            private FoldViewHolder(View view) {
                super(view);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * The view type comes from the data item; getItem here takes a data index, so the header
         * is not part of the mapping.
         */
        @Override
        public int getDefItemViewType(int position) {
            return ChatBaseView.getViewType(getItem(position)).ordinal();
        }


    }

}
