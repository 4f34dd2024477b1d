/*
 * Inflates the switch_teenager layout, or wraps a root already inflated, and binds four child
 * views by id, one of them a DPButton. bind checks them in a fixed order and throws at the first
 * absent one, so a constructed binding holds no null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/switch_teenager.xml: its root and one field per view with an id.
 */
public final class SwitchTeenagerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTeenagerRule;

    public final DPButton btnSwitch;

    public final ScaleButton backButton;

    public final TextView tvTitle;

    /**
     * Reached only from bind, once every lookup succeeded.
     */
    private SwitchTeenagerBinding(LinearLayout rootView, TextView tvTeenagerRule, DPButton btnSwitch, ScaleButton backButton, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTeenagerRule = tvTeenagerRule;
        this.btnSwitch = btnSwitch;
        this.backButton = backButton;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root's layout_ attributes are not applied.
     */
    public static SwitchTeenagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwitchTeenagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The root is added afterwards
        // so that bind receives it, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.switch_teenager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchTeenagerBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the first missing view. If
        // tv_teenager_rule and tv_title are both absent, only tv_teenager_rule is reported.
        missingId: {
            id = R.id.tv_teenager_rule;
            TextView tvTeenagerRule = (TextView) rootView.findViewById(id);
            if (tvTeenagerRule == null) {
                break missingId;
            }
            id = R.id.btn_switch;
            DPButton btnSwitch = (DPButton) rootView.findViewById(id);
            if (btnSwitch == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new SwitchTeenagerBinding((LinearLayout) rootView, tvTeenagerRule, btnSwitch, backButton, tvTitle);
        }
        // Turns the id into its resource name for the message; an id unknown to these resources
        // throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
