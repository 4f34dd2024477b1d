/*
 * Custom layout that shows share icons in a five-column-wide, non-scrolling grid and passes taps
 * to a ShareApi. Item sizes are fixed at construction from the screen height. setShareData later
 * supplies the icon names and the callback, then refreshes the adapter. Each button is tagged with
 * the ShareAction parsed from its name, and onClick forwards that action to the callback.
 */
package com.ralrelio.share.shareKit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.share.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.ShareApi;
import unnamed.ShareManager;
import unnamed.ShareAction;

public class ShareView extends RelativeLayout implements View.OnClickListener {
    public ShareViewAdapter adapter;
    @BindView(2859)
    public GridView gridView;

    /**
     * Starts empty, so the grid shows nothing until setShareData is called.
     */
    public List<String> shareIcons = new ArrayList<>();
    public ShareApi callback;
    /**
     * Item sizes in pixels, fixed in initView.
     */
    public float itemWidth;
    public float itemHeight;

    public ShareView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ShareView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.share_view, this, true);
        ButterKnife.bind(this);
        // Items take 8% of the screen height on tablets and 13% elsewhere. On a 1920 px phone that
        // is 249.6 px tall and 185.45 px wide (×0.743), and the grid is 927 px wide for five
        // items.
        float scale = DeviceUtils.isTablet(getContext()) ? 0.08f : 0.13f;
        itemHeight = DeviceUtils.getScreenHeight(getContext()) * scale;
        itemWidth = itemHeight * 0.743f;
        LayoutParams layoutParams = (LayoutParams)gridView.getLayoutParams();
        layoutParams.width = (int)(itemWidth * 5);
        gridView.setLayoutParams(layoutParams);

        adapter = new ShareViewAdapter(inflater);
        gridView.setAdapter(adapter);
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume move events so the grid does not scroll
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * iconData must not be null, because the adapter calls size() on it. The list is kept by
     * reference, not copied.
     */
    public void setShareData(List<String> iconData, final ShareApi shareApi) {
        shareIcons = iconData;
        callback = shareApi;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (ClickInvoker.onClick(v)) return;

        // Only grid buttons carry a ShareAction tag; other views and a null callback are ignored.
        if (v.getTag() instanceof ShareAction) {
            if (callback != null) {
                ShareAction sharePlatform = (ShareAction)v.getTag();
                callback.onItemClicked(sharePlatform);
            }
        }
    }

    public class ShareViewAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public ShareViewAdapter(LayoutInflater layoutInflater) {
            this.inflater = layoutInflater;
        }

        @Override
        public String getItem(int position) {
            return shareIcons.get(position);
        }

        @Override
        public int getCount() {
            return shareIcons.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewButtonHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.k, null);
                // Only the row height is fixed; the width fills the column.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) itemHeight));
                holder = new ViewButtonHolder();
                holder.button = (ScaleButton)convertView.findViewById(R.id.i);
                holder.button.setOnClickListener(ShareView.this);
                convertView.setTag(holder);
            } else {
                holder = (ViewButtonHolder)convertView.getTag();
            }
            // Each name goes through ShareAction.fromName, and the resulting action needs an entry
            // in iconResByType or unboxing throws NullPointerException.
            holder.button.setTag(ShareAction.fromName(getItem(position)));
            holder.button.setBackgroundResource(ShareManager.iconResByType.get(ShareAction.fromName(getItem(position))));
            return convertView;
        }
    }

    public class ViewButtonHolder {
        public ScaleButton button;
    }
}
