/*
 * Base screen for editing a commodity's name, number and price, with a photo area whose margins
 * scale with the screen width. Each field's watcher recomputes a validity flag and reminder text
 * on every change, then calls the onInputChanged hook, so a subclass can react to the three flags.
 * Subclasses fill in initData, initUi, onInputChanged and hasUnsavedInput. onBackPressed and
 * onClick both ask hasUnsavedInput whether to leave at once or to show the exit confirmation
 * dialog first.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.commodityManagement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.dialog.PhotoBrowserDialog;

import java.math.BigInteger;
import java.util.ArrayList;

import unnamed.AppBaseActivity;
import unnamed.ClickInvoker;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.EmoticonData;
import unnamed.StringUtils;
import kotlin.Unit;

public class BaseCommodityEditActivity extends AppBaseActivity {

    @BindView(R.id.sr)
    public ImageView titleImg;
    @BindView(R.id.Dv)
    public TextView nameRemindTv;
    @BindView(R.id.Ev)
    public TextView numberRemindTv;
    @BindView(R.id.Fv)
    public TextView priceRemindTv;
    @BindView(R.id.U7)
    public EditText nameEdtTxt;
    @BindView(R.id.V7)
    public EditText numberEdtTxt;
    @BindView(R.id.W7)
    public EditText priceEdtTxt;
    @BindView(R.id.Qc)
    public ImageView nameClearImg;
    @BindView(R.id.Rc)
    public ImageView numberClearImg;
    @BindView(R.id.Sc)
    public ImageView priceClearImg;
    @BindView(R.id.cd)
    public ImageView editNoticeImg;
    @BindView(R.id.En)
    public RecyclerView photosRecyclerView;
    @BindView(R.id.xe)
    public ImageView photosBacImg;

    /**
     * Validity flags written only by the text watchers in addTextWatchers. Each starts false, so a
     * field that was never edited counts as invalid.
     */
    public boolean nameValid;
    public boolean numberValid;
    public boolean priceValid;

    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        contentView = getLayoutInflater().inflate(R.layout.e, null);
        setContentView(contentView);
        super.onCreate(savedInstanceState);
        // initData runs before ButterKnife.bind, so the bound view fields are still null there.
        // initUi and updateEditBackground run after binding and may use them.
        initData();
        ButterKnife.bind(this);
        initUi();

        updateEditBackground();
    }

    /**
     * Empty hook for subclasses. It is called before the views are bound.
     */
    public void initData() {

    }

    /**
     * Overrides call super to keep the text watchers and photo margins. CommodityAddActivity does
     * so before its own setup.
     */
    public void initUi() {
        this.addTextWatchers();
        this.adjustPhotoLayout();
    }

    /**
     * On devices that DeviceUtils.isPad reports as tablets, the three input fields get the s7
     * background. Elsewhere the layout's own background stays.
     */
    public void updateEditBackground() {
        if (DeviceUtils.isPad(this)) {
            nameEdtTxt.setBackgroundResource(R.drawable.s7);
            numberEdtTxt.setBackgroundResource(R.drawable.s7);
            priceEdtTxt.setBackgroundResource(R.drawable.s7);
        }
    }

    /**
     * Installs one TextWatcher and one focus listener per field. Each watcher's onTextChanged sets
     * the flag and reminder. afterTextChanged follows it and calls onInputChanged, so the hook
     * always sees the flag for the current text.
     */
    public final void addTextWatchers() {
        nameEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name is valid when it is non-empty and its display width is at most
                // 30. Empty text marks it invalid but leaves the reminder's visibility as it was.
                float length = StringUtils.getDisplayWidth(s);
                if (length > 30) {
                    nameRemindTv.setText(getString(R.string.wb));
                    nameRemindTv.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(s)) {
                    nameRemindTv.setVisibility(View.GONE);
                    nameValid = true;
                    return;
                }
                nameValid = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        });
        numberEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number is valid from 1 to 9999 inclusive. 0 shows the yb reminder, 10000
                // shows xb, and 42 hides the reminder and returns with numberValid true. The text
                // is parsed untrimmed, unlike the price.
                if (!TextUtils.isEmpty(s) && new BigInteger(s.toString()).compareTo(BigInteger.ONE) < 0) {
                    numberRemindTv.setText(getString(R.string.yb));
                    numberRemindTv.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(s) && new BigInteger(s.toString()).compareTo(BigInteger.valueOf(9999)) > 0) {
                    numberRemindTv.setText(getString(R.string.xb));
                    numberRemindTv.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(s)) {
                    numberRemindTv.setVisibility(View.GONE);
                    numberValid = true;
                    return;
                }
                // Reached for out-of-range text and for empty text. Empty text leaves the
                // reminder's visibility as it was.
                numberValid = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        });
        priceEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The price is valid only from 1 to 500000. Both bound checks parse the
                // trimmed text.
                if (!TextUtils.isEmpty(s) && new BigInteger(s.toString().trim()).compareTo(BigInteger.ONE) < 0) {
                    priceRemindTv.setText(getString(R.string.ub));
                    priceRemindTv.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(s) && new BigInteger(s.toString().trim()).compareTo(BigInteger.valueOf(500000)) > 0) {
                    priceRemindTv.setText(getString(R.string.vb));
                    priceRemindTv.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(s)) {
                    priceRemindTv.setVisibility(View.GONE);
                    priceValid = true;
                    return;
                }
                priceValid = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        });
        // Each clear icon is visible only while its field has focus, so only the focused field can
        // be cleared by tapping.
        nameEdtTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                nameClearImg.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        numberEdtTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                numberClearImg.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        priceEdtTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    priceClearImg.setVisibility(View.VISIBLE);
                } else {
                    priceClearImg.setVisibility(View.GONE);
                    // Losing focus on the price field also hides the soft keyboard, using the
                    // field's own window token.
                    InputMethodManager imm = (InputMethodManager) priceEdtTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(priceEdtTxt.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Hook called after every text change in any of the three fields. It is empty here.
     */
    public void onInputChanged() {
    }

    /**
     * The base answer is false, so back presses and close clicks leave immediately unless a
     * subclass reports entered data.
     */
    public boolean hasUnsavedInput() {
        return false;
    }

    /**
     * Sizes the photo area from the screen width in pixels. On a 1080-pixel-wide screen the
     * background image gets 43-pixel side margins and a 6 dp top margin and is centred, and the
     * photo grid gets a 108-pixel left and a 162-pixel top margin. The LayoutParams objects are
     * changed in place.
     */
    public final void adjustPhotoLayout() {
        int screenWidth = DeviceUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) photosBacImg.getLayoutParams();
        imgLayoutParams.setMargins((int) (0.04 * screenWidth), DensityUtils.dp2px(this, 6f), (int) (0.04 * screenWidth), 0);
        imgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams albumLayoutParams = (RelativeLayout.LayoutParams) photosRecyclerView.getLayoutParams();
        albumLayoutParams.setMargins((int) (0.1 * screenWidth), (int) (0.15 * screenWidth), 0, 0);
    }

    /**
     * Confirmation shown when leaving with unsaved input. The cancel action finishes the activity.
     * The confirm button, relabelled with the s1 string, only dismisses the dialog and keeps the
     * user on this screen.
     */
    public final void showExitConfirmDialog() {
        final CommonDialog dialog = new CommonDialog.Builder(this)
                .setStyle(1)
                .content(2, getString(R.string.sd), "")
                .setCancelListener(this::finishAndDismiss)
                .configConfirm(this::showWarning)
                .setConfirmListener(BaseCommodityEditActivity::dismissDialog)
                .build();
        dialog.show();
    }

    /**
     * Calls finish before dismiss. It returns null to satisfy the Kotlin Unit return type of the
     * builder's callback.
     */
    private Unit finishAndDismiss(Dialog dialog) {
        finish();
        dialog.dismiss();
        return null;
    }

    private Unit showWarning(EmoticonData confirmButton) {
        confirmButton.setText(getString(R.string.s1));
        return null;
    }

    public static Unit dismissDialog(Dialog dialog) {
        dialog.dismiss();
        return null;
    }

    /**
     * Setting empty text fires the field's watcher, which marks the field invalid and calls
     * onInputChanged. The same holds for the other two clear actions.
     */
    @OnClick({R.id.Qc})
    public void clearCommodityName() {
        nameEdtTxt.setText("");
    }

    @OnClick({R.id.Rc})
    public void clearCommodityNumber() {
        numberEdtTxt.setText("");
    }

    @OnClick({R.id.Sc})
    public void clearCommodityPrice() {
        priceEdtTxt.setText("");
    }

    /**
     * Back goes through the same unsaved-input check as the close clicks in onClick.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedInput()) {
            showExitConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // Returns early when ClickInvoker.onClick reports true. After that only the Nf and T views
        // are handled, and any other id is ignored.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        if (v.getId() == R.id.Nf
                || v.getId() == R.id.T) {
            if (hasUnsavedInput()) {
                showExitConfirmDialog();
            } else {
                super.onClick(v);
            }
        }
    }

    /**
     * Opens a PhotoBrowserDialog on the given paths, starting at currentIndex.
     * CommodityAddActivity passes a copy of its photo list.
     */
    public void showPhotoBrowser(ArrayList<String> photoPaths, int currentIndex) {
        PhotoBrowserDialog dialog = new PhotoBrowserDialog(this, photoPaths, currentIndex);
        dialog.show();
    }
}
