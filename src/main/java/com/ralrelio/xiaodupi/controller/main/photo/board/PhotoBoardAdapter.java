/*
 * Fills a board list with two kinds of row: header rows carrying a PhotoBoardListHeader and user
 * rows carrying a PhotoBoardListItem. getDefItemViewType maps each item to view type 1 or 2,
 * onCreateDefViewHolder turns that type into a HeaderViewHolder or ItemViewHolder, and convert
 * hands the item to that holder's bind method. The dualBoard flag is shared state read on every
 * header bind. When it is true a header shows two board titles with their user counts; otherwise
 * it shows only the first board's title and count.
 */
package com.ralrelio.xiaodupi.controller.main.photo.board;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardListHeader;
import com.ralrelio.xiaodupi.model.photo.PhotoBoardListItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 榜单列表 adapter：表头行和用户行
 */
@SuppressWarnings("all")
public class PhotoBoardAdapter extends BaseQuickAdapter<PhotoBoardAdapter.PhotoBoardItem, BaseViewHolder> {

    /**
     * False by default, so headers start in single-board mode.
     */
    public boolean dualBoard = false;

    public PhotoBoardAdapter() {
        // Passes 0 as the default layout because onCreateDefViewHolder is overridden here and each
        // holder inflates its own layout.
        super(0);
    }

    public void setDualBoard(boolean dualBoard) {
        // Nothing is notified, so headers that are already bound keep their current mode until
        // they are bound again.
        this.dualBoard = dualBoard;
    }

    /**
     * Header rows map to view type 1 and user rows to 2; onCreateDefViewHolder must match. Any other
     * PhotoBoardItem implementation throws here.
     */
    @Override
    public int getDefItemViewType(int position) {
        PhotoBoardItem data = getItem(position);
        if (data instanceof PhotoBoardListHeader) {
            return 1;
        } else if (data instanceof PhotoBoardListItem) {
            return 2;
        } else {
            throw new RuntimeException("wrong list model!");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoBoardItem item) {
        // Picks the binder by holder class, not item class, so the casts hold only while
        // getDefItemViewType and onCreateDefViewHolder pair headers with HeaderViewHolder;
        // a mismatch throws ClassCastException.
        if (helper instanceof ItemViewHolder) {
            ((ItemViewHolder) helper).bindItem((PhotoBoardListItem) item);
        } else if (helper instanceof HeaderViewHolder) {
            ((HeaderViewHolder) helper).bindHeader((PhotoBoardListHeader) item);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gives a header and type 2 a user row. Any other value throws, so these numbers
        // must stay in step with getDefItemViewType.
        if (viewType == 1) {
            return new HeaderViewHolder(parent);
        } else if (viewType == 2) {
            return new ItemViewHolder(parent);
        }
        throw new RuntimeException("wrong item view type!");
    }

    /**
     * User row with one nickname per board: tvLeft for board 1 and tvRight for board 2.
     */
    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_left)
        public TextView tvLeft;
        @BindView(R.id.tv_right)
        public TextView tvRight;

        public ItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_board_item, parent, false));
            ButterKnife.bind(this, itemView);
            // Registers both name views as child-click views on the enclosing adapter, so a
            // child-click listener set on it receives taps on them together with the row position.
            PhotoBoardAdapter.this.addChildClickViewIds(R.id.tv_left, R.id.tv_right);
        }

        public void bindItem(PhotoBoardListItem item) {
            // A missing user on either side shows an empty string. For example, a row with only a
            // board-1 user leaves tvRight blank.
            tvLeft.setText(item.getBoard1User() == null ? "" : item.getBoard1User().nickName);
            tvRight.setText(item.getBoard2User() == null ? "" : item.getBoard2User().nickName);
        }

    }

    /**
     * Header row holding two alternative layouts: one title and count pair for single mode, and
     * one pair per board for dual mode. Each layout is switched as a Group.
     */
    public class HeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.group_single_title)
        public Group groupSingleTitle;
        @BindView(R.id.group_board1_title)
        public Group groupBoard1Title;
        @BindView(R.id.group_board2_title)
        public Group groupBoard2Title;

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_num)
        public TextView tvNum;

        @BindView(R.id.tv_board1_title)
        public TextView tvBoard1Title;
        @BindView(R.id.tv_board1_num)
        public TextView tvBoard1Num;

        @BindView(R.id.tv_board2_title)
        public TextView tvBoard2Title;
        @BindView(R.id.tv_board2_num)
        public TextView tvBoard2Num;

        public HeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_board_header, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bindHeader(PhotoBoardListHeader header) {
            // Each branch sets the visibility of all three groups. Holders are reused across rows,
            // so one last bound in the other mode would otherwise keep the wrong groups showing.
            if (dualBoard) {
                groupSingleTitle.setVisibility(View.GONE);

                groupBoard1Title.setVisibility(View.VISIBLE);
                groupBoard2Title.setVisibility(View.VISIBLE);

                // Dual mode dereferences both getBoardContent1() and getBoardContent2(), so the
                // header must carry content for both boards. Counts go through String.valueOf so
                // that setText receives text.
                tvBoard1Title.setText(header.getBoardContent1().getContent());
                tvBoard1Num.setText(String.valueOf(header.getBoardContent1().getUserNum()));

                tvBoard2Title.setText(header.getBoardContent2().getContent());
                tvBoard2Num.setText(String.valueOf(header.getBoardContent2().getUserNum()));

            } else {
                groupSingleTitle.setVisibility(View.VISIBLE);

                groupBoard1Title.setVisibility(View.GONE);
                groupBoard2Title.setVisibility(View.GONE);

                // Single mode reads only board 1's content and count; board 2 is ignored even if
                // present.
                tvTitle.setText(header.getBoardContent1().getContent());
                tvNum.setText(String.valueOf(header.getBoardContent1().getUserNum()));
            }
        }

    }

    /**
     * Has no methods; it only lets headers and user rows share one list type. getDefItemViewType
     * accepts only the two model classes it checks.
     */
    public interface PhotoBoardItem {
    }

}
