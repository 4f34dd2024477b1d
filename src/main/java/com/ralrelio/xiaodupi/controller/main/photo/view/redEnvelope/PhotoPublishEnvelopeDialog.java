/*
 * A dialog for entering a photo red envelope's total gold and packet count, plus a friend
 * checkbox. onCreate runs initViews, which loads the user's balance and the two limits from
 * preferences and pre-fills the fields from the envelope. It also adds text watchers that rerun
 * validateInput on every edit; validateInput recolors the fields, shows tips and enables or
 * disables submit. show sets up the keyboard helper and focuses the count field after a short
 * delay, and the keyboard listener moves the content up when the keyboard would cover it.
 * Submitting writes the field values into the same envelope object, hands it to the listener and
 * dismisses.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.PhotoRedEnvelope;

import unnamed.BaseBindingDialog;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function1;
import unnamed.KeyboardHelper;
import unnamed.KeyboardListener;
import unnamed.KeyboardUtils;
import unnamed.PhotoPublishEnvelopeBinding;
import unnamed.PreferenceUtils;
import unnamed.UserInfoManager;

public class PhotoPublishEnvelopeDialog extends BaseBindingDialog<PhotoPublishEnvelopeBinding> {
    /**
     * This object is pre-filled from, written by submitEnvelope, and passed to the listener, not a
     * copy.
     */
    public PhotoRedEnvelope envelope = new PhotoRedEnvelope();
    public KeyboardHelper keyboardHelper = null;
    /**
     * Highest average gold per packet; the default is replaced from preferences in initViews.
     */
    public int maxSingleGold = 100;
    /**
     * Highest packet count; it also sets how many digits the count field may hold.
     */
    public int maxPacketNum = 50;
    /**
     * The balance read once in initViews; later balance changes are not seen while the dialog is
     * open.
     */
    public int userGold;

    public interface OnEnvelopeSubmitListener {
        void onEnvelopeSubmit(PhotoRedEnvelope photoRedEnvelope);
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void onConfirmClick(View view) {
        triggerSubmitButton();
    }

    private void onEmptyClick(View view) {
        onEmptyHook();
    }

    private void onKeyboardHideClick(View view) {
        hideSoftInput();
    }

    private void onSubmitClick(View view) {
        submitEnvelope();
    }

    public OnEnvelopeSubmitListener submitListener;

    public PhotoPublishEnvelopeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A null envelope is replaced by an empty one. Its values pre-fill the fields only if this is
     * called before onCreate runs initViews.
     */
    public void setEnvelope(PhotoRedEnvelope photoRedEnvelope) {
        if (photoRedEnvelope == null) {
            photoRedEnvelope = new PhotoRedEnvelope();
        }
        this.envelope = photoRedEnvelope;
    }

    public void setOnEnvelopeSubmitListener(OnEnvelopeSubmitListener onEnvelopeSubmitListener) {
        this.submitListener = onEnvelopeSubmitListener;
    }

    /**
     * Starts by resetting colors, hiding both tips and enabling submit; each failing check then
     * disables submit again. Checks that share tvCountTip overwrite one another's text, so the
     * last failing one is shown. For example, gold 3 and count 5 fails the count-over-gold check.
     */
    public final void validateInput() {
        int gold;
        if (getBinding().etGold.getText().toString().length() > 0) {
            // Integer.parseInt throws NumberFormatException for text that is not a plain int, so
            // this relies on the field holding only digits.
            gold = Integer.parseInt(getBinding().etGold.getText().toString());
        } else {
            gold = 0;
        }
        int count;
        if (getBinding().etCount.getText().toString().length() > 0) {
            count = Integer.parseInt(getBinding().etCount.getText().toString());
        } else {
            count = 0;
        }
        getBinding().tvCountTip.setVisibility(View.INVISIBLE);
        getBinding().tvGoldTip.setVisibility(View.INVISIBLE);
        getBinding().etCount.setTextColor(Color.parseColor("#68D4D5"));
        getBinding().etGold.setTextColor(Color.parseColor("#68D4D5"));
        getBinding().btnSubmit.setEnabled(true);
        // An empty or zero field disables submit without showing any tip.
        if (gold == 0 || count == 0) {
            getBinding().btnSubmit.setEnabled(false);
        }
        // Only a typed 0 in the count field shows this tip; an empty count field does not.
        if (getBinding().etCount.getText().toString().length() > 0 && Integer.parseInt(getBinding().etCount.getText().toString()) == 0) {
            getBinding().tvCountTip.setVisibility(View.VISIBLE);
            getBinding().tvCountTip.setText(getContext().getString(R.string.Sa));
            getBinding().etCount.setTextColor(Color.parseColor("#e85753"));
            getBinding().etGold.setTextColor(Color.parseColor("#e85753"));
            getBinding().btnSubmit.setEnabled(false);
        }
        // More packets than gold would leave some packet with less than one gold each.
        if (gold > 0 && count > gold) {
            getBinding().tvCountTip.setVisibility(View.VISIBLE);
            getBinding().tvCountTip.setText(getContext().getString(R.string.Ta));
            getBinding().etCount.setTextColor(Color.parseColor("#e85753"));
            getBinding().etGold.setTextColor(Color.parseColor("#e85753"));
            getBinding().btnSubmit.setEnabled(false);
        }
        if (count > this.maxPacketNum) {
            getBinding().tvCountTip.setVisibility(View.VISIBLE);
            getBinding().tvCountTip.setText(String.format(getContext().getString(R.string.Ua), Integer.valueOf(this.maxPacketNum)));
            getBinding().etCount.setTextColor(Color.parseColor("#e85753"));
            getBinding().etGold.setTextColor(Color.parseColor("#e85753"));
            getBinding().btnSubmit.setEnabled(false);
        }
        // Going over the balance only reddens the gold field and disables submit; no tip is shown.
        if (gold > this.userGold) {
            getBinding().etGold.setTextColor(Color.parseColor("#e85753"));
            getBinding().btnSubmit.setEnabled(false);
        }
        // Float division catches fractional overshoot: gold 201 over 2 packets gives 100.5, which
        // exceeds a limit of 100 that integer division would pass.
        if (count > 0 && (float) gold / count > this.maxSingleGold) {
            getBinding().tvGoldTip.setText(String.format(getContext().getString(R.string.Ob), Integer.valueOf(this.maxSingleGold)));
            getBinding().tvGoldTip.setVisibility(View.VISIBLE);
            getBinding().etCount.setTextColor(Color.parseColor("#e85753"));
            getBinding().etGold.setTextColor(Color.parseColor("#e85753"));
            getBinding().btnSubmit.setEnabled(false);
        }
        // Caps the count text at the digit count of maxPacketNum; with 50, "123" becomes "12".
        // setText fires the watcher again, so validateInput reruns on the shortened text before
        // this call continues.
        int length = String.valueOf(this.maxPacketNum).length();
        if (getBinding().etCount.getText().toString().length() > length) {
            getBinding().etCount.setText(getBinding().etCount.getText().toString().substring(0, length));
            getBinding().etCount.setSelection(length);
        }
        // Gold may have as many digits as maxPacketNum times maxSingleGold; 50 times 100 is 5000,
        // which allows 4 digits.
        int length2 = String.valueOf(this.maxPacketNum * this.maxSingleGold).length();
        if (getBinding().etGold.getText().toString().length() > length2) {
            getBinding().etGold.setText(getBinding().etGold.getText().toString().substring(0, length2));
            getBinding().etGold.setSelection(length2);
        }
    }

    @Override
    public Function1<LayoutInflater, PhotoPublishEnvelopeBinding> createBinding() {
        return PhotoPublishEnvelopeBinding::inflate;
    }

    @Override
    public void dismiss() {
        // Releases the helper created in initViews, so this depends on onCreate having run.
        hideFocusedInputs();
        this.keyboardHelper.release();
        super.dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    public final void hideSoftInput() {
        ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Simulates a click on the friend checkbox, toggling it; this is wired to taps on the friend
     * row.
     */
    public void triggerSubmitButton() {
        getBinding().cbFriend.performClick();
    }

    /**
     * Intentionally empty. Because contentLayout has its own listener, taps inside it are consumed
     * and do not reach rootLayout's keyboard-hiding handler.
     */
    public void onEmptyHook() {
    }

    @Override
    public void show() {
        super.show();
        // After a 200 ms delay, once the dialog's window is shown, it starts the keyboard helper,
        // focuses the count field and opens the keyboard for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoPublishEnvelopeDialog.this.keyboardHelper.init();
                PhotoPublishEnvelopeDialog.this.getBinding().etCount.requestFocus();
                ((InputMethodManager) PhotoPublishEnvelopeDialog.this.getContext().getSystemService("input_method")).showSoftInput(PhotoPublishEnvelopeDialog.this.getBinding().etCount, 0);
            }
        }, 200L);
    }

    /**
     * Parses the fields the same way validateInput does but does not re-check the limits; only the
     * submit button's enabled state guards against invalid values. A null listener is skipped and
     * the dialog still closes.
     */
    public void submitEnvelope() {
        this.envelope.gold = getBinding().etGold.getText().toString().length() > 0 ? Integer.valueOf(Integer.parseInt(getBinding().etGold.getText().toString())).intValue() : 0;
        this.envelope.count = getBinding().etCount.getText().toString().length() > 0 ? Integer.valueOf(Integer.parseInt(getBinding().etCount.getText().toString())).intValue() : 0;
        this.envelope.isFriend = getBinding().cbFriend.isChecked();
        OnEnvelopeSubmitListener onEnvelopeSubmitListener = this.submitListener;
        if (onEnvelopeSubmitListener != null) {
            onEnvelopeSubmitListener.onEnvelopeSubmit(this.envelope);
        }
        dismiss();
    }

    public final void hideFocusedInputs() {
        if (getBinding().etCount.hasFocus()) {
            KeyboardUtils.hideKeyboard(getBinding().etCount);
        }
        if (getBinding().etGold.hasFocus()) {
            KeyboardUtils.hideKeyboard(getBinding().etGold);
        }
    }

    public final void initViews() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.userGold = UserInfoManager.instance.getGold();
        getBinding().tvGold.setText(String.format(getContext().getString(R.string.Oc), Integer.valueOf(this.userGold)));
        this.maxSingleGold = PreferenceUtils.getValue(getContext(), "PhotoPacketMaxSingleGold", 100).intValue();
        this.maxPacketNum = PreferenceUtils.getValue(getContext(), "PacketMaxNum", 50).intValue();
        getBinding().etGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                PhotoPublishEnvelopeDialog.this.validateInput();
            }
        });
        getBinding().etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                PhotoPublishEnvelopeDialog.this.validateInput();
            }
        });
        // Only positive values are pre-filled. setText fires the watchers added above, so
        // validation also runs for each one.
        if (this.envelope.gold > 0) {
            getBinding().etGold.setText("" + this.envelope.gold);
            getBinding().etGold.setSelection(getBinding().etGold.getText().length());
        }
        if (this.envelope.count > 0) {
            getBinding().etCount.setText("" + this.envelope.count);
            getBinding().etCount.setSelection(getBinding().etCount.getText().length());
        }
        getBinding().cbFriend.setChecked(this.envelope.isFriend);
        getBinding().rootLayout.setOnClickListener(view -> onKeyboardHideClick(view));
        getBinding().btnSubmit.setOnClickListener(view -> onSubmitClick(view));
        getBinding().ivClose.setOnClickListener(view -> onCloseClick(view));
        getBinding().friendLayout.setOnClickListener(view -> onConfirmClick(view));
        getBinding().contentLayout.setOnClickListener(view -> onEmptyClick(view));
        // Setting this to false keeps the submit button from turning gray when validation disables
        // it.
        getBinding().btnSubmit.setGrayOnDisabled(false);
        // Sets the starting state, such as disabled submit for empty fields, before any edit
        // happens.
        validateInput();
        // Created here with the dialog's window but only started in show.
        this.keyboardHelper = new KeyboardHelper(getContext(), getWindow());
        this.keyboardHelper.setListener(new KeyboardListener() {
            @Override
            public void onKeyboardChanged(int keyboardHeight, int extraHeight) {
                int measuredHeight = PhotoPublishEnvelopeDialog.this.getBinding().contentLayout.getMeasuredHeight();
                // how far the keyboard reaches into the vertically centered content
                int overlap = keyboardHeight - (DeviceUtils.getScreenHeight(PhotoPublishEnvelopeDialog.this.getContext()) - measuredHeight) / 2;
                if (overlap > 0) {
                    // The shift is applied only when the content is not already moved down. It
                    // moves the content up by the overlap plus 20 dp of margin.
                    if (PhotoPublishEnvelopeDialog.this.getBinding().contentLayout.getTranslationY() <= 0.0f) {
                        PhotoPublishEnvelopeDialog.this.getBinding().contentLayout.setTranslationY((-overlap) - DensityUtils.dpToPx(20.0f));
                        return;
                    }
                    return;
                }
                // When the keyboard is gone or clears the content, the content returns to its
                // resting position.
                PhotoPublishEnvelopeDialog.this.getBinding().contentLayout.setTranslationY(0.0f);
            }
        });
    }
}
