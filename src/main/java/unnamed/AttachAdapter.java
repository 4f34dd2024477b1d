/*
 * Builds the grid cells of the attachment panel in code and hands taps back as names. Each cell is
 * a vertical LinearLayout whose child 0 is the icon and child 1 the label. getView creates that
 * shape once per new cell and rebinds it from the ItemInfo at the position each time the cell is
 * shown.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The cells of the chat attachment panel: each action's icon (ItemInfo.type holds its drawable)
 * over its name. A tap tells the listener the action's name.
 */
public class AttachAdapter extends BaseAdapter {
    public final Context context;
    public final List<ItemInfo> items;
    public ChatAttachView.AttachClickListener listener;

    public AttachAdapter(Context context, List<ItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnAppsClickListener(ChatAttachView.AttachClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be a cell made here, so the child indices below hold.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            // 56 dp in pixels, truncated: at density 1.5 the icon is 84 px square, and at 2.0 it
            // is 112 px.
            int iconSize = (int) (context.getResources().getDisplayMetrics().density * 56);
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final ItemInfo item = items.get(position);
        ((ImageView) cell.getChildAt(0)).setImageResource(item.getType());
        ((TextView) cell.getChildAt(1)).setText(item.getName());
        // The listener is set on every bind, since a recycled cell may now show another item. A
        // selection is reported only when ClickInvoker.onClick returns false and a listener is
        // set.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickInvoker.onClick(v) && listener != null) {
                    listener.onAppSelected(item.getName());
                }
            }
        });
        return cell;
    }
}
