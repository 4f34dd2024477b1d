package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.base.NotificationTag;

/**
 * The tag row of the notification center. A tap on a tag is reported as a child click; the
 * selected tag is drawn highlighted.
 */
public final class NotificationTagAdapter extends BaseQuickAdapter<NotificationTag, BaseViewHolder> {

    public NotificationTagAdapter() {
        super(R.layout.item_notification_tag, null, 2, null);
        addChildClickViewIds(R.id.tv_tag);
    }

    @Override
    public void convert(BaseViewHolder holder, NotificationTag item) {
        TextView tvTag = holder.getView(R.id.tv_tag);
        tvTag.setText(item.getName());
        tvTag.setSelected(item.isSelected());
        tvTag.setTextColor(Color.parseColor(item.isSelected() ? "#825151" : "#B3A49F"));
    }

    /**
     * Position of the tag of that type, or -1 when no tag has it.
     */
    public final int findTagPosition(String type) {
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(getData().get(i).getType(), type)) {
                return i;
            }
        }
        return -1;
    }

    public final void selectPosition(int position) {
        if (position >= 0 && position < getData().size()) {
            selectTag(getData().get(position));
        }
    }

    /**
     * Only the given tag stays selected.
     */
    public final void selectTag(NotificationTag tag) {
        for (NotificationTag item : getData()) {
            item.setSelected(item == tag);
        }
        notifyDataSetChanged();
    }
}
