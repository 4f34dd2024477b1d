/*
 * Supplies the load-more footer for a list. getRootView inflates layout la, the four state getters
 * choose the child view shown while loading, complete, ended or failed, and convert restyles the
 * footer on every bind using colors and bottom padding kept in fields. The setters only change
 * those fields, so a new value shows once the footer is next bound. Defaults come from the
 * instance initializer.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;

import org.jetbrains.annotations.NotNull;

public final class LoadMoreFooterAdapter2 extends BaseLoadMoreView {
    public int loadingTextColor;
    public int errorTextColor;
    public int progressColor;

    public int paddingBottom;


    {
        loadingTextColor = Color.parseColor("#E9E7F0");
        errorTextColor = Color.parseColor("#FFBDC2D2");
        progressColor = Color.parseColor("#ADAEAD");
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, int position, @NotNull LoadMoreStatus loadMoreStatus) {
        // The superclass call sets the state views for loadMoreStatus first; the lines after it
        // only restyle them.
        super.convert(holder, position, loadMoreStatus);
        View view = holder.getView(R.id.x8);
        FrameLayout frameLayout = (FrameLayout) view;
        // Only the bottom is set, so any left, top or right padding from the layout becomes 0.
        frameLayout.setPadding(0, 0, 0, paddingBottom);
        // Dw and vx share the loading color, while Fw takes the error color.
        holder.setTextColor(R.id.Dw, loadingTextColor);
        holder.setTextColor(R.id.vx, loadingTextColor);
        holder.setTextColor(R.id.Fw, errorTextColor);


        Object object = holder.getView(R.id.Dg);
        Drawable drawable = ((ProgressBar) object).getIndeterminateDrawable();
        // SRC_IN recolors the spinner's indeterminate drawable with progressColor while keeping
        // its shape.
        drawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

    }

    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        // Loading and complete both return xg, so these two states show the same view.
        return holder.getView(R.id.xg);
    }

    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.xg);
    }

    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.yg);
    }

    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.zg);
    }


    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.la, parent, false);
        return view;
    }


    /**
     * Same x8 container that convert pads.
     */
    public int getLoadMoreContainerId() {
        return R.id.x8;
    }

    public final void setLoadingTextColor(int loadingTextColor) {
        this.loadingTextColor = loadingTextColor;
    }

    public final void setErrorTextColor(int errorTextColor) {
        this.errorTextColor = errorTextColor;
    }

    public final void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
}
