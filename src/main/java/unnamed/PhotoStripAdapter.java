/*
 * Shows a list of photo paths as image rows. An entry equal to the string empty is drawn as an add
 * button instead of a photo. selectedIndex marks the one framed row. A tap moves it only if
 * onPhotoCheck returns false, and the list is redrawn before onPhotoSelected fires. The setters
 * only replace fields and do not notify the RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;

/**
 * The strip of photos that PhotoHandleActivity edits. The entry "empty" is the slot that adds
 * photos. Tapping a photo selects it, unless the callback finds its file gone.
 */
public class PhotoStripAdapter extends RecyclerView.Adapter<PhotoStripAdapter.Holder> {

    public interface Callback {
        void onPhotoSelected(int position, String photoPath);

        /** True when the photo at position was dropped, so it is not selected. */
        boolean onPhotoCheck(int position);

        void onAddPhotoClick();
    }

    public final Context context;
    public ArrayList<String> data;
    /**
     * Defaults to 0, so the first row is framed from the start unless it is the add entry.
     */
    public int selectedIndex;
    public Callback callback;

    public PhotoStripAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo_strip, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String path = data.get(position);
        boolean addSlot = "empty".equals(path);
        if (addSlot) {
            holder.photo.setImageResource(R.drawable.ic_emoticon_add);
        } else {
            ImageLoader.with(context).load(path).into(holder.photo);
        }
        // INVISIBLE hides the frame but keeps its layout space; the add entry is never framed,
        // even when selectedIndex points at it.
        holder.frame.setVisibility(!addSlot && position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, since the position bound earlier may be stale; -1
            // means the holder is no longer bound, and such taps are ignored.
            int index = holder.getAdapterPosition();
            if (index < 0 || callback == null) {
                return;
            }
            if ("empty".equals(data.get(index))) {
                callback.onAddPhotoClick();
                return;
            }
            if (callback.onPhotoCheck(index)) {
                return;
            }
            // Example: data a.jpg, b.jpg, empty with selectedIndex 0. Tapping b.jpg with
            // onPhotoCheck returning false sets selectedIndex to 1 and redraws all rows, so the
            // frame moves from row 0 to row 1. Then position 1 is reported with b.jpg.
            selectedIndex = index;
            notifyDataSetChanged();
            callback.onPhotoSelected(index, data.get(index));
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final View frame;

        public Holder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.strip_photo);
            frame = itemView.findViewById(R.id.strip_frame);
        }
    }
}
