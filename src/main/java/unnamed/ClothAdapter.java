/*
 * Shows each SuitCloth of the list as a bare square icon. Item views are built in code rather than
 * from a layout, and convert loads the cloth's icon image into that view.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.shopMall.SuitCloth;

/**
 * The clothes of a suit in the suit dialog, shown as a row of icons.
 */
public class ClothAdapter extends BaseQuickAdapter<SuitCloth, BaseViewHolder> {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = DensityUtils.dpToPx(60);
        // The ImageView is the whole item view, which is why convert casts holder.itemView back to
        // ImageView. It needs RecyclerView.LayoutParams because it sits directly in the list.
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BaseViewHolder(icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuitCloth item) {
        ImageLoader.with(holder.itemView).load(item.getIcon()).into((ImageView) holder.itemView);
    }
}
