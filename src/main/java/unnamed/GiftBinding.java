/*
 * Binds the gift item layout R.layout.h8 to typed fields. inflate creates the view tree and passes
 * its root to bind. bind finds six child views by id in a fixed nested order and builds the
 * binding around the root only if all six are present. The first missing view ends the search, and
 * bind throws naming its id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.DPGiftView.DPGiftView;

/**
 * View references for layout R.layout.h8. All fields are non-null once bind succeeds.
 */
public final class GiftBinding implements ViewBinding {
    public final DPGiftView giftView;

    public final ImageView ivLevel;

    public final ImageView ivLevelIcon1;

    public final ImageView ivLevelIcon2;

    public final TextView tvName;

    public final TextView tvCount;

    public final ConstraintLayout rootLayout;

    /**
     * Stores the arguments as given, with no checks; the three ImageView parameters share a type,
     * so their order alone decides which field gets which view.
     */
    public GiftBinding(final ConstraintLayout root, final DPGiftView giftView, final ImageView backgroundImage,
                       final ImageView iconImage, final ImageView badgeImage, final TextView nameText,
                       final TextView countText) {
        rootLayout = root;
        this.giftView = giftView;
        this.ivLevel = backgroundImage;
        this.ivLevelIcon1 = iconImage;
        this.ivLevelIcon2 = badgeImage;
        this.tvName = nameText;
        this.tvCount = countText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static GiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // Here the parent only supplies layout parameters. The root is added by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.h8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GiftBinding bind(View rootView) {
        // Holds the id of the latest lookup. If R.id.ub returns null, for example, control skips
        // to the end with id still R.id.ub, and the message names it.
        int id;
        id = R.id.c7;
        DPGiftView giftView = rootView.findViewById(id);
        if (giftView != null) {
            id = R.id.tb;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage != null) {
                id = R.id.ub;
                ImageView iconImage = rootView.findViewById(id);
                if (iconImage != null) {
                    id = R.id.vb;
                    ImageView badgeImage = rootView.findViewById(id);
                    if (badgeImage != null) {
                        id = R.id.vs;
                        TextView nameText = rootView.findViewById(id);
                        if (nameText != null) {
                            id = R.id.ut;
                            TextView countText = rootView.findViewById(id);
                            if (countText != null) {
                                // The cast runs only after all six lookups succeed; a root that is
                                // not a ConstraintLayout throws ClassCastException here.
                                return new GiftBinding((ConstraintLayout) rootView, giftView, backgroundImage,
                                        iconImage, badgeImage, nameText, countText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
