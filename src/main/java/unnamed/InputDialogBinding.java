/*
 * Holds typed references to the views of an inflated input-dialog layout so callers avoid repeated
 * lookups. inflate builds the view tree from the layout resource and hands it to bind, which
 * resolves the children by id and passes them to the constructor; bind also works on a view
 * inflated elsewhere. The lookup stops at the first view missing from the tree and raises
 * NullPointerException naming that id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;

public final class InputDialogBinding implements ViewBinding {

    /**
     * Fields are final and set once by the constructor; when built through bind, none of them is
     * null.
     */
    public final ScaleButton firstButton;

    public final ScaleButton secondButton;

    public final ScaleButton thirdButton;

    public final ScaleButton fourthButton;

    public final ScaleButton fifthButton;

    public final ScaleButton sixthButton;

    public final EditText inputField;

    public final EditText secondInputField;

    public final ImageView iconImage;

    public final View dividerView;

    public final ConstraintLayout contentLayout;

    public final XDPTextView titleText; // 使用自定义 TextView

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Same object as contentLayout, since bind passes the root view for both.
     */
    public final ConstraintLayout rootView;

    // 构造函数
    public InputDialogBinding(
            ConstraintLayout rootView,
            ScaleButton firstButton,
            ScaleButton secondButton,
            ScaleButton thirdButton,
            ScaleButton fourthButton,
            ScaleButton fifthButton,
            ScaleButton sixthButton,
            EditText inputField,
            EditText secondInputField,
            ImageView iconImage,
            View dividerView,
            ConstraintLayout contentLayout,
            XDPTextView titleText,
            TextView subtitleText,
            TextView footerText
            ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root view gets no layout params generated from a
     * container.
     */
    public static InputDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view afterwards; passing parent still lets the
        // inflater build layout params from it. parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.inputDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order; any null result breaks out of the labeled block, and
     * because id still holds the failing id, the message below names exactly that view. Each cast
     * throws ClassCastException if the found view has another type.
     */
    public static InputDialogBinding bind(View rootView) {
        int id;

        // Breaking out of this block is the single exit for a missing view; its locals go out of
        // scope, so only id survives to build the message.
        lookup:
        {
            id = R.id.firstButton;
            ScaleButton firstButton = (ScaleButton) rootView.findViewById(id);
            if (firstButton == null) {
                break lookup;
            }

            id = R.id.secondButton;
            ScaleButton secondButton = (ScaleButton) rootView.findViewById(id);
            if (secondButton == null) {
                break lookup;
            }

            id = R.id.thirdButton;
            ScaleButton thirdButton = (ScaleButton) rootView.findViewById(id);
            if (thirdButton == null) {
                break lookup;
            }

            id = R.id.fourthButton;
            ScaleButton fourthButton = (ScaleButton) rootView.findViewById(id);
            if (fourthButton == null) {
                break lookup;
            }

            id = R.id.fifthButton;
            ScaleButton fifthButton = (ScaleButton) rootView.findViewById(id);
            if (fifthButton == null) {
                break lookup;
            }

            id = R.id.sixthButton;
            ScaleButton sixthButton = (ScaleButton) rootView.findViewById(id);
            if (sixthButton == null) {
                break lookup;
            }

            id = R.id.inputField;
            EditText inputField = (EditText) rootView.findViewById(id);
            if (inputField == null) {
                break lookup;
            }

            id = R.id.secondInputField;
            EditText secondInputField = (EditText) rootView.findViewById(id);
            if (secondInputField == null) {
                break lookup;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break lookup;
            }

            id = R.id.dividerView;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break lookup;
            }

            // Not looked up: the root itself serves as the content layout, so rootView must be a
            // ConstraintLayout or this cast throws.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.titleText;
            XDPTextView titleText = (XDPTextView) rootView.findViewById(id);
            if (titleText == null) {
                break lookup;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break lookup;
            }

            id = R.id.footerText;
            TextView footerText = (TextView) rootView.findViewById(id);
            if (footerText == null) {
                break lookup;
            }
            // Reached only when every lookup succeeded; returning here skips the throw below.
            return new InputDialogBinding(
                    (ConstraintLayout) rootView,
                    firstButton,
                    secondButton,
                    thirdButton,
                    fourthButton,
                    fifthButton,
                    sixthButton,
                    inputField,
                    secondInputField,
                    iconImage,
                    dividerView,
                    contentLayout,
                    titleText,
                    subtitleText,
                    footerText
            );
        }
        // 如果找不到元素，抛出异常
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the id in its full package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
