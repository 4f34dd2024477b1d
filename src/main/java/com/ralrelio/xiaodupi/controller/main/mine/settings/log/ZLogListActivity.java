/*
 * Shows the app's log files as a tappable list and opens the chosen one in ZLogDetailActivity.
 * onCreate inflates the layout, binds views, wires the RecyclerView to a ZLogListAdapter, then
 * fills it with paths from ZLog and flushes both the ZLog and ImClient logs. A tap must pass
 * ClickInvoker and the fast-click filter before the row's path is sent to the detail screen.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.zztcp.ZLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ClickInvoker;
import unnamed.ClickFilter;
import unnamed.ClickInvoker;
import unnamed.ImClient;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ZLogListActivity extends BaseActivity implements OnItemClickListener {
    @BindView(7666)
    public RecyclerView rvLog;

    /**
     * Stays null until initViews creates it, and both loadLogs and item clicks go through it.
     */
    public ZLogListAdapter adapter;

    @OnClick(5988)
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f0);
        // Must come after setContentView, since binding looks up rvLog and the back view in the
        // inflated layout.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because loadLogs calls adapter.setList.
        loadLogs();
    }

    public final void loadLogs() {
        // Replaces the whole list with the paths from ZLog.getLogPaths(10), one row per path
        // string, before the two flushes run.
        adapter.setList(ZLog.getLogPaths(10));

        ZLog.appenderFlush(true);
        ImClient.INSTANCE.flushLog(true);
    }

    public final void initViews() {
        applyStatusBarMarginToViews(findViewById(R.id.i2));

        adapter = new ZLogListAdapter();
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        rvLog.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When ClickInvoker takes the click itself, no detail screen is opened.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position))
            return;

        // 限制快速点击
        if (ClickFilter.isFastClick())
            return;

        // Guards the cast below; clicks from any other adapter type are ignored.
        if (!(adapter instanceof ZLogListAdapter))
            return;

        String logPath = ((ZLogListAdapter) adapter).getItem(position);
        Intent intent = new Intent(this, ZLogDetailActivity.class);
        // ZLogDetailActivity has to read the path under this same key.
        intent.putExtra("extraLogPath", logPath);
        startActivity(intent);
    }

    public class ZLogListAdapter extends BaseQuickAdapter<String, ZLogListAdapter.ZLogListItemViewHolder> {

        public ZLogListAdapter() {
            super(R.layout.L4);
        }

        @Override
        public void convert(ZLogListItemViewHolder holder, String logPath) {
            holder.tvTitle.setText(logPath);
        }

        @Override
        public ZLogListItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself;
            // building the holder here gives convert a ZLogListItemViewHolder with tvTitle bound.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.L4, parent, false);
            return new ZLogListItemViewHolder(view);
        }

        public class ZLogListItemViewHolder extends BaseViewHolder {
            @BindView(8384)
            public TextView tvTitle;

            public ZLogListItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
