package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.util.ArrayList;

/**
 * The cells of one emoticon page: the page's emoticons, then empty cells up to the page's last
 * cell when the page shows its button there (the button is the last cell). A binder set with
 * setOnDisPlayListener draws each cell; without one the cell shows the emoticon's icon and a tap
 * goes to the click listener. Subclasses draw their own cells (big emoticons, text emoticons) and
 * size them between mItemHeightMin and mItemHeightMax.
 */
public class BaseEmoticonsAdapter<T> extends BaseAdapter {
    public final Context mContext;
    public final LayoutInflater mInflater;
    public final ArrayList<T> mData = new ArrayList<>();
    public final EmoticonGridPage mEmoticonPageEntity;
    public final OnEmoticonClickListener mOnEmoticonClickListener;
    public ViewBinder<Object> displayListener;
    public int mDelbtnPosition = -1;
    public int mDefalutItemHeight;
    public int mItemHeight;
    public int mItemHeightMax;
    public int mItemHeightMin;
    public double mItemHeightMaxRatio = 2;

    @SuppressWarnings("unchecked")
    public BaseEmoticonsAdapter(Context context, EmoticonGridPage page, OnEmoticonClickListener clickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEmoticonPageEntity = page;
        this.mOnEmoticonClickListener = clickListener;
        this.mDefalutItemHeight = this.mItemHeight = (int) (context.getResources().getDisplayMetrics().density * 44);
        if (page.getItems() != null) {
            mData.addAll(page.getItems());
        }
        if (page.getStyle().isVisible()) {
            int cells = page.getRow() * page.getColumnCount();
            while (mData.size() < cells) {
                mData.add(null);
            }
            mDelbtnPosition = mData.size() - 1;
        }
    }

    public void setOnDisPlayListener(ViewBinder<Object> displayListener) {
        this.displayListener = displayListener;
    }

    /** Whether the cell at position is the page's button cell. */
    public boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            RelativeLayout root = new RelativeLayout(parent.getContext());
            root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mItemHeight));
            holder.iconView = new ImageView(parent.getContext());
            // The preview pops up above the icon (EmoticonsPreviewGridView finds it by id).
            holder.iconView.setId(com.ralrelio.xiaodupi.R.id.iv_emoticon);
            holder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mItemHeight * 2 / 3, mItemHeight * 2 / 3);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            root.addView(holder.iconView, lp);
            holder.rootView = root;
            convertView = root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Object item = mData.get(position);
        final boolean button = isDelBtn(position);
        if (displayListener != null) {
            displayListener.bindItem(position, parent, holder, item, button);
        } else {
            holder.iconView.setImageDrawable(item instanceof EmoticonEntity
                    ? new DrawableLoader(mContext).loadDrawable(((EmoticonEntity) item).getIconUri()) : null);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnEmoticonClickListener != null && (item != null || button)) {
                        mOnEmoticonClickListener.onEmoticonClick(item, EmoticonType.TEXT, button);
                    }
                }
            });
        }
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iconView;
    }
}
