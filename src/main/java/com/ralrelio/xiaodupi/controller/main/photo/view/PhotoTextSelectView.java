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
import unnamed.eg3;
import unnamed.fg3;
import unnamed.qb3;
import unnamed.ve3;
import unnamed.yf3;

public final class PhotoTextSelectView extends ConstraintLayout {
    public ViewPhotoTextSelectBinding binding;
    public ve3<qb3> buttonClickAction;

    public PhotoTextSelectView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PhotoTextSelectView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        eg3.e(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_photo_text_select, this);
        ViewPhotoTextSelectBinding viewBinding = ViewPhotoTextSelectBinding.bind(inflate);
        eg3.d(viewBinding, "ViewPhotoTextSelectBinding.bind(view)");
        this.binding = viewBinding;
        bindButtonClick();
    }

    public PhotoTextSelectView(Context context, AttributeSet attributeSet, int i, int mask, yf3 defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final void bindButtonClick() {
        // 点击按钮时回调外部设置的监听
        final class ClickButtonCallback extends fg3 implements ve3 {
            public ClickButtonCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeClickButtonListener();
                return qb3.a;
            }

            public final void invokeClickButtonListener() {
                ve3 buttonClickAction = PhotoTextSelectView.getButtonClickAction(PhotoTextSelectView.this);
                if (buttonClickAction != null) {
                    qb3 result = (qb3) buttonClickAction.invoke();
                }
            }
        }
        this.binding.tvPhotoText.setOnButtonClickListener(new ClickButtonCallback());
    }

    public static final ve3 getButtonClickAction(PhotoTextSelectView photoTextSelectView) {
        return photoTextSelectView.buttonClickAction;
    }

    public final void setButtonEnabled(boolean enabled) {
        this.binding.tvPhotoText.setButtonEnabled(enabled);
    }

    public final RectF getDeleteLocation() {
        return this.binding.tvPhotoText.getButtonRectF();
    }

    public final void setOnClickButtonListener(ve3<qb3> action) {
        eg3.e(action, "clickButtonListener");
        this.buttonClickAction = action;
    }

    public final void setText(CharSequence charSequence) {
        eg3.e(charSequence, "text");
        TextView textView = this.binding.tvPhotoText;
        eg3.d(textView, "mBinding.tvPhotoText");
        textView.setText(charSequence);
    }
}
