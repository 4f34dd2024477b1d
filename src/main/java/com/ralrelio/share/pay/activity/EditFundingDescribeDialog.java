/*
 * Dialog fragment for editing a funding declaration. It shows describeText in one EditText limited
 * by a ChineseLengthFilter of 40. The edited text goes to describeCallback, and the dialog
 * dismisses itself, when the complete button is tapped or when the keyboard sends Done or an Enter
 * key-up. The caller sets describeText and describeCallback before the view is created, because
 * onViewCreated reads the text and clickComplete calls the callback.
 */
package com.ralrelio.share.pay.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.share.R;
import com.ralrelio.share.R2;

import unnamed.AppBaseDialogFragment;
import unnamed.ChineseLengthFilter;

/**
 * 预埋众筹-修改宣言
 */
public class EditFundingDescribeDialog extends AppBaseDialogFragment implements TextView.OnEditorActionListener {
    @BindView(R2.id.et_describe)
    public EditText etDescribe;

    public DescribeCallback describeCallback;
    public String describeText;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_funding_describe;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @OnClick(R2.id.btn_complete)
    public void clickComplete() {
        describeCallback.onComplete(etDescribe.getText().toString());
        dismissAllowingStateLoss();
    }

    /**
     * Empty handler on the container. Setting a click listener makes the view clickable, so taps
     * on the dialog body are consumed here and do not fall through.
     */
    @OnClick(R2.id.container)
    public void clickContainer() {

    }

    public interface DescribeCallback {
        void onComplete(String describe);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits only when a callback is set, but the action is reported as handled either
        // way, so the keyboard does not act on it further.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (describeCallback != null) {
                describeCallback.onComplete(etDescribe.getText().toString());
                dismissAllowingStateLoss();
            }
            return true;
        }
        // Editor actions other than Done that arrive without a KeyEvent are left to the default
        // handling.
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            // Every key-down is consumed so that the matching key-up decides. An Enter key-up
            // submits the same way Done does.
            case KeyEvent.ACTION_DOWN:
                return true;

            case KeyEvent.ACTION_UP:
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    describeCallback.onComplete(etDescribe.getText().toString());
                    dismissAllowingStateLoss();
                    return true;
                }
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resize the window for the soft keyboard so the input field and complete button stay on
        // screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        etDescribe.requestFocus();
        etDescribe.setOnEditorActionListener(this);

        // The filter is installed before setText, so the initial describeText is also held to the
        // limit of 40. The selection then moves to the end of whatever text was kept.
        etDescribe.setFilters(new InputFilter[]{new ChineseLengthFilter(40)});
        etDescribe.setText(describeText);
        etDescribe.setSelection(etDescribe.getText().length());
    }
}
