/*
 * Shows a full-screen, cancelable dialog listing a user's received gifts as rows of up to three in
 * a RecyclerView. onCreate wires the views, subscribes two forever-observers to the caller's
 * HomepageGiftViewModel, then loads the initial rows passed in. Scrolling to the end asks the view
 * model for the next page for the same uid. New rows arrive through the data observer, which tops
 * up a short last row before appending, and the load-state observer finishes or ends the load-more
 * footer. dismiss detaches both observers and resets the view model.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.model.mine.GiftInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogReceivedGiftListBinding;
import unnamed.HomepageGiftViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.LoadMoreEmptyView;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import unnamed.ReceivedGiftRowAdapter;
import unnamed.RefreshViewModel;
import unnamed.Transformer;
import kotlin.Unit;
import unnamed.UserInfoManager;

public final class ReceivedGiftListDialog extends BaseBindingDialog<DialogReceivedGiftListBinding> {
    /**
     * Kept so dismiss can remove it: observeForever is not tied to a lifecycle, so without removal
     * the observer would outlive the dialog.
     */
    public Observer<List<List<GiftInfo>>> dataObserver;
    /**
     * Each adapter item is one row, itself a list of gifts; appendGifts fills rows up to three.
     */
    public final ReceivedGiftRowAdapter adapter = new ReceivedGiftRowAdapter();
    /**
     * The first page of rows, shown by setList at the end of onCreate.
     */
    public final List<List<GiftInfo>> initDataList;
    /**
     * Held for the same reason as dataObserver; both stay null until registerObservers runs, which
     * dismiss checks.
     */
    public Observer<RefreshViewModel.RefreshState> loadStateObserver;
    public final HomepageGiftViewModel mViewModel;
    /**
     * The user whose gifts are listed; it picks the title and is passed to each next-page request.
     */
    public final String uid;

    public ReceivedGiftListDialog(Context context, HomepageGiftViewModel homepageGiftViewModel, String uid, List<List<GiftInfo>> list) {
        super(context, R.style.dialog_theme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(homepageGiftViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(list, "initDataList");
        this.mViewModel = homepageGiftViewModel;
        this.uid = uid;
        this.initDataList = list;
    }

    @Override
    public void dismiss() {
        // Base dismiss runs first; each observer is then removed only if registerObservers has
        // created it.
        super.dismiss();
        Observer<List<List<GiftInfo>>> observer = this.dataObserver;
        if (observer != null) {
            this.mViewModel.getGiftRows().removeObserver(observer);
        }
        Observer<RefreshViewModel.RefreshState> observer2 = this.loadStateObserver;
        if (observer2 != null) {
            this.mViewModel.getLoadState().removeObserver(observer2);
        }
        // Called after both observers are removed, so any update reset causes on the two LiveData
        // values no longer reaches this adapter.
        this.mViewModel.reset();
    }

    @Override
    public Transformer<LayoutInflater, DialogReceivedGiftListBinding> createBinding() {
        return ReceivedGiftListDialog$Inflater.INSTANCE;
    }

    public final void registerObservers() {
        this.dataObserver = new Observer<List<List<GiftInfo>>>() {
            @Override
            public final void onChanged(List<List<GiftInfo>> giftsList) {
                Intrinsics.checkNotNullParameter(giftsList, "giftsList");
                // Merges only when rows exist and the last holds fewer than three gifts; e.g. last
                // row [x,y] plus page [[a,b,c],[d]] becomes [x,y,a] then [b,c,d]. Otherwise the
                // page's rows are added unchanged, which also covers an empty adapter, where last
                // would throw.
                if (!adapter.getData().isEmpty()
                        && CollectionsKt.last(adapter.getData()).size() < 3) {
                    appendGifts(giftsList);
                } else {
                    adapter.addData(giftsList);
                }
            }
        };
        this.loadStateObserver = new Observer<RefreshViewModel.RefreshState>() {
            @Override
            public final void onChanged(RefreshViewModel.RefreshState status) {
                Intrinsics.checkNotNullParameter(status, "status");
                // Only the two load-more states are acted on; loadMoreEnd(false) keeps the end
                // view shown instead of hiding it, and every other state is ignored.
                switch (status) {
                    case LoadMoreComplete:
                        adapter.getLoadMoreModule().loadMoreComplete();
                        break;
                    case LoadMoreEnd:
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                        break;
                    default:
                        break;
                }
            }
        };
        // observeForever delivers any value the LiveData already holds right away; onCreate then
        // replaces the adapter contents with setList.
        LiveData<List<List<GiftInfo>>> giftRows = this.mViewModel.getGiftRows();
        Observer<List<List<GiftInfo>>> observer = this.dataObserver;
        Intrinsics.checkNotNull(observer);
        giftRows.observeForever(observer);
        LiveData<RefreshViewModel.RefreshState> loadState = this.mViewModel.getLoadState();
        Observer<RefreshViewModel.RefreshState> observer2 = this.loadStateObserver;
        Intrinsics.checkNotNull(observer2);
        loadState.observeForever(observer2);
    }

    public final void setupViews() {
        TextView tvTitle = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "mBinding.tvTitle");
        // Intrinsics.areEqual is a null-safe equals, so a missing logged-in user ID selects the
        // other-user title.
        tvTitle.setText(Intrinsics.areEqual(UserInfoManager.instance.getUserId(), this.uid) ? getContext().getString(R.string.received_gift_title_mine) : getContext().getString(R.string.received_gift_title_other));
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A true result from ClickInvoker.onClick suppresses the dismiss.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ReceivedGiftListDialog.this.dismiss();
            }
        });
        RecyclerView rvGiftList = getBinding().rvGiftList;
        rvGiftList.addItemDecoration(new ReceivedGiftListDialog$SpacingDecoration());
        rvGiftList.setLayoutManager(new LinearLayoutManager(rvGiftList.getContext()));
        rvGiftList.setAdapter(this.adapter);
        // The loading, end and fail footers all use the same color.
        BaseLoadMoreModule loadMoreModule = this.adapter.getLoadMoreModule();
        LoadMoreEmptyView loadMoreView = new LoadMoreEmptyView();
        loadMoreView.setLoadingColor(Color.parseColor("#8B4F3B"));
        loadMoreView.setEndColor(Color.parseColor("#8B4F3B"));
        loadMoreView.setFailColor(Color.parseColor("#8B4F3B"));
        Unit unused = Unit.INSTANCE;
        loadMoreModule.setLoadMoreView(loadMoreView);
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // Requests the next page for the same uid; the results come back through
                // dataObserver and loadStateObserver, not as a return value.
                mViewModel.loadNextPage(uid);
            }
        });
        this.adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // getWindow can return null, in which case the full-screen sizing is skipped.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window fills the screen in both directions.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        // Views and the load-more listener are wired before observers are registered; setList runs
        // last, so the initial rows replace anything an observer added during registration.
        setupViews();
        registerObservers();
        this.adapter.setList(this.initDataList);
    }

    // Fills the last row up to three gifts, then appends the rest in rows of three.
    public final void appendGifts(List<List<GiftInfo>> list) {
        // Flattens every incoming row into one list, dropping the page's own row boundaries.
        List allGifts = new ArrayList<>();
        Iterator<List<GiftInfo>> iterator = list.iterator();
        while (iterator.hasNext()) {
            allGifts.addAll(iterator.next());
        }
        // The last row list is grown in place and then set back at its index so the adapter
        // refreshes that item.
        List lastRow = CollectionsKt.last(this.adapter.getData());
        int lastIndex = CollectionsKt.getLastIndex(this.adapter.getData());
        // take clamps to the list size, so if fewer gifts arrive than the gap, all of them go into
        // the last row and no new rows are added.
        List fillers = CollectionsKt.take(allGifts, 3 - lastRow.size());
        lastRow.addAll(fillers);
        this.adapter.setData(lastIndex, lastRow);
        // Removes the filler gifts so only the leftovers are chunked.
        allGifts.removeAll(fillers);
        List<List<GiftInfo>> rows = new ArrayList<>();
        // chunked(3) makes rows of three, the final one possibly shorter; e.g. 5 leftovers give
        // rows of 3 and 2, and toMutableList keeps each row growable for a later top-up.
        Iterator chunkIterator = CollectionsKt.chunked(allGifts, 3).iterator();
        while (chunkIterator.hasNext()) {
            rows.add(CollectionsKt.toMutableList((List) chunkIterator.next()));
        }
        this.adapter.addData(rows);
    }
}
