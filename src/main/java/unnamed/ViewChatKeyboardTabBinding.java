/*
 * Holds the views of one chat keyboard tab bar. inflate builds the layout and passes it to bind,
 * which finds the intelligent input view and six tab views by id in a fixed order. It throws at
 * the first one absent, so every field of a built instance is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.view.keyboard.ChsIntelligentInputView;

/**
 * View binding for layout/view_chat_keyboard_tab.xml: its root and one field per view with an id.
 */
public final class ViewChatKeyboardTabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ChsIntelligentInputView chsInput;

    public final TextView publishTabText;

    public final View publishTabEmotion;

    public final ImageView publishTabImage;

    public final View publishTabGift;

    public final View publishTabRecommend;

    public final View publishTabRedPacket;

    private ViewChatKeyboardTabBinding(LinearLayout rootView, ChsIntelligentInputView chsInput, TextView publishTabText, View publishTabEmotion, ImageView publishTabImage, View publishTabGift, View publishTabRecommend, View publishTabRedPacket) {
        this.rootView = rootView;
        this.chsInput = chsInput;
        this.publishTabText = publishTabText;
        this.publishTabEmotion = publishTabEmotion;
        this.publishTabImage = publishTabImage;
        this.publishTabGift = publishTabGift;
        this.publishTabRecommend = publishTabRecommend;
        this.publishTabRedPacket = publishTabRedPacket;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewChatKeyboardTabBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes give no layout params and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ViewChatKeyboardTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false uses parent only for layout params; attaching is done
        // just below on request, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.view_chat_keyboard_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewChatKeyboardTabBinding bind(View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves id naming the first missing
        // view; earlier lookups win when several are missing.
        missingId: {
            id = R.id.chs_input;
            // The cast is unchecked: a view with this id that is not a ChsIntelligentInputView
            // throws ClassCastException instead of being reported as missing.
            ChsIntelligentInputView chsInput = (ChsIntelligentInputView) rootView.findViewById(id);
            if (chsInput == null) {
                break missingId;
            }
            // The tab ids from here on are written in camel case, unlike chs_input, and must match
            // the layout exactly.
            id = R.id.publishTabText;
            TextView publishTabText = (TextView) rootView.findViewById(id);
            if (publishTabText == null) {
                break missingId;
            }
            id = R.id.publishTabEmotion;
            View publishTabEmotion = rootView.findViewById(id);
            if (publishTabEmotion == null) {
                break missingId;
            }
            id = R.id.publishTabImage;
            // In this layout the image tab is an ImageView; a view of another type under this id
            // fails the cast.
            ImageView publishTabImage = (ImageView) rootView.findViewById(id);
            if (publishTabImage == null) {
                break missingId;
            }
            id = R.id.publishTabGift;
            View publishTabGift = rootView.findViewById(id);
            if (publishTabGift == null) {
                break missingId;
            }
            id = R.id.publishTabRecommend;
            View publishTabRecommend = rootView.findViewById(id);
            if (publishTabRecommend == null) {
                break missingId;
            }
            // The last required view; reaching the return means all seven lookups succeeded.
            id = R.id.publishTabRedPacket;
            View publishTabRedPacket = rootView.findViewById(id);
            if (publishTabRedPacket == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new ViewChatKeyboardTabBinding((LinearLayout) rootView, chsInput, publishTabText, publishTabEmotion, publishTabImage, publishTabGift, publishTabRecommend, publishTabRedPacket);
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
