/*
 * Shows one category of gifts in a grid and tracks how many of each gift the user has picked. The
 * host supplies data through setGifts and pushes selections through selectGift or setSelectedGift.
 * The adapter's doSelectGift checks the overall limit and then the per-gift rules in canSelect
 * before it increments selectedCount on the matching GiftModel. Tapping a cell does not change any
 * count directly: onItemClick builds a SelectedGift and hands it to selectionListener. The minus
 * button lowers a count and reports back through onSelectionChanged. Selection changes redraw only
 * the selection widgets, by passing the payload "payLoadsUpdateSelectedStatus".
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.user.GiftModel;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BaseFragment;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.GiftSelectListener;
import unnamed.SelectedGift;
import unnamed.GiftLevelHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.SoundPlayer;
import unnamed.ToastHelper;

public class GiftListFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Assigned by GiftListFragment_ViewBinding and set to null again when it unbinds.
     */
    @BindView(7662)
    public RecyclerView rvGiftList;

    /**
     * The category this grid shows. isSameCategory compares incoming selections against it, and
     * onItemClick stamps it onto each new SelectedGift.
     */
    public int categoryId;
    public GiftListAdapter adapter;
    public SelectedGift selectedGift;
    /**
     * Set only by the host through setSelectedTotal, never raised here. doSelectGift refuses any
     * selection once this reaches maxSelectable.
     */
    public int selectedTotal = 0;
    public int maxSelectable = 100;
    /**
     * 5 columns on large screens, otherwise 4. Set in setupRecyclerView and read by the item
     * decoration on every layout pass.
     */
    public int spanCount;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gift_list;
    }

    public boolean shouldShowTitleBar() {
        return false;
    }

    /**
     * May arrive before the view exists. setupRecyclerView then feeds it to the new adapter.
     */
    public List<GiftModel> giftList;
    /**
     * Dereferenced without a null check on cell taps and minus taps, so it must be set before the
     * grid takes input.
     */
    public GiftSelectListener selectionListener;

    /**
     * With no adapter yet, the data is only stored and shown later by setupRecyclerView. Otherwise
     * the list is handed over and every row is fully rebound.
     */
    public void setGifts(int categoryId, List<GiftModel> giftList) {
        this.categoryId = categoryId;
        this.giftList = giftList;
        if (adapter != null) {
            adapter.setData(giftList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectedTotal(int selectedTotal) {
        this.selectedTotal = selectedTotal;
    }

    /**
     * Applies the selection with the rule toasts enabled. Unlike setSelectedGift, it does not keep
     * the selection in the fragment's field. A rebuilt grid still keeps it, because
     * setupRecyclerView copies the old adapter's selection.
     */
    public void selectGift(SelectedGift giftModel) {
        if (adapter != null) {
            adapter.doSelectGift(giftModel, true);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "payLoadsUpdateSelectedStatus");
        }
    }

    /**
     * Stored so that setupRecyclerView can apply it to the first adapter. A null selection fails
     * isSameCategory, so nothing is counted.
     */
    public void setSelectedGift(SelectedGift giftSelection) {
        this.selectedGift = giftSelection;
        if (adapter != null) {
            adapter.doSelectGift(giftSelection, true);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "payLoadsUpdateSelectedStatus");
        }
    }

    /**
     * Only the selected reference is dropped. The selectedCount values on the models stay as they
     * are, so after the refresh any row with a count above 0 still draws as selected.
     */
    public void clearSelectedGift() {
        this.selectedGift = null;
        if (adapter != null) {
            adapter.clearSelection();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "payLoadsUpdateSelectedStatus");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the adapter is rebuilt each time the fragment's view is
        // recreated.
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        spanCount = DeviceUtils.isLargeScreen(SampleApplicationLike.getAppContext()) ? 5 : 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rvGiftList.addItemDecoration(new RecyclerView.ItemDecoration() {

            // For example, with 4 columns, positions 0 to 3 give 0 and count as the first row,
            // while position 4 gives 1.
            public final boolean isFirstRow(int childPos) {
                return childPos / spanCount == 0;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childPos = parent.getChildAdapterPosition(view);
                // The first row gets its own bottom gap from a dimension resource, and every later
                // row shares another one.
                outRect.bottom = view.getResources().getDimensionPixelSize(isFirstRow(childPos) ? R.dimen.gift_list_first_row_bottom : R.dimen.gift_list_row_bottom);
                // Inner columns get 2 px on each side. The first column gets 7 px on the left and
                // the last column 7 px on the right. With 4 columns, position 4 (4 % 4 = 0) gets a
                // left margin of 7, and position 7 (7 % 4 = 3) gets a right margin of 7.
                outRect.left = 2;
                outRect.right = 2;
                if (childPos % spanCount == 0) {
                    outRect.left = 7;
                }
                if (childPos % spanCount == spanCount - 1) {
                    outRect.right = 7;
                }
            }
        });

        rvGiftList.setLayoutManager(gridLayoutManager);
        // The old adapter is kept so that its selection can carry over to the one built next.
        GiftListAdapter previousAdapter = adapter;
        adapter = new GiftListAdapter();
        adapter.setOnItemClickListener(this);
        // The whole category is shown at once, so paging is turned off.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        rvGiftList.setAdapter(adapter);
        adapter.setNewData(giftList);
        // On the first build, the stored selection is applied through the full checks, with no
        // toasts. On later builds only the reference is copied, because the counts live on the
        // shared GiftModel objects and are already in place.
        if (previousAdapter == null) {
            adapter.doSelectGift(selectedGift, false);
        } else {
            adapter.selectedGift = previousAdapter.getSelectedGift();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // When ClickInvoker takes the click, it stops here, before the sound plays.
        if (ClickInvoker.tryBrvahItemClick(baseAdapter, view, position)) return;
        SoundPlayer.getInstance().play(getContext(), com.ralrelio.component.base.R.raw.sound_click);
        if (!(baseAdapter instanceof GiftListAdapter)) return;
        Object item = baseAdapter.getItemOrNull(position);
        if (!(item instanceof GiftModel)) return;
        // The type checks above make this cast safe. A null item means the position is out of
        // range, and the tap is ignored.
        GiftModel model = ((GiftListAdapter) baseAdapter).getItemOrNull(position);
        if (model == null) {
            return;
        }

        // Reads the fragment's current adapter, not the baseAdapter argument.
        SelectedGift selectedGift = adapter.getSelectedGift();
        // A tap on the cell that already matches the current selection goes through setCallback,
        // and any other tap through attachCallback. Both receive the gift id, this category and
        // the tapped position.
        boolean reselected = selectedGift != null && selectedGift.matches(categoryId, position);
        if (reselected) {
            selectionListener.setCallback(new SelectedGift(model.getId(), categoryId, position));
        } else {
            selectionListener.attachCallback(new SelectedGift(model.getId(), categoryId, position));
        }
    }

    /**
     * An inner class, so it reads the fragment's selectedTotal, maxSelectable, categoryId and
     * selectionListener directly.
     */
    public class GiftListAdapter extends BaseQuickAdapter<GiftModel, GiftListAdapter.GiftListItemViewHolder> implements LoadMoreModule {

        /**
         * The last selection that passed the checks in doSelectGift.
         */
        public SelectedGift selectedGift;

        public GiftListAdapter() {
            super(R.layout.item_gift_info_page);
        }

        /**
         * The checks run in order. If selectedTotal is 100 with the default limit of 100, the
         * limit toast shows and nothing changes. Next, canSelect must pass. Only then is the
         * selection recorded and the count raised. selectedTotal is not raised here; the host
         * keeps it up to date.
         */
        public void doSelectGift(SelectedGift giftSelection, Boolean showToast) {

            if (selectedTotal >= maxSelectable) {
                if (showToast) {
                    ToastHelper.INSTANCE.show(getString(R.string.gift_select_limit));
                }
                return;
            }
            if (!canSelect(giftSelection, showToast)) return;

            selectedGift = giftSelection;

            // Only the first model with an equal id is incremented. If no id matches, the
            // selection is still recorded but no count changes.
            String id = giftSelection.getId();
            for (int i = 0; i < getData().size(); i++) {
                GiftModel giftModel = getData().get(i);
                if (TextUtils.equals(giftModel.getId(), id)) {
                    giftModel.selectedCount = giftModel.selectedCount + 1;
                    break;
                }
            }
        }

        /**
         * Rejects a null selection or one from another category. Gift id "1" may be picked only
         * once, and never after isFinish is true. Every gift stops at its owned amount: userNumber
         * "3" with selectedCount 3 shows the not-enough toast and returns false. A userNumber that
         * is not numeric makes Integer.valueOf throw NumberFormatException.
         */
        public boolean canSelect(SelectedGift giftSelection, boolean toast) {
            if (!isSameCategory(giftSelection)) return false;
            String id = giftSelection.getId();
            for (int i = 0; i < getData().size(); i++) {
                GiftModel giftModel = getData().get(i);
                if (TextUtils.equals(giftModel.getId(), id)) {

                    // gift "1" can only be picked once and not after it is finished
                    if (TextUtils.equals(id, "1")) {

                        if (giftModel.isFinish()) {
                            if (toast) {
                                ToastHelper.INSTANCE.show(getString(R.string.gift_finished));
                            }
                            return false;
                        } else {
                            if (giftModel.selectedCount > 0) {
                                if (toast) {
                                    ToastHelper.INSTANCE.show(getString(R.string.gift_already_selected));
                                }
                                return false;
                            }
                        }

                    }

                    if (giftModel.selectedCount >= Integer.valueOf(giftModel.getUserNumber())) {
                        if (toast) {
                            ToastHelper.INSTANCE.show(getString(R.string.gift_not_enough));
                        }
                        return false;
                    }
                    return true;
                }
            }
            // An id that is not in this list passes, and doSelectGift then only records the
            // selection.
            return true;
        }

        @Override
        public void convert(GiftListItemViewHolder giftListItemViewHolder, GiftModel giftModel) {
            giftListItemViewHolder.dpGiftView.showGift(giftModel.getImage(), giftModel.getZipUrl(), R.drawable.gift_placeholder);
            giftListItemViewHolder.tvName.setText(giftModel.getName());

            // userNumber is a String, so this is plain text and not a resource lookup.
            giftListItemViewHolder.tvCount.setText(giftModel.getUserNumber());

            // The selected state on the root drives the cell's highlight.
            giftListItemViewHolder.clRoot.setSelected(giftModel.selectedCount > 0);

            if (giftModel.selectedCount > 0) {
                giftListItemViewHolder.tvNum.setVisibility(View.VISIBLE);
                giftListItemViewHolder.ivMinus.setVisibility(View.VISIBLE);
                giftListItemViewHolder.vMinusClick.setVisibility(View.VISIBLE);
                // Appending "" turns the int into text, so setText does not pick the overload that
                // takes a resource id.
                giftListItemViewHolder.tvNum.setText(giftModel.selectedCount + "");

                // A fresh listener is made on each bind and captures this row's model, so a
                // recycled holder never lowers another gift's count.
                giftListItemViewHolder.vMinusClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickInvoker.onClick(view)) {
                            return;
                        }
                        // The button shows only while the count is above 0, so one tap takes the
                        // count from 1 down to 0 at the lowest. The position is looked up again
                        // because the row may have moved since it was bound.
                        giftModel.selectedCount--;
                        int position = getItemPosition(giftModel);
                        notifyItemChanged(position, "payLoadsUpdateSelectedStatus");
                        selectionListener.onSelectionChanged();
                    }
                });
            } else {
                giftListItemViewHolder.tvNum.setVisibility(View.GONE);
                giftListItemViewHolder.ivMinus.setVisibility(View.GONE);
                giftListItemViewHolder.vMinusClick.setVisibility(View.GONE);
            }

            // getLevel must hold a decimal integer, or parseInt throws. An icon id of -1 means no
            // icon: INVISIBLE keeps the badge's space in the layout, whereas GONE would collapse
            // it.
            int level = Integer.parseInt(giftModel.getLevel());
            int levelIcon = GiftLevelHelper.INSTANCE.getLevelIcon(level);
            if (levelIcon == -1) {
                giftListItemViewHolder.ivLevel.setVisibility(View.INVISIBLE);
            } else {
                giftListItemViewHolder.ivLevel.setVisibility(View.VISIBLE);
                giftListItemViewHolder.ivLevel.setImageResource(levelIcon);
            }
        }

        /**
         * Selection counts on the models are left untouched.
         */
        public void clearSelection() {
            this.selectedGift = null;

        }

        public SelectedGift getSelectedGift() {
            return selectedGift;

        }

        /**
         * Null counts as not the same category, which makes canSelect reject it.
         */
        public boolean isSameCategory(SelectedGift giftSelection) {
            if (giftSelection == null) return false;
            int category = giftSelection.getCategory();
            return category == categoryId;
        }

        @Override
        public GiftListItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Inflates the same layout that was passed to super. Returning the custom holder makes
            // its ButterKnife fields available to convert.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_info_page, parent, false);
            return new GiftListItemViewHolder(view);
        }

        /**
         * Any payload list that is not empty ends after this loop without a full bind, so a
         * payload other than the selection string redraws nothing.
         */
        @Override
        public void onBindViewHolder(GiftListItemViewHolder holder, int position, List<Object> payloads) {
            // partial refresh: only the selection state is updated
            if (payloads.size() > 0) {
                for (Object payload : payloads) {
                    if (payload instanceof String && TextUtils.equals((String) payload, "payLoadsUpdateSelectedStatus")) {
                        GiftModel giftModel = getItemOrNull(position);

                        // The row was removed before this deferred bind ran.
                        if (giftModel == null) {
                            return;
                        }

                        holder.clRoot.setSelected(giftModel.selectedCount > 0);
                        if (giftModel.selectedCount > 0) {
                            holder.tvNum.setVisibility(View.VISIBLE);
                            holder.ivMinus.setVisibility(View.VISIBLE);
                            holder.vMinusClick.setVisibility(View.VISIBLE);
                            holder.tvNum.setText(giftModel.selectedCount + "");
                            // Same minus handling as in convert, built again because a partial
                            // bind skips convert.
                            holder.vMinusClick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickInvoker.onClick(view)) {
                                        return;
                                    }
                                    giftModel.selectedCount--;
                                    int position = getItemPosition(giftModel);
                                    notifyItemChanged(position, "payLoadsUpdateSelectedStatus");
                                    selectionListener.onSelectionChanged();
                                }
                            });
                        } else {
                            holder.tvNum.setVisibility(View.GONE);
                            holder.ivMinus.setVisibility(View.GONE);
                            holder.vMinusClick.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            // With no payloads, the base adapter does a full bind, which leads to convert.
            super.onBindViewHolder(holder, position, payloads);
        }

        /**
         * The constructor binds all eight widget fields from the item view.
         */
        public class GiftListItemViewHolder extends BaseViewHolder {
            @BindView(6206)
            public ConstraintLayout clRoot;
            @BindView(8306)
            public TextView tvName;
            @BindView(8230)
            public TextView tvCount;
            @BindView(6313)
            public DPGiftView dpGiftView;
            @BindView(8107)
            public TextView tvNum;
            @BindView(6620)
            public ImageView ivMinus;
            @BindView(8439)
            public View vMinusClick;
            @BindView(6612)
            public ImageView ivLevel;

            public GiftListItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Must be called before the grid can take taps, because both click paths use the listener
     * without checking it.
     */
    public void setSelectionListener(GiftSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }


}
