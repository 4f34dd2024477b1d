/*
 * Inflates the tab layout, or wraps a root already inflated, and binds three LottieAnimationView
 * fields and three plain View fields by id. bind checks all six in a fixed order and throws at the
 * first absent one, so a constructed binding holds no null view. The root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for layout/tab.xml: its root and one field per view with an id.
 */
public final class TabBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LottieAnimationView tabBtnPhoto;

    public final LottieAnimationView tabBtnChat;

    public final LottieAnimationView tabBtnMine;

    /**
     * Typed as plain View, so a view of any class with this id binds without a cast.
     */
    public final View photoRedDot;

    public final View chatRedDot;

    public final View mineRedDot;

    private TabBinding(LinearLayout rootView, LottieAnimationView tabBtnPhoto, LottieAnimationView tabBtnChat, LottieAnimationView tabBtnMine, View photoRedDot, View chatRedDot, View mineRedDot) {
        this.rootView = rootView;
        this.tabBtnPhoto = tabBtnPhoto;
        this.tabBtnChat = tabBtnChat;
        this.tabBtnMine = tabBtnMine;
        this.photoRedDot = photoRedDot;
        this.chatRedDot = chatRedDot;
        this.mineRedDot = mineRedDot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the view unattached and drops the root's layout_ attributes, as there is no parent.
     */
    public static TabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the tab root itself, and the optional addView
        // then attaches it. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabBinding bind(View rootView) {
        int id;
        // Setting id before every lookup means a break leaves it at the first missing view. With
        // Pq and chat_red_dot both missing, the error names Pq, which is checked first.
        missingId: {
            id = R.id.Rq;
            LottieAnimationView tabBtnPhoto = (LottieAnimationView) rootView.findViewById(id);
            if (tabBtnPhoto == null) {
                break missingId;
            }
            id = R.id.Pq;
            LottieAnimationView tabBtnChat = (LottieAnimationView) rootView.findViewById(id);
            if (tabBtnChat == null) {
                break missingId;
            }
            id = R.id.Qq;
            LottieAnimationView tabBtnMine = (LottieAnimationView) rootView.findViewById(id);
            if (tabBtnMine == null) {
                break missingId;
            }
            id = R.id.photo_red_dot;
            View photoRedDot = rootView.findViewById(id);
            if (photoRedDot == null) {
                break missingId;
            }
            id = R.id.chat_red_dot;
            View chatRedDot = rootView.findViewById(id);
            if (chatRedDot == null) {
                break missingId;
            }
            id = R.id.mine_red_dot;
            View mineRedDot = rootView.findViewById(id);
            if (mineRedDot == null) {
                break missingId;
            }
            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new TabBinding((LinearLayout) rootView, tabBtnPhoto, tabBtnChat, tabBtnMine, photoRedDot, chatRedDot, mineRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
