package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.charge.ChargeModel;

/**
 * Diamond packs of the charge center (ChargeActivity); a tap on a pack reaches the activity's
 * item-child listener, which starts the payment.
 */
public class ChargeListAdapter extends BaseQuickAdapter<ChargeModel, BaseViewHolder> {

    public ChargeListAdapter() {
        super(R.layout.item_charge);
        addChildClickViewIds(R.id.charge_item_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeModel item) {
        holder.setText(R.id.tv_charge_name, item.getName());
        holder.setText(R.id.tv_charge_price, item.getPrice());
        // infoText is cleared by ChargeActivity once the pack has been bought.
        holder.setText(R.id.tv_charge_info, item.getInfoText());
        holder.setGone(R.id.tv_charge_info, TextUtils.isEmpty(item.getInfoText()));
        holder.setGone(R.id.iv_charge_star, !item.getHasStar());
        holder.setGone(R.id.iv_charge_tag, TextUtils.isEmpty(item.getTagImage()));
        loadImage(item.getIconImage(), holder.<ImageView>getView(R.id.iv_charge_icon));
        loadImage(item.getBackground(), holder.<ImageView>getView(R.id.iv_charge_background));
        loadImage(item.getTagImage(), holder.<ImageView>getView(R.id.iv_charge_tag));
    }

    private void loadImage(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(getContext()).load(url).into(view);
        }
    }
}
