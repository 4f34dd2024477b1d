/*
 * A singleton Transformer that builds a TextConfirmDialogBinding from a LayoutInflater;
 * TextConfirmDialog returns it from createBinding.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TextConfirmDialogBinding;
import unnamed.TypedRequest;
import unnamed.Transformer;

public final class TextConfirmDialogInflater extends TypedRequest implements Transformer<LayoutInflater, TextConfirmDialogBinding> {
    public static final TextConfirmDialogInflater INSTANCE = new TextConfirmDialogInflater();

    public TextConfirmDialogInflater() {
        // Describes the wrapped method to TypedRequest: the binding class, the name inflate and
        // its JVM signature.
        super(1, TextConfirmDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/TextConfirmDialogBinding;", 0);
    }

    @Override
    public final TextConfirmDialogBinding transform(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflates without a parent, so the binding root is not attached to any view.
        return TextConfirmDialogBinding.inflate(layoutInflater);
    }
}
