/*
 * Adapter that shows suggestion models as text rows. The constructor copies the given models into
 * its own items list, hands that list to the base adapter and maps item type 0 to a single layout.
 * convert then binds each row's text and picks its alignment.
 */
package unnamed;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.chat.ChsIntelligentInputAssociateModel;
import com.ralrelio.xiaodupi.view.keyboard.ChsIntelligentInputView;

import java.util.ArrayList;
import java.util.List;

public final class IntelligentInputAdapter extends BaseMultiItemQuickAdapter<ChsIntelligentInputAssociateModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Backing list handed to setNewInstance, so the base adapter works on this list rather than on
     * the constructor argument.
     */
    public final List<ChsIntelligentInputAssociateModel> items = new ArrayList<ChsIntelligentInputAssociateModel>();

    public String keyword = "";

    /**
     * Centres a row only when its text is one character found in ChsIntelligentInputView's
     * character set. A one-character text in that set is centred, while a two-character text or a
     * null text inherits alignment.
     */
    @Override
    public void convert(final BaseViewHolder holder, final ChsIntelligentInputAssociateModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // 单个字符且属于居中字符集合时居中显示
        ((TextView) holder.setText(R.id.Cu, item.getText()).getView(R.id.Cu))
                .setTextAlignment((item.getText() != null && item.getText().length() == 1 && ChsIntelligentInputView.Companion.getCharacters().contains(StringsKt.first(item.getText())))
                        ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_INHERIT);
    }

    public IntelligentInputAdapter(final List<ChsIntelligentInputAssociateModel> dataList) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Clearing and then copying leaves items independent of later changes to dataList.
        this.items.clear();
        this.items.addAll(dataList);
        super.setNewInstance(this.items);
        super.addItemType(0, R.layout.J4);
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }
}
