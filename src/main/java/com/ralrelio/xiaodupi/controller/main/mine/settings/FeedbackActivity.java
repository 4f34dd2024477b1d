/*
 * Shows the user's feedback conversation with support as a chat. History comes from
 * chs/feedbackList in pages of ten and is merged into mMessages with Date separator rows, which
 * MessageAdapter draws as date rows and left or right text and image bubbles. Scrolling to the top
 * loads older pages, and while the activity is started a ten-second timer polls for items newer
 * than the last one that has a server id. Typed text and picked or photographed images go through
 * dispatchMessage: the item is shown at once as pending, a pooled GameHttpClient uploads it on a
 * worker thread, and handleSendResponse marks it sent or failed. The list header is added lazily,
 * on the first history page or the first send, whichever comes first.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatImageBaseView;
import com.ralrelio.xiaodupi.controller.main.chat.view.ChatMessageBaseView;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.FeedBackChatImageMessageLeftView;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.FeedBackChatImageMessageRightView;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.FeedBackChatLeftView;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.FeedBackChatRightView;
import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.FriendChatItem;
import com.ralrelio.xiaodupi.view.dialog.PhotoBrowserDialog;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.XhsEmoticonsKeyBoard;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.FuncLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BadgeManager;
import unnamed.CameraOutputUri;
import unnamed.BaseLevelActivity;
import unnamed.ChatParam;
import unnamed.ClickInvoker;
import unnamed.OnEmoticonClickListener;
import unnamed.EmoticonUtils;
import unnamed.ErrorHandler;
import unnamed.DrawableLoader;
import unnamed.FileProviderHelper;
import unnamed.ChatAttachView;
import unnamed.GameHttpClient;
import unnamed.LoadingDialog;
import unnamed.ObjectPoolManager;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestHandler;
import unnamed.SuccessCallback;
import unnamed.TextEmoticon;
import unnamed.DateFormatter;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

/**
 * 我的意见反馈
 */
@Route(path = "/chs/Feedback")
public class FeedbackActivity extends BaseLevelActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, FuncLayout.OnFuncKeyBoardListener, ChatImageBaseView.OnImageClickListener {
    /**
     * Created in onStart and cancelled and cleared in onStop, so at most one polling timer exists
     * and it runs only between those two calls.
     */
    public Timer refreshTimer;

    /**
     * UI Objects
     */
    public ListView listView;
    /**
     * Inflated in onCreate but added to the list only by updateLoadMoreState or
     * addOutgoingMessage. Until then the list's header count is zero, and several methods use that
     * zero as the "nothing loaded or sent yet" test.
     */
    public View headerView;
    public RelativeLayout headerTipLayout;
    /**
     * Both tip texts live inside headerView, so they are visible only once the header has been
     * added to the list.
     */
    public TextView headerTipText, bottomTipText;
    /**
     * Dismissed and set to null by the first response of loadFeedbackList, whether it succeeds or
     * fails, so later loads and polls never show or touch it.
     */
    public LoadingDialog initialLoadingDialog;

    /**
     * Raw list mixing FriendChatItem messages and Date separator rows in display order. Adapter
     * positions are indices into this list; ListView positions are one higher once the header is
     * added. Only FriendChatItem and Date entries are ever added in this class.
     */
    public List mMessages = new ArrayList();
    public UserInfo userInfo;
    public EditText chatInput;
    public XhsEmoticonsKeyBoard keyboard;

    /**
     * Set by updateLoadMoreState when the last page has been reached, and by addOutgoingMessage
     * when the user sends before any history has loaded. While it is true, reaching the top of the
     * list loads nothing more.
     */
    public boolean noMoreHistory = false;
    /**
     * Set just before the camera is launched and read back when request code 101 returns with
     * RESULT_OK.
     */
    public CameraOutputUri cameraImageUri;

