/*
 * Shows one purchasable suit from a GoodsModel in a full-screen dialog, with its images, prices,
 * discount label and a horizontal list of the clothes it contains, and reports a purchase through
 * BuyListener. Callers must call setGoodsModel before the dialog is created, because onCreate
 * reads goods and throws if it is unset, and setListener before the buy button is tapped. The
 * dialog also takes part in the user guide: onCreate registers it with UserGuideManager and asks
 * for the ClothBuy step, onNodeChanged highlights the buy button when that step arrives, and
 * dismiss unregisters it and asks for the SlideStore step. While the Store guide line is
 * unfinished, the back key is swallowed.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shopMall.dialog;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.xiaodupi.model.shopMall.GoodsModel;

import java.util.Arrays;

import unnamed.GuideLine;
import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.ClothAdapter;
import unnamed.UserInfoManager;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.TutorialHighlightItem;
import unnamed.GuideStep;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MainPanelBinding;
import unnamed.ImageRequests;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.TutorialFactory;
import kotlin.Unit;
import unnamed.UserGuideManager;

/**
 * Implements GuideListener so that UserGuideManager can call onNodeChanged while the dialog is
 * registered, which is from onCreate until dismiss.
 */
public final class ShopSuitDialog extends BaseBindingDialog<MainPanelBinding> implements UserGuideManager.GuideListener {
    /**
     * Created anew in each onCreate and filled with the cloth list of goods.
     */
    public ClothAdapter adapter;

    /**
     * Set through setListener; getListener throws when it was never set, so it must be set before
     * the buy button is tapped.
     */
    public BuyListener listener;
    /**
     * Handed back unchanged to BuyListener.onBuy, together with the goods.
     */
    public int index;

    /**
     * Stays null until setGoodsModel is called; onCreate and getGoodsModel throw
     * UninitializedPropertyAccessException while it is null.
     */
    public GoodsModel goods;

    /**
     * Called when the buy button is tapped, with the suit and the index given to setGoodsModel,
     * just before the dialog dismisses itself.
     */
    public interface BuyListener {
        void onBuy(GoodsModel goodsModel, int i);
    }

