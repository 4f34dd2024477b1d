/*
 * A full-screen confirmation dialog that shows a scrollable text together with either a user's
 * name and avatar or a discussion's name and avatar, and reports the chosen button to a Listener.
 * Callers must set the listener and call showWithUser or showWithDiscussion before the dialog is
 * first shown, because onCreate reads those fields once to fill the views. Tapping the root
 * outside the content, or either button, dismisses the dialog. Only the buttons call the listener:
 * cancel for the first button and onConfirm for the second.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.R;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageRequests;
import unnamed.TextConfirmDialogBinding;
import unnamed.Transformer;

public final class TextConfirmDialog extends BaseBindingDialog<TextConfirmDialogBinding> {
    /**
     * When userInfo is set it takes precedence, and onCreate ignores discussion.
     */
    public DPDiscussion discussion;
    public Listener listener;
    public UserInfo userInfo;
    /**
     * Starts empty, so onCreate has text to set even if neither show method was called.
     */
    public String content = "";

    public static final class RootClickListener implements View.OnClickListener {
        public final TextConfirmDialog dialog;

        public RootClickListener(TextConfirmDialog textConfirmDialog) {
            this.dialog = textConfirmDialog;
        }

        @Override
        public final void onClick(View view) {
            // When ClickInvoker.onClick returns true the click is ignored; the same check guards
            // the other two listeners.
            if (!ClickInvoker.onClick(view)) {
                this.dialog.dismiss();
            }
        }
    }

    public static final class ConfirmClickListener implements View.OnClickListener {
        public final TextConfirmDialog dialog;

        public ConfirmClickListener(TextConfirmDialog textConfirmDialog) {
            this.dialog = textConfirmDialog;
        }

        @Override
        public final void onClick(View view) {
            if (ClickInvoker.onClick(view)) {
                return;
            }
            // getListener throws when setListener was never called, so a listener must be set
            // before any button is tapped.
            if (this.dialog.getListener() != null) {
                this.dialog.getListener().onConfirm();
            }
            // Dismisses after the callback, so the listener runs while the dialog is still
            // showing.
            this.dialog.dismiss();
        }
    }

    public static final class CancelClickListener implements View.OnClickListener {
        public final TextConfirmDialog dialog;

        public CancelClickListener(TextConfirmDialog textConfirmDialog) {
            this.dialog = textConfirmDialog;
        }

        @Override
        public final void onClick(View view) {
            if (!ClickInvoker.onClick(view)) {
                if (this.dialog.getListener() != null) {
                    this.dialog.getListener().cancel();
                }
                this.dialog.dismiss();
            }
        }
    }

    public interface Listener {
        void cancel();

        void onConfirm();
    }

    public TextConfirmDialog(Context context) {
        super(context, R.style.dialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Transformer<LayoutInflater, TextConfirmDialogBinding> createBinding() {
        return TextConfirmDialogInflater.INSTANCE;
    }

    public final Listener getListener() {
        Listener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        return listener;
    }

    /**
     * Only stores the values and does not display the dialog; call show afterwards, because the
     * views are filled in onCreate.
     */
    public final void showWithUser(String content, UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.userInfo = userInfo;
    }

    /**
     * Leaves userInfo untouched, so a userInfo stored earlier on the same dialog still takes
     * precedence.
     */
    public final void showWithDiscussion(String content, DPDiscussion discussion) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.discussion = discussion;
    }

    public final void setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The root fills the screen, so a tap outside the content lands on
            // the root and dismisses.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        getBinding().getRoot().setOnClickListener(new RootClickListener(this));
        // Giving the content its own listener means taps inside it are consumed there, so they
        // never reach the root listener and do not dismiss the dialog.
        getBinding().contentLayout.setOnClickListener(ClickConsumer.INSTANCE);
        getBinding().secondButton.setOnClickListener(new ConfirmClickListener(this));
        getBinding().firstButton.setOnClickListener(new CancelClickListener(this));
        TextView tvContent = getBinding().tvContent;
        Intrinsics.checkNotNullExpressionValue(tvContent, "mBinding.tvContent");
        // Lets long text scroll inside the text view instead of growing the dialog.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(this.content);
        if (this.userInfo != null) {
            getBinding().vipName.setUserName(this.userInfo);
            ImageRequests requestBuilder = ImageLoader.with(getContext());
            UserInfo userInfo = this.userInfo;
            requestBuilder.load(userInfo != null ? userInfo.avatar : null).into(getBinding().avatarImage);
            return;
        }
        // Used whenever userInfo is null; if discussion is also null, a null name and a null image
        // URL are passed on.
        VipNameView vipNameView = getBinding().vipName;
        DPDiscussion discussion = this.discussion;
        vipNameView.setPlainName(false, discussion != null ? discussion.getName() : null);
        ImageRequests requestBuilder2 = ImageLoader.with(getContext());
        DPDiscussion discussion2 = this.discussion;
        requestBuilder2.load(discussion2 != null ? discussion2.getAvatarUrl() : null).into(getBinding().avatarImage);
    }
}
