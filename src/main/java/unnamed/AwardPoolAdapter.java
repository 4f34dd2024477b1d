/*
 * Shows a flat list of ListItem rows whose getItemType picks the layout: TitleItem rows become a
 * full-width text header, and AwardItem rows a picture over a name. Views are built in code, and
 * binding casts the holder's view to the shape that onCreateViewHolder made for that type.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.model.prizeDraw.Award;

import java.util.ArrayList;
import java.util.List;

/**
 * The award pool grid of a lucky draw: a title row (type 1) over each group, then its awards
 * (type 2), each a picture with its name.
 */
public final class AwardPoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_AWARD = 2;

    private List<ListItem> items = new ArrayList<>();

    /**
     * The list is stored as passed, not copied, and must not be null, since getItemCount calls
     * size on it. The whole list is redrawn after each call.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so the same position yields a header or a cell
        // depending on which ListItem sits there.
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_TITLE gets the award cell.
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(parent.getContext());
            title.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            title.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(6));
            title.setTextColor(Color.parseColor("#896D6D"));
            title.setTextSize(14f);
            return new RecyclerView.ViewHolder(title) {
            };
        }
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        // Award pictures are 60 dp square; the name below wraps its text.
        int size = DensityUtils.dpToPx(60);
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(11f);
        name.setGravity(Gravity.CENTER);
        cell.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // Items that are neither TitleItem nor AwardItem are left showing whatever the recycled
        // view held.
        if (item instanceof TitleItem) {
            ((TextView) holder.itemView).setText(((TitleItem) item).title);
        } else if (item instanceof AwardItem) {
            Award award = ((AwardItem) item).award;
            LinearLayout cell = (LinearLayout) holder.itemView;
            // The award's image is preferred; its icon is used only when getImage returns null, so
            // an award with neither passes null to the loader.
            ImageLoader.with(cell).load(award.getImage() != null ? award.getImage() : award.getIcon()).into((ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(award.getName());
        }
    }

    /**
     * Header row carrying the group title; its type must match TYPE_TITLE for onCreateViewHolder
     * to give it a TextView.
     */
    public static final class TitleItem implements ListItem {
        public final String title;

        public TitleItem(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return TYPE_TITLE;
        }
    }

    /**
     * One award in the grid, reported as TYPE_AWARD.
     */
    public static final class AwardItem implements ListItem {
        public final Award award;

        public AwardItem(Award award) {
            this.award = award;
        }

        @Override
        public int getItemType() {
            return TYPE_AWARD;
        }
    }
}
