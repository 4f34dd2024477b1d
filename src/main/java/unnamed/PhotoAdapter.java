package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The image grid of a post with two or more images (FootprintPhotoProvider): one square
 * thumbnail per url, as wide as its grid cell.
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new SquareImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return createBaseViewHolder(image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageLoader.with(getContext()).load(url).placeholder(R.drawable.photoPlaceholder).into((ImageView) holder.itemView);
    }

    /** An image as high as it is wide. */
    static final class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
