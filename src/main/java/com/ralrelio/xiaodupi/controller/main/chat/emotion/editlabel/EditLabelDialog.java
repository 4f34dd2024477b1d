/*
 * Shows a dialog for typing an emoticon label and reports the trimmed result, or a back tap, to
 * the listener. After binding, the dialog disables the sure button and posts a runnable that fills
 * in any preset label. Every text change then goes through afterTextChanged, which moves the
 * cursor to the end and enables the button only for non-blank text. On devices that DeviceUtils
 * does not report as tablets, it watches the activity's layout until the visible frame shrinks.
 * Dismissing it clears both the text and the preset label.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emotion.editlabel;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget.EmoticonsEditText;

import unnamed.AppBaseDialogFragment;
import unnamed.ChineseLengthFilter;
import unnamed.DeviceUtils;

public class EditLabelDialog extends AppBaseDialogFragment implements TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called without a null check, so it must be set before the back or sure button is tapped.
     */
    public EditLabelListener listener;
    /**
     * Set only when DeviceUtils does not report a tablet, so it stays null on tablets and
     * onDismiss checks it.
     */
    public View decorView;
    /**
     * Read when the posted runnable runs and reset to "" on dismiss, so it must be set again
     * before each showing.
     */
    public String label;

    @BindView(6054)
    public ScaleButton btnSure;

    @BindView(6374)
    public EmoticonsEditText etEmoticonsLabel;

    public interface EditLabelListener {
        void onBackClick();

        void onSureClick(String str);
    }

    // Fills the edit text with the preset label once the view is laid out
    public class FillLabelRunnable implements Runnable {
        public FillLabelRunnable() {
        }

        @Override
        public void run() {
            // Skips the fill when there is no preset label or the field is not bound.
            if (TextUtils.isEmpty(EditLabelDialog.this.label) || EditLabelDialog.this.etEmoticonsLabel == null) {
                return;
            }
            EditLabelDialog.this.etEmoticonsLabel.setText(EditLabelDialog.this.label);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.I1;
    }

    public boolean isGravityBottom() {
        return false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Puts the cursor after the last character, including after the runnable fills in a preset
        // label.
        this.etEmoticonsLabel.setSelection(editable.toString().length());
        // A value of "  " disables the button because it trims to length 0. A value of " a"
        // enables it.
        this.btnSure.setEnabled(editable.toString().length() > 0 && editable.toString().trim().length() != 0);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @OnClick({5988})
    public void clickBtnBack() {
        this.listener.onBackClick();
    }

    @OnClick({6054})
    public void clickBtnSure() {
        // Tests the untrimmed text but sends the trimmed text. A blank value cannot get here
        // through the button, because afterTextChanged keeps the button disabled for blank input.
        if (TextUtils.isEmpty(this.etEmoticonsLabel.getText().toString())) {
            return;
        }
        this.listener.onSureClick(this.etEmoticonsLabel.getText().toString().trim());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.decorView != null) {
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // setText runs afterTextChanged, which disables the sure button for the next showing.
        this.etEmoticonsLabel.setText("");
        this.label = "";
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        double visibleHeight = height;
        // With a decor height of 2000 and a visible frame of 1500, the ratio is 0.75. That is
        // below 0.8, so the listener is removed.
        double totalHeight = this.decorView.getHeight();
        // Stop listening once the soft keyboard takes up the screen
        if (visibleHeight / totalHeight < 0.8d) {
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        this.etEmoticonsLabel.requestFocus();
        // The dialog window resizes for the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!DeviceUtils.isTablet(getActivity())) {
            this.decorView = getActivity().getWindow().getDecorView();
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // Starts disabled; afterTextChanged turns it on once non-blank text arrives.
        this.btnSure.setEnabled(false);
        // Posting delays the fill until after the text watcher below is added. Filling the preset
        // label then runs afterTextChanged, which enables the sure button.
        this.etEmoticonsLabel.post(new FillLabelRunnable());
        // setFilters replaces any filters the field already had.
        this.etEmoticonsLabel.setFilters(new InputFilter[]{new ChineseLengthFilter(12)});
        this.etEmoticonsLabel.addTextChangedListener(this);
    }

    @OnTouch({7586})
    public boolean touchRootView() {
        return true;
    }
}
