package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row of score icons of a post (ScoreInfo.scoreIconList): one square picture per icon url.
 * Type 1 shows the larger icons, any other type the small ones.
 */
public class ScoreIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int type;

    public ScoreIconAdapter() {
        // The item view is built in code in onCreateDefViewHolder, so no layout resource is needed.
        super(0);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = DensityUtils.dpToPx(parent.getContext(), type == 1 ? 16f : 12f);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return createBaseViewHolder(icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageLoader.with(holder.itemView.getContext()).load(item).into((ImageView) holder.itemView);
    }
}
