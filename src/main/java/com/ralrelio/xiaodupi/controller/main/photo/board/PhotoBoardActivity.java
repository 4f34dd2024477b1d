/*
 * Shows one photo board as a paged list of users who joined it, in one board or two side by side,
 * and lets the current user join, share the board or fling the page closed. onCreate binds the
 * views and injects the launch extras. loadBoardPage then fetches the first page,
 * updateSearchState keeps each board's paging cursor in board1Search and board2Search, and
 * bindBoardData or appendBoardItems turn the users into rows of the adapter, whose item 0 is a
 * header once data has loaded. A successful join adds a nickname-only entry locally and raises the
 * header count. Finishing posts an update event that carries the first users of each board.
 */
package com.ralrelio.xiaodupi.controller.main.photo.board;

import com.ralrelio.xiaodupi.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.ContentMap;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.MessageBoardMessage;
import com.ralrelio.xiaodupi.controller.main.chat.ConversationShareMessageActivity;
import com.ralrelio.xiaodupi.model.photo.AddUserMessageBoard;
import com.ralrelio.xiaodupi.model.photo.BoardContent;
import com.ralrelio.xiaodupi.model.photo.GetUserMessageBoardListModel;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardDetail;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardListHeader;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardListItem;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardSearchContent;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishBoard;
import com.ralrelio.xiaodupi.view.widget.VipNameView;
import com.ralrelio.zztcp.ZLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.ralrelio.component.base.activity.BaseActivity;
import unnamed.ChannelUtil;
import unnamed.ClickInvoker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.JsonUtils;
import unnamed.ShareAction;
import unnamed.ShareListener;
import unnamed.ShareServiceHolder;
import unnamed.DisplayMode;
import unnamed.SuccessCallback;
import unnamed.ErrorHandler;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import unnamed.ProfileNavigator;
import de.greenrobot.event.EventBus;
import androidx.core.view.ViewCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * launchWithOptions builds this same path, so the two strings must change together.
 */
@Route(path = "/chs/PhotoBoard")
public class PhotoBoardActivity extends BaseActivity implements OnItemChildClickListener {

    /**
     * The generated injector reads these three keys as literal strings, so a renamed value here
     * needs the same change there.
     */
    public static final String EXTRA_BOARD_ID = "extraBoardId";

    public static final String EXTRA_IS_MULTI_BOARD = "extraIsMultiBoard";

    public static final String EXTRA_CAN_SHARE = "extraCanShare";

    private static final String TAG = "PhotoBoardActivity";

    /**
     * Length in milliseconds of the slide-down animation that runs before finish.
     */
    private static final int SLIDE_DURATION = 200;
    @BindView(R2.id.clRoot)
    protected ConstraintLayout clRoot;

    @BindView(R2.id.rvBoard)
    protected RecyclerView rvBoard;

    @BindView(R2.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R2.id.ravUserHead)
    protected RoundedAvatarView ravUserHead;
    @BindView(R2.id.vnvInitiator)
    protected VipNameView vnvInitiator;
    @BindView(R2.id.btnMore)
    protected ScaleButton btnMore;
    @BindView(R2.id.btnCommit)
    protected ScaleButton btnCommit;

    @BindView(R2.id.btnCommitBoard1)
    protected ScaleButton btnCommitBoard1;
    @BindView(R2.id.btnCommitBoard2)
    protected ScaleButton btnCommitBoard2;

    @BindView(R2.id.tvLoadMore)
    protected TextView tvLoadMore;

    @BindView(R2.id.tvExpiredTip)
    protected TextView tvExpiredTip;

    @BindView(R2.id.viewBoard2)
    protected View viewBoard2;

    /**
     * Multiplier on the system touch slop. A fling must travel farther than slop times this value
     * before it closes the page.
     */
    private float flingScale = 3f;

    // 要询问的页面信息
    @Autowired(name = EXTRA_BOARD_ID)
    protected String boardId;

    // 是否是多列
    @Autowired(name = EXTRA_IS_MULTI_BOARD)
    protected boolean isMultiBoard = false;

    /**
     * When false, the share button is hidden and updateCommitButtons returns before changing the
     * join buttons.
     */
    @Autowired(name = EXTRA_CAN_SHARE)
    protected boolean canShare = true;

    // 标题
    private String boardTitle;

    // 发起者信息
    private UserInfo initiatorInfo;

    // 分页显示的的数据长度
    private int pageSize = 60;

    private LinearLayoutManager layoutManager;

    private PhotoBoardAdapter adapter;

    /**
     * Set only for follow-up pages, never for the first page. It is cleared in both callbacks of
     * loadBoardPage.
     */
    private boolean loadingMore = false;

    // 是否已报名
    private boolean isUserSignature = false;

    //是否已过期
    private boolean isExpired;

    // 下一页的需要的参数
    private PhotoBoardSearchContent board1Search = new PhotoBoardSearchContent();

    /**
     * Paging state for the second board. isAllBoardsFinished and loadBoardPage consult it only
     * when isMultiBoard is true.
     */
    private PhotoBoardSearchContent board2Search = new PhotoBoardSearchContent();

