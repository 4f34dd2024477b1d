package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView;

/**
 * The app's load-more footer for lists that also show an empty view: a fixed footer height, and
 * the tip line tinted per state (loading, end, fail). A colour or height left at 0 keeps the
 * layout's own.
 */
public class LoadMoreEmptyView extends DPLoadMoreView {
    private int height;
    private int loadingColor;
    private int endColor;
    private int failColor;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLoadingColor(int color) {
        this.loadingColor = color;
    }

    public void setEndColor(int color) {
        this.endColor = color;
    }

    public void setFailColor(int color) {
        this.failColor = color;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        View view = super.getRootView(parent);
        if (height > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = height;
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        super.convert(holder, position, loadMoreStatus);
        int color = 0;
        switch (loadMoreStatus) {
            case Loading:
                color = loadingColor;
                break;
            case End:
                color = endColor;
                break;
            case Fail:
                color = failColor;
                break;
            default:
                break;
        }
        if (color != 0) {
            ((TextView) holder.getView(R.id.tvTips)).setTextColor(color);
        }
    }
}
