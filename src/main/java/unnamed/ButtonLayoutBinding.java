/*
 * Holds typed references to the views of one inflated button layout. inflate creates the view tree
 * and hands it to bind, which looks up each required child by id and builds the binding. A missing
 * child aborts with an exception naming it, so bind never returns a binding with a view left out.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public final class ButtonLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaleButton actionButton;

  /**
   * Same object as rootView: bind passes the root, cast to ConstraintLayout, for both fields.
   */
  public final ConstraintLayout contentLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final ImageView iconImage;

  public final View divider;

  public ButtonLayoutBinding(ConstraintLayout rootView,
      ScaleButton actionButton, ConstraintLayout contentLayout,
      TextView firstText, TextView secondText, TextView thirdText,
      ImageView iconImage, View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.iconImage = iconImage;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching is
    // then done explicitly with addView, and only when asked.
    View root = inflater.inflate(R.layout.J8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonLayoutBinding bind(View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.W0;
      ScaleButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Sb;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.qr;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Gu;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ez;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.RA;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ButtonLayoutBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          firstText, secondText, thirdText, iconImage, divider);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
