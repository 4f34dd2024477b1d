/*
 * Holds the views of one article keyboard tab bar. inflate builds the layout and passes it to
 * bind, which finds the nine id'd views in a fixed order and throws at the first one absent, so
 * every public field is non-null once an instance exists. Most tabs are kept as plain View; only
 * the image tab and the text tab get their own subtypes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.view.jyKeyboard.CommonTabView;

/**
 * View binding for layout/view_article_keyboard_tab.xml: its root and one field per view with an id.
 */
public final class ViewArticleKeyboardTabBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View publishTabVoice;

    public final View publishTabVote;

    public final View publishTabVideo;

    public final View viewShadowLeft;

    public final View viewShadowRight;

    public final CommonTabView publishTabImage;

    public final TextView publishTabText;

    public final View publishTabEmotion;

    public final View publishTabRedPacket;

    /**
     * Private, so bind is the only way in, and it has checked each argument against null first.
     */
    private ViewArticleKeyboardTabBinding(ConstraintLayout rootView, View publishTabVoice, View publishTabVote, View publishTabVideo, View viewShadowLeft, View viewShadowRight, CommonTabView publishTabImage, TextView publishTabText, View publishTabEmotion, View publishTabRedPacket) {
        this.rootView = rootView;
        this.publishTabVoice = publishTabVoice;
        this.publishTabVote = publishTabVote;
        this.publishTabVideo = publishTabVideo;
        this.viewShadowLeft = viewShadowLeft;
        this.viewShadowRight = viewShadowRight;
        this.publishTabImage = publishTabImage;
        this.publishTabText = publishTabText;
        this.publishTabEmotion = publishTabEmotion;
        this.publishTabRedPacket = publishTabRedPacket;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewArticleKeyboardTabBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ViewArticleKeyboardTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false uses parent only for layout params; attaching happens
        // just below and only on request, in which case a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_article_keyboard_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewArticleKeyboardTabBinding bind(View rootView) {
        int id;
        // Each step sets id before the lookup, so breaking out leaves id on the first view not
        // found; if several are missing, the one earliest in this order is reported.
        missingId: {
            id = R.id.publish_tab_voice;
            View publishTabVoice = rootView.findViewById(id);
            if (publishTabVoice == null) {
                break missingId;
            }
            id = R.id.publish_tab_vote;
            View publishTabVote = rootView.findViewById(id);
            if (publishTabVote == null) {
                break missingId;
            }
            id = R.id.publish_tab_video;
            View publishTabVideo = rootView.findViewById(id);
            if (publishTabVideo == null) {
                break missingId;
            }
            id = R.id.view_shadow_left;
            View viewShadowLeft = rootView.findViewById(id);
            if (viewShadowLeft == null) {
                break missingId;
            }
            id = R.id.view_shadow_right;
            View viewShadowRight = rootView.findViewById(id);
            if (viewShadowRight == null) {
                break missingId;
            }
            id = R.id.publish_tab_image;
            // findViewById is unchecked, so a view with this id that is not a CommonTabView fails
            // here with ClassCastException rather than being treated as missing.
            CommonTabView publishTabImage = (CommonTabView) rootView.findViewById(id);
            if (publishTabImage == null) {
                break missingId;
            }
            id = R.id.publish_tab_text;
            // Same here: the text tab must be a TextView, or the cast throws.
            TextView publishTabText = (TextView) rootView.findViewById(id);
            if (publishTabText == null) {
                break missingId;
            }
            id = R.id.publish_tab_emotion;
            View publishTabEmotion = rootView.findViewById(id);
            if (publishTabEmotion == null) {
                break missingId;
            }
            // The last required view; reaching the return below means all nine lookups found a
            // view.
            id = R.id.publish_tab_red_packet;
            View publishTabRedPacket = rootView.findViewById(id);
            if (publishTabRedPacket == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new ViewArticleKeyboardTabBinding((ConstraintLayout) rootView, publishTabVoice, publishTabVote, publishTabVideo, viewShadowLeft, viewShadowRight, publishTabImage, publishTabText, publishTabEmotion, publishTabRedPacket);
        }
        // getResourceName turns the numeric id into its resource name, so the message reads the id
        // as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