    /**
     * Text of the welcome bubble that appendWelcomeMessage adds once, on the first history load;
     * it links to a page under the client's server path prefix.
     */
    public static final String guideText = "有事找芝士？快点这里吧→_→ " + GameHttpClient.pathPrefix + "act/web/official-guide";
    /**
     * Filled by the ARouter injector from the "type" extra, which replaces this default with null
     * when the extra is missing; uploadMessage sends it with text messages only when it is
     * non-null.
     */
    @Autowired(name = "type")
    public String feedbackType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.FEEDBACK_ACTIVITY);
        super.onCreate(savedInstanceState);

        // Must run before any message is sent so that feedbackType holds the launch value.
        ARouter.getInstance().inject(this);
        userInfo = UserInfoManager.instance.getUserInfo();

        listView = (ListView) findViewById(R.id.LIST_VIEW);
        // Inflated without a parent; it is attached later through addHeaderView.
        headerView = getLayoutInflater().inflate(R.layout.FEEDBACK_HEADER, null);
        headerTipLayout = (RelativeLayout) headerView.findViewById(R.id.HEADER_TIP_LAYOUT);
        headerTipText = (TextView) headerView.findViewById(R.id.HEADER_TIP_TEXT);
        bottomTipText = (TextView) headerView.findViewById(R.id.BOTTOM_TIP_TEXT);

        // The adapter is first set with no header. updateLoadMoreState and addOutgoingMessage
        // later detach it, add the header and set a new MessageAdapter, so headers are always
        // added while no adapter is attached.
        listView.setAdapter(new MessageAdapter());
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);

        keyboard = (XhsEmoticonsKeyBoard) findViewById(R.id.KEYBOARD);
        chatInput = keyboard.getEtChat();
        EmoticonUtils.addDefaultPlugins((EmoticonsEditText) chatInput);
        keyboard.setAdapter(EmoticonUtils.getOrCreateGroup(this, emoticonClickListener), true);
        // The voice and text toggle is hidden, so input is text and emoticons only.
        keyboard.getBtnVoiceOrText().setVisibility(View.GONE);
        keyboard.addOnFuncKeyBoardListener(this);

        // Attachment panel with two functions, "照片" (photo) to pick from the gallery and "拍摄"
        // (shoot) to take a new picture; each first requests storage permissions.
        ChatAttachView pq = new ChatAttachView(this, null, new ChatAttachView.AttachClickListener() {
            @Override
            public void onAppSelected(String func) {
                if (func.equals("照片")) {
                    PermissionRequest.with(FeedbackActivity.this)
                            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(new PermissionRequestHandler(FeedbackActivity.this, getString(R.string.STORAGE_PERMISSION_RATIONALE)) {
                                @Override
                                public void onRationaleRequired(List<String> permissions, boolean rationaleRequired) {
                                    ARouter.getInstance().build("/chs/PhotoPicker")
                                            .withAction("ACTION_MULTIPLE_PICK")
                                            .withInt("MAX_NUM", 3)
                                            .navigation(FeedbackActivity.this, 100);
                                }
                            });

                }
                if (func.equals("拍摄")) {
                    PermissionRequest.with(FeedbackActivity.this)
                            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(new PermissionRequestHandler(FeedbackActivity.this, "摄像头或者读写SD卡权限被拒绝,请到权限中开启") {
                                @Override
                                public void onRationaleRequired(List<String> permissions, boolean rationaleRequired) {
                                    // The camera writes through the content URI; the file's path
                                    // is read back when request code 101 returns.
                                    cameraImageUri = FileProviderHelper.createOutputUri(FeedbackActivity.this);
                                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri.getUri());

                                    try {
                                        // The flag is set before leaving for the camera app and is
                                        // cleared again when no app can handle the capture intent,
                                        // in which case a toast reports the missing camera.
                                        SampleApplicationLike.isInForeground = true;
                                        FeedbackActivity.this.startActivityForResult(openCameraIntent, 101);
                                    } catch (ActivityNotFoundException e) {
                                        SampleApplicationLike.isInForeground = false;
                                        ToastHelper.INSTANCE.show(FeedbackActivity.this, FeedbackActivity.this.getResources().getString(R.string.CAMERA_NOT_FOUND));
                                    }
                                }
                            });
                }
            }
        });
        pq.setData(null);
        keyboard.addFuncView(pq);

        keyboard.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // Keeps the latest message in view when the input box changes size. With the
                // header added, ListView position mMessages.size() is the last entry: for example,
                // with 5 entries the positions are 0 for the header and 1 to 5 for the entries.
                scrollToIndex(mMessages.size());
            }
        });

        keyboard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send press is ignored whenever ClickInvoker.onClick returns true.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                FeedbackActivity.this.sendTextMessage(keyboard.getEtChat().getText().toString());
                chatInput.setText("");
            }
        });

        initialLoadingDialog = LoadingDialog.create(this, "", "加载中...", true, true);
        // "-1" requests the first page with no id bound; newest is false, so the response takes
        // the first-load path that adds the header and the welcome bubble.
        loadFeedbackList("-1", false);
    }

    @Override
    public void onFuncClose() {
    }

    /**
     * Created as a field initializer but reads keyboard only when an emoticon is clicked, which
     * can only happen after onCreate has assigned it. The delete key removes the last character;
     * any other emoticon inserts its text at the cursor, and items with no text are ignored.
     */
    public OnEmoticonClickListener emoticonClickListener = new OnEmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                EmoticonUtils.deleteLastChar(keyboard.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                String eContent = null;
                if (o instanceof TextEmoticon) {
                    eContent = ((TextEmoticon) o).text;
                } else if (o instanceof EmoticonEntity) {
                    eContent = ((EmoticonEntity) o).getContent();
                }

                if (TextUtils.isEmpty(eContent)) {
                    return;
                }

                int index = keyboard.getEtChat().getSelectionStart();
                Editable editable = keyboard.getEtChat().getText();
                editable.insert(index, eContent);
            }
        }
    };

    /**
     * mark: view events
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> imgPaths = null;
        // Both branches end in a list of path strings. sendSelectedImages passes each through
        // Uri.parse(...).getPath(), which leaves the camera's plain file path as it is.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // The picker returns its choices as a list of path strings under this key.
            imgPaths = data.getStringArrayListExtra("PHOTO_PATH_LIST");
        } else if (resultCode == RESULT_OK && 101 == requestCode) {
            ArrayList paths = new ArrayList();
            // A single-element list, so a photo from the camera takes the same sending path as
            // picked images.
            paths.add(cameraImageUri.getPath());
            imgPaths = paths;
        } else {
            return;
        }

        sendSelectedImages(imgPaths);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps are handed to ClickInvoker together with the tapped view.
        ClickInvoker.tryListItemClick(parent, view);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads older history when the list settles with the header row (position 0) at the top.
        // After history has loaded, index 0 is the Date row added before the oldest message, so
        // index 1 is that oldest message and its id becomes the bound for the next older page.
        if (scrollState == SCROLL_STATE_IDLE && listView.getFirstVisiblePosition() == 0 && !noMoreHistory) {
            if (mMessages.size() > 1) {
                FriendChatItem item = (FriendChatItem) mMessages.get(1);
                loadFeedbackList(item.id, false);
            }
        }

        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            // Starting a touch scroll collapses the keyboard and any open panel.
            keyboard.reset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (refreshTimer == null) {
            refreshTimer = new Timer();
            // The first run is immediate and later runs come every 10 seconds. TimerTask runs on
            // the timer's own thread, so the work is posted to the UI thread, where mMessages and
            // the list are touched.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A size of 1 or less means at most the welcome bubble is present, so
                            // there is nothing to poll from yet.
                            if (mMessages.size() > 1) {
                                FriendChatItem lastItem = getLastRealItem();
                                // getLastRealItem skips items whose id is null or "0", such as
                                // messages still waiting for a server id; when none is found, this
                                // tick does nothing.
                                if (lastItem != null) {
                                    loadFeedbackList(lastItem.id, true);
                                }
                            }
                        }
                    });
                }
            }, 0, 10000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (refreshTimer != null) {
            // Stops polling while the activity is not visible; onStart creates a new timer because
            // a cancelled Timer cannot be reused.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onFuncPop(int func) {
        scrollToBottom();
    }

    @Override
    public void postLevelResult() {
        // Resets only the FEEDBACK badge count to 0 and posts an event naming that single badge
        // type.
        super.postLevelResult();

        Set<BadgeManager.BadgeType> set = new HashSet<BadgeManager.BadgeType>();
        set.add(BadgeManager.BadgeType.FEEDBACK);
        BadgeManager.getInstance().setBadgeCount(BadgeManager.BadgeType.FEEDBACK, 0);
        BadgeManager.getInstance().postBadgeEvent(this, set);
    }

    /**
     * mark: send message
     */

    public final void sendImageMessage(String imagePath) {
        // An addTime of -1 makes dispatchMessage add the item to the list first, and a null client
        // makes it take one from the pool and start the upload.
        FriendChatItem chatItem = new FriendChatItem(this);
        chatItem.type = "image";
        chatItem.localPath = imagePath;
        dispatchMessage(chatItem, -1, null);
    }

    public final void sendTextMessage(String messageText) {
        FriendChatItem chatItem = new FriendChatItem(this);
        chatItem.type = "text";
        chatItem.content = messageText;
        dispatchMessage(chatItem, -1, null);
    }

    public final void sendSelectedImages(ArrayList<String> imagePaths) {
        // A null or empty list sends nothing; otherwise each path becomes its own image message,
        // in list order.
        if (imagePaths == null || imagePaths.size() <= 0) {
            return;
        }

        Iterator<String> iter = imagePaths.iterator();
        while (iter.hasNext()) {
            String imagePath = iter.next();
            // Uri.parse(...).getPath() reduces a URI string to its path and leaves a plain file
            // path as it is.
            sendImageMessage(Uri.parse(imagePath).getPath());
        }
    }

    /**
     * mark: load feedback list
     */
    public void loadFeedbackList(final String firstId, final boolean newest) {

        // Builds the page request. "-1" sends no id bound; any other firstId is parsed as an
        // integer (a non-numeric id throws) and sent as start_id when polling for newer items or
        // as end_id when paging back, raised to 1 if below 1. For example, ("57", false) posts
        // {limit: 10, end_id: 57} and ("0", true) posts {limit: 10, start_id: 1}.
        Map<String, Object> postBody = new HashMap<String, Object>();
        postBody.put("limit", 10);

        if (!firstId.equals("-1")) {
            int fId = Integer.parseInt(firstId);
            postBody.put(newest ? "start_id" : "end_id", fId < 1 ? 1 : fId);
        }
        requestWithCallback("chs/feedbackList", postBody, JSONObject.class, false, false, new SuccessCallback() {
            @Override
            public void onSuccess(Object ret) {
                // Only the first response finds the dialog still set.
                if (initialLoadingDialog != null) {
                    initialLoadingDialog.dismiss();
                    initialLoadingDialog = null;
                }
                JSONObject jsonObject = (JSONObject) ret;
                try {
                    JSONArray list = jsonObject.getJSONArray("result");
                    int page = jsonObject.getJSONObject("pages").getInt("page");
                    int pageCount = jsonObject.getJSONObject("pages").getInt("pageCount");
                    List messages = new ArrayList();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject json = list.getJSONObject(i);
                        FriendChatItem item = new FriendChatItem(FeedbackActivity.this, json, null);
                        // Items whose id is already in mMessages are dropped, so overlapping
                        // pages, or a poll that returns a message this screen has just sent, add
                        // no second copy.
                        if (findMessageById(item.id) == null) {
                            messages.add(item);
                        }
                    }

                    boolean loadFirst = false;
                    List realMessages;
                    if (newest) {
                        // The current last entry is the anchor, so the first polled item gets its
                        // own Date row only if it comes more than ten minutes after it.
                        FriendChatItem anchor = mMessages.size() > 0 ? getLastItem() : null;
                        realMessages = buildDateSeparatedList(messages, anchor);
                        mMessages.addAll(realMessages);
                        notifyAdapterChanged();
                    } else {
                        // A header count of zero means no page has loaded and nothing has been
                        // sent yet. The welcome bubble goes into the still-empty list first, and
                        // the history inserted at index 0 then sits above it, keeping the welcome
                        // bubble last.
                        loadFirst = listView.getHeaderViewsCount() == 0;
                        realMessages = buildDateSeparatedList(messages, null);
                        if (loadFirst) {
                            //加入一句消息
                            FeedbackActivity.this.appendWelcomeMessage();
                        }

                        mMessages.addAll(0, realMessages);
                        // On the first load this call also adds the header, which the scroll
                        // positions below depend on.
                        updateLoadMoreState(page, pageCount);
                        notifyAdapterChanged();
                        if (!loadFirst) {
                            // Keeps the rows the user was looking at in place after older entries
                            // are prepended. For example, 12 inserted entries (10 messages and 2
                            // Date rows) with 1 header give position 13, the entry that was at
                            // position 1 before the insert.
                            scrollToIndex(realMessages.size() + listView.getHeaderViewsCount());
                        }
                    }

                    // Jumps to the bottom after the first page, or after a poll that brought at
                    // least one new message; an empty poll leaves the scroll position alone.
                    if (loadFirst || (newest && messages.size() > 0)) {
                        // scroll to bottom
                        if (mMessages.size() > 0) {
                            scrollToIndex(mMessages.size());
                        }
                    }


                } catch (JSONException e) {
                    // Every JSONException can only arise while parsing, before mMessages is
                    // changed, so a malformed response leaves the list as it was.
                    e.printStackTrace();
                }
            }
        }, new ErrorHandler() {
            @Override
            public void onError(BaseHTTPClient.ApiError error) {
                // A failed load only dismisses the first-load dialog; nothing is retried apart
                // from the timer's regular polls.
                if (initialLoadingDialog != null) {
                    initialLoadingDialog.dismiss();
                    initialLoadingDialog = null;
                }
            }
        });
    }

    public final void updateLoadMoreState(int index, int total) {
        // The adapter is detached while the header is added, and a new MessageAdapter is set
        // afterwards.
        boolean loadFirst = listView.getHeaderViewsCount() == 0;
        if (loadFirst) {
            listView.setAdapter(null);
            listView.addHeaderView(headerView);
            listView.setAdapter(new MessageAdapter());
        }

        // A page index at or past the page count means the oldest history is loaded (for example
        // page 3 of 3). The "no more history" text then appears only when more than 5 messages are
        // shown, the welcome bubble included, and further loading from the top stops.
        if (index >= total) {
            headerTipLayout.setVisibility(View.INVISIBLE);

            if (countChatItems() > 5) {
                bottomTipText.setVisibility(View.VISIBLE);
                bottomTipText.setText(getString(R.string.NO_MORE_HISTORY));
            } else {
                bottomTipText.setVisibility(View.GONE);
            }

            noMoreHistory = true;
        } else {
            bottomTipText.setVisibility(View.GONE);
            headerTipLayout.setVisibility(View.VISIBLE);
            headerTipText.setText(getString(R.string.PULL_TO_LOAD_HISTORY));
            noMoreHistory = false;
        }
    }

    public final void appendWelcomeMessage() {
        FriendChatItem item = new FriendChatItem(this);
        // fromUid "0" makes the adapter draw it as an incoming, left-side bubble. No id is set
        // here, and its time is the moment of the first load.
        item.fromUid = "0";
        item.type = "text";
        item.content = guideText;
        item.time = new Date();
        mMessages.add(item);
    }

    public final int countChatItems() {
        // Counts messages only; Date separator rows are skipped.
        int count = 0;
        for (int i = 0; i < mMessages.size(); i++) {
            Object o = mMessages.get(i);
            if (o instanceof FriendChatItem) {
                count++;
            }
        }

        return count;
    }

    // Inserts a date entry before a message that comes more than ten minutes after the previous one
    public final List buildDateSeparatedList(List<FriendChatItem> messages, FriendChatItem anchor) {
        List data = new ArrayList();
        // The first item of the batch is compared with the anchor: with no anchor it always gets a
        // Date row, and with an anchor only when the gap is strictly more than 600 seconds.
        if (messages.size() > 0) {
            FriendChatItem firstItem = messages.get(0);
            long intervalFirst = 0;
            if (anchor != null) {
                intervalFirst = (firstItem.time.getTime() - anchor.time.getTime()) / 1000;
            }
            if (anchor == null || intervalFirst > 10 * 60)
                data.add(firstItem.time);
            data.add(firstItem);
        }

        for (int i = 0; i < messages.size() - 1; i++) {
            FriendChatItem item1 = messages.get(i);
            FriendChatItem item2 = messages.get(i + 1);

            Long interval = (item2.time.getTime() - item1.time.getTime()) / 1000;
            // Later neighbours use 600 seconds or more, so an exact gap of ten minutes gets a Date
            // row here but not between the anchor and the first item. Gaps are whole seconds after
            // integer division; each item's time must be non-null. A new list is returned, and the
            // input list is left unchanged.
            if (interval >= 10 * 60) {
                data.add(item2.time);
            }

            data.add(item2);
        }
        return data;
    }

    public final FriendChatItem findMessageById(String fid) {
        // Linear scan over messages only; items whose id is null never match, so a null fid
        // returns null.
        for (int i = 0; i < mMessages.size(); i++) {
            Object o = mMessages.get(i);
            if (o instanceof FriendChatItem) {
                FriendChatItem item = (FriendChatItem) o;
                if (item.id != null && item.id.equals(fid)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * mark: send time
     */
    public final FriendChatItem getLastChatItem() {
        // Returns the newest message whatever its id, pending ones included; addOutgoingMessage
        // uses its time to decide whether a new Date row is needed.
        if (mMessages.size() > 0) {
            for (int i = mMessages.size() - 1; i >= 0; i--) {
                if (mMessages.get(i) instanceof FriendChatItem) {
                    return (FriendChatItem) mMessages.get(i);
                }
            }
        }

        return null;
    }

    public final FriendChatItem getLastItem() {
        // Requires a non-empty mMessages whose last entry is a message; loadFeedbackList calls it
        // only after checking the size.
        return (FriendChatItem) mMessages.get(mMessages.size() - 1);
    }

    /**
     * Walks backward past Date rows and messages without a server id (null or "0") to find the id
     * the poll should continue from.
     */
    public final FriendChatItem getLastRealItem() {
        if (mMessages.size() > 0) {
            for (int i = mMessages.size() - 1; i >= 0; i--) {
                if (!(mMessages.get(i) instanceof FriendChatItem)) {
                    continue;
                }
                FriendChatItem item = (FriendChatItem) mMessages.get(i);
                if (item.id != null && !item.id.equals("0")) {
                    return item;
                }
            }
        }

        return null;
    }

    public final void removeTrailingDate() {
        int count = mMessages.size();
        // Drops a Date row left at the bottom after the message below it was removed, so the list
        // never ends with an empty separator.
        if (count > 0 && mMessages.get(count - 1) instanceof Date) {
            mMessages.remove(count - 1);
        }
    }

    /**
     * Positions here are indices into mMessages; the header row belongs to the ListView's wrapping
     * adapter, not to this one.
     */
    public class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int i) {
            return mMessages.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            Object object = getItem(position);
            // 0 is used for Date rows and for messages of any other type, 1 for Strings, 2 and 3
            // for my and others' images, and 4 and 5 for my and others' text. getViewTypeCount
            // must stay at 6 so that every value from 0 to 5 is valid.
            int viewType = 0;
            if (object instanceof String) {
                viewType = 1;
            } else if (object instanceof FriendChatItem) {
                FriendChatItem item = (FriendChatItem) object;
                // The current user is the sender when fromUid equals the logged-in uid; fromUid
                // must be non-null.
                boolean isMe = item.fromUid.equals(userInfo.getUid());

                if (item.type.equals("image")) {
                    viewType = isMe ? 2 : 3;
                } else if (item.type.equals("text")) {
                    viewType = isMe ? 4 : 5;
                }
            }
            return viewType;
        }

        @Override
        public int getViewTypeCount() {
            return 6;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Object object = getItem(i);
            if (object instanceof Date) {
                String timeStr = DateFormatter.formatChatTime((Date) object);

                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.DATE_ITEM, null);
                }
                TextView dateText = (TextView) view.findViewById(R.id.DATE_TEXT);
                dateText.setText(timeStr);
            } else if (object instanceof FriendChatItem) {
                FriendChatItem message = (FriendChatItem) object;
                boolean isMe = message.fromUid.equals(userInfo.getUid());

                // A recycled view comes from the same view type, so only a fresh view needs its
                // class chosen; setData then rebinds either kind to this message.
                if (view == null) {
                    if (message.type.equals("image")) {
                        if (!isMe) {
                            view = new FeedBackChatImageMessageLeftView(FeedbackActivity.this);
                        } else {
                            view = new FeedBackChatImageMessageRightView(FeedbackActivity.this);
                        }
                        ((ChatImageBaseView) view).setOnImageClick(FeedbackActivity.this);
                    } else {
                        if (!isMe) {
                            view = new FeedBackChatLeftView(FeedbackActivity.this);
                        } else {
                            view = new FeedBackChatRightView(FeedbackActivity.this);
                        }
                    }
                }

                // Only chat bubble views receive the message; a Date row's text was already set
                // above.
                if (view instanceof ChatMessageBaseView) {
                    ((ChatMessageBaseView) view).setData(message);
                }
            }

            return view;
        }
    }

    public final void addOutgoingMessage(FriendChatItem chatItem) {
        // A Date row is added first when the newest message is strictly more than ten minutes old.
        // For example, a message at 10:00:00 and a send at 10:10:01 give 601 seconds, so a Date
        // row appears.
        if (mMessages.size() > 0) {
            FriendChatItem lastRealItem = getLastChatItem();
            if (lastRealItem != null) {
                Date now = new Date();
                Long interval = (now.getTime() - lastRealItem.time.getTime()) / 1000;
                if (interval > 10 * 60) {
                    mMessages.add(now);
                }
            }
        }

        boolean loadFirst = listView.getHeaderViewsCount() == 0;
        // Sending before any history has loaded adds the header with its tip hidden and sets
        // noMoreHistory, so scrolling to the top loads no pages; a later first page then takes the
        // non-first path in loadFeedbackList.
        if (loadFirst) {
            listView.setAdapter(null);
            listView.addHeaderView(headerView);
            headerTipLayout.setVisibility(View.INVISIBLE);
            noMoreHistory = true;
            listView.setAdapter(new MessageAdapter());
        }

        // Setting the sender to the current uid makes the adapter draw it as a right-side bubble.
        chatItem.selfId = chatItem.fromUid = UserInfoManager.instance.getUserInfo().getUid();
        chatItem.toUid = "0";
        chatItem.time = new Date();
        // Stays 1 until handleSendResponse sets 0 on success or 2 on failure; the item also has no
        // id until then, so polling skips it.
        chatItem.sendStatus = 1;
        chatItem.isJustFromSelf = true;
        if (chatItem.type.equals("text")) {
            chatInput.setText("");
        }
        mMessages.add(chatItem);
        notifyAdapterChanged();
        scrollToIndex(mMessages.size());
    }

    public final void notifyAdapterChanged() {
        // Once a header exists, the ListView wraps our adapter in a HeaderViewListAdapter, so the
        // inner adapter has to be unwrapped before it can be notified.
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    public final void scrollToIndex(int index) {
        // The index is a ListView position, with the header counted. The header's height is used
        // as the offset from the top.
        listView.setSelectionFromTop(index, headerView.getHeight());
    }

    public final void scrollToBottom() {

        // The selection is set in a posted runnable so it runs after the requested layout.
        listView.requestLayout();
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(listView.getBottom());
            }
        });
    }

    public final synchronized void dispatchMessage(final FriendChatItem inputMessage, long addTime, GameHttpClient gameHttpClient) {
        // Synchronized across callers. An addTime of -1 marks a new outgoing item that must be
        // shown before it is sent.
        if (addTime == -1) {
            addOutgoingMessage(inputMessage);
        }

        GameHttpClient request;
        final boolean isNewRequest;
        // With no client supplied, one is taken from the pool and the upload starts at the end. A
        // supplied client only gets its listener set again and is not sent by this method.
        if (gameHttpClient == null) {
            isNewRequest = true;
            request = ObjectPoolManager.getInstance().obtain();
        } else {
            isNewRequest = false;
            request = gameHttpClient;
        }

        // Items that are neither text nor image get no listener.
        if (inputMessage.type.equals("text")) {
            configureTextRequest(inputMessage, request);
        } else if (inputMessage.type.equals("image")) {
            configureImageRequest(inputMessage, request);
        }

        if (isNewRequest) {
            uploadMessage(inputMessage, request);
        }
    }

    public final void uploadMessage(final FriendChatItem message, final GameHttpClient request) {
        // Runs on a new thread because decoding, scaling and encoding images is slow. The response
        // comes back through the listener set by configureTextRequest or configureImageRequest.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 压缩图片
                Map<String, Object> postBody = new HashMap<String, Object>();
                if (message.type.equals("text")) {
                    postBody.put("content", message.content);
                    String tempFeedbackType = feedbackType;
                    if (tempFeedbackType != null) {
                        postBody.put("type", tempFeedbackType);
                    }
                } else if (message.type.equals("image")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(message.localPath);
                    // An unreadable image is removed from the list on the UI thread, together with
                    // a Date row it may leave at the end, and its pooled client is handed back
                    // because no request will be made.
                    if (bitmap == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMessages.remove(message);
                                removeTrailingDate();
                                notifyAdapterChanged();
                            }
                        });
                        ObjectPoolManager.getInstance().recycle(request);
                        return;
                    }

                    if (bitmap.getWidth() > 1080) {
                        // Images wider than 1080 pixels are scaled to 1080 wide, keeping the
                        // aspect ratio; for example, 4000x3000 becomes 1080x810, since 1080 *
                        // (3000/4000) = 810. Narrower images are sent at full size.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1080, (int) (1080 * (1.0f * bitmap.getHeight() / bitmap.getWidth())), false);
                    }

                    ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                    // JPEG at quality 50, then Base64 with no line breaks, sent as the "image"
                    // field.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
                    bitmap.recycle();
                    byte[] byteArray = bStream.toByteArray();
                    postBody.put("image", Base64.encodeToString(byteArray, Base64.NO_WRAP));
                }

                if (message.type.equals("text")) {
                    // Text replies are parsed as JSONObject; image uploads pass null for the
                    // response class.
                    request.requestGet("chs/addFeedback", postBody, JSONObject.class);
                } else if (message.type.equals("image")) {
                    request.requestGet("chs/addPhotoFeedback", postBody, null);
                }
            }
        }).start();
    }

    public final void handleSendResponse(Object ret, BaseHTTPClient.ApiError error, FriendChatItem message) {
        JSONObject result = null;
        // Any non-JSONObject result leaves result null.
        if (ret != null && ret instanceof JSONObject) {
            result = (JSONObject) ret;
        }

        boolean needsRefreshAll = false;
        // The index is taken before any removal and is used only on the path that removes nothing.
        final int position = mMessages.indexOf(message);
        if (error == null) {
            // On success the message takes the server's id and creation time and leaves the
            // pending state. If a poll already added another item with the same id, that copy is
            // removed, along with a trailing Date row it may leave, and the whole list is redrawn.
            String fid = result.optString("id");
            FriendChatItem existingItem = findMessageById(fid);
            message.sendStatus = 0;
            message.time = DateFormatter.parseDate(result.optString("create_datetime"), true, true);
            message.id = fid;

            if (existingItem != null) {
                mMessages.remove(existingItem);
                removeTrailingDate();
                needsRefreshAll = true;
            }
        } else {
            message.sendStatus = 2;
            ToastHelper.INSTANCE.show(FeedbackActivity.this.getApplicationContext(), error.getMessage());
        }

        // The redraw is posted to the UI thread: the whole list after a removal, otherwise just
        // this message's row.
        runOnUiThread(needsRefreshAll ? new Runnable() {
            @Override
            public void run() {
                notifyAdapterChanged();
            }
        } : new Runnable() {
            @Override
            public void run() {
                // just refresh
                refreshItemView(listView, position);
            }
        });
    }

    public final void refreshItemView(ListView listView, int index) {
        if (listView != null) {
            // First and last adapter indices of the rows on screen, found by subtracting the
            // header count. Rows off screen are skipped because they bind again when they scroll
            // into view.
            int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
            int last = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();

            if (index >= first && index <= last) {
                // Child indices count the header while it is visible, which the subtraction above
                // already allows for. For example, with header 1 and firstVisiblePosition 5, first
                // is 4, and index 6 maps to child 2.
                View view = listView.getChildAt(index - first);

                ListAdapter adapter = listView.getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                if (adapter instanceof BaseAdapter) {
                    // Calling getView with the existing row view rebinds it in place through
                    // setData.
                    adapter.getView(index, view, listView);
                }
            }
        }
    }

    public final void configureTextRequest(final FriendChatItem item, final GameHttpClient request) {
        // The listener first updates the message from the reply, then returns the client to the
        // pool, so the client must not be used after the response.
        request.chatParam = new ChatParam("0");
        request.listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object result, BaseHTTPClient.ApiError error) {
                handleSendResponse(result, error, item);
                ObjectPoolManager.getInstance().recycle(request);
            }
        };
    }

    public final void configureImageRequest(final FriendChatItem item, final GameHttpClient request) {
        request.chatParam = new ChatParam("0");
        // Same reply handling as for text; this request additionally gets an empty RequestTag.
        request.listener = new BaseHTTPClient.ResponseListener() {
            @Override
            public void onResult(Object result, BaseHTTPClient.ApiError error) {
                handleSendResponse(result, error, item);
                ObjectPoolManager.getInstance().recycle(request);
            }
        };
        request.tag = new BaseHTTPClient.RequestTag() {
        };
    }


    @Override
    public void onImageClick(FriendChatItem ci) {
        // Collects every image message in list order, and the position of the tapped one among
        // them, matched by identity. For example, with images at entries 2, 5 and 9, tapping the
        // one at entry 5 gives position 1.
        ArrayList<String> urls = new ArrayList<String>();
        int position = 0;
        int pos = 0;
        Iterator iter = mMessages.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            if (obj instanceof FriendChatItem) {
                FriendChatItem item = (FriendChatItem) obj;
                if (item.type != null && item.type.equals("image")) {
                    if (ci == item) {
                        position = pos;
                    }
                    urls.add(configureImagePath(item));
                    pos++;
                }
            }
        }

        PhotoBrowserDialog photoBrowserDialog = new PhotoBrowserDialog(FeedbackActivity.this, urls, position, false);
        // A just-sent image uses its local file as the placeholder; other images use the default
        // placeholder drawable.
        if (ci.isJustFromSelf()) {
            photoBrowserDialog.placeholderDrawable = Drawable.createFromPath(ci.localPath);
        } else {
            photoBrowserDialog.placeholderDrawable = getResources().getDrawable(R.drawable.PLACEHOLDER);
        }
        photoBrowserDialog.show();
    }

    public final String configureImagePath(FriendChatItem item) {
        // Just-sent images with a local path are shown from disk through a file:// URI; others use
        // largeImageUrl.
        if (item.isJustFromSelf()) {
            if (item.localPath != null) {
                return DrawableLoader.UriScheme.FILE.wrap(item.localPath);
            }
        }
        return item.largeImageUrl;
    }

}
