package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftBagModel;

/**
 * A gift bag row of the gift bag list: its picture, its red dot and, for a bag with a detail page,
 * the arrow that expands it.
 */
public final class GiftHeaderDelegate extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return GiftBagModel.ITEM_TYPE_GIFT_BAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_bag_header;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (!(item instanceof GiftBagModel)) {
            return;
        }
        GiftBagModel model = (GiftBagModel) item;
        ImageLoader.with(helper.itemView).load(model.getImage()).into((ImageView) helper.getView(R.id.Ea));
        helper.setVisible(R.id.Je, model.isRed());
        helper.setVisible(R.id.Rd, model.enableExpand());
        helper.getView(R.id.Rd).setRotation(model.isExpanded() ? 180f : 0f);
    }
}
