/*
 * Shows a pager-indicator tab title that is only an image. The view inflates its binding into
 * itself at construction. Callers then give it an EmotionTabInfo through setData and optional
 * fallback resources. On onSelected and onDeselected it loads the tab's selected or normal icon
 * with a placeholder, or uses the matching default resource, or a built-in drawable when that
 * default is 0. The content-bound getters report the region the indicator uses to place itself.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.R;
import unnamed.EmotionTabInfo;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import unnamed.ImageLoader;
import unnamed.ImageRequests;
import unnamed.SelectEmotionTabBinding;

public final class SelectEmotionTabView extends ConstraintLayout implements IMeasurablePagerTitleView {
    public final SelectEmotionTabBinding binding;
    /**
     * Stays null until setData is called; while null, both selection callbacks go straight to the
     * fallback resources.
     */
    public EmotionTabInfo tabInfo;
    /**
     * A value of 0 means unset, and onDeselected then shows R.drawable.tabNormalDefault;
     * defaultSelectedRes works the same way for onSelected.
     */
    public int defaultDeselectedRes;
    public int defaultSelectedRes;

    public SelectEmotionTabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as parent with attachToRoot true makes the inflated layout, including
        // tabImage, a child of this view.
        SelectEmotionTabBinding inflated = SelectEmotionTabBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "ViewSelectEmotionTabBind…rom(context), this, true)");
        this.binding = inflated;
    }

    // Default-arguments constructor: bit 2 of mask defaults attributeSet, bit 4 defaults defStyleAttr
    public SelectEmotionTabView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets both bits and gives the call (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setData(EmotionTabInfo tabInfo) {
        Intrinsics.checkNotNullParameter(tabInfo, "tabInfo");
        this.tabInfo = tabInfo;
    }

    public final void setDefaultSelectedRes(int i) {
        this.defaultSelectedRes = i;
    }

    public final void setDefaultDeselectedRes(int i) {
        this.defaultDeselectedRes = i;
    }

    /**
     * The image set here is replaced the next time onSelected or onDeselected runs.
     */
    public final void setImageRes(int i) {
        this.binding.tabImage.setImageResource(i);
    }

    @Override
    public void onDeselected(int index, int count) {
        CharSequence normalImage;
        EmotionTabInfo emojiTypeModel = this.tabInfo;
        if (emojiTypeModel != null) {
            // An icon counts only when it is non-null and non-empty; an empty string falls through
            // to the fallback resources just like a missing one.
            if (!(emojiTypeModel == null || (normalImage = emojiTypeModel.getIcon()) == null || normalImage.length() == 0)) {
                ImageRequests requests = ImageLoader.with(getContext());
                EmotionTabInfo emojiTypeModel2 = this.tabInfo;
                // The return skips the fallback below so the requested icon is not overwritten by
                // a resource.
                requests.load(emojiTypeModel2 != null ? emojiTypeModel2.getIcon() : null).placeholder(R.drawable.tabNormalDefault).into(this.binding.tabImage);
                return;
            }
        }
        // Reached when tabInfo is null or its normal icon is null or empty.
        int resId = this.defaultDeselectedRes;
        if (resId != 0) {
            this.binding.tabImage.setImageResource(resId);
        } else {
            this.binding.tabImage.setImageResource(R.drawable.tabNormalDefault);
        }
    }

    /**
     * Left empty, so the image changes only on full selection changes and not during the scroll
     * between pages.
     */
    @Override
    public void onEnter(int index, int count, float percent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int count) {
        CharSequence selectedImage;
        EmotionTabInfo emojiTypeModel = this.tabInfo;
        if (emojiTypeModel != null) {
            // Same rule as onDeselected, but reads the selected icon and uses the selected
            // defaults.
            if (!(emojiTypeModel == null || (selectedImage = emojiTypeModel.getSelectedIcon()) == null || selectedImage.length() == 0)) {
                ImageRequests requests = ImageLoader.with(getContext());
                EmotionTabInfo emojiTypeModel2 = this.tabInfo;
                requests.load(emojiTypeModel2 != null ? emojiTypeModel2.getSelectedIcon() : null).placeholder(R.drawable.tabSelectedDefault).into(this.binding.tabImage);
                return;
            }
        }
        int resId = this.defaultSelectedRes;
        if (resId != 0) {
            this.binding.tabImage.setImageResource(resId);
        } else {
            this.binding.tabImage.setImageResource(R.drawable.tabSelectedDefault);
        }
    }

    @Override
    public void onLeave(int index, int count, float percent, boolean leftToRight) {
    }

    @Override
    public int getContentBottom() {
        // Vertical bounds use only this view's height around its middle. For example, with height
        // 40 and dp2px(8) returning 16, top is 36 and bottom is 4.
        return (getHeight() / 2) - DensityUtils.dp2px(8);
    }

    @Override
    public int getContentLeft() {
        // Horizontal bounds are offsets from getLeft(), so they are in the parent's coordinates,
        // unlike the vertical ones.
        return getLeft() + DensityUtils.dp2px(31);
    }

    @Override
    public int getContentRight() {
        return getLeft() + DensityUtils.dp2px(15);
    }

    @Override
    public int getContentTop() {
        return (getHeight() / 2) + DensityUtils.dp2px(8);
    }
}
