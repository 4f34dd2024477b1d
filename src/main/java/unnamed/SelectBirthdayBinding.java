/*
 * Binds layout select_birthday to typed fields. inflate builds the view tree and hands it to bind,
 * which looks up nine required views by id and builds an instance only when all of them are found.
 * Otherwise bind throws, naming the first id it could not find. Fields are final and set once in
 * the private constructor, which only bind calls, so an instance never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.component.base.widget.button.ScaleButton;

/**
 * View binding for layout/select_birthday.xml: its root and one field per view with an id.
 */
public final class SelectBirthdayBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot. bind casts it to LinearLayout, so a root of
     * another type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView limitText;

    public final ScaleButton confirmButton;

    public final View pickerView;

    public final ScaleButton backButton;

    public final RadioButton lunarButton;

    public final RadioGroup radioGroup;

    public final RadioButton solarButton;

    public final View fallbackView;

    public final TextView dateText;

    private SelectBirthdayBinding(LinearLayout rootView, TextView limitText, ScaleButton confirmButton, View pickerView, ScaleButton backButton, RadioButton lunarButton, RadioGroup radioGroup, RadioButton solarButton, View fallbackView, TextView dateText) {
        this.rootView = rootView;
        this.limitText = limitText;
        this.confirmButton = confirmButton;
        this.pickerView = pickerView;
        this.backButton = backButton;
        this.lunarButton = lunarButton;
        this.radioGroup = radioGroup;
        this.solarButton = solarButton;
        this.fallbackView = fallbackView;
        this.dateText = dateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root has no layout params from a
     * parent until the caller adds it somewhere.
     */
    public static SelectBirthdayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent but never attaches the root. When attachToParent is true the
     * root is added afterwards with addView, so the parent must then be non-null.
     */
    public static SelectBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_birthday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectBirthdayBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming exactly
        // the missing view. Checks run in this order and stop at the first gap.
        missingId: {
            id = R.id.limit_text;
            TextView limitText = (TextView) rootView.findViewById(id);
            if (limitText == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            ScaleButton confirmButton = (ScaleButton) rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.picker_view;
            View pickerView = rootView.findViewById(id);
            if (pickerView == null) {
                break missingId;
            }
            id = R.id.back_button;
            ScaleButton backButton = (ScaleButton) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.lunarButton;
            RadioButton lunarButton = (RadioButton) rootView.findViewById(id);
            if (lunarButton == null) {
                break missingId;
            }
            id = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.solarButton;
            RadioButton solarButton = (RadioButton) rootView.findViewById(id);
            if (solarButton == null) {
                break missingId;
            }
            id = R.id.fallback_view;
            View fallbackView = rootView.findViewById(id);
            if (fallbackView == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = (TextView) rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            // Reached only when all nine lookups found their view.
            return new SelectBirthdayBinding((LinearLayout) rootView, limitText, confirmButton, pickerView, backButton, lunarButton, radioGroup, solarButton, fallbackView, dateText);
        }
        // getResourceName turns the missing id into its full resource name for the message; when
        // only the date text is absent, the message names date_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
