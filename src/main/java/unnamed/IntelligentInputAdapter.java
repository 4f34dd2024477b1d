package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R$id;
import com.ralrelio.xiaodupi.R$layout;
import com.ralrelio.xiaodupi.model.chat.ChsIntelligentInputAssociateModel;
import com.ralrelio.xiaodupi.view.keyboard.ChsIntelligentInputView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for suggestion entries; each row shows the model's text.
 */
public final class IntelligentInputAdapter extends ve2<ChsIntelligentInputAssociateModel> implements EntityMarker {
    public final List<ChsIntelligentInputAssociateModel> items = new ArrayList<ChsIntelligentInputAssociateModel>();

    /**
     * Starts empty rather than null.
     */
    public String keyword = "";

    /**
     * Alignment is set on both branches because holders are recycled; a centered row must reset to
     * INHERIT when reused.
     */
    @Override
    public void z(final BaseViewHolder holder, final ChsIntelligentInputAssociateModel item) {
        eg3.e(holder, "holder");
        eg3.e(item, "item");
        // 单个字符且属于居中字符集合时居中显示
        ((TextView) holder.setText(R$id.Cu, item.getText()).getView(R$id.Cu))
                .setTextAlignment((item.getText() != null && item.getText().length() == 1 && ChsIntelligentInputView.Companion.getCenteredChars().contains(si3.C0(item.getText())))
                        ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_INHERIT);
    }

    public IntelligentInputAdapter(final List<ChsIntelligentInputAssociateModel> dataList) {
        super(null, 1, null);
        eg3.e(dataList, "dataList");
        // items holds its own copy of the entries, so later changes to dataList do not show here.
        this.items.clear();
        this.items.addAll(dataList);
        super.N0(0, R$layout.J4);
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        eg3.e(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }
}
