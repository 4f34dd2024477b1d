/*
 * Shows a full-screen dialog that lists ready-made two-option texts and lets the user pick one,
 * either for a PK vote or for a message board depending on DialogType. The type fixed in the
 * constructor drives every branch: the headings and the visible panel, the endpoint that
 * requestData calls, how bindChoice previews a pick and what the confirm button emits. Pages come
 * from ChsApi and go to the shared SearchPager, which appends them to the ChooseAdapter; the
 * adapter's load-more hook calls requestData again. Tapping an item toggles the adapter's
 * selection, refreshes the preview and enables or disables confirm. Confirm then either builds a
 * PhotoPublishBoard for message boards or passes the id and both options for votes, and dismisses
 * the dialog.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.xiaodupi.model.board.ChooseModel;
import com.ralrelio.xiaodupi.model.board.PublishVoteBoardModel;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardDetail;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishBoard;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import unnamed.BaseBindingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ChooseAdapter;
import unnamed.ClickInvoker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ChsApi;
import unnamed.LoadMoreEmptyView;
import unnamed.LoadingDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.PublishVoteBoardBinding;
import unnamed.ApiServiceProvider;
import unnamed.RxRequestKt;
import unnamed.SearchPager;
import kotlin.Unit;
import unnamed.UserInfoManager;
import kotlin.collections.CollectionsKt;

/**
 * 发布页-发布留言板、PK投票弹窗
 *
 */
public final class PublishVoteBoardDialog extends BaseBindingDialog<PublishVoteBoardBinding> {
    /**
     * Fixed at construction; every switch in this class branches on it, so it decides the titles,
     * the visible panel, the endpoint and what confirm emits.
     */
    public final DialogType dialogType;
    /**
     * Holds the loaded items and the current selection; the item click handler and confirm read
     * and write that selection through it.
     */
    public final ChooseAdapter adapter = new ChooseAdapter();
    /**
     * Called on confirm in VOTE mode with the item id and its first and second options; it stays
     * null until setSelectListener is called, and then confirm only dismisses.
     */
    public Function3<? super Integer, ? super String, ? super String, Unit> selectListener;
    /**
     * Called on confirm in MESSAGE_BOARD mode with the built board; if it is never set, confirm
     * just dismisses.
     */
    public Function1<? super PhotoPublishBoard, Unit> publishListener;
    /**
     * Endpoint path chosen from the dialog type in the constructor.
     */
    public final String listUrl;
    public LoadingDialog loadingDialog;
    /**
     * Both request methods read this one pager for query parameters and hand it each page's
     * results and page count, so the first load and every load-more share its state.
     */
    public SearchPager paging = new SearchPager(null, 0, 3, null);

