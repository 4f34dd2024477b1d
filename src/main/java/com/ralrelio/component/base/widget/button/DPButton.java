/*
 * Builds a button as a RelativeLayout that inflates its own layout and holds a TextView with id
 * buttonText, which is found in that layout. Text, colour, size and drawable setters all forward
 * to that TextView. The constructor inflates the layout from getLayoutId and calls the bindViews
 * hook, both of which subclasses override. It then applies the XML attributes. Both hooks run
 * inside this super constructor, so they run before any subclass field initializers. Background
 * changes and enabled state share one rule: while grayOnDisabled is set and the view is disabled,
 * the background carries a translucent white SRC_ATOP colour filter.
 */
package com.ralrelio.component.base.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.ralrelio.component.base.R;

/**
 * 设计稿中的Button类，支持
 * 1、按钮文字居中、文字大小、文字颜色
 */

public class DPButton extends RelativeLayout {
    /**
     * Every text and drawable setter writes to this view, so any layout returned by getLayoutId
     * must contain a view with id buttonText.
     */
    public TextView textView;

    public boolean grayOnDisabled = true;

    /**
     * These hold the padding resolved from XML. When attrs is null they stay 0.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;


    public DPButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so the findViewById call and
        // bindViews search from the button.
        View view = layoutInflater.inflate(getLayoutId(), this, true);
        this.textView = view.findViewById(R.id.buttonText);
        this.textView.setIncludeFontPadding(false);

        bindViews(view);
        // This resets any padding that came from a style or theme, so a button built without attrs
        // has no padding.
        this.setPadding(0, 0, 0, 0);

        // user xml attrs
        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.DPButton);

            // The value -1 marks an attribute that is absent. A side-specific value overrides the
            // shared one: padding=8px with paddingLeft=2px gives left 2, top 8, right 8, bottom 8.
            int padding = (int) attributeArray.getDimension(R.styleable.DPButton_padding, -1);

            int paddingLeft = (int) attributeArray.getDimension(R.styleable.DPButton_paddingLeft, -1);
            int paddingTop = (int) attributeArray.getDimension(R.styleable.DPButton_paddingTop, -1);
            int paddingRight = (int) attributeArray.getDimension(R.styleable.DPButton_paddingRight, -1);
            int paddingBottom = (int) attributeArray.getDimension(R.styleable.DPButton_paddingBottom, -1);

            if (padding != -1) {
                this.paddingLeft = padding;
                this.paddingTop = padding;
                this.paddingRight = padding;
                this.paddingBottom = padding;
            }
            if (paddingLeft != -1) {
                this.paddingLeft = paddingLeft;
            }
            if (paddingTop != -1) {
                this.paddingTop = paddingTop;
            }
            if (paddingRight != -1) {
                this.paddingRight = paddingRight;
            }
            if (paddingBottom != -1) {
                this.paddingBottom = paddingBottom;
            }
            this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);

            boolean fillParent = attributeArray.getBoolean(R.styleable.DPButton_textFillParent, false);
            // With this set, the TextView fills the button, so a drawable given as its background
            // covers the whole button.
            if (fillParent) {
                LayoutParams layoutParams = (LayoutParams) this.textView.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.MATCH_PARENT;
                this.textView.setLayoutParams(layoutParams);
            }

            int drawable = attributeArray.getResourceId(R.styleable.DPButton_drawable, 0);
            if (drawable != 0) {
                this.textView.setBackgroundResource(drawable);
            }
            String string = attributeArray.getString(R.styleable.DPButton_text);
            if (string != null) {
                this.textView.setText(string);
            }
            // When textColor is absent, the colour 0 is applied, which is fully transparent.
            int textColor = attributeArray.getColor(R.styleable.DPButton_textColor, 0);
            this.textView.setTextColor(textColor);
            // A gravity of 0 keeps whatever gravity the layout gave the TextView.
            int gravity = attributeArray.getInt(R.styleable.DPButton_textGravity, 0);
            if (gravity != 0) {
                this.textView.setGravity(gravity);
            }
            // Any nonzero value turns on fake bold in the paint. The typeface is not changed.
            int bold = attributeArray.getInt(R.styleable.DPButton_textBold, 0);
            if (bold != 0) {
                this.textView.getPaint().setFakeBoldText(true);
            }
            boolean setCenter = attributeArray.getBoolean(R.styleable.DPButton_textCenterVertical, true);
            int topMargin = (int) attributeArray.getDimension(R.styleable.DPButton_textMarginTop, 0);
            LayoutParams layoutParams = (LayoutParams) this.textView.getLayoutParams();
            // This defaults to true. Passing 0 to addRule clears CENTER_VERTICAL instead of
            // setting it.
            layoutParams.addRule(CENTER_VERTICAL, setCenter ? 1 : 0);
            layoutParams.setMargins(0, topMargin, 0, 0);
            this.textView.setLayoutParams(layoutParams);
            // getDimension already returns pixels, and an absent attribute yields a size of 0.
            float size = attributeArray.getDimension(R.styleable.DPButton_textSize, 0);
            // need only support pixel
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            // 资源回收
            attributeArray.recycle();
        }
    }

    /**
     * Subclasses use this to look up their extra views. It is called once, from the constructor,
     * right after inflation.
     */
    public void bindViews(View view) {
    }

    public int getLayoutId() {
        return R.layout.dp_button;
    }

    public void setText(int text) {
        this.textView.setText(text);
    }

    public void setText(CharSequence text) {
        this.textView.setText(text);
    }

    public CharSequence getText() {
        return this.textView.getText();
    }

    /**
     * Both setDrawable overloads set the TextView's background, not the button's own background.
     * The disabled grey filter therefore never applies to it.
     */
    public void setDrawable(@DrawableRes int drawableId) {
        this.textView.setBackgroundResource(drawableId);
    }

    public void setDrawable(Drawable drawable) {
        this.textView.setBackground(drawable);
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    public void setTextSize(int unit, float size) {
        this.textView.setTextSize(unit, size);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // A newly set drawable has no filter, so the grey filter is applied again here if the
        // button is already disabled.
        if (grayOnDisabled && !isEnabled() && getBackground() != null) {
            // This is translucent white. With SRC_ATOP it lightens only the pixels the background
            // already paints.
            int grayColor = 0x88FFFFFF;
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
            getBackground().setColorFilter(porterDuffColorFilter);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // With no background there is nothing to tint. When grayOnDisabled is false, any existing
        // filter is left untouched.
        if (getBackground() == null) return;
        if (grayOnDisabled) {
            if (enabled) {
                getBackground().clearColorFilter();
            } else {
                int grayColor = 0x88FFFFFF;
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
                getBackground().setColorFilter(porterDuffColorFilter);
            }
        }
    }

    /**
     * size holds {width, height} in pixels. Arrays of any other length are ignored. The view must
     * already have layout params, because they are changed in place.
     */
    public void setBackgroundWithSize(int id, int[] size) {
        setBackgroundResource(id);
        if (size != null && size.length == 2) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = size[0];
            layoutParams.height = size[1];
            setLayoutParams(layoutParams);
        }
    }

    public void setGrayOnDisabled(boolean grayOnDisabled) {
        this.grayOnDisabled = grayOnDisabled;
        if (grayOnDisabled) {
            // Calling setEnabled with the current state applies or clears the filter to match.
            setEnabled(isEnabled());
        } else {
            if (getBackground() != null) {
                getBackground().clearColorFilter();
            }
        }
    }
}
