package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PublishVoteBoardBinding;

/**
 * Function reference to PublishVoteBoardBinding.inflate, returned by createBinding. It holds no
 * state, so one shared instance serves every dialog.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, PublishVoteBoardBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 1, the owner class, the name and the JVM signature string describe the referenced
        // inflate method.
        super(1, PublishVoteBoardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/xiaodupi/databinding/DialogPublishVoteBoardBinding;",
                0);
    }

    @Override
    public final PublishVoteBoardBinding invoke(LayoutInflater p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return PublishVoteBoardBinding.inflate(p1);
    }
}
