/*
 * Gathers the views of the button-and-text layout into final fields so callers reach them without
 * repeated lookups. inflate builds the layout unattached, optionally adds it to the parent, then
 * hands it to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing; the root passed in must itself be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class ButtonTextBinding implements RootViewHolder {
  public final ConstraintLayout root;

  public final ScaleButton button;

  public final ConstraintLayout layout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public ButtonTextBinding(ConstraintLayout root, ScaleButton button, ConstraintLayout layout, TextView titleText, TextView subtitleText, TextView detailText) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public static ButtonTextBinding bind(View view) {
    // id is reassigned before every lookup, so after a failed null check it still names the view
    // that was missing.
    int id = R.id.button;
    ScaleButton button = view.findViewById(id);
    if(button != null) {
      id = R.id.layout;
      ConstraintLayout layout = view.findViewById(id);
      if(layout != null) {
        id = R.id.title_text;
        TextView titleText = view.findViewById(id);
        if(titleText != null) {
          id = R.id.subtitle_text;
          TextView subtitleText = view.findViewById(id);
          if(subtitleText != null) {
            id = R.id.detail_text;
            TextView detailText = view.findViewById(id);
            if(detailText != null) {
              // The given view is cast as the root; a root of another type throws
              // ClassCastException here.
              return new ButtonTextBinding((ConstraintLayout) view, button, layout, titleText, subtitleText, detailText);
            }
          }
        }
      }
    }

    // Turns the failing id into its full resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves adding the view to the addView below, while a non-null parent
    // still supplies layout parameters.
    View view = inflater.inflate(R.layout.layout_button_text, parent, false);
    if(attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(view);
    }

    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
