/*
 * Lets the user edit and submit a profile signature. onCreate runs setupViews, which pre-fills the
 * stored signature from UserInfoManager and wires the delete, confirm and back buttons. It also
 * keeps the delete button and confirm button in step with the text. Confirm calls submitSignature,
 * which sends the text to the server; on success it stores the returned signature, shows a toast
 * and closes the screen. The binding is built lazily on first access and then reused.
 */
package com.ralrelio.xiaodupi.controller.main.mine.sign;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.xiaodupi.R;

import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityChangeSignatureBinding;
import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.SuccessCallback;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Route(path = "/chs/ChangeSignatureActivity")
public final class ChangeSignatureActivity extends BaseBindingActivity {
    public final String title = "Signature";
    /**
     * NONE does no locking, so the first access must not race between threads. BindingInflater
     * runs once, on the first getBinding call.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public ActivityChangeSignatureBinding getMBinding() {
        return getBinding();
    }

    public ActivityChangeSignatureBinding getBinding() {
        return (ActivityChangeSignatureBinding) binding$delegate.getValue();
    }

    public final void submitSignature() {
        // The request carries the current field text under the key "text", and empty text is sent
        // as it is.
        Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("text", this.getBinding().tvSignature.getText().toString())});
        RequestManager requestManager = this.delegate;
        Intrinsics.checkNotNull(requestManager);
        Boolean enabled = true;
        // Failures go to NoOpCallback, which ignores them, so after an error the screen stays open
        // and keeps the typed text.
        requestManager.requestWithCallback("chsLogin/updateUserSign", params, null, enabled, enabled, new SuccessCallback() {
            @Override
            public final void onSuccess(Object it) {
                // A result that is not a JSONObject, a missing key and an empty "sign" all end in
                // storing an empty string; optString already returns an empty string for a missing
                // key.
                String newSign = null;
                JSONObject json = it instanceof JSONObject ? (JSONObject) it : null;
                if (json != null) {
                    String sign = json.optString("sign");
                    if (sign != null) {
                        if (sign.length() > 0) {
                            newSign = sign;
                        }
                    }
                }
                if (newSign == null) {
                    newSign = "";
                }
                // The local user record is updated from the server's reply, not from the typed
                // text.
                UserInfoManager.instance.setSign(newSign);
                ToastHelper.INSTANCE.show(ChangeSignatureActivity.this.getString(R.string.change_signature_success));
                ChangeSignatureActivity.this.finish();
            }
        }, NoOpCallback.INSTANCE);
    }

    public final void clearSignatureInput() {
        View deleteView = this.getBinding().sbDelete;
        Intrinsics.checkNotNullExpressionValue(deleteView, "mBinding.sbDelete");
        // INVISIBLE keeps the delete button's space in the layout.
        deleteView.setVisibility(View.INVISIBLE);
        // Order matters here. Clearing the text fires the text watcher, which hides delete and
        // disables confirm for empty text. The setEnabled call afterwards re-enables confirm when
        // a signature is stored, so an existing signature can be submitted as empty; with no
        // stored signature, confirm stays disabled.
        Editable text = this.getBinding().tvSignature.getText();
        text.clear();
        DPButton confirmButton = this.getBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmButton, "mBinding.btnConfirm");
        CharSequence sign = UserInfoManager.instance.getSign();
        boolean enabled = true;
        boolean isEmpty;
        if (sign != null && sign.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            enabled = false;
        }

        confirmButton.setEnabled(enabled);
    }

    public final void setupViews() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        this.getBinding().rootLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        CharSequence sign = UserInfoManager.instance.getSign();
        // Delete is shown only when there is a stored signature to pre-fill.
        if (sign != null && sign.length() != 0) {
            this.getBinding().tvSignature.setText(sign);
            View deleteView = this.getBinding().sbDelete;
            Intrinsics.checkNotNullExpressionValue(deleteView, "mBinding.sbDelete");
            deleteView.setVisibility(View.VISIBLE);
        }

        DPButton confirmButton = this.getBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmButton, "mBinding.btnConfirm");
        // The setText above runs before the watcher is added below, so a pre-filled signature
        // leaves confirm disabled until the user edits the text.
        confirmButton.setEnabled(false);
        this.getBinding().sbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // When ClickInvoker.onClick returns true the click is dropped; all three buttons
                // carry the same guard.
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                ChangeSignatureActivity.this.clearSignatureInput();
            }
        });
        this.getBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                ChangeSignatureActivity.this.submitSignature();
            }
        });
        this.getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                ChangeSignatureActivity.this.finish();
            }
        });
        TextView signatureView = this.getBinding().tvSignature;
        Intrinsics.checkNotNullExpressionValue(signatureView, "mBinding.tvSignature");
        signatureView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    View deleteButton = ChangeSignatureActivity.this.getBinding().sbDelete;
                    Intrinsics.checkNotNullExpressionValue(deleteButton, "mBinding.sbDelete");
                    // Both controls follow the text length: any text shows delete and enables
                    // confirm, and empty text hides delete and disables confirm.
                    if (editable.length() > 0) {
                        deleteButton.setVisibility(View.VISIBLE);
                    } else {
                        deleteButton.setVisibility(View.INVISIBLE);
                    }

                    DPButton confirm = ChangeSignatureActivity.this.getBinding().btnConfirm;
                    Intrinsics.checkNotNullExpressionValue(confirm, "mBinding.btnConfirm");
                    confirm.setEnabled(editable.length() > 0);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
    }
}
