/*
 * Lets the user manage their own chat expressions in a grid. In normal mode the first cell is an
 * add button. In edit mode (mode 1) items can be checked, moved to the front or deleted. The
 * expressions list feeds the adapter directly, and selectedExpressions holds the checked items;
 * each list change is followed by updateEditUi and notifyDataSetChanged. Adding goes through a
 * photo picker (request 0), a preview screen (request 1), then a background Base64 upload whose
 * server reply becomes a new entity. The changed flag records any edit so that finish can post an
 * update event.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CustomItemView;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.chat.CustomExpression;
import com.ralrelio.xiaodupi.model.event.UpdateCustomExpressionEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.DialogUtils;
import unnamed.ErrorHandler;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import unnamed.DrawableLoader;
import unnamed.ClickInvoker;
import de.greenrobot.event.EventBus;
import unnamed.LoadingDialog;
import unnamed.PreferenceUtils;
import unnamed.ExecutorManager;
import unnamed.EmoticonUtils;
import unnamed.CustomExpressionManager;

/**
 * Serves as both the check listener and the add listener for the item views; getView hands this
 * activity to each CustomItemView.
 */
public class MyExpressionActivity extends AppBaseActivity implements CustomItemView.CheckChangeListener, CustomItemView.AddExpressionListener {
    @BindView(R.id.x9)
    public GridView gridView;
    @BindView(R.id.tr)
    public TextView titleText;
    @BindView(R.id.p7)
    public RelativeLayout editLayout;
    @BindView(R.id.ph)
    public TextView moveText;
    @BindView(R.id.R6)
    public TextView deleteText;
    /**
     * The adapter reads the activity's expressions list directly, so any change to that list must
     * be followed by notifyDataSetChanged.
     */
    public MyExpressionActivity.ExpressionAdapter adapter;
    /**
     * Set by move, delete and a successful upload, and read only in finish.
     */
    public boolean changed = false;

    @Override
    public void finish() {
        // The event is posted only when something was moved, deleted or added, so closing an
        // untouched screen sends nothing.
        if (changed) {
            EventBus.getDefault().post(new UpdateCustomExpressionEvent());
        }
        super.finish();
    }

    // At most 20 expressions can be selected at once
    @Override
    public boolean isBusy() {
        if (selectedExpressions.size() >= 20) {
            ToastHelper.INSTANCE.showToast(this, getString(R.string.C4));
            return true;
        }
        return false;
    }

