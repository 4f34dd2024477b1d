/*
 * Binds a list of ShareItem entries to recycled cells, each holding an icon button, a title and a
 * badge. getView builds or reuses a cell through a ViewHolder kept in the view tag, then fills it.
 * The icon comes from the optional IconLoader when one is set and loads, and from the item's
 * background resource otherwise. A click passes the item title to the listener given through
 * setListener. The shared preference "ClickRedEnvelope" controls the badges: once it is true, no
 * cell shows a badge.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelio.component.base.widget.button.ScaleButton;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter {
    public Context context;
    public IconLoader imageLoader;
    public LayoutInflater inflater;
    public SharePanel.OnItemClickListener listener;
    /**
     * Starts empty, so getCount returns 0 instead of failing when the constructor gets null.
     */
    public ArrayList<ShareItem> items = new ArrayList<>();

    public class ViewHolder {
        public ScaleButton button;
        public TextView title;
        public ImageView badge;

        public ViewHolder() {
        }
    }

    public ShareAdapter(Context context, ArrayList<ShareItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A non-null list is kept by reference, so later changes by the caller show up here once
        // the adapter is refreshed.
        if (items != null) {
            this.items = items;
        }
    }

    public void setListener(SharePanel.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is simply the position, so ids are not stable when items move.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View itemView;
        // A fresh view is inflated and its holder stored as the tag. A recycled view must carry a
        // ViewHolder tag from this same branch.
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            View inflated = this.inflater.inflate(ResLayouts.shareItem, (ViewGroup) null);
            newHolder.button = (ScaleButton) inflated.findViewById(ResIds.shareButton);
            newHolder.title = (TextView) inflated.findViewById(ResIds.shareTitle);
            newHolder.badge = (ImageView) inflated.findViewById(ResIds.shareBadge);
            inflated.setTag(newHolder);
            viewHolder = newHolder;
            itemView = inflated;
        } else {
            ViewHolder tagHolder = (ViewHolder) view.getTag();
            itemView = view;
            viewHolder = tagHolder;
        }
        final ShareItem item = this.items.get(i);
        if (item != null) {
            IconLoader loader = this.imageLoader;
            // Short-circuit: with no loader, or when load returns false, the item's background
            // resource is used as the icon.
            if (loader == null || !loader.load(item.getIcon(), viewHolder.button)) {
                viewHolder.button.setBackgroundResource(item.getBackgroundRes());
            }
            viewHolder.title.setText(item.getTitle());
            // A final copy is needed so the click listener below can reach the holder's badge.
            final ViewHolder clickedHolder = viewHolder;
            // Read again on each bind and false when unset, so a click on any item takes effect on
            // the next refresh.
            boolean booleanValue = PreferenceHelper.get(this.context, "ClickRedEnvelope", Boolean.FALSE).booleanValue();
            // A zero badge resource means no badge. INVISIBLE, not GONE, keeps the badge's space
            // so the cells stay aligned.
            if (item.getBadgeRes() != 0 && !booleanValue) {
                viewHolder.badge.setImageResource(item.getBadgeRes());
                viewHolder.badge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badge.setVisibility(View.INVISIBLE);
            }
            // The listener is set again on every bind, so a recycled button always reports the
            // item now shown in it.
            clickedHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View clicked) {
                    // A true result from ClickInvoker.onClick drops this click completely.
                    if (ClickInvoker.onClick(clicked)) {
                        return;
                    }
                    // With no listener set, the click does nothing, and the badge flag is not
                    // saved either.
                    if (ShareAdapter.this.listener != null) {
                        ShareAdapter.this.listener.onItemClick(item.getTitle());
                        // The red envelope badge is hidden for good once it was clicked
                        if (item.getTitle().equals("红包")) {
                            // 4 is View.INVISIBLE. Hiding the badge here updates the visible cell
                            // at once, and the saved flag keeps it hidden on later binds.
                            clickedHolder.badge.setVisibility(4);
                            PreferenceHelper.put(ShareAdapter.this.context, "ClickRedEnvelope", Boolean.TRUE);
                        }
                    }
                }
            });
        }
        return itemView;
    }
}
