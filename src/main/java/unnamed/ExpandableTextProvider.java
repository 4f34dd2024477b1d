/*
 * Renders a text feed item with an optional tag line, a body collapsed to six lines, and a toggle
 * that expands or collapses the body. On the first bind convert measures two line heights, caches
 * them in fields, and passes them to the model's spannable builders. A click on the toggle flips
 * the model's open flag and reapplies the line limit and label through updateExpandButton. Hashtag
 * and mention taps ask the API for a topic URL or a user id and open the result. getTextHeight and
 * countLines estimate a body's pixel height from the screen width without a laid-out view.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.photo.newPhoto.ActivityUrlByTopicNameModel;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UidByNicknameModel;
import com.ralrelio.xiaodupi.view.widget.TextViewEllipseEndFixed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExpandableTextProvider extends BaseFeedAdapter<TextModel> implements TextLinkHelper.MentionListener, TextLinkHelper.HashtagListener {

    /**
     * Line heights in pixels, cached on the first bind. Zero means not yet measured, so they are
     * computed from the current views' text sizes and reused for every later item.
     */
    public int contentLineHeight;
    public int toggleLineHeight;

    public ExpandableTextProvider() {
        // Passes mask bit 1, so the type falls back to "photo".
        this(null, 1, null);
    }

    public ExpandableTextProvider(String type) {
        super(type);

        addChildClickViewIds(R.id.toggleId);
    }

    /**
     * Bit 1 of the mask marks the type as omitted and substitutes "photo"; otherwise str is used
     * as given.
     */
    public /* synthetic */ ExpandableTextProvider(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "photo" : str);
    }

    public int getSpanSize() {
        return 2;
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.expandableTextLayout;
    }

    @Override
    public void convert(BaseViewHolder helper,
                         TextModel item) {
        FrameLayout container = (FrameLayout) helper.getView(R.id.containerId);
        TextViewEllipseEndFixed contentText = (TextViewEllipseEndFixed) helper.getView(R.id.contentId);
        TextView expandText = (TextView) helper.getView(R.id.toggleId);
        TextView tag = (TextView) helper.getView(R.id.tagId);
        // Line height is bottom minus top of the font metrics, rounded up. For example, top -20.5
        // and bottom 5.2 give ceil(25.7) = 26.
        if (contentLineHeight == 0) {
            Paint contentTextPaint = new Paint();
            contentTextPaint.setTextSize(contentText.getTextSize());
            Paint.FontMetrics metrics = contentTextPaint.getFontMetrics();
            contentLineHeight = (int) Math.ceil(metrics.bottom - metrics.top);
        }
        if (toggleLineHeight == 0) {
            Paint toggleTextPaint = new Paint();
            toggleTextPaint.setTextSize(tag.getTextSize());
            Paint.FontMetrics metrics = toggleTextPaint.getFontMetrics();
            toggleLineHeight = (int) Math.ceil(metrics.bottom - metrics.top);
        }
        if (TextUtils.isEmpty(item.getTitle())) {
            tag.setVisibility(View.GONE);
        } else {
            // The tag's spannable takes toggleLineHeight, measured from the tag's own text size,
            // for both numeric arguments.
            tag.setText(item.getTagSpannable(toggleLineHeight, toggleLineHeight, getContext()));
            tag.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind, so its callbacks refer to the current item and this
        // row's toggle view.
        contentText.setEllipsizeListeners(new EllipsizeListener(item, expandText));
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        CharSequence content = item.getContentSpannable(contentLineHeight, contentLineHeight, getContext());
        // Visibility follows the raw text and not the built spannable, so an item with null or
        // empty text hides the body.
        if (!(item.getText() == null || item.getText().length() == 0)) {
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }
        // Non-empty content goes through the HTML helper unless the item is flagged as plain text;
        // otherwise the spannable is set as it is.
        contentText.setText(!(String.valueOf(content).length() == 0) && !item.isPlainText()
                ? HtmlTextHelper.INSTANCE.setHtmlText(getContext(), contentText, String.valueOf(content)) : content);
        // The line limit and toggle label are reapplied on each bind because the row may show an
        // item with a different open state.
        updateExpandButton(contentText, expandText, item.isTextOpen());
        if (item.isTextMore()) {
            expandText.setVisibility(View.VISIBLE);
        } else {
            expandText.setVisibility(View.GONE);
        }
    }

    /**
     * Estimates the body height as 26 dp per line for up to six lines plus 12 dp, with another 35
     * dp when the text runs past six lines. At a density of 1, 8 lines give 26*6 + 12 + 35 = 203
     * px and 3 lines give 26*3 + 12 = 90 px.
     */
    public final int getTextHeight(String text) {
        int textHeight;
        int allLine = countLines(text);
        int line = Math.min(6, allLine);
        if (allLine > 6) {
            textHeight = DensityUtils.dpToPx(26) * line + DensityUtils.dpToPx(12) + DensityUtils.dpToPx(35);
        } else {
            textHeight = DensityUtils.dpToPx(26) * line + DensityUtils.dpToPx(12);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getTextHeight=====>line:");
        sb.append(line);
        sb.append(", allLine:");
        sb.append(allLine);
        sb.append(", textHeight:");
        sb.append(textHeight);
        Logger.d("test_measure", sb.toString());
        return textHeight;
    }

    public final int countLines(String text) {
        // Limit -1 keeps trailing empty strings, so a trailing newline still adds a line, and each
        // blank paragraph counts as one line.
        Iterable<String> lines = java.util.Arrays.asList(text.split("\n", -1));
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.spToPx(16.0f));
        int totalSize = 0;
        int contentWidth = DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(95);
        for (String paragraph : lines) {
            // Each paragraph counts floor(measured width / content width) + 1 lines. With 300 px
            // available, a 650 px paragraph counts 3 and an empty one counts 1.
            totalSize += (int) (paint.measureText(paragraph) / ((float) contentWidth)) + 1;
        }
        return totalSize;
    }

    public final void updateExpandButton(TextViewEllipseEndFixed contentText,
                                         TextView toggleView,
                                         boolean expanded) {
        // A collapsed body is capped at six lines, the same cap getTextHeight assumes; an expanded
        // body has no limit.
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : 6);
        Drawable drawable = getContext().getResources().getDrawable(expanded ? R.drawable.collapseArrow : R.drawable.expandArrow);
        // setCompoundDrawables uses the drawable's existing bounds, unlike the WithIntrinsicBounds
        // variant, so the bounds must be set here or the arrow does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toggleView.setText((CharSequence) (expanded ? getContext().getString(R.string.collapseText)
                : getContext().getString(R.string.expandText)));
        toggleView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onChildClick(BaseViewHolder helper,
                             View view,
                             TextModel data,
                             int position) {
        // Only the toggle is handled here; other registered child clicks go to the base feed
        // adapter.
        if (view.getId() == R.id.toggleId) {
            toggleExpanded(helper, data);
        } else {
            super.onChildClick(helper, view, data, position);
        }
    }

    /**
     * Updates only the open flag and the visible views, without rebinding the row, so the toggle's
     * visibility stays as convert set it.
     */
    public final void toggleExpanded(BaseViewHolder helper, TextModel item) {
        item.setTextOpen(!item.isTextOpen());
        TextViewEllipseEndFixed contentText = (TextViewEllipseEndFixed) helper.getView(R.id.contentId);
        TextView expandText = (TextView) helper.getView(R.id.toggleId);
        updateExpandButton(contentText, expandText, item.isTextOpen());
    }

    @Override
    public void onHashtag(String name) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("content", name);
        ChsApi likeApi = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        RxRequestKt.showLoadingDefault(RxRequestKt.ioToMain(likeApi.getActivityUrlByTopicName(params)), getContext(), true, false, 4, null)
                .subscribe(new BaseResponseObserver<ActivityUrlByTopicNameModel>(null, false, 3, null) {

            @Override
            public void onErrorHandled(Throwable e) {
                // When the lookup fails, the hashtag name itself is shown as a toast.
                ToastHelper.INSTANCE.showToast(name);
            }

            @Override
            public void onSuccess(ActivityUrlByTopicNameModel data) {
                CharSequence charSequence = data.getUrl();
                // A null or empty URL is ignored; only a non-empty one is opened.
                if (((charSequence == null || charSequence.length() == 0) ? 1 : 0) == 0) {
                    UrlRouter.openUrl(ExpandableTextProvider.this.getContext(), data.getUrl());
                }
            }
        });
    }

    @Override
    public void onMention(String name) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("nickname", name);
        ChsApi likeApi = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        RxRequestKt.showLoadingDefault(RxRequestKt.ioToMain(likeApi.getUidByNickname(params)), getContext(), true, false, 4, null)
                .subscribe(new BaseResponseObserver<UidByNicknameModel>(null, false, 3, null) {

            @Override
            public void onSuccess(UidByNicknameModel data) {
                CharSequence charSequence = data.getUid();
                // A null or empty uid does nothing; a non-empty one opens that user's profile.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    ProfileNavigator.openProfile(ExpandableTextProvider.this.getContext(), data.getUid());
                }
            }
        });
    }
}
