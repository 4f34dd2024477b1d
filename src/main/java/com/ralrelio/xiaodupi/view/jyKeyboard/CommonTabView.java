/*
 * Builds a tab by inflating ViewCommonTabBinding into itself and styling it from PublishTabView
 * attributes: background image, optional top decoration and label text. Selecting the tab shows
 * the label; when the decoration is enabled, it also shows the decoration and scales the image to
 * 1.2. Deselecting hides the label on a later UI pass. Click listeners and enabled state are
 * passed down to the inner root, so callers interact with clRoot rather than this layout. The
 * forbidden flag and message are only stored and returned here.
 */
package com.ralrelio.xiaodupi.view.jyKeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Logger;
import unnamed.ViewCommonTabBinding;

/**
 * Tab whose visible parts come from ViewCommonTabBinding; click, enabled and selected state are forwarded to
 * the inner views.
 */
public final class CommonTabView extends ConstraintLayout {
    public boolean forbiddenAction;
    @NotNull
    public String forbiddenMessage;
    public final ViewCommonTabBinding binding;
    public boolean showTopDecorate;

    public final boolean getForbiddenAction() {
        return this.forbiddenAction;
    }

    public final void setForbiddenAction(boolean forbiddenAction) {
        this.forbiddenAction = forbiddenAction;
    }

    @NotNull
    public final String getForbiddenMessage() {
        return this.forbiddenMessage;
    }

    public final void setForbiddenMessage(@NotNull String forbiddenMessage) {
        this.forbiddenMessage = forbiddenMessage;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        View viewImage = this.binding.viewImage;
        viewImage.setEnabled(enabled);
        ViewGroup clRoot = this.binding.clRoot;
        clRoot.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        Logger.log("TabView", "selected: " + selected);
        float scale = selected ? 1.2F : 1.0F;
        TextView tvTab;
        View view;
        if (selected) {
            tvTab = this.binding.tvTab;
            tvTab.setVisibility(View.VISIBLE);
            // Tabs without the decoration return here, so their image scale never changes.
            if (!this.showTopDecorate) {
                return;
            }

            view = this.binding.viewTopDecorate;
            view.setVisibility(View.VISIBLE);
        } else {
            // Hiding the label is posted to the UI thread's queue, so it takes effect after the
            // current call, whereas showing it on selection is immediate.
            this.binding.tvTab.post((Runnable)(new Runnable() {
                @Override
                public final void run() {
                    TextView tvTab = CommonTabView.this.binding.tvTab;
                    tvTab.setVisibility(View.GONE);
                }
            }));
            if (!this.showTopDecorate) {
                return;
            }

            view = this.binding.viewTopDecorate;
            // INVISIBLE rather than GONE keeps the decoration's layout space reserved while the
            // tab is deselected.
            view.setVisibility(View.INVISIBLE);
        }

        // Reached only with showTopDecorate set: a selected tab draws its image at 1.2 times size,
        // a deselected one at 1.0.
        view = this.binding.viewImage;
        view.setScaleX(scale);
        view = this.binding.viewImage;
        view.setScaleY(scale);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // The listener goes to clRoot, not to this layout, and performRootClick fires that same
        // listener from code.
        this.binding.clRoot.setOnClickListener(listener);
    }

    public final void performRootClick() {
        this.binding.clRoot.performClick();
    }

    public final void setBackgroundImage(int resId) {
        this.binding.viewImage.setBackgroundResource(resId);
    }

    public CommonTabView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCommonTabBinding inflated = ViewCommonTabBinding.inflate(LayoutInflater.from(context), (ViewGroup)this, true);
        this.binding = inflated;
        // Starts empty so the getter never returns null before a message is set.
        this.forbiddenMessage = "";
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PublishTabView);
            // -1 marks a missing attribute; the layout's own background is then kept.
            int resId = a.getResourceId(R.styleable.PublishTabView_backgroundImage, -1);
            if (resId != -1) {
                this.binding.viewImage.setBackgroundResource(resId);
            }

            this.showTopDecorate = a.getBoolean(R.styleable.PublishTabView_showTopDecorate, false);
            // The decoration starts hidden and appears only when the tab is selected.
            if (this.showTopDecorate) {
                View topDecorate = this.binding.viewTopDecorate;
                topDecorate.setVisibility(View.INVISIBLE);
            }

            CharSequence text = a.getText(R.styleable.PublishTabView_tabText);
            if (text != null && text.length() > 0) {
                TextView tvTab = this.binding.tvTab;
                tvTab.setText(text);
            }

            // The TypedArray must be recycled once all attributes are read.
            a.recycle();
        }

    }

    public CommonTabView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
