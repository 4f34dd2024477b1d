/*
 * Gives typed access to the ten award views of the multiple-award layout. inflate builds the
 * layout and passes its root to bind. bind looks each award view up by id under the root and
 * returns a binding only when all ten are present. Otherwise it throws an exception naming the
 * first missing id. The binding holds no state beyond these references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view.SingleAwardItemView;

/**
 * View binding for layout/draw_award_multiple.xml: its root and one field per view with an id.
 */
public final class DrawAwardMultipleBinding implements ViewBinding {
    /**
     * A LinearLayout because bind casts the root to it; a root of any other class fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * The fields follow the order award1, 5, 9, 3, 6, 10, 4, 7, 2, 8, which is also the order bind
     * looks them up in.
     */
    public final SingleAwardItemView award1;

    public final SingleAwardItemView award5;

    public final SingleAwardItemView award9;

    public final SingleAwardItemView award3;

    public final SingleAwardItemView award6;

    public final SingleAwardItemView award10;

    public final SingleAwardItemView award4;

    public final SingleAwardItemView award7;

    public final SingleAwardItemView award2;

    public final SingleAwardItemView award8;

    private DrawAwardMultipleBinding(LinearLayout rootView, SingleAwardItemView award1, SingleAwardItemView award5, SingleAwardItemView award9, SingleAwardItemView award3, SingleAwardItemView award6, SingleAwardItemView award10, SingleAwardItemView award4, SingleAwardItemView award7, SingleAwardItemView award2, SingleAwardItemView award8) {
        this.rootView = rootView;
        this.award1 = award1;
        this.award5 = award5;
        this.award9 = award9;
        this.award3 = award3;
        this.award6 = award6;
        this.award10 = award10;
        this.award4 = award4;
        this.award7 = award7;
        this.award2 = award2;
        this.award8 = award8;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout parameters by one.
     */
    public static DrawAwardMultipleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawAwardMultipleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the root; the add
        // below happens only when attachToParent is set.
        View root = inflater.inflate(R.layout.draw_award_multiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DrawAwardMultipleBinding bind(View rootView) {
        int id;
        // A missing view breaks out of this block with id still set to it, so only the first gap
        // in lookup order is reported. With award2 and award9 both missing, award9 is named
        // because it is looked up third.
        missingId: {
            id = R.id.award1;
            // Each cast assumes a SingleAwardItemView under that id. A view of another class there
            // throws ClassCastException rather than the missing-view error.
            SingleAwardItemView award1 = (SingleAwardItemView) rootView.findViewById(id);
            if (award1 == null) {
                break missingId;
            }
            id = R.id.award5;
            SingleAwardItemView award5 = (SingleAwardItemView) rootView.findViewById(id);
            if (award5 == null) {
                break missingId;
            }
            id = R.id.award9;
            SingleAwardItemView award9 = (SingleAwardItemView) rootView.findViewById(id);
            if (award9 == null) {
                break missingId;
            }
            id = R.id.award3;
            SingleAwardItemView award3 = (SingleAwardItemView) rootView.findViewById(id);
            if (award3 == null) {
                break missingId;
            }
            id = R.id.award6;
            SingleAwardItemView award6 = (SingleAwardItemView) rootView.findViewById(id);
            if (award6 == null) {
                break missingId;
            }
            id = R.id.award10;
            SingleAwardItemView award10 = (SingleAwardItemView) rootView.findViewById(id);
            if (award10 == null) {
                break missingId;
            }
            id = R.id.award4;
            SingleAwardItemView award4 = (SingleAwardItemView) rootView.findViewById(id);
            if (award4 == null) {
                break missingId;
            }
            id = R.id.award7;
            SingleAwardItemView award7 = (SingleAwardItemView) rootView.findViewById(id);
            if (award7 == null) {
                break missingId;
            }
            id = R.id.award2;
            SingleAwardItemView award2 = (SingleAwardItemView) rootView.findViewById(id);
            if (award2 == null) {
                break missingId;
            }
            id = R.id.award8;
            SingleAwardItemView award8 = (SingleAwardItemView) rootView.findViewById(id);
            if (award8 == null) {
                break missingId;
            }
            return new DrawAwardMultipleBinding((LinearLayout) rootView, award1, award5, award9, award3, award6, award10, award4, award7, award2, award8);
        }
        // Turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
