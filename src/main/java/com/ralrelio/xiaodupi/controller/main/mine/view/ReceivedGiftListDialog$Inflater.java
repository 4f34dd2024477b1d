/*
 * Supplies a singleton transformer that turns a LayoutInflater into the gift-list dialog's view
 * binding by calling the binding's static inflate method; the dialog returns it from
 * createBinding.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.LayoutInflater;

import unnamed.DialogReceivedGiftListBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer;
import unnamed.TypedRequest;

public final class ReceivedGiftListDialog$Inflater extends TypedRequest implements Transformer<LayoutInflater, DialogReceivedGiftListBinding> {
    public static final ReceivedGiftListDialog$Inflater INSTANCE = new ReceivedGiftListDialog$Inflater();

    public ReceivedGiftListDialog$Inflater() {
        // Passes the binding class, plus the name and JVM signature of its one-argument inflate
        // method, to the TypedRequest base.
        super(1, DialogReceivedGiftListBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/DialogReceivedGiftListBinding;",
                0);
    }

    @Override
    public final DialogReceivedGiftListBinding transform(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        return DialogReceivedGiftListBinding.inflate(layoutInflater);
    }
}
