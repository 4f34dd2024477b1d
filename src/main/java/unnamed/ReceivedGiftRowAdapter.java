/*
 * Shows each list element as one row of three gift cells, filled in order from the row's list.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.MineGiftHeaderItem;
import com.ralrelio.xiaodupi.model.mine.GiftInfo;

import java.util.List;

/**
 * Rows of up to three received gifts (ReceivedGiftListDialog); a short last row leaves its
 * remaining cells empty.
 */
public class ReceivedGiftRowAdapter extends BaseQuickAdapter<List<GiftInfo>, BaseViewHolder> implements LoadMoreModule {
    /**
     * Cells in display order; their count caps a row at three gifts, so entries past the third are
     * not bound.
     */
    private static final int[] CELL_IDS = {
            R.id.received_gift_row_first, R.id.received_gift_row_second, R.id.received_gift_row_third};

    public ReceivedGiftRowAdapter() {
        super(R.layout.item_received_gift_row);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<GiftInfo> row) {
        for (int i = 0; i < CELL_IDS.length; i++) {
            MineGiftHeaderItem cell = holder.getView(CELL_IDS[i]);
            // Each cell is set either way because holders are reused and a cell may have been
            // hidden by an earlier, shorter row; a row of two fills cells 0 and 1 and hides cell
            // 2.
            if (i < row.size()) {
                cell.setVisibility(android.view.View.VISIBLE);
                cell.setData(row.get(i));
            } else {
                cell.clearImage();
                // INVISIBLE rather than GONE keeps the empty cell's space, so filled cells stay in
                // their columns.
                cell.setVisibility(android.view.View.INVISIBLE);
            }
        }
    }
}
