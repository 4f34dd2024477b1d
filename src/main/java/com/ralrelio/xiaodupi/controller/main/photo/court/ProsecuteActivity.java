/*
 * Collects a complaint made of a title, a description, a target user id and up to six evidence
 * images, then posts it to the court endpoint. Every text change, image pick, image removal and
 * user lookup calls updateSubmitButton, which enables the button only while isSubmittable holds.
 * Submitting asks for confirmation, then builds the parameters on a background thread by reading,
 * scaling and Base64-encoding each image. It posts them from the UI thread and, on success,
 * publishes the returned url through EventBus and finishes. Subclasses change the rules and the
 * sent fields through init, isSubmittable, getEvidenceType, getEvidenceText and getCaseId.
 */
package com.ralrelio.xiaodupi.controller.main.photo.court;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.court.view.EvidenceItemView;
import com.ralrelio.xiaodupi.model.event.ProsecuteJumpEvent;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.DeviceUtils;
import unnamed.JsonUtils;
import unnamed.LoadingDialog;
import unnamed.ShareDialogs;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import de.greenrobot.event.EventBus;

@Route(path = "/chs/ProsecuteActivity")
public class ProsecuteActivity extends AppBaseActivity implements TextWatcher {

    @BindView(7570)
    public RelativeLayout titleRl;
    @BindView(6380)
    public EditText titleEt;
    @BindView(6373)
    public EditText describeEt;
    @BindView(7495)
    public ConstraintLayout contradictContentRl;
    @BindView(6372)
    public EditText contradictDescribeEt;
    @BindView(7599)
    public RoundedAvatarView roundedAvatarView;
    @BindView(7220)
    public VipNameView vipNameView;
    @BindView(7546)
    public ConstraintLayout contentRl;
    @BindView(7523)
    public ConstraintLayout inputIdRl;
    @BindView(6376)
    public EditText inputIdEt;
    @BindView(7577)
    public ConstraintLayout userSelectedRl;
    @BindView(7669)
    public RecyclerView evidenceRv;
    @BindView(6028)
    public ScaleButton prosecuteBtn;

    /**
     * Picked image addresses in pick order. The grid, the picker limit and the image parameter
     * keys are all derived from this list.
     */
    public List<String> evidencePaths = new ArrayList<>();
    public EvidenceAdapter evidenceAdapter;
    /**
     * Id typed by the user. It is set when the id is confirmed, cleared by deleteUser, and sent as
     * to_uid when non-empty.
     */
    public String toUid;

    /**
     * Becomes true only after a successful lookup of toUid. isSubmittable requires it, and
     * deleteUser resets it.
     */
    public boolean userVerified;

    /**
     * Set on the background thread in buildSubmitParams when an image read fails. It is then
     * checked on the UI thread to cancel the upload.
     */
    private boolean evidenceReadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and bound after it, so every @BindView field is
        // filled before init runs.
        setContentView(R.layout.F0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Subclasses override this, call it first, and then change visibility and listeners.
     */
    public void init() {
        findViewById(android.R.id.content).setBackgroundResource(R.drawable.E8);
        // The avatar background width is a share of screen width: 8.5% on tablets and 11%
        // otherwise. A 1080px phone gives (int)(1080 * 0.11) = 118px.
        roundedAvatarView.setHeadBgWidth((int) (DeviceUtils.getScreenWidth() * (DeviceUtils.isTablet(ProsecuteActivity.this) ? 0.085f : 0.11f)));
        // A three-column grid holds the evidence thumbnails and the add cell.
        evidenceRv.setLayoutManager(new GridLayoutManager(ProsecuteActivity.this, 3));
        evidenceAdapter = new EvidenceAdapter();
        evidenceRv.setAdapter(evidenceAdapter);
        titleEt.addTextChangedListener(this);
        describeEt.addTextChangedListener(this);
        // The phone input type keeps the keyboard to digits and phone symbols for the id.
        inputIdEt.setInputType(InputType.TYPE_CLASS_PHONE);

        // With no images picked yet, isSubmittable is false, so the button starts disabled.
        updateSubmitButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one openPhotoPicker uses, and cancelled picks are ignored.
        // New paths are appended after those already picked.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            evidencePaths.addAll(data.getStringArrayListExtra("PHOTO_PATH_LIST"));
            evidenceAdapter.notifyDataSetChanged();
            updateSubmitButton();
        }
    }

