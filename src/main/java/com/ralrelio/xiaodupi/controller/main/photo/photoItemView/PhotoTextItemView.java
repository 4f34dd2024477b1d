/*
 * A feed cell with an optional title and a body text that collapses to six lines, with a toggle
 * below it that expands or collapses the body. bindData measures one line height for each text
 * view once, binds the title and body, then restores the expanded state. In "photoTypeDetail" mode
 * that state lives in this view's textExpanded; otherwise it lives in the item's isTextOpen, so it
 * carries over when the item is bound again. The ellipsize listener set in initView marks the item
 * as having more text and shows the toggle. clickFullText flips the state and, outside detail
 * mode, tells actionListener.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;

import java.util.List;

import unnamed.HtmlTextHelper;
import unnamed.PhotoListAdapter;

//标题+正文
public class PhotoTextItemView extends PhotoBaseItemView implements View.OnLongClickListener {

    @BindView(R.id.v8)
    public FrameLayout flContent;
    @BindView(R.id.Hv)
    public TextViewEllipseEndFixed tvContent;
    @BindView(R.id.dw)
    public TextView tvFullText;
    @BindView(R.id.Nu)
    public TextView tvTitle;

    /**
     * Cached line heights in pixels; 0 means not measured yet.
     */
    public int collapsedLineHeight = 0;
    public int titleLineHeight = 0;
    /**
     * The expanded state, used only in "photoTypeDetail" mode.
     */
    public boolean textExpanded = false;

    public PhotoTextItemView(Context context) {
        super(context);
    }

    public PhotoTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<Integer> getSubViewLayoutIdArray() {
        List<Integer> layoutViewArray = super.getSubViewLayoutIdArray();
        layoutViewArray.add(R.layout.j5);
        return layoutViewArray;
    }

    @Override
    public void initView() {
        super.initView();
        tvContent.setEllipsizeListeners(new TextViewEllipseEndFixed.OnEllipsizeListener() {
            @Override
            public void onEllipsize() {
                // Written onto the item, so later binds of the same item show the toggle without
                // waiting for ellipsizing again.
                if (photoItem != null) photoItem.isTextMore = true;
                tvFullText.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void bindData(PhotoItemX item, int position, PhotoListAdapter.ItemListener itemListener, PhotoListAdapter.FooterListener footerListener, String showType) {
        super.bindData(item, position, itemListener, footerListener, showType);
        // The line height is the top-to-bottom font extent rounded up. For example, top -20.3 and
        // bottom 5.1 give 26. It is measured only on the first bind, so a later change of text
        // size would not be picked up.
        if (collapsedLineHeight == 0) {
            Paint paint = new Paint();
            paint.setTextSize(tvContent.getTextSize());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            collapsedLineHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }
        if (titleLineHeight == 0) {
            Paint paint = new Paint();
            paint.setTextSize(tvTitle.getTextSize());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            titleLineHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        }

        //绑定标题
        if (TextUtils.isEmpty(item.content.getTitle())) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            // Both size arguments receive the title line height.
            tvTitle.setText(item.content.getTitleSpannableString(titleLineHeight, titleLineHeight, getContext()));
        }

        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        SpannableString spannableString = item.content.getTextSpannableString(collapsedLineHeight, collapsedLineHeight, getContext());

        //绑定文字内容
        if (spannableString == null || spannableString.toString().equals("")) {
            tvContent.setText("");
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
            // Text without "<router" or "<font" markup keeps its spans and gets clickable links if
            // the item has emoji, allows URLs, or contains either of the two host strings. All
            // other text goes through HtmlTextHelper.
            if (!spannableString.toString().contains("<router") && !spannableString.toString().contains("<font") && (item.content.getHasEmoji() || item.content.getAllowUrl() || spannableString.toString().contains("web.sample-host.example") || spannableString.toString().contains("gateway.sample-service.example"))) {
                tvContent.setText(spannableString);
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Only the plain string is passed here, so any spans built by
                // getTextSpannableString are not kept on this path.
                CharSequence spanned = HtmlTextHelper.INSTANCE.setHtmlText(getContext(), tvContent, spannableString.toString());
                tvContent.setText(spanned);
            }
        }

        //绑定文字展开相关
        boolean contentExpanded = defaultText.equals("photoTypeDetail") ? textExpanded : item.isTextOpen;
        // The line limit and hint are set before the toggle's visibility. isTextMore stays false
        // until ellipsizing has been seen for this item.
        setTextExpanded(contentExpanded);
        tvFullText.setVisibility(item.isTextMore ? VISIBLE : GONE);
    }

    public void setFlContentBackground(int backgroundID) {
        // The argument is used as a color value, not looked up as a resource.
        flContent.setBackgroundColor(backgroundID);
    }

    public void setShowType(String showType) {
        // Switching to detail mode forces textExpanded to true. Switching away does not reset it.
        defaultText = showType;
        if (defaultText.equals("photoTypeDetail")) {
            textExpanded = true;
        }
    }

    public final void showCollapsedHint() {
        Drawable arrow = getContext().getResources().getDrawable(R.drawable.O0);
        // The bounds must be set, because setCompoundDrawables uses the drawable's bounds as they
        // are.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        tvFullText.setText(getContext().getString(R.string.f5));
        tvFullText.setCompoundDrawables(null, null, arrow, null);
    }

    public final void showExpandedHint() {
        Drawable arrow = getContext().getResources().getDrawable(R.drawable.N0);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        tvFullText.setText(getContext().getString(R.string.t2));
        tvFullText.setCompoundDrawables(null, null, arrow, null);
    }

    public final void setTextExpanded(boolean expanded) {
        if (expanded) {
            // Expanding removes the line limit. Collapsing caps the body at six lines, which is
            // what allows the ellipsize listener to fire.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            showExpandedHint();
        } else {
            tvContent.setMaxLines(6);
            showCollapsedHint();
        }
    }

    @OnClick(R.id.dw)
    public void clickFullText() {
        if (defaultText.equals("photoTypeDetail")) {
            textExpanded = !textExpanded;
            setTextExpanded(textExpanded);
        } else {
            // Outside detail mode, the state is stored on photoItem and actionListener is called
            // without a null check, so both must be set.
            photoItem.isTextOpen = !photoItem.isTextOpen;
            setTextExpanded(photoItem.isTextOpen);
            actionListener.onTextOpenChanged(this, photoItem.isTextOpen);
        }
        // Forces a redraw of the body text after the line limit changes.
        tvContent.invalidate();
    }
}
