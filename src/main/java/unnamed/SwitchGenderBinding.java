/*
 * Inflates the switch_gender layout, or wraps a root already inflated, and resolves seven child
 * views by id into public final fields. Both inflate overloads end in bind. bind looks the views
 * up in a fixed order and gives up at the first absent one, so a binding that exists never holds a
 * null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/switch_gender.xml: its root and one field per view with an id.
 */
public final class SwitchGenderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout btnBoy;

    public final ScaleButton backButton;

    public final TextView titleLayout;

    public final ScaleButton saveButton;

    public final TextView boyLabel;

    public final TextView girlLabel;

    public final ScaleButton btnGirl;

    /**
     * Private, so every instance comes from bind after all seven lookups succeeded.
     */
    private SwitchGenderBinding(LinearLayout rootView, RelativeLayout btnBoy, ScaleButton backButton, TextView titleLayout, ScaleButton saveButton, TextView boyLabel, TextView girlLabel, ScaleButton btnGirl) {
        this.rootView = rootView;
        this.btnBoy = btnBoy;
        this.backButton = backButton;
        this.titleLayout = titleLayout;
        this.saveButton = saveButton;
        this.boyLabel = boyLabel;
        this.girlLabel = girlLabel;
        this.btnGirl = btnGirl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params, and the
     * view is left unattached.
     */
    public static SwitchGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwitchGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the parent still supplies layout params. Attaching by hand afterwards keeps that
        // root for bind. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.switch_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchGenderBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view. For example, with save_button and girl_label both absent, the message names
        // save_button. A found view of another class fails its cast with ClassCastException
        // instead.
        missingId: {
            id = R.id.btn_boy;
            RelativeLayout btnBoy = (RelativeLayout) rootView.findViewById(id);
            if (btnBoy == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_layout;
            TextView titleLayout = (TextView) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.save_button;
            ScaleButton saveButton = (ScaleButton) rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.boy_label;
            TextView boyLabel = (TextView) rootView.findViewById(id);
            if (boyLabel == null) {
                break missingId;
            }
            id = R.id.girl_label;
            TextView girlLabel = (TextView) rootView.findViewById(id);
            if (girlLabel == null) {
                break missingId;
            }
            id = R.id.btn_girl;
            ScaleButton btnGirl = (ScaleButton) rootView.findViewById(id);
            if (btnGirl == null) {
                break missingId;
            }
            // Throws ClassCastException here if the layout's root is not a LinearLayout.
            return new SwitchGenderBinding((LinearLayout) rootView, btnBoy, backButton, titleLayout, saveButton, boyLabel, girlLabel, btnGirl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
