/*
 * Dialog built from a CheckDateInfo. On create it fills in the content text, the award image and
 * the award count. Pressing the sign-in button opens the "/chs/SignIn" route, sets signInOpened
 * and dismisses. Each dismiss passes that flag to the listener, if one is set, so the caller can
 * tell the sign-in path from any other dismissal.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R;

import unnamed.BaseBindingDialog;
import unnamed.CheckDateInfo;
import unnamed.ClickInvoker;
import unnamed.DialogSignInBinding;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SignInDialog extends BaseBindingDialog<DialogSignInBinding> {
    /**
     * False until openSignIn runs; it is the value handed to dismissListener.
     */
    public boolean signInOpened;
    public final CheckDateInfo checkDateInfo;
    public Function1<? super Boolean, Unit> dismissListener;

    public SignInDialog(Context context, CheckDateInfo checkDateInfo) {
        super(context, R.style.c);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(checkDateInfo, "checkDateInfo");
        this.checkDateInfo = checkDateInfo;
    }

    @Override
    public Function1<LayoutInflater, DialogSignInBinding> getBindingInflater() {
        // Hands back the shared stateless BindingInflater instead of making a new one each call.
        return BindingInflater.INSTANCE;
    }

    @Override
    public void dismiss() {
        // The listener runs after super.dismiss(). It is reached by every call to dismiss(),
        // including the one in openSignIn.
        super.dismiss();
        Function1<? super Boolean, Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(this.signInOpened));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    public final void initView() {
        getBinding().btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When ClickInvoker.onClick returns true, the click is dropped and sign-in is not
                // started.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                SignInDialog.callSignIn(SignInDialog.this);
            }
        });
        TextView contentText = getBinding().tvContent;
        Intrinsics.checkNotNullExpressionValue(contentText, "mBinding.tvContent");
        contentText.setText(this.checkDateInfo.getContent());
        // getAward() is dereferenced without a null check, so the info must carry an award. h1
        // shows while the image loads.
        ImageLoader.with(getContext()).load(this.checkDateInfo.getAward().getAwardImage()).placeholder(R.drawable.h1).into(getBinding().ivAward);
        TextView numText = getBinding().tvNum;
        Intrinsics.checkNotNullExpressionValue(numText, "mBinding.tvNum");
        // The count gets an "x" prefix, so a num of 3 shows "x3".
        numText.setText("x" + this.checkDateInfo.getAward().getNum());
    }

    /**
     * Static helper through which the click listener reaches openSignIn.
     */
    public static final void callSignIn(SignInDialog signInDialog) {
        signInDialog.openSignIn();
    }

    public final void openSignIn() {
        ARouter.getInstance().build("/chs/SignIn").navigation();
        // Set before dismiss() so the listener receives true on this path.
        this.signInOpened = true;
        dismiss();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public final void setDismissListener(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
    }
}
