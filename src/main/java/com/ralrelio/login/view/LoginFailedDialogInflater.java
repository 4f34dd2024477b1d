/*
 * Wraps DialogLoginFailedBinding.inflate as a Kotlin Function1 so LoginFailedDialog can hand it to
 * its base class as the binding factory; one shared INSTANCE serves every dialog.
 */
package com.ralrelio.login.view;

import android.view.LayoutInflater;

import unnamed.DialogLoginFailedBinding;
import kotlin.jvm.functions.Function1;
import unnamed.TypedRequest;

public final class LoginFailedDialogInflater extends TypedRequest implements Function1<LayoutInflater, DialogLoginFailedBinding> {
    public static final LoginFailedDialogInflater INSTANCE = new LoginFailedDialogInflater();

    public LoginFailedDialogInflater() {
        // The values passed up describe the wrapped method: arity 1 matching invoke, its owner
        // class, its name and its JVM descriptor.
        super(1, DialogLoginFailedBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/ralrelio/login/databinding/DialogLoginFailedBinding;", 0);
    }

    @Override
    public final DialogLoginFailedBinding invoke(LayoutInflater inflater) {
        return DialogLoginFailedBinding.inflate(inflater);
    }
}
