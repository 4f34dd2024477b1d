/*
 * Edits an existing store product: it loads the product named by the productId intent extra, fills
 * the name, number and price fields, and shows the product images in a three-column grid. The name
 * field cannot be edited. The save button is enabled only while a valid number or price differs
 * from the loaded values. Saving and deleting each send one request, and on success both post an
 * event for other screens, flag the shop screens for refresh, show a toast and close.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.ShopActivity;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import de.greenrobot.event.EventBus;
import unnamed.ShareDialogs;
import unnamed.ProductRemovedEvent;
import unnamed.ProductUpdatedEvent;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;

public class CommodityEditActivity extends BaseCommodityEditActivity {
    @BindView(7706)
    public ScaleButton deleteBtn;
    /**
     * Empty until bindProduct replaces it with the product's own image list, so the photo grid has
     * no tiles before the load succeeds.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    /**
     * Read from the intent in onCreate; an empty or missing value means no load request is sent.
     */
    public String productId;
    /**
     * Null until the load response arrives; onInputChanged and the photo click depend on it being
     * set.
     */
    public ProductInfo productInfo;
    @BindView(7707)
    public ScaleButton saveBtn;

    public class PhotoAdapter extends RecyclerView.Adapter {

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public PhotoViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public int getItemCount() {
            return CommodityEditActivity.this.imageList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new PhotoViewHolder(new CommodityPhotosView(CommodityEditActivity.this));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ((CommodityPhotosView) viewHolder.itemView).setPhoto(CommodityEditActivity.this.imageList.get(i), i, false);
            ((CommodityPhotosView) viewHolder.itemView).deleteImg.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickInvoker.onClick(view)) {
                        // Can only fire after bindProduct, because imageList has no items before
                        // then; it opens the browser at the tapped index over productInfo's image
                        // list, which is the list the grid shows.
                        CommodityEditActivity.this.showPhotoBrowser(CommodityEditActivity.this.productInfo.getImageList(), i);
                    }
                }
            });
        }
    }

    private void deleteCurrentProduct() {
        deleteProduct(this.productId);
    }

    @Override
    public void initData() {
        super.initData();
        ((ViewGroup) this.contentView).addView(getLayoutInflater().inflate(R.layout.H7, null));
    }

    @Override
    public void updateEditBackground() {
        // Only tablets get these field backgrounds; on other devices the backgrounds set elsewhere
        // are left as they are.
        if (DeviceUtils.isTablet(this)) {
            this.nameEdtTxt.setBackgroundResource(R.drawable.t7);
            this.numberEdtTxt.setBackgroundResource(R.drawable.s7);
            this.priceEdtTxt.setBackgroundResource(R.drawable.s7);
        }
    }

    @Override
    public void onInputChanged() {
        super.onInputChanged();
        // Before the product loads there is nothing to compare with, so the save button keeps the
        // disabled state set in initUi.
        if (this.productInfo == null) {
            return;
        }
        // For example, if the loaded number is "5" and the user types a valid "6", save turns on;
        // typing "5" again turns it off unless the price also differs. The name is not compared
        // because its field is disabled.
        boolean changed = (this.numberValid && !this.numberEdtTxt.getText().toString().equals(this.productInfo.getNum())) || (this.priceValid && !this.priceEdtTxt.getText().toString().equals(this.productInfo.getPrice()));
        this.saveBtn.setEnabled(changed);
    }

    @Override
    public boolean hasUnsavedInput() {
        // Unsaved input is defined as the save button being enabled, so the two cannot disagree.
        if (this.saveBtn.isEnabled()) {
            return true;
        }
        return false;
    }

    @OnClick({7707})
    public void addCommodity() {
        // Sends the current text of both fields, including an unchanged one, because the request
        // always carries num and price together.
        saveProduct(this.productId, this.numberEdtTxt.getText().toString(), this.priceEdtTxt.getText().toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Assigned before super.onCreate, so if the base onCreate leads to initUi, the productId
        // check there already sees the value.
        this.productId = getIntent().getStringExtra("productId");
        super.onCreate(bundle);
        applyStatusBarMarginToViews(this.titleImg, findViewById(R.id.K9));
    }

    @OnClick({7706})
    public void toDeleteCommodity() {
        // Deletion happens only after the user confirms; nothing is passed for the other dialog
        // action.
        ShareDialogs.showConfirmDialog(this, getString(R.string.D9), () -> deleteCurrentProduct(), null);
    }

    @Override
    public void initUi() {
        super.initUi();
        this.editNoticeImg.setImageResource(R.drawable.X0);
        this.titleImg.setBackgroundResource(R.drawable.X8);
        this.saveBtn.setEnabled(false);
        this.photosRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.photoAdapter = new PhotoAdapter();
        this.photosRecyclerView.setAdapter(this.photoAdapter);
        this.nameEdtTxt.setBackgroundResource(R.drawable.t7);
        this.nameEdtTxt.setEnabled(false);
        this.nameRemindTv.setText(getString(R.string.tb));
        // The name reminder becomes visible 500 ms after setup instead of at once.
        this.nameRemindTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommodityEditActivity.this.nameRemindTv.setVisibility(View.VISIBLE);
            }
        }, 500);
        // Without a productId the fields stay empty and save stays disabled, because bindProduct
        // never runs.
        if (!TextUtils.isEmpty(this.productId)) {
            loadProduct(this.productId);
        }
    }

    public final void deleteProduct(String productId) {
        Map hashMap = new HashMap();
        hashMap.put("channel_id", productId);
        // On success the removal event is posted with the loaded productInfo, so lists that hold
        // the product can drop it by id before this screen finishes.
        requestSimple("chsStore/deleteStoreItem", hashMap, null, Boolean.valueOf(true), Boolean.valueOf(true), new SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                EventBus.getDefault().post(new ProductRemovedEvent(CommodityEditActivity.this.productInfo));
                CommodityEditActivity.this.refreshShops();
                ToastHelper.INSTANCE.show(CommodityEditActivity.this, CommodityEditActivity.this.getString(R.string.sb));
                CommodityEditActivity.this.finish();
            }
        });
    }

    public final void saveProduct(String productId, String num, String price) {
        Map hashMap = new HashMap();
        hashMap.put("channel_id", productId);
        hashMap.put("num", num);
        hashMap.put("price", price);
        requestSimple("chsStore/editStoreItemInfo", hashMap, null, Boolean.valueOf(true), Boolean.valueOf(true), new SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The local product is updated with the saved field values before the event is
                // posted, so listeners receive the new number and price rather than the loaded
                // ones.
                CommodityEditActivity.this.productInfo.num = CommodityEditActivity.this.numberEdtTxt.getText().toString();
                CommodityEditActivity.this.productInfo.price = CommodityEditActivity.this.priceEdtTxt.getText().toString();
                EventBus.getDefault().post(new ProductUpdatedEvent(CommodityEditActivity.this.productInfo));
                CommodityEditActivity.this.refreshShops();
                ToastHelper.INSTANCE.show(CommodityEditActivity.this, CommodityEditActivity.this.getString(R.string.x));
                CommodityEditActivity.this.finish();
            }
        });
    }

    public final void loadProduct(String productId) {
        Map hashMap = new HashMap();
        hashMap.put("channel_id", productId);
        requestSimple("chsStore/getStoreItemInfo", hashMap, null, Boolean.valueOf(true), Boolean.valueOf(true), new SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                // The product is read from the item_Info key of the response object.
                CommodityEditActivity.this.bindProduct(new ProductInfo(((JSONObject) response).optJSONObject("item_Info")));
            }
        });
    }

    /**
     * Flags MyShopActivity for refresh and asks ShopActivity to reload, so both shop screens show
     * the change after a save or delete.
     */
    public final void refreshShops() {
        MyShopActivity.markNeedRefresh();
        ShopActivity.requestReload();
    }

    public void bindProduct(ProductInfo productInfo) {
        // productInfo is set before the fields are filled; filling the number and price fields can
        // trigger onInputChanged, and that method then compares against the new values.
        this.productInfo = productInfo;
        this.nameEdtTxt.setText(productInfo.getName());
        this.numberEdtTxt.setText(productInfo.getNum());
        this.priceEdtTxt.setText(productInfo.getPrice());
        this.imageList = productInfo.getImageList();
        // imageList now refers to the product's own list, so the adapter must be told to redraw
        // all tiles.
        this.photoAdapter.notifyDataSetChanged();
    }
}
