package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.R$drawable;
import com.ralrelio.xiaodupi.R$style;

import unnamed.BaseBindingDialog;
import unnamed.CheckDateInfo;
import unnamed.ClickUtils;
import unnamed.DialogSignInBinding;
import unnamed.ImageLoader;
import unnamed.eg3;
import unnamed.gf3;
import unnamed.qb3;

public final class SignInDialog extends BaseBindingDialog<DialogSignInBinding> {
    public boolean signInOpened;
    public final CheckDateInfo checkDateInfo;
    /**
     * Called on every dismissal with whether the sign-in page was opened.
     */
    public gf3<? super Boolean, qb3> dismissListener;

    public SignInDialog(Context context, CheckDateInfo checkDateInfo) {
        super(context, R$style.c);
        eg3.e(context, "context");
        eg3.e(checkDateInfo, "checkDateInfo");
        this.checkDateInfo = checkDateInfo;
    }

    @Override
    public gf3<LayoutInflater, DialogSignInBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    /**
     * Back presses and outside touches also come through here and report false unless openSignIn
     * ran first.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        gf3<? super Boolean, qb3> function1 = this.dismissListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(this.signInOpened));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    public final void initView() {
        ((DialogSignInBinding) getBinding()).btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A true result drops the click.
                if (ClickUtils.onClick(view)) {
                    return;
                }
                SignInDialog.callSignIn(SignInDialog.this);
            }
        });
        TextView textView = ((DialogSignInBinding) getBinding()).tvContent;
        eg3.d(textView, "mBinding.tvContent");
        textView.setText(this.checkDateInfo.getContent());
        // getAward() must be non-null here and below, or this throws.
        ImageLoader.with(getContext()).load(this.checkDateInfo.getAward().getAwardImage()).placeholder(R$drawable.h1).into(((DialogSignInBinding) getBinding()).ivAward);
        TextView textView2 = ((DialogSignInBinding) getBinding()).tvNum;
        eg3.d(textView2, "mBinding.tvNum");
        textView2.setText("x" + this.checkDateInfo.getAward().getNum());
    }

    public static final void callSignIn(SignInDialog signInDialog) {
        signInDialog.openSignIn();
    }

    /**
     * The flag must be set before dismiss(), because dismiss() passes it to the listener.
     */
    public final void openSignIn() {
        ARouter.getInstance().build("/chs/SignIn").navigation();
        this.signInOpened = true;
        dismiss();
    }

    public final void setDismissListener(gf3<? super Boolean, qb3> function1) {
        eg3.e(function1, "listener");
        this.dismissListener = function1;
    }
}
