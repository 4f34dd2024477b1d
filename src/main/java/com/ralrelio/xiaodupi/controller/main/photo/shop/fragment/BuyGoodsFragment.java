/*
 * A dialog that loads one store item by channel id, shows its photos, sales figures and price, and
 * lets the user buy it, report it or open the seller's store. The caller must set channelId, and
 * optionally a callback, before the view is created, because onViewCreated reads channelId at
 * once. The item request fills productInfo through fillInfo, and the buy, report and store
 * handlers all read that field, so they do nothing until the response has arrived. Buying goes
 * through a confirmation dialog and then a purchase request, whose success closes this dialog,
 * shows a success dialog, asks the shop screen to reload and deducts gold locally.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.OtherShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.ShopActivity;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.view.dialog.CommonTipsDialog;
import com.ralrelio.xiaodupi.view.widget.DPViewPager;
import com.ralrelio.xiaodupi.view.widget.PageControl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppBaseDialogFragment;
import unnamed.Action;
import unnamed.ClickInvoker;
import unnamed.ImageLoader;
import unnamed.ReportHelper;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class BuyGoodsFragment extends AppBaseDialogFragment {
    @BindView(8223)
    public TextView nameTv;
    @BindView(6712)
    public ImageView closeIv;
    @BindView(7578)
    public RelativeLayout photoViewRLayout;
    @BindView(8682)
    public DPViewPager photoViewPager;
    @BindView(7329)
    public PageControl photoPageControl;
    @BindView(8318)
    public TextView numTV;
    @BindView(8296)
    public TextView monthTV;
    @BindView(8325)
    public TextView positiveRatioTV;
    @BindView(8327)
    public TextView priceTV;
    @BindView(7704)
    public XDPTextView buyBtn;
    @BindView(8322)
    public TextView ownProductTV;
    @BindView(6804)
    public ImageView priceDpSugarIV;
    @BindView(6053)
    public ScaleButton storeBtn;
    @BindView(7524)
    public RelativeLayout rlIsMyItem;
    @BindView(6304)
    public RelativeLayout dialogLayout;
    @BindView(6955)
    public LinearLayout llPrice;
    @BindView(6036)
    public ImageButton btnReport;

    /**
     * Null until the item request succeeds; each click handler checks it before use.
     */
    public ProductInfo productInfo;
    /**
     * Channel id of the item to show; the value "0" skips the request and shows a toast instead.
     */
    public String channelId;
    /**
     * Invoked after a report completes; cleared in onDestroy so the fragment no longer holds it.
     */
    public Action callback;

    public void setChannelId(String channelId){
        this.channelId = channelId;
    }

    public void setCallback(Action callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s2;
    }

    @Override
    public boolean shouldUseDimView() {
        return false;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Setting a click listener makes the dialog body clickable, so taps on it are consumed
        // here instead of reaching the views behind it.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickInvoker.onClick(v);
            }
        });
    }

    @OnClick(7704)
    public void buy(){
        if (productInfo == null) {
            return;
        }
        // Opens the confirmation dialog only; the purchase request is sent from that dialog's
        // right button.
        showBuyConfirmDialog(productInfo.getName(),productInfo.getPrice());
    }

    @OnClick(6036)
    public void clickReport() {
        if (productInfo == null) {
            return;
        }
        ReportHelper.INSTANCE.showReportDialog(requireContext(), productInfo, () -> onReportDone());
    }

    /**
     * Runs as the completion action of the report dialog.
     */
    private void onReportDone() {
        ReportHelper.INSTANCE.markProductReported(requireContext(), productInfo.getId());
        // A fresh adapter rebuilds every page, and instantiateItem now sees the product as
        // reported, so the pages show the placeholder and the buy button and price row are hidden.
        photoViewPager.setAdapter(new ImagePagerAdapter());

        if (callback != null) {
            callback.call();
        }
    }

    @OnClick(6712)
    public void close(){
        dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // channelId must be non-null here because equals is called on it; set it through
        // setChannelId before the dialog is shown.
        if (!channelId.equals("0")){
            requestItemInfo(channelId);
        }else{
            ToastHelper.INSTANCE.showToast(getContext(),getContext().getString(R.string.gd));
        }
    }

    public final void initViews() {
    }


    /**
     * Posts channel_id to the item-info endpoint and hands the data passed to onSuccess on to
     * fillInfo.
     */
    public final void requestItemInfo(String channelId){
        Map<String,Object> params = new HashMap<>();
        params.put("channel_id",channelId);
        requestSimple("chsStore/getStoreItemInfo"
                , params
                , null
                , true
                , true
                , new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                fillInfo(data);
            }
        });
    }

    /**
     * Expects result to be a JSONObject holding month_num, is_my_item and an item_Info object,
     * from which productInfo is built.
     */
    public final void fillInfo(Object result){
        JSONObject data = (JSONObject) result;
        long monthNum = IModel.optLong(data, "month_num");
        monthTV.setText(getString(R.string.Ad)+" "+monthNum);
        // A month count of 0 hides the text but keeps its layout space.
        monthTV.setVisibility(monthNum==0 ? View.INVISIBLE : View.VISIBLE);
        //1代表是自己的商品
        if (IModel.optInt(data,"is_my_item")==1){
            // For the user's own item, the own-product label replaces the store row and reporting
            // is hidden; the else branch reverses all three.
            ownProductTV.setVisibility(View.VISIBLE);
            rlIsMyItem.setVisibility(View.GONE);
            btnReport.setVisibility(View.GONE);
        }else{
            ownProductTV.setVisibility(View.GONE);
            rlIsMyItem.setVisibility(View.VISIBLE);
            btnReport.setVisibility(View.VISIBLE);
        }
        productInfo = new ProductInfo(data.optJSONObject("item_Info"));
        // The adapter reads productInfo on every call, so it is set only after productInfo has
        // been assigned.
        photoViewPager.setAdapter(new ImagePagerAdapter());
        if (productInfo!= null && productInfo.getImageList()!=null){
            photoPageControl.setNumberOfPages(productInfo.getImageList().size());
        }
        // Keeps the page indicator in step with the pager; each call to fillInfo adds one more
        // listener.
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                photoPageControl.setCurrentPage(photoViewPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        nameTv.setText(productInfo.getName());
        priceTV.setText(productInfo.getPrice());
        priceDpSugarIV.setVisibility(View.VISIBLE);
        numTV.setText(getString(R.string.Hb)+Integer.valueOf(productInfo.getNum()));
        // A score of 0 leaves positiveRatioTV unchanged; otherwise it reads as the label, a space,
        // then the score and a percent sign, such as 95%.
        if (productInfo.score != 0){
            positiveRatioTV.setText(getString(R.string.b6)+" "+productInfo.score+"%");
        }
    }

    /**
     * The message fills the R.string.F9 format with the quoted, shortened name and the price
     * parsed as an integer; a price string that is not an integer makes Integer.valueOf throw
     * NumberFormatException before the dialog is shown.
     */
    public final void showBuyConfirmDialog(String storeName,String price){
        CommonTipsDialog.Builder builder = CommonTipsDialog.Builder.newBuilder(getContext())
                .setVisibility(View.VISIBLE)
                .setShowIcon(false)
                .setIconText(null)
                .setMessage(String.format(getString(R.string.F9),ellipsize(storeName,6),Integer.valueOf(price)))
                .setButtonMode(2)
                .setLeftText(getString(R.string.s1))
                .setRightText(getString(R.string.A1))
                .setListener(new CommonTipsDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String tag) {
                        // Only the right button buys; any other tag does nothing here.
                        if (tag.equals("rightButton")){
                            // Buys a quantity of one, sending the price string exactly as it came
                            // from the item info.
                            buyStoreItem(channelId,"1",productInfo.getPrice());
                        }
                    }
                });
        CommonTipsDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Wraps the name in quotes and, when it is longer than count, cuts it to count characters plus
     * "...": with count 6, Chocolate becomes "Chocol..." and Tea stays "Tea".
     */
    public String ellipsize(String itemName,int count){
        String newName;
        if (itemName.length()> count){
            newName = itemName.substring(0,count)+"...";
        }else {
            return '"'+itemName+'"';
        }
        return "\""+newName+"\"";
    }

    /**
     * Posts the purchase for channelId; num and price are sent as strings.
     */
    public final void buyStoreItem(String channelId,String num,String price){
        Map<String,Object> params = new HashMap<>();
        params.put("channel_id",channelId);
        params.put("num",num);
        params.put("price",price);
        requestSimple("chsStore/buyStoreItem"
                , params
                , null
                , true
                , true
                , new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                // The gold value from the response is negated and passed to addGold, which lowers
                // the user's cached gold total by that amount.
                int gold = IModel.optInt((JSONObject) data,"gold");
                // This dialog is dismissed first, and the success dialog then opens on its own.
                dismiss();
                showBuySuccessDialog();
                ShopActivity.requestReload();
                UserInfoManager.instance.addGold(-gold);
            }
        });
    }

    public final void showBuySuccessDialog(){
        CommonTipsDialog.Builder builder = CommonTipsDialog.Builder.newBuilder(getContext())
                .setVisibility(View.VISIBLE)
                .setShowIcon(false)
                .setIconText("")
                .setMessage(getString(R.string.w5))
                .setButtonMode(1)
                .setLeftText(null)
                .setRightText(getString(R.string.V1));
        CommonTipsDialog dialog = builder.create();
        // This fragment is passed as the success dialog's dismiss listener, and a touch outside
        // the dialog also dismisses it.
        dialog.setOnDismissListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick(6053)
    public void skipToStore(){
        // Without item info or a store id the click does nothing.
        if (productInfo != null && !TextUtils.isEmpty(productInfo.storeId)){
            Intent intent = new Intent(getContext(),OtherShopActivity.class);
            intent.putExtra("shopId",productInfo.storeId);
            startActivity(intent);
        }
    }

    /**
     * Pages through the product's image list; every page is built fresh and checks the reported
     * state when it is created, which is why onReportDone swaps in a new adapter.
     */
    public class ImagePagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // An item with no image list yields no pages, so the pager stays empty.
            return productInfo != null && productInfo.getImageList() != null
                    ? productInfo.getImageList().size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.N9, null);
            RoundedImageView iconRIv = (RoundedImageView) v.findViewById(R.id.Tk);
            // A reported product shows a placeholder instead of its photo, and building the page
            // also hides the buy button and the price row.
            boolean isReported = ReportHelper.INSTANCE.isProductReported(getContext(), productInfo.getId());
            if (isReported) {
                iconRIv.setImageResource(R.drawable.H4);
                buyBtn.setVisibility(View.INVISIBLE);
                llPrice.setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.with(getContext())
                        .load(productInfo.getImageList().get(position))
                        .into(iconRIv);
            }
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is the inflated view itself, as returned by instantiateItem.
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
