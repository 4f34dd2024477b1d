/*
 * Binds a topic text row: an optional topic line, plus body text cut to six lines with an
 * expand/collapse control. It also handles taps on topic and user links. convert measures font
 * line heights once per provider and picks between HTML rendering and a spannable with clickable
 * links. It also applies the expanded flag stored on the model, so recycled rows show the right
 * state. Tapping the expand control flips that flag and updates max lines, label and icon in
 * place. Link taps look up the name with a server request before navigating.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.newPhoto.ActivityUrlByTopicNameModel;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UidByNicknameModel;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TopicTextProvider extends BaseTopicProvider<TopicTextModel> implements PhotoTextSpan.TopicClickListener, PhotoTextSpan.UserClickListener {
    /**
     * Cached line heights in pixels. titleLineHeight is measured from the body text view and
     * textLineHeight from the topic view; 0 means not measured yet.
     */
    public int titleLineHeight;
    public int textLineHeight;

    public TopicTextProvider() {
        // Bit 1 of the mask is set, so this resolves to the type "photo".
        this(null, 1, null);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topic_text;
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TopicTextModel item) {
        boolean textEmpty;
        View view = baseViewHolder.getView(R.id.posted_photo_content_item);
        FrameLayout frameLayout = (FrameLayout) view;
        View view2 = baseViewHolder.getView(R.id.topic_and_content_text);
        TextViewEllipseEndFixed textViewEllipseEndFixed = (TextViewEllipseEndFixed) view2;
        View view3 = baseViewHolder.getView(R.id.expand_text);
        TextView textView = (TextView) view3;
        View view4 = baseViewHolder.getView(R.id.topic_text);
        TextView textView2 = (TextView) view4;
        // Measured only on the first bind and then reused for every item. Line height is
        // ceil(bottom - top) of the font metrics; for example, top -15.2 and bottom 4.1 give
        // ceil(19.3) = 20.
        if (this.titleLineHeight == 0) {
            Paint paint = new Paint();
            paint.setTextSize(textViewEllipseEndFixed.getTextSize());
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            this.titleLineHeight = (int) Math.ceil((double) (fontMetrics.bottom - fontMetrics.top));
        }
        if (this.textLineHeight == 0) {
            Paint paint2 = new Paint();
            paint2.setTextSize(textView2.getTextSize());
            Paint.FontMetrics fontMetrics2 = paint2.getFontMetrics();
            this.textLineHeight = (int) Math.ceil((double) (fontMetrics2.bottom - fontMetrics2.top));
        }
        if (TextUtils.isEmpty(item.getTopic())) {
            // 8 is View.GONE, so an empty topic takes up no space.
            textView2.setVisibility(8);
        } else {
            int lineHeight = this.textLineHeight;
            textView2.setText(item.getTopicSpannable(lineHeight, lineHeight, getContext()));
            textView2.setVisibility(0);
        }
        // Each bind attaches a listener tied to this item and this row's expand view.
        textViewEllipseEndFixed.setEllipsizeListeners(new EllipsizeListener(item, textView));
        textViewEllipseEndFixed.setEllipsize(TextUtils.TruncateAt.END);
        int titleHeight = this.titleLineHeight;
        SpannableString content = item.getTextSpannable(titleHeight, titleHeight, getContext());
        String text = item.getText();
        // Null or empty text hides the body view (8 = GONE, 0 = VISIBLE).
        if (text == null || text.length() == 0) {
            textEmpty = true;
        } else {
            textEmpty = false;
        }
        if (!textEmpty) {
            textViewEllipseEndFixed.setVisibility(0);
        } else {
            textViewEllipseEndFixed.setVisibility(8);
        }
        boolean contentEmpty = true;
        // Markup content is rendered as HTML; otherwise link spans are kept clickable
        if (StringHelper.contains(String.valueOf(content), "<router", false, 2, null) || StringHelper.contains(String.valueOf(content), "<font", false, 2, null)) {
            textViewEllipseEndFixed.setText(HtmlTextHelper.INSTANCE.setHtmlText(getContext(), textViewEllipseEndFixed, String.valueOf(content)));
        } else {
            // contentEmpty becomes false only when the rendered spannable has characters.
            if (String.valueOf(content).length() != 0) {
                contentEmpty = false;
            }
            // Empty content, or content with topic or user links, stays a spannable.
            // LinkMovementMethod is needed so its clickable spans respond to taps.
            if (contentEmpty || item.hasTopicLinks() || item.hasUserLinks()) {
                textViewEllipseEndFixed.setText(content);
                textViewEllipseEndFixed.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (TextUtils.isEmpty(item.getText())) {
                textViewEllipseEndFixed.setText(HtmlTextHelper.INSTANCE.setHtmlText(getContext(), textViewEllipseEndFixed, String.valueOf(content)));
            } else {
                String text2 = item.getText();
                // Text that mentions either of two particular site hosts keeps its spans
                // clickable. Any other plain text is rendered as HTML.
                if (StringHelper.contains(text2, "www.first-site.example", false, 2, null)) {
                    textViewEllipseEndFixed.setText(content);
                    textViewEllipseEndFixed.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    String text3 = item.getText();
                    if (StringHelper.contains(text3, "www.second-site.example", false, 2, null)) {
                        textViewEllipseEndFixed.setText(content);
                        textViewEllipseEndFixed.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        textViewEllipseEndFixed.setText(HtmlTextHelper.INSTANCE.setHtmlText(getContext(), textViewEllipseEndFixed, String.valueOf(content)));
                    }
                }
            }
        }
        // Applies the model's expanded flag on every bind, since views are reused across items.
        updateExpandView(textViewEllipseEndFixed, textView, item.isExpanded());
        // The expand control's visibility follows the model's isEllipsized flag, not the current
        // layout.
        if (item.isEllipsized()) {
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
    }

    /**
     * Estimates row height: 26dp for each line up to 6, plus 12dp, plus 35dp when there are more
     * than 6 lines. For example, 8 lines give 6*26 + 12 + 35 = 203dp, converted to pixels.
     */
    public final int getTextHeight(String text) {
        int allLine = countLines(text);
        int min = Math.min(6, allLine);
        int textHeight = DensityUtils.dp2px(26) * min + DensityUtils.dp2px(12) + (allLine > 6 ? DensityUtils.dp2px(35) : 0);
        Logger.d("test_measure", "getTextHeight=====>line:" + min + ", allLine:" + allLine + ", textHeight:" + textHeight);
        return textHeight;
    }

    /**
     * Splits on newlines and measures each segment at 16sp against the screen width minus 95dp. A
     * segment counts as (width / available) rounded down, plus 1. For example, 1000px over 400px
     * gives 3, and an empty segment gives 1.
     */
    public final int countLines(String text) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.sp2px(16.0f));
        int i = 0;
        for (String line : (Iterable<String>) StringHelper.split(text, new String[]{"\n"}, false, 0, 6, null)) {
            i += ((int) (paint.measureText(line) / ((float) (DeviceUtils.getScreenWidth() - DensityUtils.dp2px(95))))) + 1;
        }
        return i;
    }

    /**
     * Expanded shows all lines with the collapse label and icon; collapsed caps the text at 6
     * lines with the expand label and icon.
     */
    public final void updateExpandView(TextViewEllipseEndFixed textViewEllipseEndFixed, TextView textView, boolean expanded) {
        int maxLines;
        if (expanded) {
            maxLines = Integer.MAX_VALUE;
        } else {
            maxLines = 6;
        }
        textViewEllipseEndFixed.setMaxLines(maxLines);
        Drawable drawable = getContext().getResources().getDrawable(expanded ? R.drawable.icon_text_collapse : R.drawable.icon_text_expand);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setText(getContext().getString(expanded ? R.string.text_collapse : R.string.text_expand));
        textView.setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
    }

    @Override
    public void onItemChildClick(BaseViewHolder baseViewHolder, View view, TopicTextModel item, int position) {
        // expand_text receives these clicks because the constructor registers it with
        // addChildClickViewId; other views fall through to the parent.
        if (view.getId() == R.id.expand_text) {
            toggleExpand(baseViewHolder, item);
        } else {
            super.onItemChildClick(baseViewHolder, view, item, position);
        }
    }

    /**
     * Flips the model flag, then updates this row's views directly instead of rebinding the whole
     * item.
     */
    public final void toggleExpand(BaseViewHolder baseViewHolder, TopicTextModel item) {
        item.setExpanded(!item.isExpanded());
        TextViewEllipseEndFixed textViewEllipseEndFixed = (TextViewEllipseEndFixed) baseViewHolder.getView(R.id.topic_and_content_text);
        TextView textView = (TextView) baseViewHolder.getView(R.id.expand_text);
        updateExpandView(textViewEllipseEndFixed, textView, item.isExpanded());
    }

    /**
     * Looks up the uid for a nickname with a loading indicator bound to the request. The profile
     * opens only when a non-empty uid comes back; errors go to BaseResponseObserver's default
     * handling.
     */
    @Override
    public void jumpToUser(String name) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("nickname", name);
        RequestExecutor.bindLoading(RequestExecutor.applySchedulers(ApiClient.Companion.create(ChsApi.class).getUidByNickname(map)), getContext(), true, false, 4, null)
                .subscribe(new BaseResponseObserver<UidByNicknameModel>(null, false, 3, null) {
            @Override
            public void onSuccess(UidByNicknameModel data) {
                CharSequence uid = data.getUid();
                if (uid != null && uid.length() != 0) {
                    ProfileNavigator.openProfile(TopicTextProvider.this.getContext(), data.getUid());
                }
            }
        });
    }

    /**
     * Looks up an activity URL for a topic name. On success it opens the URL only if it is
     * non-empty; an empty URL does nothing. A request error falls back to TopicRouter.openTopic
     * with the same name.
     */
    @Override
    public void jumpToTopic(String name) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("content", name);
        RequestExecutor.bindLoading(RequestExecutor.applySchedulers(ApiClient.Companion.create(ChsApi.class).getActivityUrlByTopicName(map)), getContext(), true, false, 4, null)
                .subscribe(new BaseResponseObserver<ActivityUrlByTopicNameModel>(null, false, 3, null) {
            @Override
            public void onRequestError(Throwable e) {
                TopicRouter.openTopic(name);
            }

            @Override
            public void onSuccess(ActivityUrlByTopicNameModel data) {
                CharSequence url = data.getUrl();
                if (url != null && url.length() != 0) {
                    LinkRouter.open(TopicTextProvider.this.getContext(), data.getUrl());
                }
            }
        });
    }

    public TopicTextProvider(String type) {
        super(type);
        addChildClickViewId(R.id.expand_text);
    }

    /**
     * When bit 1 of mask is set, the given type is ignored and "photo" is used instead.
     */
    public TopicTextProvider(String type, int mask, DefaultArgsMarker marker) {
        this((mask & 1) != 0 ? "photo" : type);
    }
}
