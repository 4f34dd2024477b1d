/*
 * Recycler adapter for text tags that keeps one selected position and greys out tags whose text
 * limit is below minLimit. selectPosition refuses such tags with a toast, moves the selection and
 * refreshes the old and new rows; convert styles each row from selectedIndex, and getSelectedTag
 * reads the choice back.
 */
package unnamed;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.photo.photoText.TextTagInfo;

public final class TextTagAdapter extends BaseQuickAdapter<TextTagInfo, BaseViewHolder> implements LoadMoreModule {
    public int minLimit;
    /**
     * -1 means nothing is selected; getSelectedTag then returns "".
     */
    public int selectedIndex = -1;
    public TextTagInfo selectedInfo;

    public final void selectPosition(int pos) {
        TextTagInfo item = getItem(pos);
        // Tags whose limit is below the minimum cannot be selected
        if (item.getTextLimit() < minLimit) {
            ToastHelper.INSTANCE.show(getContext().getString(R.string.text_tag_limit_tip));
            return;
        }
        // Selecting the already selected row changes nothing and triggers no refresh.
        if (this.selectedIndex == pos) {
            return;
        }
        int lastselected = this.selectedIndex;
        this.selectedIndex = pos;
        // Both rows are rebound so convert clears the old highlight and draws the new one; on the
        // first selection lastselected is still -1.
        notifyItemChanged(lastselected);
        notifyItemChanged(this.selectedIndex);
        this.selectedInfo = item;
    }

    public TextTagAdapter() {
        super(R.layout.item_text_tag, null, 2, null);
        // AddUserTextActivity picks a tag through the item child click of its button.
        addChildClickViewIds(R.id.view_tag_bg);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TextTagInfo item) {
        ((TextView) baseViewHolder.getView(R.id.tv_tag)).setText(item.getTag());
        // The position is looked up from the item itself and compared with selectedIndex to decide
        // the highlight.
        int index = getItemPosition(item);
        if (item.getTextLimit() < minLimit) {
            baseViewHolder.getView(R.id.view_tag_bg).setBackgroundResource(R.drawable.bg_text_tag_disabled);
            ((TextView) baseViewHolder.getView(R.id.tv_tag)).setTextColor(Color.parseColor("#DFDFDF"));
        } else {
            baseViewHolder.getView(R.id.view_tag_bg).setSelected(index == selectedIndex);
            ((TextView) baseViewHolder.getView(R.id.tv_tag)).setTextColor(Color.parseColor(index == selectedIndex ? "#825151" : "#B3A49F"));
        }
    }

    public final String getSelectedTag() {
        if (selectedIndex == -1) {
            return "";
        }
        TextTagInfo item = getItem(selectedIndex);
        if (item != null) {
            // A tag selected before minLimit was raised is reported as "" once its limit falls
            // below the new minimum.
            if (item.getTextLimit() < minLimit) {
                return "";
            }
            return item.getTag();
        }
        return "";
    }

    /**
     * No rows are refreshed here, so existing rows keep their old styling until they are rebound.
     */
    public final void setMinLimit(int limit) {
        this.minLimit = limit;
    }
}
