/*
 * Detail dialog for one emoji, filled from an EmojiInfo set through setEmojiInfo before the dialog
 * is created. onCreate runs setupViews once, which loads the image at the emoji's size, shows the
 * name and the optional sales count, and wires the close, status and buy buttons. The status
 * button forwards to the optional clickListener, and the buy button opens ReportHelper's report
 * dialog for the emoji. setupShopButton is not called from onCreate, so the shop button is
 * configured only when something calls it after the binding exists.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.emoji.BuyEmojiNewActivity;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogEmojiDetailBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader;
import unnamed.ImageRequests;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ReportHelper;
import kotlin.Unit;
import unnamed.UserInfoManager;

public final class EmojiDetailDialog extends BaseBindingDialog<DialogEmojiDetailBinding> {
  public EmojiInfo emojiInfo;

  public Function0<Unit> clickListener;

  public EmojiDetailDialog(Context context) {
    super(context, R.style.DialogTheme);
  }

  @Override
  public Function1<LayoutInflater, DialogEmojiDetailBinding> getBindingInflater() {
    return DetailDialogInflater.INSTANCE;
  }

  /**
   * This reads the emojiInfo field directly. If the field is null it fails at getImage with a
   * NullPointerException, not with the uninitialized-property error that getEmojiInfo raises.
   */
  public final void setupViews() {
    this.getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // When ClickInvoker.onClick returns true the dismiss is skipped.
        if (!ClickInvoker.onClick(it)) {
          EmojiDetailDialog.this.dismiss();
        }
      }
    });
    ImageRequests load = ImageLoader.with(this.getContext()).load(this.emojiInfo.getImage()).placeholder(R.drawable.emoji_placeholder);
    // The override sizes the image request to the emoji's own width and height.
    load.override(this.emojiInfo.getWidth(), this.emojiInfo.getHeight()).into(this.getBinding().image);
    TextView nameText = this.getBinding().tvName;
    Intrinsics.checkNotNullExpressionValue(nameText, "mBinding.tvName");
    nameText.setText(this.emojiInfo.getName());
    View salesView = null;
    // Sales appear only when a count is present and the emoji is not a default one. Otherwise
    // tvSales is GONE.
    if (!TextUtils.isEmpty(this.emojiInfo.getSoldNum()) && !this.emojiInfo.isDefault()) {
      TextView salesText = this.getBinding().tvSales;
      Intrinsics.checkNotNullExpressionValue(salesText, "mBinding.tvSales");
      // The text is the localized label, a space, then the raw count. For example, getSoldNum
      // "120" gives the label followed by " 120".
      salesText.setText(this.getContext().getString(R.string.emoji_sold_count) + " " + this.emojiInfo.getSoldNum());
      salesView = this.getBinding().tvSales;
      Intrinsics.checkNotNullExpressionValue(salesView, "mBinding.tvSales");
      salesView.setVisibility(View.VISIBLE);
    } else {
      salesView = this.getBinding().tvSales;
      Intrinsics.checkNotNullExpressionValue(salesView, "mBinding.tvSales");
      salesView.setVisibility(View.GONE);
    }

    this.getBinding().statusButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        if (!ClickInvoker.onClick(view)) {
          // Status 1002 dismisses the dialog first, while any other status keeps it open. The
          // listener runs in both cases if one was set.
          if (EmojiDetailDialog.this.getEmojiInfo().getEmojiStatus() == 1002) {
            EmojiDetailDialog.this.dismiss();
          }

          Function0<Unit> listener = EmojiDetailDialog.this.getClickListener();
          if (listener != null) {
            listener.invoke();
          }
        }

      }
    });
    // setData passes the whole EmojiInfo to the status button after its click listener is
    // attached.
    this.getBinding().statusButton.setData(this.emojiInfo);
    this.getBinding().buyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        if (!ClickInvoker.onClick(view)) {
          Context context = EmojiDetailDialog.this.getContext();
          // Third argument left to its default (mask 4)
          ReportHelper.showReportDialog$default(ReportHelper.INSTANCE, context, EmojiDetailDialog.this.getEmojiInfo(), null, 4, null);
        }

      }
    });
  }

  /**
   * This throws Kotlin's UninitializedPropertyAccessException when emojiInfo was never set. The
   * click handlers read the emoji through it.
   */
  private final EmojiInfo getEmojiInfo() {
    EmojiInfo info = this.emojiInfo;
    if (info == null) {
      Intrinsics.throwUninitializedPropertyAccessException("emojiInfo");
    }
    return info;
  }

  /**
   * A null value is rejected. The views are not refreshed, so calling this after onCreate leaves
   * them showing the earlier emoji.
   */
  public final void setEmojiInfo(EmojiInfo emojiInfo) {
    Intrinsics.checkNotNullParameter(emojiInfo, "emojiInfo");
    this.emojiInfo = emojiInfo;
  }

  private final Function0<Unit> getClickListener() {
    return this.clickListener;
  }

  /**
   * A null value is rejected, so the listener cannot be cleared this way. The null check in the
   * status handler covers a listener that was never set.
   */
  public final void setClickListener(Function0<Unit> clickListener) {
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    this.clickListener = clickListener;
  }

  public final void setupShopButton() {
    View btnShop = this.getBinding().btnShop;
    Intrinsics.checkNotNullExpressionValue(btnShop, "mBinding.btnShop");
    // The shop button shows only when the emoji has a store uid.
    btnShop.setVisibility(!TextUtils.isEmpty(this.emojiInfo.getStoreUid()) ? View.VISIBLE : View.GONE);
    this.getBinding().btnShop.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        if (!ClickInvoker.onClick(view)) {
          // Intrinsics.areEqual compares without throwing on null. The user's own store opens the
          // "/chs/MineEmoji" route with a uid extra, and any other store opens BuyEmojiNewActivity
          // with an "emotion_uid" extra.
          if (Intrinsics.areEqual(EmojiDetailDialog.this.getEmojiInfo().getStoreUid(), UserInfoManager.INSTANCE.getUserId())) {
            ARouter.getInstance().build("/chs/MineEmoji").withString("uid", EmojiDetailDialog.this.getEmojiInfo().getStoreUid()).navigation(EmojiDetailDialog.this.getContext());
          } else {
            EmojiDetailDialog.this.getContext().startActivity((new Intent(EmojiDetailDialog.this.getContext(), BuyEmojiNewActivity.class)).putExtra("emotion_uid", EmojiDetailDialog.this.getEmojiInfo().getStoreUid()));
          }

        }
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are set up only here, once per creation.
    this.setupViews();
  }
}
