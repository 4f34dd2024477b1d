/*
 * Screen for adding a new commodity. It extends the base edit screen with a photo grid and a
 * submit button. Photos come back from PhotoPickerActivity as path strings, are appended to
 * photoPaths and are shown by PhotoAdapter. Each change to the text or the photos re-runs
 * onInputChanged, which enables submit only when all three fields are valid and at least one photo
 * exists. Submitting encodes the form and photos on a worker thread, sends them to
 * chsStore/addStoreItemInfo from the UI thread, and on success posts a ProductAddedEvent, marks
 * the shop screens for reload and closes.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.shop.MyShopActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.ShopActivity;
import com.ralrelio.xiaodupi.model.shop.ProductInfo;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ClickInvoker;
import unnamed.ProductAddedEvent;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import de.greenrobot.event.EventBus;

public class CommodityAddActivity extends BaseCommodityEditActivity {

    /**
     * The title bar's submit (right) and back buttons.
     */
    public ScaleButton rightButton;
    public ScaleButton backButton;
    /**
     * Read from the firstTimeAddCommodity extra. When true, a successful add opens MyShopActivity
     * after this screen finishes.
     */
    public boolean firstTimeAdd;
    /**
     * Picked photo paths in display and upload order. The adapter, buildParams and the validity
     * check all share this list.
     */
    public LinkedList<String> photoPaths;
    public PhotoAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
    }

    @Override
    public void initUi() {
        super.initUi();
        firstTimeAdd = getIntent().getBooleanExtra("firstTimeAddCommodity", false);
        rightButton.setBackgroundResource(R.drawable.b1);
        // The submit button starts disabled, and onInputChanged enables it later. The photo grid
        // uses three columns.
        rightButton.setEnabled(false);
        editNoticeImg.setImageResource(R.drawable.W0);
        photoPaths = new LinkedList<>();
        photosRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter();
        photosRecyclerView.setAdapter(photoAdapter);
        applyStatusBarMarginToViews(titleImg, rightButton, backButton);
    }

    @Override
    public void onInputChanged() {
        super.onInputChanged();
        // For example, three valid fields with no photo keep submit disabled. Adding one photo
        // through addPhotos then enables it.
        if (nameValid && numberValid && priceValid && photoPaths.size() != 0) {
            rightButton.setEnabled(true);
        } else {
            rightButton.setEnabled(false);
        }
    }

    @Override
    public boolean hasUnsavedInput() {
        // Whitespace-only text counts as empty, but a single photo counts as unsaved input.
        return !TextUtils.isEmpty(nameEdtTxt.getText().toString().trim())
                || !TextUtils.isEmpty(numberEdtTxt.getText().toString().trim())
                || !TextUtils.isEmpty(priceEdtTxt.getText().toString().trim())
                || photoPaths.size() != 0;
    }

    @OnClick(7452)
    public void editCommodity() {
        submitCommodity();
    }


    /**
     * Builds the request map. name, num and price go in only when non-empty, untrimmed. Then one
     * Base64 JPEG per photo goes in under image plus its one-based list position. Null or "empty"
     * entries are skipped without renumbering, so paths [a, empty, c] give image1 and image3.
     */
    public Map buildParams() {
        Map dataParams = new HashMap();
        if (!TextUtils.isEmpty(nameEdtTxt.getText().toString())) {
            dataParams.put("name", nameEdtTxt.getText().toString());
        }
        if (!TextUtils.isEmpty(numberEdtTxt.getText().toString())) {
            dataParams.put("num", numberEdtTxt.getText().toString());
        }
        if (!TextUtils.isEmpty(priceEdtTxt.getText().toString())) {
            dataParams.put("price", priceEdtTxt.getText().toString());
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            String path = photoPaths.get(i);
            if (path != null && !"empty".equals(path)) {
                Uri uri = Uri.parse(path);
                Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                // Wider images are scaled to 1080 pixels wide, keeping the aspect ratio: a
                // 2160x1440 bitmap becomes 1080x720. Narrower images keep their size.
                if (bitmap.getWidth() > 1080) {
                    int w = 1080;
                    int h = (int) (bitmap.getHeight() * 1.0f / bitmap.getWidth() * w);
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Compressed at JPEG quality 50 into memory, then the bitmap is recycled because
                // only the bytes are needed. NO_WRAP keeps the Base64 text on one line.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                bitmap.recycle();
                String s = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                dataParams.put("image" + (i + 1), s);
            }
        }
        return dataParams;
    }

    public final void submitCommodity() {
        // The loading dialog shows while buildParams runs on a new thread. The map is then handed
        // to the UI thread, where the dialog is dismissed before requestSimple starts.
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "", getString(R.string.Ec), true, true);
        // Encoding the photos is slow, so the parameters are built off the UI thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map dataParams = buildParams();
                Logger.log("dataParams " + dataParams.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        requestSimple("chsStore/addStoreItemInfo", dataParams, null, true, true,
                                new SuccessCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // The product record combines id and first_image_url from
                                        // the response with the field texts as they are when the
                                        // response arrives. Its status is set to sold.
                                        ProductInfo productInfo = new ProductInfo();
                                        JSONObject object = (JSONObject) o;
                                        productInfo.id = IModel.optString(object, "id");
                                        productInfo.firstImageUrl = IModel.optString(object, "first_image_url");
                                        productInfo.name = nameEdtTxt.getText().toString();
                                        productInfo.num = numberEdtTxt.getText().toString();
                                        productInfo.price = priceEdtTxt.getText().toString();
                                        productInfo.status = "sold";
                                        ToastHelper.INSTANCE.showToast(CommodityAddActivity.this, getString(R.string.zb));
                                        EventBus.getDefault().post(new ProductAddedEvent(productInfo));
                                        refreshShops();
                                        // The screen finishes in every success case. Only
                                        // first-time adds then open MyShopActivity.
                                        finish();
                                        if (firstTimeAdd) {
                                            startActivity(new Intent(CommodityAddActivity.this, MyShopActivity.class));
                                        }
                                    }
                                });
                    }
                });
            }
        }).start();
    }

    public final void refreshShops() {
        MyShopActivity.markNeedRefresh();
        ShopActivity.requestReload();
    }

    /**
     * Request code 1 here is the code onActivityResult checks for.
     */
    public final void launchPicker() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.setAction("ACTION_CROP_PICK");
        startActivityForResult(intent, 1);
    }

    public final void addPhotos(ArrayList<String> photos) {
        // Appends every returned path, redraws the grid and re-runs onInputChanged, so submit can
        // enable once the first photo exists.
        photoPaths.addAll(photos);
        photoAdapter.notifyDataSetChanged();
        onInputChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            return;
        }
        // Cancelled picks add nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<String> photos = data.getStringArrayListExtra("PHOTO_PATH_LIST");
        addPhotos(photos);
    }

    /**
     * Grid adapter over photoPaths. While fewer than six photos exist, the cell just after the
     * last photo is the add button.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // One extra slot for the add button until six photos are picked
            return photoPaths.size() < 6 ? (photoPaths.size() + 1) : 6;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(new CommodityPhotosView(CommodityAddActivity.this));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
            // Same test as getItemCount: the add slot is the position equal to photoPaths.size(),
            // and it exists only below six photos.
            if (photoPaths.size() < 6 && position == photoPaths.size()) {
                CommodityPhotosView holder = (CommodityPhotosView) holder1.itemView;
                holder.setPhoto(null, position, true);
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        launchPicker();
                    }
                });
            } else {
                ((CommodityPhotosView) holder1.itemView).setPhoto(photoPaths.get(position), position, true);
                ((CommodityPhotosView) holder1.itemView).deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        // position is the value captured at bind time. notifyDataSetChanged
                        // rebinds every cell so the remaining cells capture their new positions.
                        // onInputChanged disables submit if the last photo was removed.
                        photoPaths.remove(position);
                        notifyDataSetChanged();
                        onInputChanged();
                    }
                });
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) {
                            return;
                        }
                        // Passes a copy of photoPaths, so the browser sees the list as it was when
                        // tapped.
                        showPhotoBrowser(new ArrayList<>(photoPaths), position);
                    }
                });
            }
        }

        /**
         * Plain holder. onBindViewHolder works on its itemView cast to CommodityPhotosView.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder {

            public PhotoViewHolder(View itemView) {
                super(itemView);
            }
        }

    }
}
