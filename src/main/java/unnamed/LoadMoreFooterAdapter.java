/*
 * Footer shown by a list's load-more feature. getRootView inflates the footer layout, and convert
 * sets its tip text to match the current load status. All four per-status view getters return the
 * holder's root item view, so the footer is shown or hidden as a whole.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreFooterAdapter extends BaseLoadMoreView {
    public int getViewId() {
        return R.id.loadMoreLayout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, int i, LoadMoreStatus loadMoreStatus) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(loadMoreStatus, "loadMoreStatus");
        super.convert(baseViewHolder, i, loadMoreStatus);
        // Runs after super.convert so that any visibility the base class set through the status
        // views, which here are all itemView, is replaced and the footer stays visible.
        baseViewHolder.itemView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tvTips);
        Context context;
        int textRes;
        // Each of the four handled statuses picks a string resource. For example, Loading shows
        // be_loading. Any other status returns early and leaves the previous text in place.
        switch (loadMoreStatus) {
            case Complete:
                // The text is resolved through the application context, not the holder's view
                // context.
                context = SampleApplicationLike.getAppContext();
                textRes = R.string.load_complete;
                break;
            case Loading:
                context = SampleApplicationLike.getAppContext();
                textRes = R.string.be_loading;
                break;
            case Fail:
                context = SampleApplicationLike.getAppContext();
                textRes = R.string.load_fail;
                break;
            case End:
                context = SampleApplicationLike.getAppContext();
                textRes = R.string.be_no_data;
                break;
            default:
                return;
        }
        textView.setText(context.getString(textRes));
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        return view;
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        return view;
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        return view;
    }

    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        return view;
    }

    @Override
    public View getRootView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false, so the view is returned unattached for the list to add itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_load_more_footer_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026oter_view, parent, false)");
        return inflate;
    }
}
