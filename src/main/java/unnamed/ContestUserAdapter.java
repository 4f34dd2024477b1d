/*
 * Binds contest entries to list rows. Each row shows the user's avatar, name and order number,
 * plus a rank badge or a rank number taken from the row's position. It also shows a selected mark
 * for one chosen row. selectedPosition is shared by convert and setSelectedPosition, and
 * setSelectedPosition redraws the rows whose mark changed.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.model.cosPlay.ContestUser;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContestUserAdapter
  extends BaseQuickAdapter<ContestUser, BaseViewHolder>
{
  /**
   * Badge drawables for positions 0, 1 and 2, indexed directly by adapter position.
   */
  public final ArrayList<Integer> orderImages;
  /**
   * -1 means no row is selected.
   */
  public int selectedPosition;
  
  public ContestUserAdapter()
  {
    // Passes the row layout and no initial data list.
    super(R.layout.itemContestUser, null, 2, null);
    orderImages = CollectionsKt.arrayListOf(new Integer[] { Integer.valueOf(R.drawable.rankFirst), Integer.valueOf(R.drawable.rankSecond), Integer.valueOf(R.drawable.rankThird) });
    selectedPosition = -1;
  }
  
  @Override
  @SuppressLint("SetTextI18n")
  public void convert(BaseViewHolder paramBaseViewHolder, ContestUser contestUser)
  {
    Intrinsics.checkNotNullParameter(paramBaseViewHolder, "holder");
    Intrinsics.checkNotNullParameter(contestUser, "item");
    ((RoundedAvatarView)paramBaseViewHolder.getView(R.id.avatar)).setUserInfo(contestUser.getUserInfo());
    ((VipNameView)paramBaseViewHolder.getView(R.id.nameView)).setUserName(contestUser.getUserInfo());
    // The rank comes from the item's adapter position, not from any field of the item.
    int i = getItemPosition(contestUser);
    ImageView localImageView = (ImageView)paramBaseViewHolder.getView(R.id.rankImage);
    TextView localTextView = (TextView)paramBaseViewHolder.getView(R.id.rankNumber);
    ((TextView)paramBaseViewHolder.getView(R.id.orderNumber)).setText(getContext().getString(R.string.orderNumberLabel) + contestUser.getOrderNum());
    // The first three places show a rank image, the rest a number.
    if (i <= 2)
    {
      localImageView.setVisibility(View.VISIBLE);
      localTextView.setVisibility(View.GONE);
      Object localObject = orderImages.get(i);
      Intrinsics.checkNotNullExpressionValue(localObject, "orderImages[position]");
      localImageView.setBackgroundResource(((Number)localObject).intValue());
    }
    else
    {
      localImageView.setVisibility(View.GONE);
      localTextView.setVisibility(View.VISIBLE);
      // Positions start at zero, so the row at position 3 shows "4".
      localTextView.setText(String.valueOf(i + 1));
    }
    ImageView localSelectedView = (ImageView)paramBaseViewHolder.getView(R.id.selectedIcon);
    boolean bool;
    // Only the row whose position equals selectedPosition is marked selected.
    if (i == selectedPosition) {
      bool = true;
    } else {
      bool = false;
    }
    localSelectedView.setSelected(bool);
  }
  
  public final int getSelectedPosition()
  {
    return selectedPosition;
  }
  
  public final void setSelectedPosition(int paramInt)
  {
    int i = selectedPosition;
    selectedPosition = paramInt;
    // The previous row is redrawn first to clear its mark, unless nothing was selected before. The
    // new row is redrawn next to show its mark.
    if (i >= 0) {
      notifyItemChanged(i);
    }
    notifyItemChanged(selectedPosition);
  }
}
