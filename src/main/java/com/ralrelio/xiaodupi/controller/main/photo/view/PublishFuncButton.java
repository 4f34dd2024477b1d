/*
 * A ScaleButton with an overlay image that shows while the control is disabled. initView inflates
 * the layout into this frame, binds both views and applies the optional funcIcon attribute. It
 * also forwards inner clicks to performClick, so listeners set on PublishFuncButton itself receive
 * taps on the inner button. setEnabled keeps the overlay, the inner button and the frame in the
 * same state.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class PublishFuncButton extends FrameLayout {
    @BindView(R.id.J2)
    public ScaleButton btnFunc;

    @BindView(R.id.rd)
    public ImageView ivDisable;

    public PublishFuncButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishFuncButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.H9, this, true);
        // inflate with attachToRoot true returns this frame, so binding against rootView searches
        // the same tree as binding against this.
        ButterKnife.bind(this, rootView);
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, com.ralrelio.component.base.R.styleable.PublishFuncButton);
            int drawableId = arr.getResourceId(com.ralrelio.component.base.R.styleable.PublishFuncButton_funcIcon, 0);
            // A value of 0 means funcIcon was not set, and the button keeps its default drawable.
            if (drawableId != 0) {
                btnFunc.setDrawable(drawableId);
            }
            // The TypedArray is recycled once it has been read. It is obtained only when attrs is
            // non-null, so instances without attributes skip the icon.
            arr.recycle();
        }
        // Forward clicks on the inner button to this view's own click listener
        btnFunc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ClickInvoker.onClick returns true, the tap is consumed and this view's own
                // listener is not triggered.
                if (ClickInvoker.onClick(view)){
                    return;
                }
                performClick();
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The overlay shows only while disabled; e.g. setEnabled(false) makes it VISIBLE and also
        // stops the inner button from taking clicks.
        ivDisable.setVisibility(enabled ? INVISIBLE : VISIBLE);
        btnFunc.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
