package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.MineGiftHeaderItem;
import com.ralrelio.xiaodupi.model.mine.ReceivedGiftModel;

/**
 * The received-gift records of MineReceivedGiftActivity: who sent which gift and when, with a
 * button (R.id.J1) to send a gift back.
 */
public class ReceivedGiftAdapter extends BaseQuickAdapter<ReceivedGiftModel, BaseViewHolder> implements LoadMoreModule {

    public ReceivedGiftAdapter() {
        super(R.layout.item_received_gift);
        addChildClickViewIds(R.id.J1);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceivedGiftModel item) {
        holder.<RoundedAvatarView>getView(R.id.received_gift_avatar).setUserInfo(item.getUserInfo());
        holder.setText(R.id.received_gift_nickname, item.getUserInfo().nickName);
        holder.setText(R.id.received_gift_time, item.getCreateDatetime());
        holder.<MineGiftHeaderItem>getView(R.id.received_gift_item).setData(item.getGiftInfo());
    }

    /**
     * Rebinds the visible records, so their gift images load again once the list has settled.
     */
    public final void notifyGiftChanged() {
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size());
    }
}
