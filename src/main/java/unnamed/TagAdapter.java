/*
 * Binds tag strings to chips. Each bind first restores the default text color, background and
 * hidden mark, since holders are reused, then applies colors from the WardrobeTagsInfo tag map
 * when an entry exists. Two specific tags always get fixed backgrounds and skip the map's
 * background color, though their text color still comes from the map.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.wardrobe.TagColorInfo;
import com.ralrelio.xiaodupi.model.wardrobe.WardrobeTagsInfo;

import java.util.Map;

public final class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final WardrobeTagsInfo info;

    public TagAdapter(WardrobeTagsInfo tagsInfo) {
        super(R.layout.tagItem, null, 2, null);
        this.info = tagsInfo;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) holder.getView(R.id.tagText);
        textView.setText(item);
        holder.setText(R.id.tagText, item).setVisible(R.id.tagMark, false);
        textView.setTextColor(Color.parseColor("#FF6D6491"));
        textView.setBackgroundResource(R.drawable.tagDefaultBg);
        TagColorInfo tagColorInfo;

        if (info != null) {
            Map<String, TagColorInfo> tagMap = info.getTagMap();
            if (tagMap != null) {
                tagColorInfo = tagMap.get(item);
                if (tagColorInfo != null) {
                    String wordColor = tagColorInfo.getWordColor();
                    if (wordColor != null) {
                        // Color.parseColor throws on text it cannot parse; the error is printed
                        // and the default color is kept.
                        try {
                            textView.setTextColor(Color.parseColor(wordColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // The hashCode picks a candidate and equals confirms it, so a different string with the
        // same hash falls through.
        switch (item.hashCode()) {
            case 30333:
                if (item.equals("白")) {
                    textView.setBackgroundResource(R.drawable.tagWhiteBg);
                    // Returning here skips the tag map's background color for this tag.
                    return;
                }
                break;
            case 24425:
                if (item.equals("彩")) {
                    textView.setBackgroundResource(R.drawable.tagColorfulBg);
                    return;
                }
        }

        // Every other tag takes its background from the map entry's bgColor, keeping the default
        // drawable when none is given or the color fails to parse.
        if (info != null) {
            Map<String, TagColorInfo> tagMap = info.getTagMap();
            if (tagMap != null) {
                tagColorInfo = tagMap.get(item);
                if (tagColorInfo != null) {
                    String bgColor = tagColorInfo.getBgColor();
                    if (bgColor != null) {
                        try {
                            textView.setBackgroundColor(Color.parseColor(bgColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
