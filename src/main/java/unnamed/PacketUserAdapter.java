/*
 * Binds each PacketUser to a list row with load-more support. Each row shows the avatar with its
 * border and vip level and the gold amount, and the row whose uid equals currentUid gets a mark.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.model.photo.PacketUser;

public final class PacketUserAdapter
        extends BaseQuickAdapter<PacketUser, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * The uid of the packet's best receiver (bestUid). Each item's uid is compared against it to
     * mark that row.
     */
    public String currentUid;

    public PacketUserAdapter() {
        super(R.layout.itemPacketUser, null, 2, null);
        currentUid = "";
    }

    @Override
    public void convert(BaseViewHolder holder, PacketUser packetUser) {
        // A null holder or item throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(packetUser, "item");
        RoundedAvatarView itemRedPacketReceiveAvatar = (RoundedAvatarView) holder.getView(R.id.packetUserAvatar);
        // The mark and the red-packet highlight use the same uid equality, so they always appear
        // together on a row.
        holder.setVisible(
                R.id.currentUserMark,
                Intrinsics.areEqual(this.currentUid, packetUser.getUid())
        );
        itemRedPacketReceiveAvatar.showRedPacket(
                String.valueOf(packetUser.getGold()),
                Intrinsics.areEqual(packetUser.getUid(), this.currentUid)
        );
        itemRedPacketReceiveAvatar.loadAvatars(
                packetUser.getUserInfo().avatarBorder,
                packetUser.getUserInfo().avatar,
                packetUser.getUserInfo().vipLevel, ""
        );
    }

    /**
     * Only stores the uid. Rows already bound keep their old mark until they are bound again.
     */
    public final void setCurrentUid(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.currentUid = uid;
    }
}
