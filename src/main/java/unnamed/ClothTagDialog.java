/*
 * Dialog that lists wardrobe tags in a five-column grid and hands the picked ones to a listener.
 * onCreate first runs bindViews, which wires the close and confirm buttons and creates the adapter
 * and grid, then loadTags, which flattens the tag groups into a title row followed by that group's
 * tag items. Confirm with nothing selected only shows a toast; otherwise the adapter's selected
 * tags, keyed by string, go to the listener and the dialog closes. The view binding is inflated
 * lazily on the first getBinding call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.model.userPage.ClothTagInfo;
import com.ralrelio.xiaodupi.model.mine.ClothTagModel;
import com.ralrelio.xiaodupi.model.mine.ClothTagTitle;
import com.ralrelio.xiaodupi.model.wardrobe.WardrobeTagsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ClothTagDialog extends BaseAdaptDialog {

    /**
     * Created in bindViews; loadTags and the click and span callbacks all read it, so bindViews
     * must run before any of them.
     */
    public ClothTagAdapter adapter;

    /**
     * NONE mode does no locking, so the first access must come from a single thread.
     */
    public final Lazy binding;

    public final WardrobeTagsInfo wardrobeTags;

    /**
     * Optional; when null, confirming just closes the dialog.
     */
    public Transformer<? super Map<String, ClothTagInfo>, Unit> listener;
    public HashMap viewCache;

    public ClothTagDialog() {
        // This form leaves wardrobeTags null, so loadTags fills the adapter with an empty list.
        this(null);
    }

    @Override
    public void clearCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public ClothTagDialog(WardrobeTagsInfo wardrobeTagsInfo) {
        this.wardrobeTags = wardrobeTagsInfo;
        // Nothing is inflated yet; the lambda runs on the first getBinding call, using this
        // fragment's inflater.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    }

    public static final ClothTagAdapter requireAdapter(ClothTagDialog clothTagDialog) {
        return clothTagDialog.adapter;
    }

    public final void loadTags() {
        ArrayList tagItems = new ArrayList();
        WardrobeTagsInfo wardrobeTagsInfo = this.wardrobeTags;
        if (wardrobeTagsInfo != null) {
            List<Map<String, List<String>>> tags = wardrobeTagsInfo.getTags();
            if (tags != null) {
                // One title row per tag group, followed by its tags.
                for (Map<String, List<String>> map : tags) {
                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                        tagItems.add(new ClothTagTitle(entry.getKey()));
                        List<String> value = entry.getValue();
                        // Presized to the group's tag count, or to 10 when the value is not a
                        // Collection.
                        ArrayList tagModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
                        Iterator<String> it = value.iterator();
                        while (it.hasNext()) {
                            // Each tag keeps its group key, e.g. group "color" holding "red" gives
                            // ClothTagInfo("color", "red").
                            tagModels.add(new ClothTagModel(new ClothTagInfo(entry.getKey(), it.next())));
                        }
                        tagItems.addAll(tagModels);
                    }
                }
            }
        }
        ClothTagAdapter clothTagAdapter = this.adapter;
        // Replaces all adapter data, even when the list is empty because no tags were given.
        clothTagAdapter.setNewData(tagItems);
    }

    public final void bindViews() {
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A true result from ClickInvoker.onClick makes this click do nothing.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                ClothTagDialog.this.dismiss();
            }
        });
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                if (ClothTagDialog.requireAdapter(ClothTagDialog.this).getSelectedTags().isEmpty()) {
                    ToastHelper toastUtils = ToastHelper.INSTANCE;
                    Context context = ClothTagDialog.this.getContext();
                    // If the dialog is detached the context is null and the toast gets a null
                    // message.
                    toastUtils.show(context != null ? context.getString(R.string.emptyTagTip) : null);
                    return;
                }
                Transformer listener = ClothTagDialog.this.listener;
                if (listener != null) {
                    // The listener's result is cast to Unit and then discarded.
                    Unit unitValue = (Unit) listener.transform(ClothTagDialog.requireAdapter(ClothTagDialog.this).getSelectedTags());
                }
                ClothTagDialog.this.dismiss();
            }
        });
        this.adapter = new ClothTagAdapter(this.wardrobeTags);
        RecyclerView recyclerView = getBinding().rvTag;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        // Title rows take the full width of the grid.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Type 1 spans all 5 columns and any other type takes 1; e.g. a title row then 7
                // tags lays out as rows of 1, 5 and 2 items.
                return ClothTagDialog.requireAdapter(ClothTagDialog.this).getData().get(i).getItemType() == 1 ? 5 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = getBinding().rvTag;
        recyclerView2.setAdapter(this.adapter);
    }

    @Override
    public ListFooterBinding getBinding() {
        return (ListFooterBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: loadTags writes into the adapter that bindViews creates.
        bindViews();
        loadTags();
    }

    public final ClothTagDialog setListener(Transformer<? super Map<String, ClothTagInfo>, Unit> transformer) {
        this.listener = transformer;
        return this;
    }
}
