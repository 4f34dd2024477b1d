package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrelio.component.base.model.user.BubbleInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.Bubble;

import java.util.List;

/**
 * Dresses a chat bubble: its background (the bubble's image for the side it sits on, or the
 * default one) and up to four decoration images around it (BubbleInfo's top, bottom, left and
 * right).
 */
public final class BubbleStyler {

    private BubbleStyler() {
    }

    /**
     * Names what the bubble looks like, so a rebind with the same key can skip the restyling: the
     * image url of its side, or the default of that side.
     */
    public static String getBubbleKey(Bubble bubble, boolean selfSend, boolean fold) {
        String url = sideUrl(bubble, selfSend, fold);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return fold ? "default_fold" : selfSend ? "default_right" : "default_left";
    }

    /**
     * A self-sent message outside a fold sits on the right and takes the right image; any other
     * takes the left one.
     */
    public static void applyBubbleBackground(Context context, final View view, Bubble bubble, final String bubbleKey, boolean selfSend, boolean fold) {
        String url = sideUrl(bubble, selfSend, fold);
        view.setTag(R.id.pl, bubbleKey);
        if (TextUtils.isEmpty(url)) {
            view.setBackgroundResource(fold ? R.drawable.V3 : selfSend ? R.drawable.chat_bubble_right_default : R.drawable.U3);
            return;
        }
        ImageLoader.with(context).load(url).listener(new ImageLoadListener() {
            @Override
            public void onLoadSuccess(Drawable drawable, String source) {
                // A recycled row may have moved on to another bubble while this one loaded.
                if (TextUtils.equals(bubbleKey, (String) view.getTag(R.id.pl))) {
                    view.setBackground(drawable);
                }
            }
        }).start();
    }

    /**
     * Places the decoration images around the view anchorId inside their RelativeLayout. On the
     * right side the left and right decorations swap places. Views without an image are hidden.
     */
    public static void applyBubbleDecorations(Context context, int anchorId, List<ImageView> views, Bubble bubble, boolean right) {
        for (ImageView view : views) {
            view.setVisibility(View.GONE);
        }
        BubbleInfo info = bubble == null ? null : bubble.getBubbleInfo();
        if (info == null) {
            return;
        }
        String[] urls = {info.getTop(), info.getBottom(), right ? info.getRight() : info.getLeft(), right ? info.getLeft() : info.getRight()};
        int[][] rules = {
                {RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_LEFT},
                {RelativeLayout.ALIGN_BOTTOM, RelativeLayout.ALIGN_RIGHT},
                {RelativeLayout.ALIGN_TOP, RelativeLayout.LEFT_OF},
                {RelativeLayout.ALIGN_BOTTOM, RelativeLayout.RIGHT_OF}};
        for (int i = 0; i < urls.length && i < views.size(); i++) {
            if (TextUtils.isEmpty(urls[i])) {
                continue;
            }
            ImageView view = views.get(i);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(rules[i][0], anchorId);
            params.addRule(rules[i][1], anchorId);
            view.setLayoutParams(params);
            view.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(urls[i]).into(view);
        }
    }

    private static String sideUrl(Bubble bubble, boolean selfSend, boolean fold) {
        if (bubble == null) {
            return null;
        }
        return selfSend && !fold ? bubble.getRightUrl() : bubble.getLeftUrl();
    }
}