    /**
     * 给其他界面跳转的方法，需要传入版面id
     */
    public static void launch(Context context, String boardId, boolean isMutable) {
        // Sharing is enabled by default. The isMutable argument becomes the multi-board flag.
        launchWithOptions(context, boardId, isMutable, true);
    }

    public static void launchWithOptions(Context context, String boardId, boolean isMutable, boolean canShare) {
        ARouter.getInstance().build("/chs/PhotoBoard")
                .withString(EXTRA_BOARD_ID, boardId)
                .withBoolean(EXTRA_IS_MULTI_BOARD, isMutable)
                .withBoolean(EXTRA_CAN_SHARE, canShare)
                .navigation(context);
    }

    public int getLayoutId() {
        return R.layout.a_photo_board;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound here, before the views are set up.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Injection must follow binding and come before setupViews and populateData, because those
        // read canShare, isMultiBoard and boardId.
        ARouter.getInstance().inject(this);
        setupViews();
        populateData();

    }

    /**
     * A content without paging info is treated by updateSearchState as a finished board.
     */
    private boolean hasPages(BoardContent content) {
        return content.getUserList() != null && content.getUserList().getPages() != null;
    }

    @Override
    public boolean supportsSwipeBack() {
        return false;
    }

    private void setupViews() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnMore.setVisibility(canShare ? View.VISIBLE : View.INVISIBLE);
        rvBoard.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The bottom gap is added only after every shown board has loaded its last page.
                if (!isAllBoardsFinished()) {
                    return;
                }
                int itemCount = adapter.getItemCount();
                // Only the final adapter position gets 120 dp of extra space below it.
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    int dp = AutoSizeUtils.dp2px(view.getContext(), 120);
                    outRect.bottom = dp;
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        rvBoard.setLayoutManager(layoutManager);
        adapter = new PhotoBoardAdapter();
        rvBoard.setAdapter(adapter);
        rvBoard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bottom is reached when the list cannot scroll further down. The check runs
                // on every scroll state change, so reaching the end again after a failed page asks
                // again.
                if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                    if (loadingMore || isAllBoardsFinished()) {
                        return;
                    }
                    // loadingMore blocks duplicate page requests while one is pending; it is
                    // cleared when the request answers, in its success or error callback.
                    loadingMore = true;
                    loadBoardPage(true);
                }
            }
        });
        adapter.setOnItemChildClickListener(this);
        // Example: a system slop of 8 px with flingScale 3 gives a threshold of 24 px for closing
        // flings.
        touchSlop = (int) (ViewConfiguration.get(getApplicationContext()).getScaledTouchSlop() * flingScale);
        // The detector receives every event from dispatchTouchEvent after the normal dispatch, so
        // list scrolling and the close gesture see the same touches.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            // Per-gesture state, reset in onDown. isVertical and isContinueScroll record that the
            // travel on that axis shrank at some point, meaning the finger turned back.
            private boolean isContinueScroll = false;
            private boolean isVertical = false;
            private float yDistance = 0;
            private float xDistance = 0;
            private boolean isChosen = false;

            @Override
            public boolean onDown(MotionEvent e) {
                isContinueScroll = false;
                isVertical = false;
                xDistance = 0;
                yDistance = 0;
                // A downward fling may close the page only if the gesture began with the first
                // item fully visible, that is, with the list at its top.
                isChosen = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                float deltaX = e2.getX() - e1.getX();
                float deltaY = e2.getY() - e1.getY();
                // The axis with the larger total travel decides which rule applies. A tie counts
                // as horizontal.
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    if (!isChosen) {
                        return false;
                    }

                    // A vertical gesture that turned back during its scroll is ignored even when
                    // it ends moving down.
                    if (isVertical) {
                        return false;
                    }

                    boolean scrollDown = deltaY > 0;
                    // Only downward movement beyond the threshold closes the page. Upward flings
                    // fall through and leave the list to scroll.
                    if (scrollDown && Math.abs(deltaY) > touchSlop) {
                        slideOutAndFinish();
                    }
                } else {
                    // A horizontal gesture that turned back is ignored. Otherwise a rightward
                    // fling beyond the threshold closes the page, at any scroll position.
                    if (isContinueScroll) {
                        return false;
                    }
                    boolean scrollRight = deltaX > 0;
                    if (scrollRight && Math.abs(deltaX) > touchSlop) {
                        slideOutAndFinish();
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Example: travel of 40 px on one call and 30 px on the next sets isVertical and
                // freezes yDistance at 40. Every later fling in that gesture is then ignored.
                float yTravel = Math.abs(e2.getY() - e1.getY());
                if (yTravel < yDistance) {
                    isVertical = true;
                }
                if (!isVertical) {
                    yDistance = yTravel;
                }

                float xTravel = Math.abs(e2.getX() - e1.getX());
                if (xTravel < xDistance) {
                    isContinueScroll = true;
                }
                if (!isContinueScroll) {
                    xDistance = xTravel;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    private void populateData() {
        // A dual board shows two users per row, one per board, so it asks for 30 users. The single
        // board uses 60.
        pageSize = isMultiBoard ? 30 : 60;
        adapter.setDualBoard(isMultiBoard);

        // An empty id ends the activity at once. The overridden finish still runs
        // publishUpdateEvent, but the adapter is empty then, so no event is posted.
        if (TextUtils.isEmpty(boardId)) {
            ZLog.logE(TAG, "photo board id is null");
            finish();
            return;
        }

        // These ids tell the server which board each search state in search_content belongs to.
        board1Search.setContentId("1");
        board2Search.setContentId("2");
        // 首页，传false进去
        loadBoardPage(false);
    }

    /**
     * click
     */
    @OnClick(R2.id.btnBack)
    public void clickBack() {
        onBackPressed();
    }

    @OnClick(R2.id.btnCommit)
    public void clickCommit() {
        // In single-board mode this is the only join button and always targets board 1.
        submitMessageBoard(1);
    }

    @OnClick(R2.id.btnCommitBoard1)
    public void clickCommitBoard1() {
        submitMessageBoard(1);
    }

    @OnClick(R2.id.btnCommitBoard2)
    public void clickCommitBoard2() {
        submitMessageBoard(2);
    }

    @OnClick(R2.id.btnMore)
    public void clickMore() {
        // initiatorInfo is set only by bindBoardData, so this does nothing until the first page
        // has loaded.
        if (initiatorInfo == null) {
            return;
        }

        List<ShareAction> items = new ArrayList<>();
        // PHOTO is offered only when ChannelUtil.isCheeseFlavor() is true. CHAT is always offered.
        if (ChannelUtil.isCheeseFlavor()) {
            items.add(ShareAction.PHOTO);
        }

        items.add(ShareAction.CHAT);

        ShareServiceHolder.getShareService()
                .shareWithCallback(this,
                        boardTitle + getString(R.string.photo),
                        "",
                        "",
                        R.drawable.share_icon,
                        "https://www.share-site.example",
                        null,
                        null,
                        items,
                        false,
                        "photo_share_click_detail",
                        true,
                        "",
                        DisplayMode.DIALOG);


        String deepLink = "exampleapp://MessageBoardDetail?id=" + boardId + "&isMultiList=" + isMultiBoard;
        String shareTitle = initiatorInfo.getNickName() + "发起了" + tvTitle.getText().toString();

        // The listener is registered after the share sheet is opened. Only a confirmed item leads
        // to an action.
        ShareServiceHolder.getShareService().handleShareResult(new ShareListener() {
            @Override
            public void onShareConfirmed(ShareAction item) {
                if (item == ShareAction.PHOTO) {
                    // initiatorInfo being non-null means bindBoardData has run, so item 0 is the
                    // header here.
                    PhotoBoardListHeader header = (PhotoBoardListHeader) adapter.getItem(0);
                    List<PhotoBoardDetail> photoBoardDetailList = new ArrayList<>();
                    if (header.getBoardContent1() != null) {
                        BoardContent boardContent1 = header.getBoardContent1();
                        photoBoardDetailList.add(
                                new PhotoBoardDetail(boardContent1.getContentId(), boardContent1.getContent())
                        );
                    }
                    if (header.getBoardContent2() != null) {
                        BoardContent boardContent2 = header.getBoardContent2();
                        photoBoardDetailList.add(
                                new PhotoBoardDetail(boardContent2.getContentId(), boardContent2.getContent())
                        );
                    }
                    // The title comes from tvTitle, which bindBoardData set from the same response
                    // as boardTitle.
                    PhotoPublishBoard photoPublishBoard = new PhotoPublishBoard(tvTitle.getText().toString(), photoBoardDetailList);
                    photoPublishBoard.setBoardId(boardId);
                    photoPublishBoard.setUserInfo(initiatorInfo);
                    ARouter.getInstance().build("/chs/ArticlePublishActivity")
                            .withParcelable("extraPhotoBoardInfo", photoPublishBoard)
                            .navigation();


                } else if (item == ShareAction.CHAT) {
                    // buildChatMessage returns null when the list holds no header, and then
                    // nothing is shared.
                    MessageBoardMessage messageBoardMessage = buildChatMessage();
                    if (messageBoardMessage != null) {
                        ConversationShareMessageActivity.start(PhotoBoardActivity.this, messageBoardMessage, null);
                    }
                }
            }

            @Override
            public void onShareSelected(ShareAction item) {

            }
        });

    }

    @OnClick({R2.id.ravUserHead, R2.id.vnvInitiator})
    public void clickUserHead() {
        openUserProfile(initiatorInfo.uid);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickInvoker.tryBrvahChildClick returns true, handling ends here.
        if (ClickInvoker.tryBrvahChildClick(adapter, view, position)) {
            return;
        }

        if (adapter != this.adapter) {
            return;
        }

        PhotoBoardAdapter.PhotoBoardItem item = this.adapter.getItem(position);
        // Only user rows react to child clicks. The header is skipped.
        if (!(item instanceof PhotoBoardListItem)) {
            return;
        }
        PhotoBoardListItem listItem = (PhotoBoardListItem) item;
        // In dual mode tv_left and tv_right belong to boards 1 and 2. In single mode they are two
        // consecutive users of the one board.
        if (view.getId() == R.id.tv_left) {
            UserInfo user = listItem.getBoard1User();
            openUserProfile(user.uid);
        } else if (view.getId() == R.id.tv_right) {
            UserInfo user2 = listItem.getBoard2User();
            openUserProfile(user2.uid);
        }

    }

    private void openUserProfile(String uid) {
        String userId = UserInfoManager.instance.getUserId();
        // 点击自己时不跳转
        if (!TextUtils.equals(userId, uid)) {
            ProfileNavigator.openProfile(this, uid);
        }
    }

    /**
     * 构建分享的数据
     */
    private MessageBoardMessage buildChatMessage() {

        // An empty adapter, before the first page loads, has no header to share.
        if (!(adapter.getItem(0) instanceof PhotoBoardListHeader)) {
            return null;
        }

        PhotoBoardListHeader header = (PhotoBoardListHeader) adapter.getItem(0);
        ContentMap contentMap1 = new ContentMap();
        contentMap1.setContent(header.getBoardContent1().getContent());
        List<String> sortedList1 = new ArrayList<>();
        ContentMap contentMap2 = null;
        // A dual board gets one ContentMap per board. A single board gets one map that holds every
        // name.
        if (isMultiBoard) {
            contentMap2 = new ContentMap();
            contentMap2.setContent(header.getBoardContent2().getContent());

            List<String> sortedList2 = new ArrayList<>();
            // Rows are scanned top to bottom, so the names keep the on-screen order.
            for (PhotoBoardAdapter.PhotoBoardItem photoBoardItem : adapter.getData()) {
                if (photoBoardItem instanceof PhotoBoardListHeader) {
                    continue;
                }
                PhotoBoardListItem sheetItem = (PhotoBoardListItem) photoBoardItem;
                if (sheetItem.getBoard1User() != null) {
                    sortedList1.add(sheetItem.getBoard1User().nickName);
                }

                if (sheetItem.getBoard2User() != null) {
                    sortedList2.add(sheetItem.getBoard2User().nickName);
                }
            }
            // Each board's list is cut to its first six names. subList returns a view of the same
            // list.
            if (sortedList1.size() >= 6) {
                sortedList1 = sortedList1.subList(0, 6);
            }
            if (sortedList2.size() >= 6) {
                sortedList2 = sortedList2.subList(0, 6);
            }
            contentMap1.setNames(sortedList1);
            contentMap2.setNames(sortedList2);
        } else {
            // In single mode both columns hold users of the one board, so the names go into one
            // list in reading order: left, then right, row by row.
            for (PhotoBoardAdapter.PhotoBoardItem photoBoardItem : adapter.getData()) {
                if (photoBoardItem instanceof PhotoBoardListHeader) {
                    continue;
                }
                PhotoBoardListItem sheetItem = (PhotoBoardListItem) photoBoardItem;
                if (sheetItem.getBoard1User() != null) {
                    sortedList1.add(sheetItem.getBoard1User().nickName);
                }

                if (sheetItem.getBoard2User() != null) {
                    sortedList1.add(sheetItem.getBoard2User().nickName);
                }
            }
            // Example: 7 rows give up to 14 names, and only the first 12 are kept.
            if (sortedList1.size() >= 12) {
                sortedList1 = sortedList1.subList(0, 12);
            }
            contentMap1.setNames(sortedList1);
        }

        List<ContentMap> contentMapList = new ArrayList<>();
        contentMapList.add(contentMap1);
        if (contentMap2 != null) {
            contentMapList.add(contentMap2);
        }
        // Long.valueOf throws NumberFormatException when boardId is not a decimal number.
        return MessageBoardMessage.obtain(Long.valueOf(boardId), boardTitle, contentMapList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private ObjectAnimator clRootAnimator;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the slide-out animation runs, every touch is consumed, so neither the list nor the
        // detector reacts.
        if (clRootAnimator != null && clRootAnimator.isRunning()) {
            return true;
        }
        // The view hierarchy handles the event first. The detector's answer becomes the return
        // value.
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);

    }

    private GestureDetector gestureDetector;


    private int touchSlop;

    private void slideOutAndFinish() {
        // The null check means the animation is created and started only once, so repeated flings
        // cannot restart it.
        if (clRootAnimator == null) {
            // Example: a root with top 0 and height 1920 moves from translationY 0 to 1920, which
            // slides it fully off the bottom.
            clRootAnimator = ObjectAnimator.ofFloat(clRoot, "translationY",
                    clRoot.getTop(),
                    clRoot.getTop() + clRoot.getHeight());
            clRootAnimator.setDuration(SLIDE_DURATION);
            clRootAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // overridePendingTransition must follow finish so that the exit uses the
                    // slide-down animation instead of the default one.
                    finish();
                    overridePendingTransition(0, R.anim.c_slide_out_down);
                }
            });
            clRootAnimator.start();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path posts the update, including back presses and the empty-id case.
        publishUpdateEvent();
    }

    private void publishUpdateEvent() {
        List<UserInfo> board1Users = new ArrayList<>();
        List<UserInfo> board2Users = new ArrayList<>();
        for (PhotoBoardAdapter.PhotoBoardItem photoBoardItem : adapter.getData()) {
            if (photoBoardItem instanceof PhotoBoardListItem) {
                PhotoBoardListItem item = (PhotoBoardListItem) photoBoardItem;
                // Dual boards keep at most six users per board. A single board puts both columns
                // into board1Users, up to 12, and board2Users stays empty.
                if (isMultiBoard) {
                    if (item.getBoard1User() != null && board1Users.size() < 6) {
                        board1Users.add(item.getBoard1User());
                    }
                    if (item.getBoard2User() != null & board2Users.size() < 6) {
                        board2Users.add(item.getBoard2User());
                    }
                } else {
                    if (item.getBoard1User() != null && board1Users.size() < 12) {
                        board1Users.add(item.getBoard1User());
                    }
                    if (item.getBoard2User() != null && board1Users.size() < 12) {
                        board1Users.add(item.getBoard2User());
                    }
                }
            }
        }
        // No event is posted when the adapter holds no users.
        if (board1Users.size() > 0 || board2Users.size() > 0) {
            EventBus.getDefault().post(new PhotoBoardUpdateEvent(boardId, board1Users, board2Users));
        }
    }

    private boolean isAllBoardsFinished() {
        if (isMultiBoard) {
            // A single board ignores board2Search, whose finish flag stays at its initial value.
            return board1Search.isFinish() && board2Search.isFinish();
        } else {
            return board1Search.isFinish();
        }
    }

    private boolean isContentEmpty(BoardContent pageContent) {
        // A missing content, user list or result all count as no users, so buildPairItems can take
        // a null content.
        return pageContent == null
                || pageContent.getUserList() == null
                || pageContent.getUserList().getResult() == null;
    }

    /**
     * 加载页面
     */
    private void loadBoardPage(boolean isMore) {
        Map<String, Object> param = new HashMap<>();
        param.put("board_id", boardId);
        // The first page sends no search_content. Follow-up pages send only the search states of
        // boards that are not finished, so a board that has ended is not asked again.
        if (isMore) {
            tvLoadMore.setVisibility(View.VISIBLE);
            List<PhotoBoardSearchContent> searchList = new ArrayList<>();
            if (!board1Search.isFinish()) {
                searchList.add(board1Search);
            }
            if (isMultiBoard) {
                if (!board2Search.isFinish()) {
                    searchList.add(board2Search);
                }
            }
            if (searchList.size() > 0) {
                // If every board is finished, search_content is left out. The scroll listener
                // already blocks that case.
                String search = JsonUtils.getInstance().toJson(searchList);
                param.put("search_content", search);
            }
        }
        param.put("limit", pageSize);
        // The two flags passed to requestWithCallback are true only for the first page.
        requestWithCallback("chsPhoto/getUserMessageBoardList",
                param,
                null,
                !isMore,
                !isMore,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The loading state is cleared before parsing, so an empty or unusable
                        // answer does not block later page loads.
                        if (isMore) {
                            loadingMore = false;
                            tvLoadMore.setVisibility(View.INVISIBLE);
                        }

                        GetUserMessageBoardListModel userMessageBoardListModel = JsonUtils.getInstance().fromJson(result.toString(), GetUserMessageBoardListModel.class);
                        // An empty content list shows a toast and leaves the paging state and rows
                        // unchanged. The next bottom scroll sends the same request again.
                        if (userMessageBoardListModel.getBoardContentList() == null
                                || userMessageBoardListModel.getBoardContentList().size() == 0) {
                            ToastHelper.INSTANCE.show(getString(R.string.donot_loading_more));
                            return;
                        }
                        // isExpired is set before bindBoardData runs, because updateCommitButtons
                        // inside it reads the flag.
                        isExpired = userMessageBoardListModel.isExpireBoard();
                        tvExpiredTip.setVisibility(isExpired ? View.VISIBLE : View.INVISIBLE);
                        // The finish flags are updated before the adapter changes, so the next
                        // layout pass already sees them in the item decoration.
                        updateSearchState(userMessageBoardListModel);

                        if (isMore) {
                            appendBoardItems(userMessageBoardListModel);
                        } else {
                            bindBoardData(userMessageBoardListModel);
                        }
                    }
                }, new ErrorHandler() {
                    @Override
                    public void onError(BaseHTTPClient.ApiError error) {
                        // A failed page clears the loading state too, so the next scroll asks again.
                        if (isMore) {
                            loadingMore = false;
                            tvLoadMore.setVisibility(View.INVISIBLE);
                        }
                    }
                }
        );
    }

    /**
     * 更新分页搜索条件
     */
    private void updateSearchState(GetUserMessageBoardListModel boardModel) {
        // The answer may hold one or two contents, so each is matched by contentId rather than by
        // position. Example: an answer with only content 2 updates board2Search and leaves
        // board1Search as it was.
        if (isMultiBoard) {
            BoardContent boardContent1 = boardModel.getBoardContentList().get(0);
            BoardContent boardContent2 = null;
            if (boardModel.getBoardContentList().size() > 1) {
                boardContent2 = boardModel.getBoardContentList().get(1);
            }

            if (boardContent1.getContentId() == 1) {
                if (hasPages(boardContent1)) {
                    board1Search.setFinish(boardContent1.getUserList().getPages().isFinish());
                    board1Search.setSearchId(boardContent1.getUserList().getPages().getSearchIdString());
                } else {
                    board1Search.setFinish(true);
                }
            } else if (boardContent1.getContentId() == 2) {
                if (hasPages(boardContent1)) {
                    board2Search.setFinish(boardContent1.getUserList().getPages().isFinish());
                    board2Search.setSearchId(boardContent1.getUserList().getPages().getSearchIdString());
                } else {
                    board2Search.setFinish(true);
                }
            }
            // A second content is used only when its id is 2. A content with id 1 in second place
            // is ignored.
            if (boardContent2 != null && boardContent2.getContentId() == 2) {
                if (hasPages(boardContent2)) {
                    board2Search.setFinish(boardContent2.getUserList().getPages().isFinish());
                    board2Search.setSearchId(boardContent2.getUserList().getPages().getSearchIdString());
                } else {
                    board2Search.setFinish(true);
                }
            }
        } else {
            BoardContent boardContent = boardModel.getBoardContentList().get(0);
            if (hasPages(boardContent)) {
                board1Search.setFinish(boardContent.getUserList().getPages().isFinish());
                board1Search.setSearchId(boardContent.getUserList().getPages().getSearchIdString());
            } else {
                // A content without paging info marks the board finished, so loading stops for it.
                board1Search.setFinish(true);
            }
        }
    }

    private void appendBoardItems(GetUserMessageBoardListModel boardListModel) {
        List<BoardContent> boardContentList = boardListModel.getBoardContentList();
        if (isMultiBoard) {
            BoardContent boardContent1 = null;
            BoardContent boardContent2 = null;
            // With two contents the first is taken as board 1 and the second as board 2. With one
            // content its contentId picks the side, and the other side gets null, which
            // buildPairItems treats as empty.
            if (boardContentList.size() > 1) {
                boardContent1 = boardListModel.getBoardContentList().get(0);
                boardContent2 = boardListModel.getBoardContentList().get(1);
            } else {
                if (boardContentList.get(0).getContentId() == 1) {
                    boardContent1 = boardListModel.getBoardContentList().get(0);
                } else if (boardContentList.get(0).getContentId() == 2) {
                    boardContent2 = boardListModel.getBoardContentList().get(0);
                }
            }
            // The new rows go straight into the adapter's list, so a full notifyDataSetChanged
            // must follow. Rows whose empty slots buildPairItems filled change too.
            adapter.getData().addAll(buildPairItems(boardContent1, boardContent2));
        } else {
            BoardContent boardContent1 = boardContentList.get(0);
            adapter.getData().addAll(buildSingleItems(boardContent1));
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 页面初始化
     */
    private void bindBoardData(GetUserMessageBoardListModel boardListModel) {
        // Title and initiator come only from the first page. Later pages leave them unchanged.
        boardTitle = boardListModel.getBoardTitle();
        initiatorInfo = boardListModel.getUserInfo();
        tvTitle.setText(boardListModel.getBoardTitle());

        UserInfo userInfo = boardListModel.getUserInfo();
        ravUserHead.loadAvatars(
                userInfo.getAvatarBorder(),
                userInfo.getAvatarUrl(),
                userInfo.isVip(),
                "");
        vnvInitiator.setUserName(userInfo);

        isUserSignature = boardListModel.isUserSignature();
        // Calling the method also stores the join state in isUserSignature.
        updateCommitButtons(isUserSignature);

        List<PhotoBoardAdapter.PhotoBoardItem> data = new ArrayList<>();
        List<PhotoBoardAdapter.PhotoBoardItem> list;
        if (isMultiBoard) {
            viewBoard2.setVisibility(View.VISIBLE);
            BoardContent boardContent1 = boardListModel.getBoardContentList().get(0);
            // Dual mode expects two contents on the first page and reads index 1 without a size
            // check.
            BoardContent boardContent2 = boardListModel.getBoardContentList().get(1);
            data.add(new PhotoBoardListHeader(boardContent1, boardContent2));
            list = buildPairItems(boardContent1, boardContent2);

        } else {
            viewBoard2.setVisibility(View.GONE);
            BoardContent boardContent1 = boardListModel.getBoardContentList().get(0);
            data.add(new PhotoBoardListHeader(boardContent1, null));
            list = buildSingleItems(boardContent1);
        }
        data.addAll(list);
        // setList replaces all rows, with the header at position 0.
        adapter.setList(data);
    }

    /**
     * 通过PairItems添加列表
     */
    private List<PhotoBoardAdapter.PhotoBoardItem> buildPairItems(BoardContent boardContent1, BoardContent boardContent2) {
        List<PhotoBoardAdapter.PhotoBoardItem> items = new ArrayList<>();
        List<UserInfo> users1;
        if (isContentEmpty(boardContent1)) {
            users1 = new ArrayList<>();
        } else {
            users1 = boardContent1.getUserList().getResult();
        }
        List<UserInfo> users2;
        if (isContentEmpty(boardContent2)) {
            users2 = new ArrayList<>();
        } else {
            users2 = boardContent2.getUserList().getResult();
        }
        // 如果最后一组条目，拥有空位，插入进去
        if (adapter.getData().size() > 1) {
            PhotoBoardAdapter.PhotoBoardItem last = adapter.getData().get(adapter.getData().size() - 1);
            if (last instanceof PhotoBoardListItem) {
                PhotoBoardListItem itemLast = (PhotoBoardListItem) last;
                if (users1.size() > 0 && itemLast.getBoard1User() == null) {
                    itemLast.setBoard1User(users1.get(0));
                    // remove(0) changes the result list of the response, so the later loop sees
                    // only the remaining users.
                    users1.remove(0);
                }
                if (users2.size() > 0 && itemLast.getBoard2User() == null) {
                    itemLast.setBoard2User(users2.get(0));
                    users2.remove(0);
                }
            }
        }
        // The number of rows is the longer of the two lists. The shorter side leaves its slots
        // empty in the extra rows.
        int count = users1.size();
        if (users2.size() > count) {
            count = users2.size();
        }
        for (int i = 0; i < count; i++) {
            PhotoBoardListItem item = new PhotoBoardListItem();
            if (users1.size() > i) {
                item.setBoard1User(users1.get(i));
            }
            if (users2.size() > i) {
                item.setBoard2User(users2.get(i));
            }

            items.add(item);
        }
        return items;
    }

    /**
     * 添加单独版面的情况
     */
    private List<PhotoBoardAdapter.PhotoBoardItem> buildSingleItems(BoardContent boardContent) {

        List<PhotoBoardAdapter.PhotoBoardItem> items = new ArrayList<>();
        // A missing user list or result yields no rows.
        if (boardContent.getUserList() == null) {
            return items;
        }
        List<UserInfo> users = boardContent.getUserList().getResult();
        if (users == null) {
            return items;
        }
        // In single mode rows fill left to right, so only the last row's right slot can be free.
        // It takes the first new user.
        if (adapter.getData().size() > 1) {
            PhotoBoardAdapter.PhotoBoardItem lastItem = adapter.getData().get(adapter.getData().size() - 1);
            if (lastItem instanceof PhotoBoardListItem) {
                PhotoBoardListItem itemLast = (PhotoBoardListItem) lastItem;
                if (users.size() > 0 && itemLast.getBoard2User() == null) {
                    itemLast.setBoard2User(users.get(0));
                    users.remove(0);
                }
            }
        }

        // Users are paired two per row in order. Example: [A, B, C] gives rows (A, B) and (C,
        // empty). A next page [D, E] then puts D beside C and E in a new row.
        int i = 0;
        while (i < users.size()) {
            PhotoBoardListItem item = new PhotoBoardListItem();
            item.setBoard1User(users.get(i));

            int secondIndex = i + 1;
            if (secondIndex < users.size()) {
                item.setBoard2User(users.get(secondIndex));
            }
            i = i + 2;
            items.add(item);
        }
        return items;
    }

    /**
     * Shows a dual-board join locally without reloading. The entry carries only the current user's
     * nickname.
     */
    private void addSelfToBoard(int boardNum) {
        String userId = UserInfoManager.instance.getUserInfo().nickName;
        UserInfo userInfo = new UserInfo();
        userInfo.setNickname(userId);
        // A header as the last item means no user rows exist yet, so the first row is created for
        // the chosen board.
        PhotoBoardAdapter.PhotoBoardItem lastItem = adapter.getData().get(adapter.getData().size() - 1);
        if (lastItem instanceof PhotoBoardListHeader) {
            PhotoBoardListItem boardItem = new PhotoBoardListItem();
            if (boardNum == 1) {
                boardItem.setBoard1User(userInfo);
            } else if (boardNum == 2) {
                boardItem.setBoard2User(userInfo);
            }
            adapter.getData().add(boardItem);
            updateHeaderCount(boardNum);
            adapter.notifyDataSetChanged();
            return;
        }
        PhotoBoardListItem itemLast = (PhotoBoardListItem) lastItem;
        // The entry is added only when the chosen board has loaded its last page. Otherwise
        // nothing changes locally, including the header count.
        if (boardNum == 1 && board1Search.isFinish()) {
            if (itemLast.getBoard1User() != null) {
                // 需要新增一条
                PhotoBoardListItem boardItem = new PhotoBoardListItem();
                boardItem.setBoard1User(userInfo);

                adapter.getData().add(boardItem);
                updateHeaderCount(1);
                adapter.notifyDataSetChanged();

            } else {
                fillSelfIntoExistingItem(1, userInfo);
            }
        } else if (boardNum == 2 && board2Search.isFinish()) {
            // If the last row's slot for board 2 is taken, a new row is appended. If it is free,
            // the first free board 2 slot from the top is used.
            if (itemLast.getBoard2User() != null) {
                // 需要新增一条
                PhotoBoardListItem boardItem = new PhotoBoardListItem();
                boardItem.setBoard2User(userInfo);

                adapter.getData().add(boardItem);
                updateHeaderCount(2);
                adapter.notifyDataSetChanged();

            } else {
                fillSelfIntoExistingItem(2, userInfo);
            }
        }

    }

    /**
     * 在已有条目中找到第一个空位填入
     */
    private void fillSelfIntoExistingItem(int boardNum, UserInfo userInfo) {
        boolean projected = false;

        // Rows are scanned from the top, and the first row with an empty slot for that board takes
        // the user.
        for (PhotoBoardAdapter.PhotoBoardItem item : adapter.getData()) {
            if (!(item instanceof PhotoBoardListItem)) {
                continue;
            }
            PhotoBoardListItem listItem = (PhotoBoardListItem) item;
            if (boardNum == 1 && listItem.getBoard1User() == null) {
                listItem.setBoard1User(userInfo);
                projected = true;
                break;
            } else if (boardNum == 2 && listItem.getBoard2User() == null) {
                listItem.setBoard2User(userInfo);
                projected = true;
                break;
            }
        }
        // The count and the redraw happen only if a slot was found. A list with no gaps stays
        // unchanged.
        if (projected) {
            updateHeaderCount(boardNum);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateHeaderCount(int boardNum) {
        PhotoBoardAdapter.PhotoBoardItem lshowCase = adapter.getItem(0);
        if (!(lshowCase instanceof PhotoBoardListHeader)) {
            return;
        }
        PhotoBoardListHeader showCase = (PhotoBoardListHeader) lshowCase;
        // Any boardNum other than 1 counts toward the second content, whose header field is set
        // only in dual mode.
        if (boardNum == 1) {
            showCase.getBoardContent1().setUserNum(showCase.getBoardContent1().getUserNum() + 1);
        } else {
            showCase.getBoardContent2().setUserNum(showCase.getBoardContent2().getUserNum() + 1);
        }
    }

    /**
     * Single-board version of the local join: the nickname goes into the next free slot in reading
     * order.
     */
    private void joinSingleBoard() {
        String userId = UserInfoManager.instance.getUserInfo().nickName;
        UserInfo userInfo = new UserInfo();
        userInfo.setNickname(userId);
        PhotoBoardAdapter.PhotoBoardItem lastItem = adapter.getData().get(adapter.getData().size() - 1);
        if (lastItem instanceof PhotoBoardListHeader) {
            PhotoBoardListItem boardItem = new PhotoBoardListItem();
            boardItem.setBoard1User(userInfo);
            adapter.getData().add(boardItem);
            updateHeaderCount(1);
            adapter.notifyDataSetChanged();
            return;
        }
        PhotoBoardListItem itemLast = (PhotoBoardListItem) lastItem;
        // The local entry appears only after the last page has loaded. Before that the row list
        // and the header count stay unchanged.
        if (isAllBoardsFinished()) {
            if (itemLast.getBoard1User() == null) {
                itemLast.setBoard1User(userInfo);
            } else if (itemLast.getBoard2User() == null) {
                itemLast.setBoard2User(userInfo);
            } else {
                // 需要新增一条
                PhotoBoardListItem boardItem = new PhotoBoardListItem();
                boardItem.setBoard1User(userInfo);

                adapter.getData().add(boardItem);
                updateHeaderCount(1);
                adapter.notifyDataSetChanged();
                return;
            }
            updateHeaderCount(1);
            adapter.notifyDataSetChanged();
        }

    }

    private void updateCommitButtons(boolean isUserSignature) {
        this.isUserSignature = isUserSignature;
        // An expired board hides all three join buttons, whatever the join state.
        if (isExpired) {
            btnCommit.setVisibility(View.INVISIBLE);
            btnCommitBoard1.setVisibility(View.INVISIBLE);
            btnCommitBoard2.setVisibility(View.INVISIBLE);
            return;
        }
        // Without sharing the buttons keep their layout state and btnCommit keeps its layout text.
        if (!canShare) {
            return;
        }
        btnCommit.setText(getString(isUserSignature ? R.string.already_join : R.string.want_join));

        // After joining only btnCommit stays, labeled as joined. Pressing it opens sharing instead
        // of joining again.
        if (isUserSignature) {
            btnCommit.setVisibility(View.VISIBLE);
            btnCommitBoard1.setVisibility(View.INVISIBLE);
            btnCommitBoard2.setVisibility(View.INVISIBLE);
        } else {
            // Before joining, a single board shows one button and a dual board shows one button
            // per board.
            btnCommit.setVisibility(isMultiBoard ? View.INVISIBLE : View.VISIBLE);
            btnCommitBoard1.setVisibility(isMultiBoard ? View.VISIBLE : View.INVISIBLE);
            btnCommitBoard2.setVisibility(isMultiBoard ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 提交加入请求
     */
    private void submitMessageBoard(int boardNum) {
        // A user who has already joined gets the share sheet instead of a second join request.
        if (isUserSignature) {
            // 触发分享
            clickMore();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("board_id", boardId);
        param.put("content_id", boardNum);
        requestSimple("chsPhoto/addUserMessageBoard",
                param,
                null,
                true,
                true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        AddUserMessageBoard addUserMessageBoard = JsonUtils.getInstance().fromJson(result.toString(), AddUserMessageBoard.class);
                        // Only a success value of 1 changes the local list. The expired case is
                        // checked only when joining failed.
                        if (addUserMessageBoard.isSuccess() == 1) {
                            if (isMultiBoard) {
                                addSelfToBoard(boardNum);
                            } else {
                                joinSingleBoard();
                            }
                            updateCommitButtons(true);
                        } else if (addUserMessageBoard.isExpireBoard() == 1) {
                            ToastHelper.INSTANCE.show(getString(R.string.has_be_closed));
                            // Expiry found on join hides the buttons through updateCommitButtons,
                            // which reads isExpired.
                            isExpired = true;
                            tvExpiredTip.setVisibility(View.VISIBLE);
                            updateCommitButtons(isUserSignature);
                        }
                    }
                }
        );

    }

}
