package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.base.UserInfo;

/**
 * The accounts saved on this device (AccountUtils.userInfoList), one row each on the login screen:
 * avatar, nickname and a mark on the chosen one. Tapping a row is reported as a child click.
 */
public class AccountAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private String selectedUid = "";

    public AccountAdapter() {
        super(R.layout.item_login_account);
        addChildClickViewIds(R.id.ll_account_item);
    }

    public void setSelectedUid(String uid) {
        selectedUid = uid;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {
        holder.setText(R.id.tv_account_name, item.nickName);
        holder.setVisible(R.id.iv_account_selected, TextUtils.equals(selectedUid, item.getUid()));
        ImageView avatar = holder.getView(R.id.iv_account_avatar);
        ImageLoader.with(avatar).load(item.getAvatarUrl()).into(avatar);
    }
}
