/*
 * Binds the award_dialog layout: bind looks up ten views by id below a ConstraintLayout root,
 * keeps them as public fields, and fails fast when one is absent. Both inflate overloads end in
 * bind, so the checks apply to every way of building an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for layout/award_dialog.xml: its root and one field per view with an id.
 */
public final class AwardDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View tansBg;

    public final View viewBg;

    public final View viewClick;

    public final LottieAnimationView laBox;

    public final TextView tvName;

    public final ImageView ivInfo;

    public final ImageView ivLevel;

    public final ImageView ivProduction;

    public final TextView tvTip;

    public final LottieAnimationView laEffect;

    /**
     * Private so each instance comes from bind, where every view has been found non-null.
     */
    private AwardDialogBinding(ConstraintLayout rootView, View tansBg, View viewBg, View viewClick, LottieAnimationView laBox, TextView tvName, ImageView ivInfo, ImageView ivLevel, ImageView ivProduction, TextView tvTip, LottieAnimationView laEffect) {
        this.rootView = rootView;
        this.tansBg = tansBg;
        this.viewBg = viewBg;
        this.viewClick = viewClick;
        this.laBox = laBox;
        this.tvName = tvName;
        this.ivInfo = ivInfo;
        this.ivLevel = ivLevel;
        this.ivProduction = ivProduction;
        this.tvTip = tvTip;
        this.laEffect = laEffect;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true the root is added to parent
        // afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.award_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AwardDialogBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup either continues or breaks out of this block, and the return below runs only
        // if all ten succeed. Lookups go in field order, so with both tv_name and tv_tip absent
        // the error reports tv_name.
        missingId: {
            id = R.id.tans_bg;
            View tansBg = rootView.findViewById(id);
            if (tansBg == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }
            id = R.id.view_click;
            View viewClick = rootView.findViewById(id);
            if (viewClick == null) {
                break missingId;
            }
            id = R.id.la_box;
            // The casts assume the view with this id has the bound type; a view of another type
            // throws ClassCastException instead of the missing-view error.
            LottieAnimationView laBox = (LottieAnimationView) rootView.findViewById(id);
            if (laBox == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.iv_info;
            ImageView ivInfo = (ImageView) rootView.findViewById(id);
            if (ivInfo == null) {
                break missingId;
            }
            id = R.id.iv_level;
            ImageView ivLevel = (ImageView) rootView.findViewById(id);
            if (ivLevel == null) {
                break missingId;
            }
            id = R.id.iv_production;
            ImageView ivProduction = (ImageView) rootView.findViewById(id);
            if (ivProduction == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.la_effect;
            LottieAnimationView laEffect = (LottieAnimationView) rootView.findViewById(id);
            if (laEffect == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AwardDialogBinding((ConstraintLayout) rootView, tansBg, viewBg, viewClick, laBox, tvName, ivInfo, ivLevel, ivProduction, tvTip, laEffect);
        }
        // Reached only after a break: id is the missing one, turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
