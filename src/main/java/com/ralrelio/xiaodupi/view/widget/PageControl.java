/*
 * Shows a row of page indicator dots, drawn either as "●" text views or as image views with
 * drawables. The constructor reads the colours, drawables, margin and mode from XML attributes,
 * then builds three dots. setNumberOfPages rebuilds the dots and selects the first, and
 * setCurrentPage restyles them so only the dot at the current index looks selected. useImages is
 * fixed at construction and decides which of the two dot lists is filled.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;

public class PageControl extends LinearLayout {

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageControl);
        // Unless XML sets them, normal dots are white at alpha 76 and selected dots are opaque
        // white (-1 is 0xFFFFFFFF).
        this.normalColor = typedArray.getColor(R.styleable.PageControl_normalColor, Color.argb(76, 255, 255, 255));
        this.selectedColor = typedArray.getColor(R.styleable.PageControl_selectedColor, -1);
        this.useImages = typedArray.getBoolean(R.styleable.PageControl_useImages, false);
        this.normalDrawableId = typedArray.getResourceId(R.styleable.PageControl_normalDrawable, R.drawable.i1);
        this.selectedDrawableId = typedArray.getResourceId(R.styleable.PageControl_selectedDrawable, R.drawable.j1);
        int margin = (int) typedArray.getDimension(R.styleable.PageControl_dotMargin, 0.0F);
        // A missing or non-positive dotMargin becomes 15 px. It spaces image dots only; text dots
        // use a fixed 15 px left padding instead.
        this.dotMargin = margin <= 0 ? 15 : margin;
        typedArray.recycle();
        this.textDots = new ArrayList<>();
        this.imageDots = new ArrayList<>();
        // These dots are built before setPointSize can be called, so text dots use the 6 sp
        // default size.
        setNumberOfPages(3);
    }

    public ArrayList<TextView> textDots = new ArrayList<>();
    public ArrayList<ImageView> imageDots = new ArrayList<>();
    public int pageCount;
    public int currentPage;
    public int normalColor;
    public int selectedColor;
    public int pointSize;
    public boolean useImages;
    public int normalDrawableId;
    public int selectedDrawableId;
    public int dotMargin;

    /**
     * An index outside 0 to pageCount−1 leaves every dot in its normal look.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        if (this.useImages) {
            for (int i = 0; i < this.imageDots.size(); i++) {
                this.imageDots.get(i).setBackgroundResource(i == this.currentPage ? this.selectedDrawableId : this.normalDrawableId);
            }
        } else {
            for (int i = 0; i < this.textDots.size(); i++) {
                this.textDots.get(i).setTextColor(i == this.currentPage ? this.selectedColor : this.normalColor);
            }
        }
    }

    /**
     * Removes all dots, then adds one per page for two or more pages, each one after the first
     * offset from the previous. A count of 0 or 1 leaves the row empty and selects no dot.
     */
    public void setNumberOfPages(int pageCount) {
        this.pageCount = pageCount;
        this.textDots.clear();
        this.imageDots.clear();
        removeAllViews();
        if (this.pageCount <= 1) {
            return;
        }
        for (int i = 0; i < this.pageCount; i++) {
            View dotView;
            LinearLayout.LayoutParams layoutParams;
            if (this.useImages) {
                ImageView imageView = new ImageView(getContext());
                dotView = imageView;
                imageView.setBackgroundResource(this.normalDrawableId);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(this.dotMargin, 0, 0, 0);
                }
                this.imageDots.add(imageView);
            } else {
                TextView textView = new TextView(getContext());
                dotView = textView;
                textView.setText("●");
                textView.setTextColor(this.normalColor);
                // pointSize applies only to dots built after setPointSize; a value of 0 means 6
                // sp.
                textView.setTextSize(this.pointSize > 0 ? this.pointSize : 6.0F);
                if (i != 0) {
                    textView.setPadding(15, 0, 0, 0);
                }
                this.textDots.add(textView);
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            addView(dotView, layoutParams);
        }
        setCurrentPage(0);
    }

    /**
     * Takes effect only at the next setNumberOfPages; existing dots keep their size.
     */
    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
    }
}
