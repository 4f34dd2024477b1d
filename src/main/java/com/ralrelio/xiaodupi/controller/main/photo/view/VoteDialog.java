/*
 * A dialog fragment for entering two vote options. Once the views are bound, it focuses the first
 * field, sets the resize input mode and, on API 21 and up, listens for window insets to lift the
 * panel above the keyboard. Both fields share one TextWatcher that toggles their clear buttons and
 * enables the sure button only when both hold non-blank text. The sure button passes both texts to
 * the listener from setVoteListener and closes the dialog. The back button and dismissDialog ask
 * for confirmation when text is present.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.app.Dialog;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.AppBaseDialogFragment;
import unnamed.ChineseLengthFilter;
import unnamed.KeyboardUtils;
import unnamed.ShareDialogs;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.Unit;

public class VoteDialog extends AppBaseDialogFragment implements TextWatcher {

    /**
     * clickVoteSure calls this without a null check, so setVoteListener must be called before the
     * sure button can be tapped.
     */
    public VoteSubmitListener voteListener;

    @BindView(7586)
    public RelativeLayout rootView;
    @BindView(8646)
    public ScaleButton voteBackBtn;
    @BindView(8661)
    public RelativeLayout voteRL;
    @BindView(8647)
    public ScaleButton voteClearOneBtn;
    @BindView(8648)
    public ScaleButton voteClearTwoBtn;
    @BindView(8650)
    public EditText voteOneET;
    @BindView(8651)
    public EditText voteTwoET;
    @BindView(8666)
    public ScaleButton voteSureBtn;

    @Override
    public int getLayoutId() {
        return R.layout.l2;
    }

    @Override
    public boolean shouldUseDimView() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public WindowInsets onWindowInsetsApplied(View view, WindowInsets insets) {
        return adjustForInsets(view, insets);
    }

    // Lifts the vote panel by the keyboard height minus the system bar height
    private WindowInsets adjustForInsets(View view, WindowInsets insets) {

        int imeHeight = (VERSION.SDK_INT >= VERSION_CODES.R)
                ? insets.getInsets(WindowInsets.Type.ime()).bottom
                : insets.getSystemWindowInsetBottom();
        int naviBarheight = (VERSION.SDK_INT >= VERSION_CODES.R)
                ? insets.getInsets(WindowInsets.Type.systemBars()).bottom
                : 0;

        // Only the part of the keyboard above the system bar counts. With imeHeight 900 and
        // naviBarheight 120, the panel moves up 780 pixels. With the keyboard hidden, imeHeight is
        // 0, height is 0 and the panel returns to its place. Below API 30, naviBarheight is 0, so
        // the full bottom inset is used.
        int height = (imeHeight > naviBarheight ? (imeHeight - naviBarheight) : 0);
        voteRL.setTranslationY(-height);

        return insets;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        voteOneET.requestFocus();
        // setOnApplyWindowInsetsListener and WindowInsets exist only from API 20, so inset
        // handling lives in this branch; older devices get only the resize input mode.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            rootView.setOnApplyWindowInsetsListener(this::onWindowInsetsApplied);
        } else {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        voteOneET.addTextChangedListener(this);
        voteTwoET.addTextChangedListener(this);
        // setFilters replaces any filters declared in the layout with this single length filter.
        voteOneET.setFilters(new InputFilter[]{new ChineseLengthFilter(28, !ChannelUtil.isCheeseFlavor())});
        voteTwoET.setFilters(new InputFilter[]{new ChineseLengthFilter(28, !ChannelUtil.isCheeseFlavor())});
        // Starts disabled because both fields start empty; afterTextChanged enables it later.
        voteSureBtn.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after edits in either field and rechecks both, so the three controls stay
        // consistent whichever field changed. trim makes whitespace-only text count as empty: a
        // field holding "  " keeps its clear button hidden and the sure button disabled.
        if (!TextUtils.isEmpty(voteOneET.getText().toString().trim())) {
            voteClearOneBtn.setVisibility(View.VISIBLE);
        } else {
            voteClearOneBtn.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(voteTwoET.getText().toString().trim())) {
            voteClearTwoBtn.setVisibility(View.VISIBLE);
        } else {
            voteClearTwoBtn.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(voteOneET.getText().toString().trim()) && !TextUtils.isEmpty(voteTwoET.getText().toString().trim())) {
            voteSureBtn.setEnabled(true);
        } else {
            voteSureBtn.setEnabled(false);
        }
    }


    @OnClick({8661})
    public void clickRoot() {

    }


    @OnClick({8646})
    public void clickVoteBack() {
        // Unlike afterTextChanged, this check does not trim, so a field holding only spaces still
        // brings up the confirm prompt.
        if (TextUtils.isEmpty(voteOneET.getText()) && TextUtils.isEmpty(voteTwoET.getText())) {
            dismiss();
        } else {
            // Confirming through onCancelConfirmed closes the prompt and then this dialog.
            new CommonDialog.Builder(getContext())
                    .setStyle(1)
                    .content(2, getString(R.string.R0), "")
                    .setCancelListener(this::onCancelConfirmed)
                    .build().show();
        }
    }

    @OnClick({8647})
    public void clickVoteClearOne() {
        // Setting null clears the field and fires afterTextChanged, which hides this clear button
        // and disables the sure button.
        voteOneET.setText(null);
    }

    @OnClick({8648})
    public void clickVoteClearTwo() {
        voteTwoET.setText(null);
    }

    @OnClick({8652})
    public void clickVoteEditLayoutOne() {
        // The field is made focusable before requestFocus, which has no effect on a view that is
        // not focusable.
        voteOneET.setFocusable(true);
        voteOneET.requestFocus();
    }

    @OnClick({8653})
    public void clickVoteEditLayoutTwo() {
        voteTwoET.setFocusable(true);
        voteTwoET.requestFocus();
    }

    @OnClick({8666})
    public void clickVoteSure() {
        // The raw, untrimmed texts are passed on, so leading or trailing spaces reach the
        // listener.
        voteListener.onVoteSubmit(voteOneET.getText().toString(), voteTwoET.getText().toString());
        dismiss();
    }

    /**
     * Closes the prompt first, then this dialog through the overriding dismiss, so the keyboard is
     * hidden too.
     */
    private Unit hideDialog(Dialog dialog) {
        dialog.dismiss();
        dismiss();
        return null;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard from the first field when it has focus, otherwise from the second.
        KeyboardUtils.hideKeyboard(voteOneET.hasFocus() ? voteOneET : voteTwoET);
        super.dismiss();
    }

    public Unit onCancelConfirmed(Dialog dialog) {
        hideDialog(dialog);
        return null;
    }

    @Override
    public void dismissDialog() {
        // Closes at once when both fields are empty; otherwise ShareDialogs shows a confirm prompt
        // with dismiss and a no-op as its two actions.
        if (voteOneET.getText().length() == 0 && voteTwoET.getText().length() == 0) {
            super.dismissDialog();
        } else {
            ShareDialogs.showConfirmDialog(getContext(), getString(R.string.U), this::dismiss, () -> {});
        }
    }

    public void setVoteListener(VoteSubmitListener voteListener) {
        this.voteListener = voteListener;
    }

    public interface VoteSubmitListener {

        void onVoteSubmit(String a, String b);
    }

}
