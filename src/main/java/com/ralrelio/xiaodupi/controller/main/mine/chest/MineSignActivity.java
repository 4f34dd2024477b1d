/*
 * Lets the user edit their profile signature and sends changed values to the server. onCreate
 * fills the input from the current UserInfo, and afterTextChanged shows or hides the clear-text
 * icon. clickRightBtn checks the length, strips ideographic spaces and calls submitSign. On
 * success submitSign stores per-user preference flags, posts refresh events and closes the screen.
 * The voiceChanged flag is set by clearVoice and read by both clickRightBtn and submitSign, so it
 * decides whether voice fields go into the request.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.settings.view.ShareToPostView;
import com.ralrelio.xiaodupi.controller.main.photo.view.recording.RecordingPlayView;
import com.ralrelio.xiaodupi.model.event.MinePostRefreshEvent;
import com.ralrelio.xiaodupi.model.event.UserInfoChangeEvent;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppBaseActivity;
import unnamed.DeviceUtils;
import unnamed.PreferenceUtils;
import unnamed.StringUtils;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import unnamed.AudioPlayer;
import de.greenrobot.event.EventBus;

public class MineSignActivity extends AppBaseActivity implements TextWatcher {

    @BindView(R.id.title_iv)
    public ImageView titleIv;
    @BindView(R.id.right_btn)
    public ScaleButton rightBtn;
    @BindView(R.id.input_et)
    public EditText inputET;
    @BindView(R.id.input_voice_iv)
    public ImageView inputVoiceIV;
    @BindView(R.id.recordingPlayView_sign)
    public RecordingPlayView recordingPlayViewSign;
    @BindView(R.id.clear_text_iv)
    public ImageView clearTextIv;
    @BindView(R.id.clear_voice_iv)
    public ImageView clearVoiceIv;
    @BindView(R.id.spv_share_to_post)
    public ShareToPostView shareToPostView;

    /**
     * Signature as loaded in onCreate, compared in clickRightBtn to skip the request when the text
     * is unchanged.
     */
    public String originalSign = "";
    public String originalVoicePath;
    /**
     * Set to true only by clearVoice; once set, submitSign adds the voice_content and
     * voice_duration parameters.
     */
    public boolean voiceChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_sign);
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated view fields below, which are null
        // until then.
        ButterKnife.bind(this);
        setSwipeBackEnabled(false);
        UserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
        Drawable titleBg = getResources().getDrawable(R.drawable.mine_sign_title);
        titleIv.setImageDrawable(titleBg);
        rightBtn.setBackgroundResource(R.drawable.btn_mine_sign_confirm);
        // The watcher is attached before setText, so that setText already runs afterTextChanged;
        // the check just below then sets the icon again from the untrimmed sign.
        inputET.addTextChangedListener(this);
        originalSign = userInfo.sign;
        inputET.setText(originalSign);
        if (TextUtils.isEmpty(userInfo.sign)) {
            clearTextIv.setVisibility(View.GONE);
        } else {
            clearTextIv.setVisibility(View.VISIBLE);
        }
        inputET.requestFocus();
        // The voice box is 60% of the screen width, for example 1080 px gives 648 px.
        recordingPlayViewSign.setVoiceBoxWidth((int) (DeviceUtils.getScreenWidth() * 0.6));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlayback();
    }

    @OnClick(R.id.right_btn)
    public void clickRightBtn() {
        String newSign = inputET.getText().toString();
        // Closes without a request when the text is unchanged and the recording path is either
        // null or equal to originalVoicePath.
        if (newSign.equals(originalSign) && (TextUtils.equals(originalVoicePath, recordingPlayViewSign.getRecordingPath()) || recordingPlayViewSign.getRecordingPath() == null)) {
            finish();
            return;
        }

        // Length is measured by StringUtils.getCharLength, not String.length, and before trimming,
        // so surrounding spaces count toward the limit of 18.
        if (StringUtils.getCharLength(newSign) > 18) {
            ToastHelper.INSTANCE.show(this, "不能超过18个字符长度!");
            return;
        }

        // trim() keeps ideographic spaces, so strip them from both ends separately
        String final_sign = newSign.trim();
        while (final_sign.startsWith("　")) {
            final_sign = final_sign.substring(1, final_sign.length()).trim();
        }
        while (final_sign.endsWith("　")) {
            final_sign = final_sign.substring(0, final_sign.length() - 1).trim();
        }


        // Without voiceChanged, null and 0 are passed, and submitSign ignores them because it
        // checks voiceChanged again.
        if (voiceChanged) {
            submitSign(final_sign, recordingPlayViewSign.getRecordingBase64(), recordingPlayViewSign.getRecordingDuration());
        } else {
            submitSign(final_sign, null, 0);
        }

    }

    @OnClick(R.id.input_voice_iv)
    public void clickVoice() {
    }

    @OnClick(R.id.clear_voice_iv)
    public void clearVoice() {
        recordingPlayViewSign.setVisibility(View.GONE);
        clearVoiceIv.setVisibility(View.GONE);
        recordingPlayViewSign.setRecording("", 0);
        voiceChanged = true;
    }

    @OnClick(R.id.clear_text_iv)
    public void clearText() {
        inputET.setText("");
    }

    public final void submitSign(final String sign, String voice_content, int voice_duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sign", sign);
        if (voiceChanged) {
            // A cleared recording has no content, so the literal "NULL" is sent with a duration of
            // 1.
            if (voice_content == null) {
                params.put("voice_content", "NULL");
                params.put("voice_duration", 1);
            } else {
                params.put("voice_content", voice_content);
                params.put("voice_duration", voice_duration);
            }
        }
        params.put("is_share", shareToPostView.isShareSelected());

        requestSimple("chsLogin/updateUserSign", params, null, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                // The sign returned by the server wins when it is non-empty; otherwise the sign
                // that was sent is used.
                String real_sign = sign;
                if (data instanceof JSONObject) {
                    String newSign = ((JSONObject) data).optString("sign");
                    if (!TextUtils.isEmpty(newSign))
                        real_sign = newSign;
                }
                boolean isOpen = true;
                // An empty final sign stores IsOpenSign as false under a key suffixed with the
                // user's uid.
                if (real_sign.equals("")) {
                    isOpen = false;
                }
                PreferenceUtils.putValue(getApplicationContext(), "IsOpenSign" + UserInfoManager.INSTANCE.getUserInfo().getUid(), isOpen);
                if (data instanceof JSONObject) {
                    JSONObject voiceData = (JSONObject) data;
                    IModel.optString(voiceData, "voice_content");
                    IModel.optInt(voiceData, "voice_duration");
                }

                ToastHelper.INSTANCE.show(MineSignActivity.this, getResources().getString(R.string.mine_sign_update_success));
                // UserInfoChangeEvent is always posted, while MinePostRefreshEvent is posted only
                // when sharing to posts was selected.
                EventBus.getDefault().post(new UserInfoChangeEvent());
                if(shareToPostView.isShareSelected()){
                    EventBus.getDefault().post(new MinePostRefreshEvent());
                }
                // This key takes its suffix from getUserId, whereas the IsOpenSign key uses
                // getUserInfo().getUid().
                PreferenceUtils.putValue(MineSignActivity.this,"SuccessChangeSignature"+ UserInfoManager.INSTANCE.getUserId(),true);
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s and repeats the space stripping only to decide the icon,
        // so text made only of spaces hides the clear button.
        String final_sign = inputET.getText().toString();
        while (final_sign.trim().startsWith("　")) {
            final_sign = final_sign.trim().substring(1, final_sign.trim().length());
        }
        while (final_sign.trim().endsWith("　")) {
            final_sign = final_sign.trim().substring(0, final_sign.trim().length() - 1).trim();
        }
        if (TextUtils.isEmpty(final_sign.trim())) {
            clearTextIv.setVisibility(View.GONE);
        } else {
            clearTextIv.setVisibility(View.VISIBLE);
        }
    }
}
