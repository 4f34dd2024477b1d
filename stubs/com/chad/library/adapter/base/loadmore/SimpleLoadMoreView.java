// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView):
// the default load-more row, built in code: a spinner with "Loading...", an empty row after a
// page, "No more data" at the end and "Load failed, tap to retry" after a failure.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Builds the load-more row in code as a 55 dp FrameLayout, finding its four stacked children
 * (spinner with text, empty frame, end text, fail text) by tag, whereas the library inflates a
 * layout resource and finds them by id.
 */
public class SimpleLoadMoreView extends BaseLoadMoreView {
    private static final String TAG_LOADING = "load_more_loading_view";
    private static final String TAG_COMPLETE = "load_more_load_complete_view";
    private static final String TAG_END = "load_more_load_end_view";
    private static final String TAG_FAIL = "load_more_load_fail_view";

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55,
                context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(context);
        loading.setTag(TAG_LOADING);
        loading.setGravity(Gravity.CENTER);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        ProgressBar progressBar = new ProgressBar(context);
        int size = height / 2;
        loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        loading.addView(text(context, "Loading..."));
        root.addView(loading, matchParent());

        FrameLayout complete = new FrameLayout(context);
        complete.setTag(TAG_COMPLETE);
        root.addView(complete, matchParent());

        TextView end = text(context, "No more data");
        end.setTag(TAG_END);
        root.addView(end, matchParent());

        TextView fail = text(context, "Load failed, tap to retry");
        fail.setTag(TAG_FAIL);
        root.addView(fail, matchParent());
        return root;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static TextView text(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_LOADING);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_COMPLETE);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_END);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(TAG_FAIL);
    }
}
