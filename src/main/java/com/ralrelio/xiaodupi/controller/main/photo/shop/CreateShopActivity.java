/*
 * Runs the form that opens a new shop: a name, an intro, an agreement toggle and a cover picked
 * from a grid. The grid's first slot is the user's own photo and the rest are preset covers.
 * OutlookAdapter draws the grid from the shared imagePaths list and keeps the chosen position in
 * selectedIndex, and the confirm handler reads both. Confirm checks the agreement and the name,
 * then builds a name/content/image map and passes it through submitStoreInfo to
 * requestCreateStore. On success the gold is deducted, both shop screens are flagged to refresh,
 * and the commodity-add screen opens. EditShopActivity reuses the form by overriding init,
 * hasUnsavedInput, submitStoreInfo and requestCreateStore.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.base.LevelWebActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement.CommodityAddActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.fragment.ChooseCoverDialogFragment;
import com.ralrelio.xiaodupi.controller.main.photo.shop.view.OutlookView;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;
import com.ralrelio.xiaodupi.view.dialog.BaseTipsDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.GameHttpClient;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class CreateShopActivity extends AppBaseActivity {

    @BindView(R.id.title_img)
    public ImageView titleImg;

    @BindView(R.id.name_text)
    public EditText nameText;

    @BindView(R.id.info_content)
    public EditText infoContent;

    @BindView(R.id.protocol_btn)
    public ScaleButton protocolBtn;

    @BindView(R.id.confirm_btn)
    public ScaleButton confirmBtn;

    @BindView(R.id.outlook_list)
    public RecyclerView outlookList;

    @BindView(R.id.name_clear_iv)
    public ImageView nameClearIV;

    @BindView(R.id.intro_clear_iv)
    public ImageView introClearIV;

    @BindView(R.id.shop_agreement_tv)
    public TextView shopAgreementTV;

    /**
     * Starts true, so the agreement begins accepted. clickProtocol flips it, and createShopClick
     * refuses to submit while it is false.
     */
    public boolean agreementChecked = true;

    public CreateShopActivity.OutlookAdapter outlookAdapter;
    /**
     * Slot 0 is the user's cover, either the "add" marker or a path, and slots 1 to 5 are preset
     * covers. Each index equals the grid position that shows it.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Shows each field's clear icon only while that field has focus, and hides it with GONE
     * otherwise.
     */
    public final void bindFocusListeners() {
        nameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                nameClearIV.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        infoContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                introClearIV.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Extension point between validation and the request. Here it sends at once, while
     * EditShopActivity may ask for confirmation first.
     */
    public void submitStoreInfo(Map<String, Object> params) {
        requestCreateStore(params);
    }

    /**
     * Both fields are trimmed, so text made only of spaces does not count as input. Back
     * navigation uses this to decide whether to prompt.
     */
    public boolean hasUnsavedInput() {
        String name = nameText.getText().toString().trim();
        String intro = infoContent.getText().toString().trim();
        return !TextUtils.isEmpty(name) || !TextUtils.isEmpty(intro);
    }

    /**
     * Request code 100 is the one onActivityResult checks for the picked photo.
     */
    public void pickPhoto() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.setAction("ACTION_CROP_PICK");
        this.startActivityForResult(intent, 100);
    }

    public void showCoverDialog(FragmentManager manager, String url) {
        ChooseCoverDialogFragment dialog = new ChooseCoverDialogFragment();
        dialog.setImagePath(url);
        dialog.show(manager, "ChooseCoverDialogFragment");
    }

    public final void showDiscardDialog() {
        new BaseTipsDialog(this, R.style.tips_dialog).show();
    }

    public void requestCreateStore(Map<String, Object> params) {
        requestSimple("chsStore/addStoreInfo", params, null, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object model) {
                UserInfoManager.instance.markStoreOwned();
                ToastHelper.INSTANCE.show(CreateShopActivity.this, getString(R.string.create_shop_success));
                finish();
                Intent intent = new Intent(CreateShopActivity.this, CommodityAddActivity.class);
                intent.putExtra("firstTimeAddCommodity", true);
                startActivity(intent);
                ShopActivity.requestReload();
                MyShopActivity.markNeedRefresh();
                // The success payload must be a JSONObject, or this cast throws
                // ClassCastException.
                JSONObject json = (JSONObject) model;
                int price = IModel.optInt(json, "gold");
                UserInfoManager.instance.addGold(-price);
            }
        });
    }

    @OnClick(R.id.name_clear_iv)
    public void clearShopName() {
        nameText.setText("");
    }

    @OnClick(R.id.intro_clear_iv)
    public void clearShopIntro() {
        infoContent.setText("");
    }

    @OnClick(R.id.shop_agreement_tv)
    public void clickAgreement() {
        Intent intent = new Intent(CreateShopActivity.this, LevelWebActivity.class);
        // The agreement page URL is the HTTP client's path prefix plus a relative page path that
        // asks for a title bar.
        intent.putExtra("webUrl", GameHttpClient.pathPrefix + "web/storeAbout?show_title=true");
        startActivity(intent);
    }

    @OnClick(R.id.protocol_btn)
    public void clickProtocol() {
        // Each tap flips the flag and swaps the button drawable to match.
        agreementChecked = !agreementChecked;
        int res;
        if (agreementChecked) {
            res = R.drawable.protocol_checked;
        } else {
            res = R.drawable.protocol_unchecked;
        }
        protocolBtn.setBackgroundResource(res);
    }

    @OnClick(R.id.confirm_btn)
    public void createShopClick() {
        String name = nameText.getText().toString().trim();
        String intro = infoContent.getText().toString().trim();
        // The agreement is checked before the name, so one tap shows at most one tip. The intro
        // may be empty.
        if (!agreementChecked) {
            ToastHelper.INSTANCE.show(this, getString(R.string.agree_protocol_tip));
            return;
        }
        if (name.isEmpty()) {
            ToastHelper.INSTANCE.show(this, getString(R.string.shop_name_empty_tip));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("content", intro);
        Object photoRaw;
        // a local picked photo is uploaded as Base64, a preset cover is sent as its URL
        if (outlookAdapter.selectedIndex == 0 && new File(imagePaths.get(0)).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(0));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The photo is re-encoded as JPEG at quality 80. NO_WRAP keeps the Base64 text on one
            // line with no line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            photoRaw = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        } else {
            photoRaw = imagePaths.get(outlookAdapter.selectedIndex);
        }
        params.put("image", photoRaw);
        submitStoreInfo(params);
    }

    @Override
    public void onClick(View v) {
        // A click is ignored whenever ClickInvoker.onClick(v) returns true.
        if (ClickInvoker.onClick(v)) {
            return;
        }

        // Only the two back buttons are handled here, and a click on any other id does nothing.
        if (v.getId() == R.id.back_button || v.getId() == R.id.title_back_button) {
            boolean unsaved = hasUnsavedInput();
            if (unsaved) {
                showDiscardDialog();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean unsaved = hasUnsavedInput();
        if (unsaved) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    public void init() {
        titleImg.setBackgroundResource(R.drawable.create_shop_title);
        // The extra must be a decimal integer string, because Integer.valueOf parses it for the
        // button label.
        String shopGold = getIntent().getStringExtra("createStoreGlod");
        confirmBtn.setText(String.format(getString(R.string.create_shop_confirm_format), Integer.valueOf(shopGold)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so the base class starts with the views already
        // inflated. ButterKnife.bind must come before init, because init uses the bound fields.
        setContentView(R.layout.activity_create_shop);
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // init runs before outlookAdapter is assigned, so an override of init must not use the
        // adapter synchronously.
        init();

        // The covers appear in a vertical grid of three per row, so the six slots make two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        outlookList.setLayoutManager(layoutManager);
        outlookAdapter = new OutlookAdapter();

        // the first slot holds the user's own cover; "add" marks it as not picked yet
        imagePaths.add("add");
        imagePaths.add("https://img.store.example/app/store/xiangfangzi_01.png");
        imagePaths.add("https://img.store.example/app/store/xiangfangzi_02.png");
        imagePaths.add("https://img.store.example/app/store/xiangfangzi_03.png");
        imagePaths.add("https://img.store.example/app/store/xiangfangzi_04.png");
        imagePaths.add("https://img.store.example/app/store/xiangfangzi_05.png");

        // The adapter is attached only after imagePaths is filled, so its first layout sees all
        // six slots.
        outlookList.setAdapter(outlookAdapter);
        bindFocusListeners();
        // Both inputs get the night background when night mode is on and the normal one otherwise.
        nameText.setBackgroundResource(DeviceUtils.isNightMode(this) ? R.drawable.input_background_night : R.drawable.input_background);
        infoContent.setBackgroundResource(DeviceUtils.isNightMode(this) ? R.drawable.input_background_night : R.drawable.input_background);
        applyStatusBarMarginToViews(titleImg, confirmBtn, shopAgreementTV);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    final ArrayList<String> selPaths = data.getStringArrayListExtra("PHOTO_PATH_LIST");
                    Uri uri = Uri.parse(selPaths.get(0));
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        // Replacing the "add" marker makes later taps on slot 0 open the cover
                        // dialog instead of the picker.
                        imagePaths.set(0, path);
                        outlookAdapter.notifyItemChanged(0);
                        // The picked photo becomes the selected cover right away.
                        outlookAdapter.selectPosition(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    public class OutlookAdapter extends RecyclerView.Adapter<OutlookAdapter.OutlookHolder> implements View.OnClickListener {
        /**
         * Starts at 1, so the first preset cover is selected until the user chooses another.
         */
        public int selectedIndex = 1;

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public void onBindViewHolder(OutlookHolder holder, int position) {
            String path = imagePaths.get(position);
            // The view receives selectedIndex so it can decide for itself whether this position is
            // highlighted.
            holder.outlookView.setData(path, position, selectedIndex);
            // onClick reads the position from this tag. Holders are reused, so each bind must
            // refresh it.
            holder.outlookView.image.setTag(R.id.tag_position, position);
        }

        @Override
        public OutlookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OutlookHolder holder = new OutlookHolder(new OutlookView(getApplicationContext()));
            // One listener, this adapter, serves every cell and tells the cells apart by the
            // position tag.
            holder.outlookView.image.setOnClickListener(this);
            return holder;
        }

        /**
         * Redraws both the new and the old position so that only one cell shows as selected. If
         * they are equal, the same cell is notified twice.
         */
        public void selectPosition(int position) {
            int oldPosition = this.selectedIndex;
            this.selectedIndex = position;
            outlookAdapter.notifyItemChanged(position);
            outlookAdapter.notifyItemChanged(oldPosition);
        }

        /**
         * Changes the index without notifying, so the caller must refresh the list itself, as
         * selectOutlook does.
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (ClickInvoker.onClick(v)) {
                return;
            }

            // The tag holds an Integer that is unboxed here, so every image must have been bound
            // first.
            int position = (int) v.getTag(R.id.tag_position);
            switch (position) {
                case 0:
                    if (imagePaths.get(0).equals("add")) {
                        pickPhoto();
                    } else {
                        showCoverDialog(getSupportFragmentManager(), imagePaths.get(0));
                    }
                    break;
                default:
                    break;
            }
            // The selection moves unless the tapped cell is already selected or slot 0 still holds
            // "add". For example, tapping 0 while it holds "add" only opens the picker, and
            // onActivityResult selects it later. Tapping 3 calls selectPosition(3).
            if (position != selectedIndex && !(position == 0 && imagePaths.get(0).equals("add"))) {
                selectPosition(position);
            }
        }

        public class OutlookHolder extends RecyclerView.ViewHolder {
            public OutlookView outlookView;

            public OutlookHolder(OutlookView view) {
                super(view);
                this.outlookView = view;
            }
        }
    }
}