    @OnClick({6905})
    public void clickBack() {
        // Asks before leaving, and only confirmation finishes the activity. Evidence type 1 shows
        // one message and any other type shows the other.
        ShareDialogs.showConfirmDialog(this, getResources().getString(getEvidenceType() == 1 ? R.string.n9 : R.string.o9),
                new ShareDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null);
    }

    @OnClick({6028})
    public void clickProsecute() {
        // updateSubmitButton re-checks the rules and refreshes the button. A tap that arrives
        // while the form is incomplete therefore does nothing.
        if (updateSubmitButton()) {
            ShareDialogs.showConfirmDialog(ProsecuteActivity.this, getString(R.string.S4),
                    new ShareDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            submitWithProgress();
                        }
                    }, null);
        }
    }

    @OnClick({6019})
    public void affirmInputId() {
        // toUid is stored before the lookup. userVerified keeps its earlier value until the lookup
        // succeeds.
        toUid = inputIdEt.getText().toString();
        if (TextUtils.isEmpty(toUid)) {
            ToastHelper.INSTANCE.showToast(ProsecuteActivity.this, getString(R.string.Pb));
        } else {
            searchUserByUid();
        }
    }

    @OnClick({6010})
    public void deleteUser() {
        // Returns to id entry: clears the verified user, shows and empties the input row, then
        // re-checks the button, which is now disabled.
        userVerified = false;
        toUid = "";
        userSelectedRl.setVisibility(View.GONE);
        inputIdRl.setVisibility(View.VISIBLE);
        inputIdEt.setText("");
        updateSubmitButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateSubmitButton();
    }


    public boolean isSubmittable() {
        // All five conditions must hold: at least one image, a non-blank title, a non-blank
        // description, a verified user, and a non-empty id field. The id field is not trimmed.
        return evidencePaths.size() > 0 && !TextUtils.isEmpty(titleEt.getText().toString().trim()) &&
                !TextUtils.isEmpty(describeEt.getText().toString().trim()) && userVerified && !TextUtils.isEmpty(inputIdEt.getText().toString());
    }

    /**
     * Returns the value it applies, so callers can refresh the button and branch on the result in
     * one call.
     */
    public boolean updateSubmitButton() {
        boolean submittable = isSubmittable();
        prosecuteBtn.setEnabled(submittable);
        return submittable;
    }

    /**
     * Sent as the type parameter and used to pick the back-dialog message. Subclasses return their
     * own value.
     */
    public int getEvidenceType() {
        return 1;
    }

    public String getEvidenceText() {
        return describeEt.getText().toString();
    }

    /**
     * Empty means no case_id parameter is sent.
     */
    public String getCaseId() {
        return "";
    }

    public class EvidenceAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // An extra add cell follows the images until six are picked. Two images give 3 cells;
            // six images give 6.
            return evidencePaths.size() < 6 ? evidencePaths.size() + 1 : evidencePaths.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell uses the same view type, and its content is decided at bind time.
            return new EvidenceViewHolder(new EvidenceItemView(ProsecuteActivity.this));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The last cell is the "add image" button while fewer than 6 images are picked
            if (evidencePaths.size() < 6 && position == evidencePaths.size()) {
                ((EvidenceItemView) holder.itemView).setData("imageAdd");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickInvoker.onClick(v)) return;
                        openPhotoPicker();
                    }
                });
            } else {
                ((EvidenceItemView) holder.itemView).setData(evidencePaths.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picked images only pass the tap to ClickInvoker. Removal goes through
                        // the item's delete listener.
                        ClickInvoker.onClick(view);
                    }
                });
                ((EvidenceItemView) holder.itemView).setEvidenceItemListener(new EvidenceItemView.EvidenceItemListener() {
                    @Override
                    public void onDelete() {
                        // Removes the path at the bound position, redraws the whole grid and
                        // re-checks the button. The button is disabled again once the last image
                        // is gone.
                        evidencePaths.remove(position);
                        EvidenceAdapter.this.notifyDataSetChanged();
                        updateSubmitButton();
                    }
                });
            }
        }

        public class EvidenceViewHolder extends RecyclerView.ViewHolder {

            public EvidenceViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public final void searchUserByUid() {
        // Sends the typed id as search_uid.
        Map map = new HashMap();
        map.put("search_uid", toUid);
        requestSimple("chsFriend/searchUserByUid",
                map, JSONObject.class, true, true, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        JSONObject data = (JSONObject) result;
                        // A successful reply marks the user verified. It then shows the user
                        // parsed from the reply's user object in place of the input row.
                        userVerified = true;
                        JSONObject userJSON = IModel.optJSONObject(data, "user");
                        UserInfo user = JsonUtils.getInstance().fromJson(userJSON.toString(), UserInfo.class);
                        showSelectedUser(user);
                        updateSubmitButton();
                    }
                });
    }

    public final void showSelectedUser(UserInfo user) {
        userSelectedRl.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the input row's space in the layout, and deleteUser makes it visible
        // again.
        inputIdRl.setVisibility(View.INVISIBLE);
        roundedAvatarView.setUserInfo(user);
        vipNameView.setUserName(user);
    }

    public final Map buildSubmitParams() {
        // Reset on every build so a failure from an earlier attempt does not block a retry.
        evidenceReadFailed = false;
        Map params = new HashMap();
        // Text, to_uid, title and case_id are added only when non-empty, so the request carries
        // just the fields the current screen filled in.
        params.put("type", getEvidenceType());
        if (!TextUtils.isEmpty(getEvidenceText())) {
            params.put("evidence", getEvidenceText());
        }
        if (!TextUtils.isEmpty(toUid)) {
            params.put("to_uid", toUid);
        }
        if (!TextUtils.isEmpty(titleEt.getText().toString())) {
            params.put("title", titleEt.getText().toString());
        }
        if (!TextUtils.isEmpty(getCaseId())) {
            params.put("case_id", getCaseId());
        }
        // Image keys follow list position, starting at image1, and a skipped path leaves a gap.
        // Paths a, empty, c give image1 and image3.
        for (int i = 0; i < evidencePaths.size(); i++) {
            String imagePath = evidencePaths.get(i);
            // A null path or the literal empty marker is skipped and does not count as a failure.
            if (imagePath == null || "empty".equals(imagePath)) {
                continue;
            }
            try {
                InputStream stream = getContentResolver().openInputStream(Uri.parse(imagePath));
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                // A stream that cannot be decoded gives null, and that image is skipped without
                // setting the failure flag.
                if (bitmap == null) continue;
                // Scale wide images down to 1080px width before JPEG/Base64 encoding
                if (bitmap.getWidth() > 1080) {
                    // The scaled height keeps the aspect ratio. A 4000x3000 image becomes 1080 x
                    // (int)(0.75 * 1080) = 810.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1080, (int) (1.0f * bitmap.getHeight() / bitmap.getWidth() * 1080), false);
                }
                ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 50. The bitmap is recycled right after, since only
                // the bytes are used from here on.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream1);
                bitmap.recycle();
                byte[] bytes = stream1.toByteArray();
                // NO_WRAP produces a single line with no line breaks inside the value.
                String encodedImage = Base64.encodeToString(bytes, Base64.NO_WRAP);
                params.put("image" + (i + 1), encodedImage);
            } catch (IOException e) {
                // The loop goes on encoding the other images, but submitWithProgress then discards
                // the whole result.
                evidenceReadFailed = true;
                e.printStackTrace();
            }
        }
        return params;
    }

    public final void openPhotoPicker() {
        Intent intent = new Intent(ProsecuteActivity.this, PhotoPickerActivity.class);
        intent.setAction("ACTION_MULTIPLE_PICK");
        // The picker is asked for at most the remaining slots out of six. With 4 images picked, it
        // allows 2.
        intent.putExtra("MAX_NUM", 6 - evidencePaths.size());
        startActivityForResult(intent, 1);
    }

    public final void submitWithProgress() {

        // The dialog stays up while the images are read and encoded on a separate thread, which
        // keeps the main thread free.
        final LoadingDialog loadingDialog = LoadingDialog.show(ProsecuteActivity.this, "", getString(R.string.Ec), true, false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map params = buildSubmitParams();
                // The dialog dismissal and the network call run back on the UI thread. A read
                // failure shows a toast and sends nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        if (evidenceReadFailed) {
                            ToastHelper.INSTANCE.showToast(ProsecuteActivity.this, "Failed to read an evidence image");
                            return;
                        }
                        postEvidence(params);
                    }
                });
            }
        }).start();
    }

    public final void postEvidence(Map params) {
        // On success the reply's url is posted to EventBus as a ProsecuteJumpEvent, and this
        // screen finishes.
        requestSimple("chsCourt/insertCourtEvidence",
                params, JSONObject.class, true, true, new SuccessCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        JSONObject data = (JSONObject) result;
                        String url = IModel.optString(data, "url");
                        EventBus.getDefault().post(new ProsecuteJumpEvent(url));
                        finish();
                    }
                });
    }
}
