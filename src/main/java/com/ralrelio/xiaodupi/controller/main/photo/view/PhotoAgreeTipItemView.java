/*
 * Shows the users who agreed with and tipped a photo item in two RecyclerViews laid out as
 * wrapping rows. The constructor inflates the binding, creates one adapter for each list and gives
 * both the same layout, spacing, providers and click handling. bindPhotoItem stores the PhotoItemX
 * and picks one of two modes. Combined mode merges both user kinds into rvAgree and hides rvTip;
 * separate mode fills each list on its own. In both modes, users without user info are dropped,
 * the rest are flagged and typed, the count is capped and an AgreeTipItem summary is appended.
 * Tapping a user opens that user's profile.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import kotlin.collections.CollectionsKt;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AgreeTipAdapter;
import unnamed.AgreeTipMultiAdapter;
import unnamed.AgreeTipProvider;
import unnamed.AgreeTipAvatarProvider;
import unnamed.ClickInvoker;
import unnamed.PhotoViewModel;
import unnamed.Logger;
import unnamed.ProfileNavigator;
import unnamed.ViewPhotoAgreeTipItemBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点赞和打赏用户双列表视图
 */
public final class PhotoAgreeTipItemView extends RelativeLayout {

    /**
     * Set through setIsDetail. It only changes what the next bind builds: a ">" suffix on the
     * agree summary and an always-empty tip list in separate mode.
     */
    public boolean detailMode;

    public final ViewPhotoAgreeTipItemBinding binding;

    public final AgreeTipMultiAdapter agreeAdapter;

    public final AgreeTipMultiAdapter tipAdapter;

    /**
     * Read by both show methods. A null value makes them log and return, which leaves the
     * adapters' earlier data on screen.
     */
    public PhotoItemX photoItem;

