/*
 * Wraps the emoji picker layout: a recycler view and a plain touch area view, both required.
 * inflate builds the view tree and hands it to bind, which looks each id up in order and throws on
 * the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fragment_emoji_picker.xml: its root and one field per view with an id.
 */
public final class FragmentEmojiPickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvEmotionPick;

    public final View touchArea;

    /**
     * Private, so instances come only from bind after every view has been found, and the fields
     * are therefore never null.
     */
    private FragmentEmojiPickerBinding(LinearLayout rootView, RecyclerView rvEmotionPick, View touchArea) {
        this.rootView = rootView;
        this.rvEmotionPick = rvEmotionPick;
        this.touchArea = touchArea;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEmojiPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmojiPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emoji_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmojiPickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_emotion_pick;
            RecyclerView rvEmotionPick = (RecyclerView) rootView.findViewById(id);
            if (rvEmotionPick == null) {
                break missingId;
            }
            id = R.id.touch_area;
            // No cast here because the field is typed as plain View, so a view of any kind with
            // this id is accepted.
            View touchArea = rootView.findViewById(id);
            if (touchArea == null) {
                break missingId;
            }
            // Casts the root itself, so binding a tree whose top view is not a LinearLayout throws
            // ClassCastException.
            return new FragmentEmojiPickerBinding((LinearLayout) rootView, rvEmotionPick, touchArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
