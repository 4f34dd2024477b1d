/*
 * Wires VipActivity to its layout. Each view field gets its view from the source tree, and four
 * buttons get click listeners that call activity methods. Each of those four views is also kept in
 * a field here so that unbind can detach its listener. unbind must follow the constructor. It
 * nulls every activity field, removes the four listeners and drops the activity reference, and it
 * succeeds only once.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.MagicTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public final class VipActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value tells unbind that it already ran.
   */
  public VipActivity activity;

  /**
   * Kept only so that unbind can remove the buy listener. The other three view fields below serve
   * the same purpose for their buttons.
   */
  public View vip1BtnView;

  public View receivedBtnView;

  public View btnReceiveSeasonView;

  public View btnBackView;

  public VipActivity_ViewBinding(final VipActivity activity, View source) {
    this.activity = activity;

    // Reused for each clickable view, which is found once as a plain View, cast into its activity
    // field, stored here and then given a listener.
    View view;
    // Throws IllegalStateException with the quoted description if source lacks the id or the view
    // is not a ScaleButton. A layout mismatch therefore fails while binding instead of surfacing
    // later as a null field.
    activity.btnDiscount = Utils.findRequiredViewAsType(source, R.id.btn_discount, "field 'btnDiscount'", ScaleButton.class);
    activity.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.iv_vip_avatar, "field 'roundedAvatarView'", RoundedAvatarView.class);
    activity.nickNameView = Utils.findRequiredViewAsType(source, R.id.wg_nickname, "field 'nickNameView'", VipNameView.class);
    activity.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    activity.tvYearVipTime = Utils.findRequiredViewAsType(source, R.id.tv_year_vip_time, "field 'tvYearVipTime'", TextView.class);
    // The description names both the field and the handler, so a missing vip_1_btn reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.vip_1_btn, "field 'vip1Btn' and method 'buyVip'");
    // castView checks the type of the view already found instead of searching the tree again.
    activity.vip1Btn = Utils.castView(view, R.id.vip_1_btn, "field 'vip1Btn'", ScaleButton.class);
    vip1BtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run
    // on the main thread. A rapid double tap therefore leads to one buyVip call at most.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When ClickInvoker.onClick returns true, buyVip is skipped for that click. Only a false
        // result reaches the activity.
        if (ClickInvoker.onClick(v)) {
          return;
        }
        activity.buyVip();
      }
    });
    // Same steps as the buy button. clickReceiveBtn runs only when ClickInvoker.onClick returns
    // false.
    view = Utils.findRequiredView(source, R.id.received_btn, "field 'receivedBtn' and method 'clickReceiveBtn'");
    activity.receivedBtn = Utils.castView(view, R.id.received_btn, "field 'receivedBtn'", ScaleButton.class);
    receivedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        activity.clickReceiveBtn();
      }
    });
    // The lists are only looked up here. No adapter or layout manager is set by this class.
    activity.rvVipTypeList = Utils.findRequiredViewAsType(source, R.id.xdp_vip_rv_vip_type_list, "field 'rvVipTypeList'", RecyclerView.class);
    activity.rvVipInterestList = Utils.findRequiredViewAsType(source, R.id.xdp_vip_rv_vip_interest_list, "field 'rvVipInterestList'", RecyclerView.class);
    activity.interestTitle = Utils.findRequiredViewAsType(source, R.id.tv_interest_title, "field 'interestTitle'", TextView.class);
    activity.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    activity.ivSeasonGift = Utils.findRequiredViewAsType(source, R.id.iv_season_gift, "field 'ivSeasonGift'", ImageView.class);
    // Same find, cast, store and listen steps. clickReceiveSeasonBtn is reached only on a false
    // ClickInvoker result.
    view = Utils.findRequiredView(source, R.id.btn_receive_season, "field 'btnReceiveSeason' and method 'clickReceiveSeasonBtn'");
    activity.btnReceiveSeason = Utils.castView(view, R.id.btn_receive_season, "field 'btnReceiveSeason'", ScaleButton.class);
    btnReceiveSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        activity.clickReceiveSeasonBtn();
      }
    });
    // The back button follows the same pattern, with clickBack as its handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'clickBack'");
    activity.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ScaleButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (ClickInvoker.onClick(v)) {
          return;
        }
        activity.clickBack();
      }
    });
    activity.tvSeasonIntro = Utils.findRequiredViewAsType(source, R.id.tv_season_intro, "field 'tvSeasonIntro'", TextView.class);
    // The layout id tv_left_time differs from the field name, so a search of the layout must use
    // the id.
    activity.tvGiftLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvGiftLeftTime'", TextView.class);
    activity.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    activity.tvSeasonGift = Utils.findRequiredViewAsType(source, R.id.tv_season_gift, "field 'tvSeasonGift'", TextView.class);
    activity.tvSeasonGiftLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_season_gift_left_time, "field 'tvSeasonGiftLeftTime'", TextView.class);
    // Untyped lookup: clDiscount, clQuickReceived, seasonGiftBg and giftBg accept whatever widget
    // the layout holds under their ids.
    activity.clDiscount = Utils.findRequiredView(source, R.id.cl_discount, "field 'clDiscount'");
    activity.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    activity.clQuickReceived = Utils.findRequiredView(source, R.id.cl_quick_received, "field 'clQuickReceived'");
    activity.laBuy = Utils.findRequiredViewAsType(source, R.id.la_buy, "field 'laBuy'", LottieAnimationView.class);
    activity.btnReceived = Utils.findRequiredViewAsType(source, R.id.btn_received, "field 'btnReceived'", ScaleButton.class);
    activity.ivSeasonTop = Utils.findRequiredViewAsType(source, R.id.iv_season_top, "field 'ivSeasonTop'", ImageView.class);
    activity.seasonGiftBg = Utils.findRequiredView(source, R.id.season_gift_bg, "field 'seasonGiftBg'");
    activity.ivGiftTop = Utils.findRequiredViewAsType(source, R.id.iv_gift_top, "field 'ivGiftTop'", ImageView.class);
    activity.giftBg = Utils.findRequiredView(source, R.id.gift_bg, "field 'giftBg'");
    // Here too the ids (nsv_content, cl_network_error, iv_monthly_icon) differ from the field
    // names they fill.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'scrollView'", NestedScrollView.class);
    activity.networkErrorView = Utils.findRequiredViewAsType(source, R.id.cl_network_error, "field 'networkErrorView'", ConstraintLayout.class);
    activity.ivMonthGift = Utils.findRequiredViewAsType(source, R.id.iv_monthly_icon, "field 'ivMonthGift'", ImageView.class);
    activity.seasonIcon = Utils.findRequiredViewAsType(source, R.id.iv_season_icon, "field 'seasonIcon'", ImageView.class);
    activity.tvMonthGift = Utils.findRequiredViewAsType(source, R.id.tv_monthly_gift, "field 'tvMonthGift'", MagicTextView.class);
    activity.tvSeasonGiftName = Utils.findRequiredViewAsType(source, R.id.tv_season_gift_name, "field 'tvSeasonGiftName'", MagicTextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied into a local so that this field can be nulled first. A second call
    // then throws instead of clearing anything twice.
    VipActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Drops every reference the activity holds to a bound view. Each field set in the constructor
    // is cleared here.
    activity.btnDiscount = null;
    activity.roundedAvatarView = null;
    activity.nickNameView = null;
    activity.tvVipTime = null;
    activity.tvYearVipTime = null;
    activity.vip1Btn = null;
    activity.receivedBtn = null;
    activity.rvVipTypeList = null;
    activity.rvVipInterestList = null;
    activity.interestTitle = null;
    activity.ivGift = null;
    activity.ivSeasonGift = null;
    activity.btnReceiveSeason = null;
    activity.btnBack = null;
    activity.tvSeasonIntro = null;
    activity.tvGiftLeftTime = null;
    activity.tvGiftTitle = null;
    activity.tvSeasonGift = null;
    activity.tvSeasonGiftLeftTime = null;
    activity.clDiscount = null;
    activity.tvDiscountTitle = null;
    activity.tvTips = null;
    activity.clQuickReceived = null;
    activity.laBuy = null;
    activity.btnReceived = null;
    activity.ivSeasonTop = null;
    activity.seasonGiftBg = null;
    activity.ivGiftTop = null;
    activity.giftBg = null;
    activity.scrollView = null;
    activity.networkErrorView = null;
    activity.ivMonthGift = null;
    activity.seasonIcon = null;
    activity.tvMonthGift = null;
    activity.tvSeasonGiftName = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // Each anonymous listener captures the activity, so removing it also removes the view's path
    // back to the activity.
    vip1BtnView.setOnClickListener(null);
    vip1BtnView = null;
    receivedBtnView.setOnClickListener(null);
    receivedBtnView = null;
    btnReceiveSeasonView.setOnClickListener(null);
    btnReceiveSeasonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
