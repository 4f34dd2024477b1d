/*
 * Builds the wardrobe filter's tag list from one flat list that mixes title rows and tag cells.
 * The click listener adds or removes a tag in selectedTags and redraws only that cell. convert
 * then reads selectedTags to show or hide the mark, so that map is the one state the two share.
 * Callers read the selection back through getSelectedTags or the public field.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.userPage.ClothTagInfo;
import com.ralrelio.xiaodupi.model.mine.ClothTagModel;
import com.ralrelio.xiaodupi.model.mine.ClothTagTitle;
import com.ralrelio.xiaodupi.model.wardrobe.TagColorInfo;
import com.ralrelio.xiaodupi.model.wardrobe.WardrobeTagsInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tags of the wardrobe filter: a title row per tag group (ClothTagTitle, type 1) followed by
 * one cell per tag (ClothTagModel, type 2). Tapping a tag selects or unselects it; a selected tag
 * shows its mark. Tag colours come from the wardrobe's tag map, as in TagAdapter.
 */
public final class ClothTagAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * May be null. convert then leaves every tag in the default colours.
     */
    public final WardrobeTagsInfo info;
    /**
     * The selected tags by name, in the order they were picked.
     */
    public final Map<String, ClothTagInfo> selectedTags = new LinkedHashMap<>();

    public ClothTagAdapter(WardrobeTagsInfo tagsInfo) {
        // Passing null starts the adapter with no data; the caller supplies the items later.
        super(null);
        this.info = tagsInfo;
        // Both row types share one layout, so convert tells them apart by the item's class, not by
        // the view.
        addItemType(1, R.layout.tagItem);
        addItemType(2, R.layout.tagItem);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity item = getData().get(position);
                if (!(item instanceof ClothTagModel)) {
                    return;
                }
                ClothTagInfo tag = ((ClothTagModel) item).getTag();
                // remove returns null only when the name was not selected, so a single call both
                // unselects a tag and signals when to add it. For example, tapping "red" twice
                // leaves the map without "red". Keys are names, so two tags with the same name
                // share one selection.
                if (selectedTags.remove(tag.getName()) == null) {
                    selectedTags.put(tag.getName(), tag);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        TextView textView = (TextView) holder.getView(R.id.tagText);
        if (item instanceof ClothTagTitle) {
            textView.setText(((ClothTagTitle) item).getTitle());
            holder.setGone(R.id.tagMark, true);
            return;
        }
        String name = ((ClothTagModel) item).getTag().getName();
        textView.setText(name);
        holder.setVisible(R.id.tagMark, selectedTags.containsKey(name));
        // The defaults are set before the lookup on every bind, so a reused cell never keeps the
        // colours of a tag it showed before.
        textView.setTextColor(Color.parseColor("#FF6D6491"));
        textView.setBackgroundResource(R.drawable.tagDefaultBg);
        if (info != null && info.getTagMap() != null) {
            TagColorInfo colorInfo = info.getTagMap().get(name);
            // An unparseable colour keeps the default.
            try {
                if (colorInfo != null && colorInfo.getWordColor() != null) {
                    textView.setTextColor(Color.parseColor(colorInfo.getWordColor()));
                }
                if (colorInfo != null && colorInfo.getBgColor() != null) {
                    // setBackgroundColor replaces the tagDefaultBg drawable rather than tinting
                    // it.
                    textView.setBackgroundColor(Color.parseColor(colorInfo.getBgColor()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Map<String, ClothTagInfo> getSelectedTags() {
        return selectedTags;
    }
}
