/*
 * Feeds the boy strip of the photo screen: loadData asks the server for one page, appends its
 * entries to boyList and redraws the strip. Each cell shows an item's icon and, when the item is
 * checked, a frame around it. A tap on a checked item reports it at once with no bitmap. A tap on
 * any other item loads its full image as a bitmap first and reports only after that load succeeds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.activity.BaseActivity;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.mine.Boy;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The boy panel of TakePictureActivity: a horizontal row of icons, paged from the server. A tap
 * loads the item's image and hands item and bitmap to the listener (checked items are handed on
 * without a bitmap, to be taken off).
 */
public class BoySelectHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * bitmap is null when the tapped item was already checked; otherwise it is the item's loaded
     * image.
     */
    public interface OnItemSelectListener {
        void onItemSelect(Boy item, Bitmap bitmap);
    }

    /**
     * Pages are appended in the order their answers arrive; nothing here removes entries.
     */
    public List<Boy> boyList = new ArrayList<>();
    public final Context context;
    public final BaseActivity activity;
    public final OnItemSelectListener listener;
    public final String apiPath;
    /**
     * The page passed to the last loadData call, set before its answer arrives.
     */
    public int page;

    public BoySelectHelper(Context context, BaseActivity activity, RecyclerView recyclerView, OnItemSelectListener listener) {
        this(context, activity, recyclerView, listener, "chs/getTakePictureBoyList");
    }

    public BoySelectHelper(Context context, BaseActivity activity, RecyclerView recyclerView, OnItemSelectListener listener, String apiPath) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.apiPath = apiPath;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    /**
     * The answer is read as a JSONObject with an array under "list". When the array is missing or
     * empty, nothing is added, but the strip is still redrawn.
     */
    public void loadData(int page) {
        this.page = page;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        activity.startDefaultRequest(apiPath, params, JSONObject.class, result -> {
            JSONArray list = ((JSONObject) result).optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                boyList.add(new Boy(context, list.optJSONObject(i)));
            }
            notifyDataChanged();
        });
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_strip, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Boy item = boyList.get(position);
        ImageLoader.with(context).load(item.icon).into((ImageView) holder.itemView.findViewById(R.id.strip_photo));
        // INVISIBLE keeps the frame's space, so checking an item does not shift the cell's layout.
        holder.itemView.findViewById(R.id.strip_frame).setVisibility(item.isChecked ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (item.isChecked) {
                listener.onItemSelect(item, null);
                return;
            }
            // The listener is called only from onLoadSuccess, so when the image fails to load the
            // tap leaves no result.
            ImageLoader.with(context).load(item.image).asBitmap().listener(new ImageLoadListener() {
                @Override
                public void onLoadSuccess(Bitmap bitmap, String url) {
                    listener.onItemSelect(item, bitmap);
                }
            }).start();
        });
    }

    @Override
    public int getItemCount() {
        return boyList.size();
    }
}