    public ShopSuitDialog(Context context) {
        // The theme is always R.style.dialogTheme; onCreate later widens the window to full
        // screen.
        super(context, R.style.dialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Static accessor that the delayed Runnable in onNodeChanged uses to reach this dialog's
     * binding.
     */
    public static final MainPanelBinding getBinding(ShopSuitDialog dialog) {
        return dialog.getBinding();
    }

    @Override
    public void dismiss() {
        UserGuideManager userGuideManager = UserGuideManager.INSTANCE;
        // The listener is removed before closing so that no guide node changes reach the dialog
        // afterwards; once the dialog is closed, the guide is asked for the SlideStore step.
        userGuideManager.removeListener(this);
        super.dismiss();
        userGuideManager.tryShowNode(GuideStep.StepType.SlideStore);
    }

    @Override
    public Function1<LayoutInflater, MainPanelBinding> createBinding() {
        // Returns the shared BindingInflater, so the base dialog inflates MainPanelBinding through
        // it.
        return BindingInflater.INSTANCE;
    }

    /**
     * Throws instead of returning null when setGoodsModel has not been called.
     */
    public final GoodsModel getGoodsModel() {
        GoodsModel goodsModel = this.goods;
        if (goodsModel != null) {
            return goodsModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
        throw null;
    }

    public final int getIndex() {
        return this.index;
    }

    public final BuyListener getListener() {
        BuyListener buyListener = this.listener;
        if (buyListener != null) {
            return buyListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    /**
     * Both values are replaced together. Calling this after onCreate changes what the buy button
     * reports, because the button reads them when tapped, but it does not refresh what is already
     * displayed.
     */
    public final void setGoodsModel(GoodsModel goodsModel, int i) {
        Intrinsics.checkNotNullParameter(goodsModel, "goodsModel");
        this.goods = goodsModel;
        this.index = i;
    }

    /**
     * Replaces any previous listener; the buy button reads it when tapped, not during onCreate.
     */
    public final void setListener(BuyListener buyListener) {
        Intrinsics.checkNotNullParameter(buyListener, "<set-?>");
        this.listener = buyListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UserGuideManager userGuideManager = UserGuideManager.INSTANCE;
        // Registered here and removed in dismiss, so guide callbacks arrive only while this dialog
        // is set up.
        userGuideManager.addListener(this);
        // Outside touches and the back key may close the dialog, but onKeyDown still blocks the
        // back key during the Store guide line.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // getWindow can return null; the size from the dialog theme is then kept.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window fills the screen, so rootLayout covers everything
            // around the content panel and works as the outside-tap area.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        // Taps that land outside contentLayout reach rootLayout and dismiss the dialog, unless
        // ClickInvoker.onClick returns true for the view.
        getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ClickInvoker.onClick(view))
                    return;
                ShopSuitDialog.this.dismiss();
            }
        });
        // A click listener makes contentLayout consume its own taps, so taps on the panel do not
        // fall through to rootLayout and close the dialog.
        getBinding().contentLayout.setOnClickListener(ClickListener.INSTANCE);
        // Each later read of goods repeats this null check. If setGoodsModel was never called,
        // onCreate throws here, after the guide registration and the two click handlers above are
        // already in place.
        GoodsModel goodsModel = this.goods;
        if (goodsModel != null) {
            // titleIv gets no load request when the title image string is null or empty.
            if (!TextUtils.isEmpty(goodsModel.getTitleImage())) {
                ImageRequests requestManager = ImageLoader.with(getContext());
                GoodsModel goodsModel2 = this.goods;
                if (goodsModel2 != null) {
                    requestManager.load(goodsModel2.getTitleImage()).into(getBinding().titleIv);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                    throw null;
                }
            }
            // Reads the listener and the goods at tap time, reports the purchase, then dismisses
            // the dialog, which also runs the guide steps in dismiss.
            getBinding().buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (ClickInvoker.onClick(view))
                        return;
                    if (ShopSuitDialog.this.getListener() != null) {
                        ShopSuitDialog.this.getListener().onBuy(ShopSuitDialog.this.getGoodsModel(), ShopSuitDialog.this.getIndex());
                    }
                    ShopSuitDialog.this.dismiss();
                }
            });
            TextView tipText = getBinding().tipTv;
            Intrinsics.checkNotNullExpressionValue(tipText, "mBinding.tipTv");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The resource string is formatted with a single argument, the size of the cloth list;
            // a suit holding 3 clothes passes 3.
            String string = getContext().getString(R.string.suit_contains_cloth_count);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026uit_contains_cloth_count)");
            Object[] objArr = new Object[1];
            GoodsModel goodsModel3 = this.goods;
            if (goodsModel3 != null) {
                objArr[0] = Integer.valueOf(goodsModel3.getClothList().size());
                String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                tipText.setText(format);
                // The close button dismisses the dialog just as an outside tap does, after the
                // same ClickInvoker check.
                getBinding().closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (ClickInvoker.onClick(view))
                            return;
                        ShopSuitDialog.this.dismiss();
                    }
                });
                TextView nameText = getBinding().nameTv;
                Intrinsics.checkNotNullExpressionValue(nameText, "mBinding.nameTv");
                GoodsModel goodsModel4 = this.goods;
                if (goodsModel4 != null) {
                    nameText.setText(goodsModel4.getName());
                    ImageRequests requestManager2 = ImageLoader.with(getContext());
                    GoodsModel goodsModel5 = this.goods;
                    if (goodsModel5 != null) {
                        // previewIv is loaded without the empty check that the title image gets.
                        requestManager2.load(goodsModel5.getPreviewImage()).into(getBinding().previewIv);
                        // A new adapter is made on each onCreate, so no adapter from an earlier
                        // creation is reused.
                        this.adapter = new ClothAdapter();
                        RecyclerView recyclerView = getBinding().clothRv;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.clothRv");
                        ClothAdapter clothAdapter = this.adapter;
                        if (clothAdapter != null) {
                            recyclerView.setAdapter(clothAdapter);
                            RecyclerView recyclerView2 = getBinding().clothRv;
                            Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.clothRv");
                            Context context = getContext();
                            // The clothes scroll sideways without reversing.
                            recyclerView2.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                            // Each cloth gets ItemSpacingDecoration's right gap, and the first
                            // cloth also gets the extra left inset.
                            getBinding().clothRv.addItemDecoration(new ItemSpacingDecoration());
                            ClothAdapter clothAdapter2 = this.adapter;
                            if (clothAdapter2 != null) {
                                GoodsModel goodsModel6 = this.goods;
                                if (goodsModel6 != null) {
                                    // The model's cloth list is passed to setNewData, and
                                    // notifyDataSetChanged then redraws every row.
                                    clothAdapter2.setNewData(goodsModel6.getClothList());
                                    ClothAdapter clothAdapter3 = this.adapter;
                                    if (clothAdapter3 != null) {
                                        clothAdapter3.notifyDataSetChanged();
                                        GoodsModel goodsModel7 = this.goods;
                                        if (goodsModel7 != null) {
                                            // A bought suit replaces all purchase controls with
                                            // the disabled bought button; a suit that is not
                                            // bought gets its currency, discount and prices filled
                                            // in.
                                            if (goodsModel7.isBought()) {
                                                RelativeLayout buyButton = getBinding().buyBtn;
                                                Intrinsics.checkNotNullExpressionValue(buyButton, "mBinding.buyBtn");
                                                buyButton.setVisibility(View.GONE);
                                                TextView priceText = getBinding().priceTv;
                                                Intrinsics.checkNotNullExpressionValue(priceText, "mBinding.priceTv");
                                                priceText.setVisibility(View.GONE);
                                                ImageView currencyImage = getBinding().currencyIv;
                                                Intrinsics.checkNotNullExpressionValue(currencyImage, "mBinding.currencyIv");
                                                currencyImage.setVisibility(View.GONE);
                                                ImageView saleImage = getBinding().ivSale;
                                                Intrinsics.checkNotNullExpressionValue(saleImage, "mBinding.ivSale");
                                                saleImage.setVisibility(View.GONE);
                                                RelativeLayout boughtLayout = getBinding().btnBought;
                                                Intrinsics.checkNotNullExpressionValue(boughtLayout, "mBinding.btnBought");
                                                boughtLayout.setVisibility(View.VISIBLE);
                                                DPButton boughtButton = getBinding().btnBought;
                                                Intrinsics.checkNotNullExpressionValue(boughtButton, "mBinding.btnBought");
                                                // Disabled, so the bought button shows the state but
                                                // fires no clicks.
                                                boughtButton.setEnabled(false);
                                            } else {
                                                ImageView currencyImage = getBinding().currencyIv;
                                                GoodsModel goodsModel8 = this.goods;
                                                if (goodsModel8 != null) {
                                                    // getCurrencyImage is used as a drawable resource id
                                                    // and set as the view's background, not as its image
                                                    // source.
                                                    currencyImage.setBackgroundResource(goodsModel8.getCurrencyImage());
                                                    ImageView saleImage = getBinding().ivSale;
                                                    Intrinsics.checkNotNullExpressionValue(saleImage, "mBinding.ivSale");
                                                    GoodsModel goodsModel9 = this.goods;
                                                    if (goodsModel9 != null) {
                                                        // saleVisibility starts as VISIBLE and drops to GONE
                                                        // only when there is no discount text. Only ivSale
                                                        // takes this value; tvSale keeps its own visibility.
                                                        int saleVisibility = View.VISIBLE;
                                                        if (TextUtils.isEmpty(goodsModel9.getDiscountText())) {
                                                            TextView saleText = getBinding().tvSale;
                                                            Intrinsics.checkNotNullExpressionValue(saleText, "mBinding.tvSale");
                                                            // tvSale is cleared to an empty string, while its
                                                            // visibility is left as it is.
                                                            saleText.setText("");
                                                            saleVisibility = View.GONE;
                                                        } else {
                                                            // When the debug mode is off, the sale label
                                                            // is shrunk to 8sp. Otherwise the layout's size is
                                                            // kept.
                                                            if (!UserInfoManager.INSTANCE.isDebugModeOn()) {
                                                                TextView saleText = getBinding().tvSale;
                                                                Intrinsics.checkNotNullExpressionValue(saleText, "mBinding.tvSale");
                                                                saleText.setTextSize(8.0f);
                                                            }
                                                            TextView saleText = getBinding().tvSale;
                                                            Intrinsics.checkNotNullExpressionValue(saleText, "mBinding.tvSale");
                                                            GoodsModel goodsModel10 = this.goods;
                                                            if (goodsModel10 != null) {
                                                                saleText.setText(goodsModel10.getDiscountText());
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                                throw null;
                                                            }
                                                        }
                                                        saleImage.setVisibility(saleVisibility);
                                                        GoodsModel goodsModel11 = this.goods;
                                                        if (goodsModel11 != null) {
                                                            // An origin price above zero selects the discounted
                                                            // display. For example, with originPrice 120 and
                                                            // price 80, priceTv shows "120 " struck through and
                                                            // tvCurrentPrice shows "80". With zero or less, only
                                                            // priceTv is set, and tvCurrentPrice is left
                                                            // untouched.
                                                            if (goodsModel11.getOriginPrice() > 0) {
                                                                StringBuilder sb = new StringBuilder();
                                                                GoodsModel goodsModel12 = this.goods;
                                                                if (goodsModel12 != null) {
                                                                    sb.append(goodsModel12.getOriginPrice());
                                                                    sb.append(' ');
                                                                    // Original price is shown coloured and struck through
                                                                    SpannableString spannableString = new SpannableString(sb.toString());
                                                                    // Color.parseColor reads six hex digits as an RGB
                                                                    // colour with full opacity.
                                                                    int parseColor = Color.parseColor("#FFE48F");
                                                                    // Both spans cover
                                                                    // the whole text, including the trailing space.
                                                                    spannableString.setSpan(new ForegroundColorSpan(parseColor), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                                    TextView priceText = getBinding().priceTv;
                                                                    Intrinsics.checkNotNullExpressionValue(priceText, "mBinding.priceTv");
                                                                    priceText.setText(spannableString);
                                                                    TextView currentPriceText = getBinding().tvCurrentPrice;
                                                                    Intrinsics.checkNotNullExpressionValue(currentPriceText, "mBinding.tvCurrentPrice");
                                                                    GoodsModel goodsModel13 = this.goods;
                                                                    if (goodsModel13 != null) {
                                                                        currentPriceText.setText(String.valueOf(goodsModel13.getPrice()));
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                // With no origin price, priceTv carries the current
                                                                // price as plain text without spans.
                                                                TextView priceText = getBinding().priceTv;
                                                                Intrinsics.checkNotNullExpressionValue(priceText, "mBinding.priceTv");
                                                                GoodsModel goodsModel14 = this.goods;
                                                                if (goodsModel14 != null) {
                                                                    priceText.setText(String.valueOf(goodsModel14.getPrice()));
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                                    throw null;
                                                }
                                            }
                                            // Asked for only after the branch above has set
                                            // buyBtn's visibility, which onNodeChanged reads when
                                            // it handles the ClothBuy step.
                                            userGuideManager.tryShowNode(GuideStep.StepType.ClothBuy);
                                            // The suit name is visible only when
                                            // the debug mode is on.
                                            if (!UserInfoManager.INSTANCE.isDebugModeOn()) {
                                                TextView textView10 = getBinding().nameTv;
                                                Intrinsics.checkNotNullExpressionValue(textView10, "mBinding.nameTv");
                                                textView10.setVisibility(View.GONE);
                                                return;
                                            }
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goodsModel");
        throw null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!UserGuideManager.INSTANCE.isLineDone(GuideLine.LineTag.Store)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNodeChanged(GuideStep.StepType stepType) {
        // Only the ClothBuy step is handled; any other step is ignored.
        if (stepType == GuideStep.StepType.ClothBuy) {
            RelativeLayout relativeLayout = getBinding().buyBtn;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "mBinding.buyBtn");
            // onCreate hides buyBtn for a suit that is already bought; with no button to point at,
            // the step is completed right away.
            if (relativeLayout.getVisibility() != View.VISIBLE) {
                UserGuideManager.INSTANCE.completeNode(stepType);
            } else {
                // Highlights the buy button once it has been measured
                getBinding().buyBtn.postDelayed(new Runnable() {

                    // Runs when the highlight is clicked. It closes this dialog, whose dismiss
                    // already asks for SlideStore, then completes the ClothBuy step and asks for
                    // SlideStore again now that the step is done.
                    final class FinishGuideAction extends Lambda implements Function0 {
                        public FinishGuideAction() {
                            // Arity 0, because invoke takes no arguments.
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invokeInternal();
                            // Returns Unit.INSTANCE, as a Kotlin function without a result does.
                            return Unit.INSTANCE;
                        }

                        public final void invokeInternal() {
                            ShopSuitDialog.this.dismiss();
                            UserGuideManager userGuideManager = UserGuideManager.INSTANCE;
                            userGuideManager.completeNode(stepType);
                            userGuideManager.tryShowNode(GuideStep.StepType.SlideStore);
                        }
                    }

                    @Override
                    public final void run() {
                        // The measured size is read when the delayed task runs, 500 ms after the
                        // step arrived.
                        RelativeLayout relativeLayout2 = ShopSuitDialog.getBinding(ShopSuitDialog.this).buyBtn;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "mBinding.buyBtn");
                        // The highlight box is 1.3 times the button's width and 1.6 times its
                        // height, truncated to int: a 200x50 px button gives 260x80.
                        int measuredWidth = (int) (relativeLayout2.getMeasuredWidth() * 1.3d);
                        int measuredHeight = (int) (relativeLayout2.getMeasuredHeight() * 1.6d);
                        // Each padding value is half the growth plus dpToPx(0); the first two
                        // values come from the width growth and the last two from the height
                        // growth. With 260x80 around 200x50, that is 30 px and 15 px.
                        TutorialFactory.Padding padding = new TutorialFactory.Padding(((measuredWidth - relativeLayout2.getMeasuredWidth()) / 2) + DensityUtils.dpToPx(0), ((measuredWidth - relativeLayout2.getMeasuredWidth()) / 2) + DensityUtils.dpToPx(0), ((measuredHeight - relativeLayout2.getMeasuredHeight()) / 2) + DensityUtils.dpToPx(0), ((measuredHeight - relativeLayout2.getMeasuredHeight()) / 2) + DensityUtils.dpToPx(0));
                        // Builds a cancellable, dismissible rectangular highlight around buyBtn
                        // for this step and shows it over this dialog; clicking the highlight runs
                        // FinishGuideAction.
                        TutorialFactory.createHighlight$default(TutorialFactory.INSTANCE, relativeLayout2, stepType, false, 0, DensityUtils.dpToPx(20), DensityUtils.dpToPx(10), 0.0f, measuredWidth, measuredHeight, padding, TutorialHighlightItem.HighlightShape.RECT_LIGHT, 72, null).setCancelable(true).setDismissible(true).setTextGravity(0).setClickAction(new FinishGuideAction()).build().show(ShopSuitDialog.this);
                    }
                }, 500L);
            }
        }
    }
}
