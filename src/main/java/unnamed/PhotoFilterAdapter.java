/*
 * Shows the photo filters as a list in which one tap selects a filter. The click marks only that
 * entry as checked in the shared data list, rebinds all rows and reports the choice. The adapter
 * writes isCheck straight into the caller's list objects.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.PhotoHandleFilter;

import java.util.List;

/**
 * The filters of PhotoHandleActivity by name. Exactly the tapped filter is checked, and its index
 * goes to the callback.
 */
public class PhotoFilterAdapter extends RecyclerView.Adapter<PhotoFilterAdapter.Holder> {

    public interface Callback {
        void onFilterSelected(PhotoHandleFilter filter, int index);
    }

    public final Context context;
    public final List<PhotoHandleFilter> data;
    public final Callback callback;

    public PhotoFilterAdapter(Context context, List<PhotoHandleFilter> data, Callback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoHandleFilter filter = data.get(position);
        holder.name.setText(filter.name);
        holder.name.setSelected(filter.isCheck);
        // INVISIBLE rather than GONE keeps the mark's space, so the name does not shift when the
        // selection changes.
        holder.check.setVisibility(filter.isCheck ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, since rows can
            // move. A negative value means the holder no longer has a position.
            int index = holder.getAdapterPosition();
            if (index < 0) {
                return;
            }
            // Example: tapping index 2 of four filters leaves isCheck as false, false, true,
            // false.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isCheck = i == index;
            }
            // Every row may change its mark, so all of them are rebound.
            notifyDataSetChanged();
            if (callback != null) {
                callback.onFilterSelected(data.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View check;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.filter_name);
            check = itemView.findViewById(R.id.filter_check);
        }
    }
}