    /**
     * Holds no data of its own: count, items and views all come from the activity's expressions
     * list, including the add entry when it is present.
     */
    public class ExpressionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return expressions.size();
        }

        @Override
        public Object getItem(int position) {
            return expressions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are, but listeners and data are set again for
            // every position because a recycled view may have shown another entity.
            if (convertView == null) {
                convertView = new CustomItemView(MyExpressionActivity.this, false);
            }
            CustomItemView view = (CustomItemView) convertView;
            CustomEmoticonEntity entity = expressions.get(position);
            view.setCheckChangeListener(MyExpressionActivity.this);
            view.setAddExpressionListener(MyExpressionActivity.this);
            view.setData(entity);
            return convertView;
        }

        /**
         * The add button is type 0 and user items are type 1, so the grid only recycles views
         * between cells of the same kind; getViewTypeCount must stay above the highest type
         * returned.
         */
        public int getItemViewType(int position) {
            return expressions.get(position).isAddBtn() ? 0 : 1;
        }

        public int getViewTypeCount() {
            return 2;
        }
    }

    /**
     * 0 is normal mode, with the add entry at index 0 of expressions, and 1 is edit mode, without
     * it; switchStatus changes the mode and the list contents together.
     */
    public int mode;
    public ArrayList<CustomEmoticonEntity> expressions;
    /**
     * Holds the checked items in the order they were checked; the toggle in onCheckChanged relies
     * on the entity's equality for contains and remove.
     */
    public List<CustomEmoticonEntity> selectedExpressions;

    /**
     * Runs when leaving edit mode: it clears every check mark, restores the add entry that
     * enterEditMode removed, and drops the selection, so the add cell is first again.
     */
    public final void enterNormalMode() {
        for (CustomEmoticonEntity emotionEntity : expressions) {
            emotionEntity.setStatus(CustomEmoticonEntity.STATUS_NONE);
        }
        expressions.add(0, EmoticonUtils.createAddEntity());
        selectedExpressions.clear();
    }

    public final void enterEditMode() {
        // Add entries are collected first and removed after the loop, because removing inside a
        // for-each loop would throw ConcurrentModificationException.
        ArrayList<CustomEmoticonEntity> arrayList = new ArrayList<>();
        for (CustomEmoticonEntity emotionEntity : expressions) {
            emotionEntity.setStatus(CustomEmoticonEntity.STATUS_UNCHECKED);
            if (emotionEntity.isAddBtn()) {
                arrayList.add(emotionEntity);
            }
        }
        expressions.removeAll(arrayList);
    }

    /**
     * Skips the add entry, so the title count covers only the user's own items in either mode.
     */
    public final int countUserExpressions() {
        int count = 0;
        for (CustomEmoticonEntity emotionEntity : expressions) {
            if (!emotionEntity.isAddBtn()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs. loadExpressions must come before setupAdapter, because the adapter and
        // the title count read expressions.
        setContentView(R.layout.n0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        topBar.setBackgroundResource(R.drawable.i2);
        backButton.setBackgroundResource(R.drawable.Y0);
        loadExpressions();
        setupAdapter();
    }

    /**
     * Replaces both lists. The add entry is put at index 0 so that normal mode starts with the add
     * cell first.
     */
    public final void loadExpressions() {
        expressions = CustomExpression.getValuableDataList(this);
        selectedExpressions = new ArrayList<>();
        // add addButton
        expressions.add(0, EmoticonUtils.createAddEntity());
    }

    public final void setupAdapter() {
        adapter = new MyExpressionActivity.ExpressionAdapter();
        gridView.setAdapter(adapter);
        // Starts in normal mode, which matches the add entry just placed at index 0.
        mode = 0;
        titleText.setText(getString(R.string.s) + "(" + countUserExpressions() + ")");
    }

    /**
     * Reads the whole file into an array sized by file.length and Base64-encodes it. Returns null
     * for an empty path, a missing file, or a readLen of 0, which includes the case where opening
     * or reading threw and readLen kept its start value. It is used on the optional voice file,
     * and a null result means the voice parameters are left out of the upload.
     */
    public final String encodeFileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = null;
        int readLen = 0;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            bytes = new byte[(int) file.length()];
            readLen = fileInputStream.read(bytes);
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (readLen != 0) {
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Compares a picked path with each user item's local file path, skipping the add entry, so the
     * same file is not uploaded twice.
     */
    public final boolean isExpressionExists(String filePath) {
        for (CustomEmoticonEntity emotionEntity : expressions) {
            if (!emotionEntity.isAddBtn()) {
                if (emotionEntity.getLocalFilePath().equals(filePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Normal mode shows the title with the user item count, for example the title string plus
     * "(12)" for twelve items, and hides the edit bar. Edit mode shows the bar, dims move and
     * delete to half alpha while nothing is selected, and formats the selected count into the
     * title.
     */
    public final void updateEditUi() {
        if (mode == 0) {
            backButton.setBackgroundResource(R.drawable.Y0);
            titleText.setText(getString(R.string.s) + "(" + countUserExpressions() + ")");
            editLayout.setVisibility(View.INVISIBLE);
        } else {
            backButton.setBackgroundResource(R.drawable.D);
            moveText.setAlpha(selectedExpressions.size() > 0 ? 1.0f : 0.5f);
            deleteText.setAlpha(selectedExpressions.size() > 0 ? 1.0f : 0.5f);
            titleText.setText(String.format(getString(R.string.Pa), selectedExpressions.size()));
            editLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckChanged(CustomEmoticonEntity emotionEntity, CustomItemView view) {
        // Toggles membership, so a second check event for the same entity removes it again; the
        // alpha and title are then refreshed.
        if (selectedExpressions.contains(emotionEntity)) {
            selectedExpressions.remove(emotionEntity);
        } else {
            selectedExpressions.add(emotionEntity);
        }
        updateEditUi();
    }

    @OnClick(R.id.ph)
    public void clickMove() {
        // With an empty selection there is nothing to move, so no request is sent.
        if (selectedExpressions.size() <= 0) {
            return;
        }
        ArrayList<String> idArr = new ArrayList<>();
        // Walking the selection backwards while inserting at index 0 keeps the selection order at
        // the front. For selection A, B, C, the loop moves C first, then B, then A, so the list
        // starts A, B, C and idArr is [A, B, C]. Each moved item is reset to unchecked.
        for (int i = selectedExpressions.size() - 1; i >= 0; i--) {
            CustomEmoticonEntity entity = selectedExpressions.get(i);
            entity.setStatus(CustomEmoticonEntity.STATUS_UNCHECKED);
            expressions.remove(entity);
            expressions.add(0, entity);
            idArr.add(0, String.valueOf(entity.getId()));
        }
        Map<String, String> params = new HashMap<>();
        // Arrays.toString yields a bracketed, comma-separated list such as "[12, 7, 30]".
        params.put("ids", Arrays.toString(idArr.toArray()));
        requestSimple("chsFriend/topCustomExpression", params, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                // The reply carries new weights. Each is matched by id against expressions, and
                // only the first matching entity is updated.
                JSONArray emotionListJson = ((JSONObject) result).optJSONArray("emotion_list");
                for (int i = 0; i < emotionListJson.length(); i++) {
                    JSONObject emoJson = emotionListJson.optJSONObject(i);
                    long id = emoJson.optLong("id");
                    String weight = emoJson.optString("weight");
                    for (CustomEmoticonEntity entity : expressions) {
                        if (entity.getId() == id) {
                            entity.setWeight(Long.parseLong(weight));
                            break;
                        }
                    }
                }
                // The selection is cleared only in the success callback; the local reordering
                // above has already happened by then.
                selectedExpressions.clear();
                updateEditUi();
                adapter.notifyDataSetChanged();
                changed = true;
            }
        });
    }

    @OnClick(R.id.R6)
    public void clickDelete() {
        if (selectedExpressions.size() <= 0) {
            return;
        }
        // Asks for confirmation first; every list and preference change happens only on the
        // positive button.
        DialogUtils.showDialogWithListener(this, null, "表情删除后不可恢复，是否删除?",
                getString(R.string.L1), getString(com.ralrelio.component.base.R.string.e), (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        List<CustomEmoticonEntity> serverExpressions = new ArrayList<>();
                        List<CustomEmoticonEntity> localExpressions = new ArrayList<>();
                        String emotionString = PreferenceUtils.getValue(MyExpressionActivity.this,
                                "CustomEmotion" + UserInfoManager.instance.getUserId(), "");
                        for (CustomEmoticonEntity emotionEntity : selectedExpressions) {
                            // Only entities with a non-zero id are passed to
                            // CustomExpressionManager for deletion; those with id 0 go into
                            // localExpressions.
                            if (emotionEntity.getId() != 0) {
                                serverExpressions.add(emotionEntity);
                            } else {
                                localExpressions.add(emotionEntity);
                            }
                            // Removes the item's icon URI from the per-user preference string,
                            // keyed by CustomEmotion plus the user id, by plain text replacement.
                            // The result is saved once, after the loop.
                            emotionString = emotionString.replace(emotionEntity.getIconUri(), "");
                            expressions.remove(emotionEntity);
                        }
                        PreferenceUtils.putValue(MyExpressionActivity.this,
                                "CustomEmotion" + UserInfoManager.instance.getUserId(), emotionString);
                        CustomExpressionManager.getInstance().deleteExpressions(MyExpressionActivity.this, serverExpressions);
                        selectedExpressions.clear();
                        updateEditUi();
                        adapter.notifyDataSetChanged();
                        changed = true;
                    }
                });
    }

    @Override
    public void onAddClicked() {
        // Opens the picker with request code 0, asking for GIFs to be returned and the camera
        // hidden; the result arrives in onActivityResult.
        ARouter.getInstance().build("/chs/PhotoPicker")
                .withAction("ACTION_PICK")
                .withBoolean("ReturnGif", true)
                .withBoolean("EXTRA_SHOW_CAMERA", false)
                .navigation(this, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 0 is the picker result. Only the first returned path is passed on to the
            // preview screen, which is opened with request code 1.
            if (requestCode == 0) {
                ArrayList<String> arrayList = data.getStringArrayListExtra("PHOTO_PATH_LIST");
                if (arrayList.size() > 0) {
                    String path = arrayList.get(0);
                    Intent previewIntent = new Intent(this, ExpressionPreviewActivity.class);
                    previewIntent.putExtra("ExpressionPreview", path);
                    startActivityForResult(previewIntent, 1);
                }
            }

            // Request 1 is the preview result: the image path, plus an optional voice path and
            // duration.
            if (requestCode == 1) {
                String previewPath = data.getStringExtra("ExpressionPreview");
                String voicePath = data.getStringExtra("ExpressionVoicePathPreview");
                String duration = data.getStringExtra("ExpressionVoiceDurationPreview");
                if (previewPath != null) {
                    // The scheme is stripped so the path can be compared with stored local paths
                    // and opened as a file.
                    String uploadPath = DrawableLoader.UriScheme.FILE.stripScheme(previewPath);
                    if (!isExpressionExists(uploadPath)) {
                        String voiceUrl = encodeFileToBase64(voicePath);
                        // Images that are not GIFs are decoded, scaled down and re-encoded as
                        // JPEG. GIFs are sent as their raw bytes, which keeps the animation.
                        if (!uploadPath.endsWith("gif")) {
                            Bitmap bitmap = BitmapFactory.decodeFile(uploadPath);
                            if (bitmap != null) {
                                int maxH = getResources().getDimensionPixelSize(R.dimen.I);
                                // Scales so the longer side equals maxH and the other side keeps
                                // the aspect ratio. With maxH 200, an 800 by 400 image gives wh
                                // 0.5 and a result of 200 by 100, and a 300 by 600 image gives 100
                                // by 200. An image within maxH on both sides is not scaled.
                                if (bitmap.getWidth() > maxH || bitmap.getHeight() > maxH) {
                                    int compressWidth = maxH;
                                    int compressHeight = maxH;
                                    if (bitmap.getWidth() > bitmap.getHeight()) {
                                        float wh = 1.0f * bitmap.getHeight() / bitmap.getWidth();
                                        compressHeight = (int) (wh * maxH);
                                    } else {
                                        float hw = 1.0f * bitmap.getWidth() / bitmap.getHeight();
                                        compressWidth = (int) (hw * maxH);
                                    }
                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, compressWidth, compressHeight, false);
                                    // The original is recycled once the scaled copy replaces it,
                                    // and the final bitmap is recycled after compression, which
                                    // frees their pixel memory.
                                    bitmap.recycle();
                                    bitmap = scaledBitmap;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Re-encodes at JPEG quality 50, which has no alpha channel, so
                                // any transparency is dropped.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                bitmap.recycle();
                                uploadCustomExpression(expressions, uploadPath, stream.toByteArray(),
                                        voiceUrl, duration);
                            }
                        } else {
                            File gifFile = new File(uploadPath);
                            // Converts the size to MiB. 1,572,864 bytes gives 1.5 and is refused
                            // with a toast, while exactly 1 MiB gives 1.0 and passes.
                            float size = gifFile.length() / 1024f / 1024f;
                            if (size > 1) {
                                ToastHelper.INSTANCE.showToast(this, "文件太大，无法上传哦~");
                                return;
                            }
                            try {
                                FileInputStream stream = new FileInputStream(gifFile);
                                byte[] bytes = new byte[(int) gifFile.length()];
                                stream.read(bytes);
                                stream.close();
                                uploadCustomExpression(expressions, uploadPath, bytes, voiceUrl, duration);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastHelper.INSTANCE.showToast(this, "已存在");
                    }
                }
            }
        }
    }

    /**
     * The list passed in is the activity's own expressions list, given by onActivityResult. The
     * loading dialog is shown before the work starts and is dismissed in both the success and the
     * error callback.
     */
    public final void uploadCustomExpression(final List<CustomEmoticonEntity> expressions,
                                        final String fileName, final byte[] bytes, final String voiceUrl, final String duration) {
        final LoadingDialog loadingDialog = LoadingDialog.show(this, "", "", true, true);
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The image is Base64-encoded on the executor rather than on the calling thread.
                String encodeString = Base64.encodeToString(bytes, Base64.DEFAULT);
                Map<String, String> params = new HashMap<>();
                params.put("image", encodeString);
                // Voice URL and duration are sent together, and only when the voice file was
                // encoded.
                if (!TextUtils.isEmpty(voiceUrl)) {
                    params.put("voice_url", voiceUrl);
                    params.put("duration", duration);
                }
                requestWithCallback("chsFriend/addCustomExpression", params, JSONObject.class,
                        false, true, new SuccessCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                loadingDialog.dismiss();
                                changed = true;
                                CustomEmoticonEntity emotionEntity = new CustomEmoticonEntity();
                                JSONObject emotionJson = (JSONObject) result;
                                emotionEntity.setWidth(emotionJson.optInt("width"));
                                emotionEntity.setHeight(emotionJson.optInt("height"));
                                emotionEntity.setType(emotionJson.optString("type"));
                                // Id and weight are read as strings and parsed into longs.
                                emotionEntity.setId(Long.valueOf(emotionJson.optString("id")));
                                emotionEntity.setWeight(Long.valueOf(emotionJson.optString("weight")));
                                emotionEntity.setVoiceUrl(emotionJson.optString("voice_url"));
                                emotionEntity.setDuration(emotionJson.optString("duration"));
                                // The new item goes right after the add button, or first when
                                // edit mode has removed the add button.
                                int insertIndex = !expressions.isEmpty() && expressions.get(0).isAddBtn() ? 1 : 0;
                                expressions.add(insertIndex, emotionEntity);
                                adapter.notifyDataSetChanged();
                                updateEditUi();
                                PreferenceUtils.putValue("emotionUpdateTime", System.currentTimeMillis());
                                ToastHelper.INSTANCE.showToast(MyExpressionActivity.this,
                                        getString(R.string.n));
                            }
                        }, new ErrorHandler() {
                            @Override
                            public void onError(BaseHTTPClient.ApiError error) {
                                loadingDialog.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back returns to normal mode instead of closing the screen.
        if (mode == 0) {
            super.onBackPressed();
        } else if (mode == 1) {
            switchStatus();
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickInvoker.onClick returns true, the click is not handled any further.
        if(ClickInvoker.onClick(v)){
            return;
        }
        // For the view with id Nf, normal mode calls the base class's showExitConfirm, while edit
        // mode returns to normal mode.
        if (v.getId() == R.id.Nf) {
            if (mode == 0) {
                super.showExitConfirm();
            } else {
                switchStatus();
            }
        }
    }

    @OnClick(R.id.Gk)
    public void switchStatus() {
        // The list is changed and mode flipped before updateEditUi and notifyDataSetChanged run,
        // so the UI redraws from the final list and mode.
        if (mode == 0) {
            enterEditMode();
            mode = 1;
        } else {
            enterNormalMode();
            mode = 0;
        }
        updateEditUi();
        adapter.notifyDataSetChanged();
    }
}