    /**
     * Creates an instance.
     * @param context The context.
     * @param type The dialog type.
     */
    public PublishVoteBoardDialog(Context context, DialogType type) {
        super(context, R.style.dialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "dialogType");
        dialogType = type;
        // Assigns listUrl per type; the throwing default lets Java treat the final field as
        // definitely assigned.
        switch (type) {
            case VOTE:
                listUrl = "chsText/getVoteTextList";
                break;
            case MESSAGE_BOARD:
                listUrl = "chsText/getMessageBoardTextList";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Function1<LayoutInflater, PublishVoteBoardBinding> createBinding() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the dialog or pressing back closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // The dialog window fills the screen in both directions.
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
        loadingDialog = new LoadingDialog(getContext(), false, false);
        // Views, listeners and the adapter are wired before the first page is requested, so the
        // list already has its adapter and load-more hook when results arrive.
        setupViews();
        requestData();
    }

    public final void setupViews() {
        // Sets the headings and shows one of the two panels: clVote for VOTE, clBoard for
        // MESSAGE_BOARD.
        switch (dialogType) {
            case VOTE:
                TextView tvTitle = getBinding().tvTitle;
                Intrinsics.checkNotNullExpressionValue(tvTitle, "mBinding.tvTitle");
                tvTitle.setText(getContext().getString(R.string.publishVoteTitle));
                TextView tvListTitle = getBinding().tvListTitle;
                Intrinsics.checkNotNullExpressionValue(tvListTitle, "mBinding.tvListTitle");
                tvListTitle.setText(getContext().getString(R.string.chooseListTitle));
                ViewGroup clBoard = getBinding().clBoard;
                Intrinsics.checkNotNullExpressionValue(clBoard, "mBinding.clBoard");
                clBoard.setVisibility(View.GONE);
                ViewGroup clVote = getBinding().clVote;
                Intrinsics.checkNotNullExpressionValue(clVote, "mBinding.clVote");
                clVote.setVisibility(View.VISIBLE);
                // Fills the vote option views with their hint texts and hint colour. The board
                // branch does no such reset, so its text views keep their layout content until an
                // item is picked.
                bindChoice(null);
                break;
            case MESSAGE_BOARD:
                TextView tvTitle2 = getBinding().tvTitle;
                Intrinsics.checkNotNullExpressionValue(tvTitle2, "mBinding.tvTitle");
                tvTitle2.setText(getContext().getString(R.string.publishBoardTitle));
                TextView tvListTitle2 = getBinding().tvListTitle;
                Intrinsics.checkNotNullExpressionValue(tvListTitle2, "mBinding.tvListTitle");
                tvListTitle2.setText(getContext().getString(R.string.chooseListTitle));
                ViewGroup clBoard2 = getBinding().clBoard;
                Intrinsics.checkNotNullExpressionValue(clBoard2, "mBinding.clBoard");
                clBoard2.setVisibility(View.VISIBLE);
                ViewGroup clVote2 = getBinding().clVote;
                Intrinsics.checkNotNullExpressionValue(clVote2, "mBinding.clVote");
                clVote2.setVisibility(View.GONE);
        }
        DPButton btnConfirm = getBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "mBinding.btnConfirm");
        // Confirm stays disabled until the item click handler selects something.
        btnConfirm.setEnabled(false);

        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // When ClickInvoker.onClick reports true, the tap is dropped and the dialog stays
                // open.
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                PublishVoteBoardDialog.this.dismiss();
            }
        });
        getBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }

                // With no selection, confirm does nothing; this guards in addition to the disabled
                // button.
                ChooseModel selectedModel = adapter.getSelectedModel();
                if (selectedModel != null) {
                    switch (dialogType) {
                        case MESSAGE_BOARD:
                            // Both branches read chooseList positions 0 and 1, so each item must
                            // carry at least two options, or get throws IndexOutOfBoundsException.
                            PhotoBoardDetail photoBoardDetail1 = new PhotoBoardDetail(1L, selectedModel.getChooseList().get(0));
                            PhotoBoardDetail photoBoardDetail2 = new PhotoBoardDetail(2L, selectedModel.getChooseList().get(1));
                            // Example: an item titled T with options A and B becomes a board
                            // titled T with details (1, A) and (2, B), stamped with the current
                            // user's info and with the item id as boardTextId.
                            PhotoPublishBoard photoPublishBoard = new PhotoPublishBoard(selectedModel.getTitle(), CollectionsKt.listOf(new PhotoBoardDetail[]{photoBoardDetail1, photoBoardDetail2}));
                            photoPublishBoard.setUserInfo(UserInfoManager.instance.getUserInfo());
                            photoPublishBoard.setBoardTextId(selectedModel.getId());
                            if (publishListener != null) {
                                publishListener.invoke(photoPublishBoard);
                            }
                            break;
                        case VOTE:
                            if (selectListener != null) {
                                selectListener.invoke(Integer.valueOf(selectedModel.getId()), selectedModel.getChooseList().get(0), selectedModel.getChooseList().get(1));
                            }
                    }
                    // Dismisses after emitting, also when the matching listener is null.
                    dismiss();
                }
            }
        });
        // Each load-more trigger calls requestData, which sends another request for the current
        // type using the pager's parameters.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                PublishVoteBoardDialog.this.requestData();
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreEmptyView());
        // Tapping the selected item again clears the selection, and tapping any other item
        // replaces it, so at most one item is selected at a time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // When tryBrvahItemClick reports true, the tap is dropped and the selection is
                // left as it was.
                if (ClickInvoker.tryBrvahItemClick(baseQuickAdapter, view, position)) {
                    return;
                }
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

                ChooseModel data = adapter.getItem(position);
                ChooseModel selectModel = adapter.getSelectedModel();
                // areEqual treats two nulls as equal and otherwise uses equals, so an item equal
                // to the current selection counts as tapped again.
                if (Intrinsics.areEqual(data, selectModel)) {
                    adapter.setSelectedModel(null);
                    DPButton btnConfirm = getBinding().btnConfirm;
                    Intrinsics.checkNotNullExpressionValue(btnConfirm, "mBinding.btnConfirm");
                    btnConfirm.setEnabled(false);
                    // Resets the preview and disables confirm so the screen matches the empty
                    // selection.
                    bindChoice(null);
                } else {
                    adapter.setSelectedModel(data);
                    DPButton btnConfirm = getBinding().btnConfirm;
                    Intrinsics.checkNotNullExpressionValue(btnConfirm, "mBinding.btnConfirm");
                    btnConfirm.setEnabled(true);
                    bindChoice(data);
                }
            }
        });
        // Each grid cell gets a top gap from TopSpaceDecoration; the grid below has two columns.
        getBinding().rvList.addItemDecoration(new TopSpaceDecoration());
        RecyclerView recyclerView = getBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvList");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerView rvList = getBinding().rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "mBinding.rvList");
        rvList.setAdapter(adapter);
    }

    /**
     * Fetches a page of message board texts with the pager's current query parameters; on success
     * the pager appends the results to the adapter using the reported page count.
     */
    public final void requestBoardList() {
        Map<String, Object> params = paging.getQueryParams();
        // Only success is handled here; other outcomes are left to BaseResponseObserver.
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getMessageBoardList(params), new BaseResponseObserver<PublishVoteBoardModel>(null, false, 3, null) {
            @Override
            public void onSuccess(PublishVoteBoardModel data) {
                Intrinsics.checkNotNullParameter(data, "data");
                paging.appendPage(adapter, data.getResult(), data.getPages());
            }
        });
    }

    /**
     * Called from onCreate and from each load-more trigger; picks the endpoint from the dialog
     * type.
     */
    public final void requestData() {
        switch (dialogType) {
            case VOTE:
                requestVoteList();
                break;
            case MESSAGE_BOARD:
                requestBoardList();
        }
    }

    public final void setPublishListener(Function1<? super PhotoPublishBoard, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        publishListener = listener;
    }

    /**
     * Rejects a null listener; a listener set here replaces any earlier one.
     */
    public final void setSelectListener(Function3<? super Integer, ? super String, ? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        selectListener = listener;
    }

    /**
     * Same flow as requestBoardList, but against the vote text list.
     */
    public final void requestVoteList() {
        Map<String, Object> params = paging.getQueryParams();
        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi.class).getVoteList(params), new BaseResponseObserver<PublishVoteBoardModel>(null, false, 3, null) {
            @Override
            public void onSuccess(PublishVoteBoardModel data) {
                Intrinsics.checkNotNullParameter(data, "data");
                paging.appendPage(adapter, data.getResult(), data.getPages());
            }
        });
    }

    /**
     * A null model restores the empty state of the current type's panel, and a non-null one
     * previews its title and first two options. Example in VOTE: options A and B go to tvVote1 and
     * tvVote2 in two different fixed colours, while null puts back the two hint strings in one
     * shared colour.
     */
    public final void bindChoice(ChooseModel model) {
        if (model == null) {
            switch (dialogType) {
                case MESSAGE_BOARD:
                    // The board panel is blanked rather than given hints.
                    getBinding().tvBoardTitle.setText("");
                    getBinding().tvChoice1.setText("");
                    getBinding().tvChoice2.setText("");
                    break;
                case VOTE:
                    TextView tvVote1 = getBinding().tvVote1;
                    Intrinsics.checkNotNullExpressionValue(tvVote1, "mBinding.tvVote1");
                    tvVote1.setText(getContext().getString(R.string.voteOptionHint1));
                    TextView tvVote2 = getBinding().tvVote2;
                    Intrinsics.checkNotNullExpressionValue(tvVote2, "mBinding.tvVote2");
                    tvVote2.setText(getContext().getString(R.string.voteOptionHint2));
                    getBinding().tvVote1.setTextColor(Color.parseColor("#9B96B4"));
                    getBinding().tvVote2.setTextColor(Color.parseColor("#9B96B4"));
            }
        } else {
            switch (dialogType) {
                case MESSAGE_BOARD:
                    getBinding().tvBoardTitle.setText(model.getTitle());
                    getBinding().tvChoice1.setText(model.getChooseList().get(0));
                    getBinding().tvChoice2.setText(model.getChooseList().get(1));
                    break;
                case VOTE:
                    TextView tvVote12 = getBinding().tvVote1;
                    Intrinsics.checkNotNullExpressionValue(tvVote12, "mBinding.tvVote1");
                    tvVote12.setText(model.getChooseList().get(0));
                    TextView tvVote22 = getBinding().tvVote2;
                    Intrinsics.checkNotNullExpressionValue(tvVote22, "mBinding.tvVote2");
                    tvVote22.setText(model.getChooseList().get(1));
                    getBinding().tvVote1.setTextColor(Color.parseColor("#362A66"));
                    getBinding().tvVote2.setTextColor(Color.parseColor("#9D123B"));
            }
        }
    }

    /**
     * The two modes; the constructor, setupViews, requestData, confirm and bindChoice each branch
     * on them.
     */
    public enum DialogType {
        VOTE, MESSAGE_BOARD
    }
}
