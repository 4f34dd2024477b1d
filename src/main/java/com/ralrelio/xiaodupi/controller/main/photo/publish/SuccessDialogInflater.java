/*
 * Function object that inflates DialogPublishSuccessBinding from a LayoutInflater, shared as the
 * single INSTANCE. PublishSuccessDialog returns it from createBinding so that its base class can
 * build the layout.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import android.view.LayoutInflater;

import unnamed.DialogPublishSuccessBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TypedRequest;
import unnamed.Transformer;

public final class SuccessDialogInflater extends TypedRequest implements Transformer<LayoutInflater, DialogPublishSuccessBinding> {
    /**
     * Holds no state, so one instance serves every dialog.
     */
    public static final SuccessDialogInflater INSTANCE = new SuccessDialogInflater();

    public SuccessDialogInflater() {
        // Passes arity 1, matching transform's single parameter, together with the target's class,
        // name and signature.
        super(1, DialogPublishSuccessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/DialogPublishSuccessBinding;", 0);
    }

    @Override
    public final DialogPublishSuccessBinding transform(LayoutInflater p1) {
        // A null inflater throws here before any inflation takes place.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return DialogPublishSuccessBinding.inflate(p1);
    }
}
