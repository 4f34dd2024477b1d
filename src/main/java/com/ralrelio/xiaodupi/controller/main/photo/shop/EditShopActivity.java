/*
 * Reuses the shop creation form to edit an existing shop. init loads the shop's current name,
 * intro, gold and icon from the server, and applyStoreInfo fills the form, stores the loaded
 * values as the baseline and selects the matching cover. Unsaved input is measured against that
 * baseline, and a changed name must be confirmed in a dialog showing the gold cost before the edit
 * request is sent. On success the gold from the reply is deducted and both shop screens are
 * flagged to refresh.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.dialog.CommonTipsDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;

public class EditShopActivity extends CreateShopActivity {
    /**
     * fillForm sets the original fields. They are the baseline that hasUnsavedInput and
     * submitStoreInfo compare against.
     */
    public String originalName = "";
    public String originalInfo = "";
    /**
     * The gold the server reports, shown on the confirm button and in the rename prompt.
     */
    public int originalGold;

    /**
     * Static entry point that just forwards to applyStoreInfo.
     */
    public static void applySimpleInfo(EditShopActivity editShopActivity, Object result) {
        editShopActivity.applyStoreInfo(result);
    }

    @Override
    public void submitStoreInfo(Map<String, Object> params) {
        // renaming the shop costs gold, so it has to be confirmed first
        if (!originalName.equals(nameText.getText().toString().trim())) {
            // originalName stays empty until fillForm sets it. An unchanged name is sent without a
            // prompt.
            showSaveConfirmDialog(params);
        } else {
            super.submitStoreInfo(params);
        }
    }

    @Override
    public boolean hasUnsavedInput() {
        // Any trimmed difference in either text field counts as unsaved. A change of cover alone
        // does not.
        return !originalName.equals(nameText.getText().toString().trim()) || !originalInfo.equals(infoContent.getText().toString().trim());
    }

    @Override
    public void requestCreateStore(Map<String, Object> map) {
        // Sends to the edit endpoint. On success it has the same refresh steps as create, but it
        // does not mark the store owned or open the commodity screen. Gold is deducted only when
        // the reply is a JSONObject.
        requestSimple("chsStore/editStoreInfo", map, null, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastHelper.INSTANCE.show(EditShopActivity.this, getString(R.string.edit_shop_success));
                finish();
                ShopActivity.requestReload();
                MyShopActivity.markNeedRefresh();
                if (result instanceof JSONObject) {
                    int gold = IModel.optInt((JSONObject) result, "gold");
                    UserInfoManager.instance.addGold(-gold);
                }
            }
        });
    }

    public final void loadStoreInfo() {
        // The request carries an empty parameter map.
        requestSimple("chsStore/getSimpleStoreInfo", new HashMap<>(), null, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                applyStoreInfo(result);
            }
        });
    }

    public final void applyStoreInfo(Object result) {
        JSONObject json = (JSONObject) result;
        // The server's "desc" field fills the intro box, and "icon" chooses the cover.
        String name = IModel.optString(json, "name");
        String content = IModel.optString(json, "desc");
        int gold = IModel.optInt(json, "gold");
        String image = IModel.optString(json, "icon");
        fillForm(name, content, gold);
        selectOutlook(image);
    }

    public final void fillForm(String name, String info, int gold) {
        originalName = name;
        originalInfo = info;
        originalGold = gold;
        nameText.setText(name);
        infoContent.setText(info);
        confirmBtn.setText(String.format(getString(R.string.edit_shop_confirm_format), Integer.valueOf(gold)));
    }

    public final void selectOutlook(String image) {
        // An icon equal to a preset selects that preset, so the third preset selects index 3. Any
        // other icon replaces slot 0, including its "add" marker, so tapping slot 0 opens the
        // cover dialog. Confirm also sends that string unencoded unless it names an existing local
        // file.
        if (imagePaths.contains(image)) {
            outlookAdapter.setSelectedIndex(imagePaths.indexOf(image));
        } else {
            imagePaths.set(0, image);
            outlookAdapter.setSelectedIndex(0);
        }
        // setSelectedIndex does not notify, so the full refresh here redraws the highlight and the
        // new slot 0.
        outlookList.setAdapter(outlookAdapter);
        outlookAdapter.notifyDataSetChanged();
    }

    public final void showSaveConfirmDialog(final Map<String, Object> map) {
        CommonTipsDialog.Builder.newBuilder(this)
                .setShowIcon(false)
                .setIconText(null)
                .setMessage(String.format(getString(R.string.edit_shop_rename_tip), originalGold))
                .setButtonMode(2)
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.confirm))
                .setListener(new CommonTipsDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String cmd) {
                        // Only the right-hand button sends. It calls requestCreateStore directly,
                        // skipping submitStoreInfo, so the prompt does not appear again.
                        if (cmd.equals("rightButton")) {
                            requestCreateStore(map);
                        }
                    }
                }).create().show();
    }

    @Override
    public void init() {
        titleImg.setBackgroundResource(R.drawable.edit_shop_title);
        confirmBtn.setBackgroundResource(R.drawable.edit_shop_confirm_background);
        loadStoreInfo();
    }
}
