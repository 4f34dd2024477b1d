package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;

/**
 * The avatars of the members picked so far, one per item, in the horizontal strip of
 * SelectedMemberView. A tap on one removes that member there.
 */
public class SelectedMemberAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public SelectedMemberAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        RoundedAvatarView avatarView = new RoundedAvatarView(parent.getContext());
        int size = DensityUtils.dpToPx(40);
        avatarView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return createBaseViewHolder(avatarView);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {
        ((RoundedAvatarView) holder.itemView).setUserInfo(item);
    }
}
