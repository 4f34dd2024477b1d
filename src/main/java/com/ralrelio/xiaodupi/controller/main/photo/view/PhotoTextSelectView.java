/*
 * Wraps a text view that carries its own button, inflated from view_photo_text_select, and
 * forwards that button's clicks to a no-argument callback set from outside. The constructor binds
 * the layout and installs the forwarding listener once; setOnClickButtonListener may be called
 * later and replaces the callback. Until a callback is set, button clicks do nothing. The other
 * methods pass the text, the enabled state and the button's bounds straight through to the inner
 * view.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;

import unnamed.ViewPhotoTextSelectBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhotoTextSelectView extends ConstraintLayout {
    public ViewPhotoTextSelectBinding binding;
    public Function0<Unit> buttonClickAction;

    public PhotoTextSelectView(Context context, AttributeSet attributeSet) {
        // Passes mask 4, so the attribute set is kept and the style becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public PhotoTextSelectView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // With a parent given, inflate attaches the layout to this view and returns this view,
        // from which the binding is created.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_photo_text_select, this);
        ViewPhotoTextSelectBinding viewBinding = ViewPhotoTextSelectBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "ViewPhotoTextSelectBinding.bind(view)");
        this.binding = viewBinding;
        bindButtonClick();
    }

    public PhotoTextSelectView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask drops the attribute set and bit 4 forces style 0. For example, mask 6
        // builds with (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final void bindButtonClick() {
        // 点击按钮时回调外部设置的监听
        final class ClickButtonCallback extends Lambda implements Function0 {
            public ClickButtonCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeClickButtonListener();
                return Unit.INSTANCE;
            }

            public final void invokeClickButtonListener() {
                // The callback is read at click time, so one set after construction still receives
                // clicks. With no callback set, the click is ignored.
                Function0 buttonClickAction = PhotoTextSelectView.getButtonClickAction(PhotoTextSelectView.this);
                if (buttonClickAction != null) {
                    Unit result = (Unit) buttonClickAction.invoke();
                }
            }
        }
        this.binding.tvPhotoText.setOnButtonClickListener(new ClickButtonCallback());
    }

    public static final Function0 getButtonClickAction(PhotoTextSelectView photoTextSelectView) {
        return photoTextSelectView.buttonClickAction;
    }

    public final void setButtonEnabled(boolean enabled) {
        this.binding.tvPhotoText.setButtonEnabled(enabled);
    }

    public final RectF getDeleteLocation() {
        // Returns the button's rectangle as reported by the inner text view.
        return this.binding.tvPhotoText.getButtonRectF();
    }

    public final void setOnClickButtonListener(Function0<Unit> action) {
        // A null action throws here, so this method cannot clear a callback once it is set.
        Intrinsics.checkNotNullParameter(action, "clickButtonListener");
        this.buttonClickAction = action;
    }

    public final void setText(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        TextView textView = this.binding.tvPhotoText;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvPhotoText");
        textView.setText(charSequence);
    }
}