    public PhotoAgreeTipItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoAgreeTipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout becomes this view's child and binding.rvAgree and
        // binding.rvTip are ready for setupRecyclerView below.
        ViewPhotoAgreeTipItemBinding inflate = ViewPhotoAgreeTipItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // Two adapters let the agree and tip lists hold separate data; combined mode fills only
        // agreeAdapter.
        this.agreeAdapter = new AgreeTipMultiAdapter();
        this.tipAdapter = new AgreeTipMultiAdapter();
        setupRecyclerView(this.binding.rvAgree, this.agreeAdapter);
        setupRecyclerView(this.binding.rvTip, this.tipAdapter);
    }

    public final void setupRecyclerView(RecyclerView recyclerView, AgreeTipMultiAdapter agreeTipMultiAdapter) {
        // Flex wrap 1 and direction 0 lay the items out in rows that wrap onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setAlignItems(4);
        flexboxLayoutManager.setJustifyContent(0);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // Gives each item a 5 dp top offset, which spaces out the wrapped rows.
        recyclerView.addItemDecoration(new TopSpaceDecoration());
        // Both adapters get the same three providers, so both lists can draw the same kinds of
        // items.
        agreeTipMultiAdapter.addItemProvider(new AgreeTipProvider());
        agreeTipMultiAdapter.addItemProvider(new AgreeTipAvatarProvider());
        agreeTipMultiAdapter.addItemProvider(new AgreeTipAdapter());
        recyclerView.setAdapter(agreeTipMultiAdapter);
        agreeTipMultiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ClickInvoker gets the first chance; when it returns true, no profile is opened.
                if (ClickInvoker.tryBrvahItemClick(adapter,view,position)) return;
                Object item = adapter.getItem(position);
                // Only AgreeTipUser items that have user info open a profile; items of any other
                // type, and users without info, do nothing.
                AgreeTipUser agreeTipUser = item instanceof AgreeTipUser ? (AgreeTipUser) item : null;
                if (agreeTipUser != null && agreeTipUser.getUserInfo() != null) {
                    ProfileNavigator.openProfile(PhotoAgreeTipItemView.this.getContext(),agreeTipUser.getUserInfo().uid);
                }
            }
        });
    }

    /**
     * combined=true shows one list capped by getShowAgreeTipNum() or 20. Otherwise it shows
     * separate lists capped by getShowAgreeNum() and getShowTipNum(), or 10 each.
     */
    public final void bindPhotoItem(PhotoItemX photoItemX, boolean combined, PhotoViewModel.LimitInfo limitInfo) {
        // Stored first because both show methods read photoItem rather than taking a parameter.
        this.photoItem = photoItemX;
        if (combined) {
            showAgreeList(limitInfo != null ? limitInfo.getShowAgreeTipNum() : 20);
        } else {
            showAgreeAndTipLists(limitInfo != null ? limitInfo.getShowAgreeNum() : 10, limitInfo != null ? limitInfo.getShowTipNum() : 10);
        }
    }

    public final void showAgreeList(int limit) {
        if (this.photoItem == null) {
            Logger.d("PhotoAgreeTipItemView", "数据异常！");
            return;
        }
        ViewGroup viewGroup = this.binding.rvTip;
        // The combined mode uses only rvAgree.
        viewGroup.setVisibility(View.GONE);
        ArrayList allItems = new ArrayList();
        PhotoItemX photoItemX = this.photoItem;
        // agreeUserList and tipUserList are iterated directly, so both must be non-null; users
        // whose getUserInfo() is null are dropped.
        List<AgreeTipUser> list = photoItemX.agreeUserList;
        Iterable iterable = list;
        ArrayList agreeUsers = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((AgreeTipUser) next).getUserInfo() != null) {
                agreeUsers.add(next);
            }
        }
        // These setters change the objects inside photoItem's lists, so the flags stay on them
        // until a later bind overwrites them.
        for (AgreeTipUser agreeTipUser : (ArrayList<AgreeTipUser>) agreeUsers) {
            agreeTipUser.setAgree(true);
            agreeTipUser.setItemType(2);
        }
        PhotoItemX photoItemX2 = this.photoItem;
        List<AgreeTipUser> list2 = photoItemX2.tipUserList;
        Iterable iterable2 = list2;
        ArrayList tipUsers = new ArrayList();
        Iterator iterator2 = iterable2.iterator();
        while (iterator2.hasNext()) {
            Object next2 = iterator2.next();
            if (((AgreeTipUser) next2).getUserInfo() != null) {
                tipUsers.add(next2);
            }
        }
        for (AgreeTipUser agreeTipUser2 : (ArrayList<AgreeTipUser>) tipUsers) {
            agreeTipUser2.setAgree(false);
            agreeTipUser2.setItemType(2);
        }
        allItems.addAll(agreeUsers);
        allItems.addAll(tipUsers);
        // Kotlin's sort uses the natural order of AgreeTipUser. Agree and tip users are therefore
        // merged in that order before the cap, not kept as two blocks.
        CollectionsKt.sort(allItems);
        PhotoItemX photoItemX3 = this.photoItem;
        int tipNum = photoItemX3.tipNum;
        PhotoItemX photoItemX4 = this.photoItem;
        // The summary uses the item's own counts, not the list sizes. For example, agreeNum 30 and
        // tipNum 5 give 35 even when only 20 users are shown.
        int total = tipNum + photoItemX4.agreeNum;

        // take throws IllegalArgumentException for a negative limit; toMutableList lets the
        // summary be appended to the capped copy.
        List shownItems = CollectionsKt.toMutableList((Iterable) CollectionsKt.take(allItems, limit));
        // An empty result, from a limit of 0 or from no users with user info, clears the list and
        // adds no summary.
        if (shownItems == null || shownItems.isEmpty()) {
            this.agreeAdapter.setNewData(null);
            return;
        }
        String string = getContext().getString(R.string.text_type_agree_tip);
        // The summary item goes after the capped users, so the list can hold limit + 1 entries.
        shownItems.add(new AgreeTipAdapter.AgreeTipItem(total, string));
        // Example: 3 agree users (one without info) and 2 tip users with limit 20 give 4 sorted
        // users plus the summary, 5 items in all.
        this.agreeAdapter.setNewData(shownItems);
    }

    public final void showAgreeAndTipLists(int agreeLimit, int tipLimit) {
        if (this.photoItem == null) {
            Logger.d("PhotoAgreeTipItemView", "数据异常！");
            return;
        }
        ViewGroup viewGroup = this.binding.rvTip;
        // Shown again here because combined mode sets rvTip to GONE.
        viewGroup.setVisibility(View.VISIBLE);
        PhotoItemX photoItemX = this.photoItem;

        // Only an empty agreeUserList clears the list with null. A list whose users all lack user
        // info gives an empty list with no summary.
        if (!photoItemX.agreeUserList.isEmpty()) {

            ArrayList agreeItems = new ArrayList();

            PhotoItemX photoItemX2 = this.photoItem;
            List<AgreeTipUser> list = photoItemX2.agreeUserList;
            Iterable iterable = list;
            ArrayList agreeUsers = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((AgreeTipUser) next).getUserInfo() != null) {
                    agreeUsers.add(next);
                }
            }
            for (AgreeTipUser agreeTipUser : (ArrayList<AgreeTipUser>) agreeUsers) {
                // Separate mode marks users with item type 1, where combined mode uses 2.
                agreeTipUser.setItemType(1);
                agreeTipUser.setAgree(true);
            }
            this.agreeAdapter.setLimit(agreeLimit);
            agreeItems.addAll(CollectionsKt.toMutableList((Iterable) CollectionsKt.take(agreeUsers, agreeLimit)));
            if (agreeItems.size() > 0) {
                PhotoItemX photoItemX3 = this.photoItem;
                int agreeNum = photoItemX3.agreeNum;
                String string = getContext().getString(R.string.text_type_agree);
                // In detailMode the label gets ">" appended to the text_type_agree string. The
                // count shown is agreeNum, not the number of users listed.
                agreeItems.add(new AgreeTipAdapter.AgreeTipItem(agreeNum, string + (this.detailMode ? ">" : "")));
            }
            this.agreeAdapter.setNewData(agreeItems);
        } else {
            this.agreeAdapter.setNewData(null);
        }

        // In detailMode the tip list is always emptied, whatever tipUserList holds, while rvTip
        // stays VISIBLE.
        if (this.detailMode) {

            this.tipAdapter.setNewData(null);
        } else {
            PhotoItemX photoItemX4 = this.photoItem;
            if (!photoItemX4.tipUserList.isEmpty()) {
                ArrayList tipItems = new ArrayList();

                PhotoItemX photoItemX5 = this.photoItem;
                List<AgreeTipUser> list3 = photoItemX5.tipUserList;
                Iterable iterable3 = list3;
                ArrayList tipUsers = new ArrayList();
                Iterator iterator3 = iterable3.iterator();
                while (iterator3.hasNext()) {
                    Object next3 = iterator3.next();
                    if (((AgreeTipUser) next3).getUserInfo() != null) {
                        tipUsers.add(next3);
                    }
                }
                for (AgreeTipUser agreeTipUser3 : (ArrayList<AgreeTipUser>) tipUsers) {
                    agreeTipUser3.setItemType(1);
                    agreeTipUser3.setAgree(false);
                }
                // Capped at tipLimit users, with the tipNum summary appended after them.
                tipItems.addAll(CollectionsKt.toMutableList((Iterable) CollectionsKt.take(tipUsers, tipLimit)));
                // There is no summary when every tip user lacked user info or tipLimit is 0; the
                // adapter then gets an empty list.
                if (tipItems.size() > 0) {
                    PhotoItemX photoItemX6 = this.photoItem;
                    int tipNum = photoItemX6.tipNum;
                    String string2 = getContext().getString(R.string.text_type_tip);
                    tipItems.add(new AgreeTipAdapter.AgreeTipItem(tipNum, string2));
                }
                this.tipAdapter.setNewData(tipItems);
            } else {
                this.tipAdapter.setNewData(null);
            }
        }
    }

    /**
     * rvAgree holds the agree list in separate mode and the merged list in combined mode.
     */
    public final ViewGroup getAgreeView() {
        return this.binding.rvAgree;
    }

    public final ViewPhotoAgreeTipItemBinding getMBinding() {
        return this.binding;
    }

    /**
     * This does not redraw anything; bindPhotoItem must run afterwards for the change to show.
     */
    public final void setIsDetail(boolean isDetail) {
        this.detailMode = isDetail;
    }
}
