/*
 * Dialog that shows a message after a successful publish and closes itself. It inflates its layout
 * through SuccessDialogInflater, puts the message into the content text when the message is not
 * empty, and dismisses on a tap anywhere on the root or four seconds after creation.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogPublishSuccessBinding;
import unnamed.R;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer;

public final class PublishSuccessDialog extends BaseBindingDialog<DialogPublishSuccessBinding> {

    /**
     * Replaced by the constructor argument; it stays empty only if that argument is empty.
     */
    public String message = "";

    public PublishSuccessDialog(Context context, String postMessage) {
        super(context, R.style.THEME);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(postMessage, "postMessage");
        message = postMessage;
    }

    @Override
    public Transformer<LayoutInflater, DialogPublishSuccessBinding> createBinding() {
        // The shared stateless inflater is returned instead of a new one for each dialog.
        return SuccessDialogInflater.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With an empty message, the content view keeps whatever text its layout defines.
        if (!TextUtils.isEmpty(message)) {
            TextView tvContent = getBinding().tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "mBinding.tvContent");
            tvContent.setText(message);
        }
        getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (ClickInvoker.onClick(it)) {
                    return;
                }
                dismiss();
            }
        });
        // The timer is not cancelled by a tap; Dialog.dismiss does nothing when the dialog is no
        // longer showing.
        getBinding().getRoot().postDelayed(new Runnable() {
            @Override
            public final void run() {
                dismiss();
            }
        }, 4000L);
    }
}
