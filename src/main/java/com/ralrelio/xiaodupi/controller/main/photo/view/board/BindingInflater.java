/*
 * Wraps PublishVoteBoardBinding.inflate as a Kotlin one-argument function from LayoutInflater to
 * the binding. The single INSTANCE can be handed wherever such a Function1 is expected.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.board;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PublishVoteBoardBinding;

public final class BindingInflater extends Lambda<PublishVoteBoardBinding> implements Function1<LayoutInflater, PublishVoteBoardBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 1: the inflater.
        super(1);
    }

    @Override
    public final PublishVoteBoardBinding invoke(LayoutInflater p1) {
        // A null inflater fails here, before inflation is attempted.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return PublishVoteBoardBinding.inflate(p1);
    }
}
