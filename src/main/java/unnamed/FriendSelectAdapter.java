/*
 * Binds friend items into rows that show an avatar and a name, and tracks a single selected item
 * whose row gets a tinted background. A full bind sets the colour, avatar and name. A partial bind
 * with the "select" payload only redraws the background. setSelectedItem flips the selected flags
 * on the new and previous items and notifies both rows with that payload, so a selection change
 * redraws only the colours.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.DPFriend;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.List;

public final class FriendSelectAdapter
  extends BaseQuickAdapter<FriendSelectItem, BaseViewHolder>
{
  /**
   * Payload token passed to notifyItemChanged so the partial convert repaints only the background.
   */
  private static final String PAYLOAD_SELECT = "select";
  public static final Companion Companion = new Companion(null);
  public FriendSelectItem selectedItem;
  
  public FriendSelectAdapter()
  {
    super(R.layout.item_friend_select, null, 2, null);
  }
  
  @Override
  public void convert(BaseViewHolder holder, FriendSelectItem item)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    // Selected rows get the light tint and all others white; because every bind sets it, a
    // recycled row never keeps the wrong colour.
    holder.setBackgroundColor(R.id.containerView, Color.parseColor(item.isSelected() ? "#FFEFDD" : "#FFFFFF"));
    DPFriend friend = item.getFriendData().getFriend();
    // With no friend, the avatar and name are hidden so a recycled view shows nothing stale.
    holder.setVisible(R.id.ivFriendAvatar, friend != null);
    holder.setVisible(R.id.tvFriendName, friend != null);
    if (friend != null)
    {
      ((RoundedAvatarView)holder.getView(R.id.ivFriendAvatar)).setUserInfo(friend.getUserInfo());
      ((VipNameView)holder.getView(R.id.tvFriendName)).setUserName(friend.getUserInfo());
    }
  }
  
  @Override
  public void convert(BaseViewHolder holder, FriendSelectItem item, List<? extends Object> payloads)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    super.convert(holder, item, payloads);
    for (Object payload : payloads)
    {
      // Any payload other than "select" leaves the row untouched.
      if (Intrinsics.areEqual(payload, PAYLOAD_SELECT)) {
        holder.setBackgroundColor(R.id.containerView, Color.parseColor(item.isSelected() ? "#FFEFDD" : "#FFFFFF"));
      }
    }
  }
  
  public final FriendSelectItem getSelectedItem()
  {
    return this.selectedItem;
  }
  
  /**
   * Moves the highlight from the previously selected item to the given one.
   */
  public final void setSelectedItem(FriendSelectItem item)
  {
    Intrinsics.checkNotNullParameter(item, "item");
    // Picking the item that is already selected returns early, with no flag change and no
    // notifications.
    if (Intrinsics.areEqual(item, this.selectedItem)) {
      return;
    }
    item.setSelected(true);
    notifyItemChanged(getData().indexOf(item), PAYLOAD_SELECT);
    FriendSelectItem previous = this.selectedItem;
    if (previous != null)
    {
      if (previous != null) {
        previous.setSelected(false);
      }
      // The field still points to the previous item here, because it is reassigned only on the
      // next line, so this index is the old row.
      notifyItemChanged(CollectionsKt.indexOf(getData(), this.selectedItem), PAYLOAD_SELECT);
    }
    // Assigned last so the previous item's row can still be found above.
    this.selectedItem = item;
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
