package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.dialog.ReportNewDialog;

/**
 * Grid of report types in ReportNewDialog. One type is selected at a time (the first by default);
 * the dialog reads it back with getSelectedItem when the user confirms.
 * No item layout exists for it, so each row is a TextView built here.
 */
public final class ReportTypeAdapter extends BaseQuickAdapter<ReportNewDialog.ReportModel, BaseViewHolder> {

    private int selectedPosition;

    public ReportTypeAdapter() {
        super(0);
    }

    public final void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public final ReportNewDialog.ReportModel getSelectedItem() {
        return getItemOrNull(selectedPosition);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(textView);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportNewDialog.ReportModel item) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getNameRes());
        boolean selected = holder.getAdapterPosition() - getHeaderLayoutCount() == selectedPosition;
        textView.setSelected(selected);
        textView.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        textView.setBackgroundColor(selected ? Color.rgb(0x3F, 0x7F, 0xE0) : Color.rgb(0xEE, 0xEE, 0xEE));
    }
}
