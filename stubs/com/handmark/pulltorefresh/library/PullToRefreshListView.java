// Stand-in for handmark's Android-PullToRefresh com.handmark.pulltorefresh.library.PullToRefreshListView:
// a pull-to-refresh layout around a ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // As in the library, the inner list carries android.R.id.list, not the layout's id.
        listView.setId(android.R.id.list);
        return listView;
    }
}
