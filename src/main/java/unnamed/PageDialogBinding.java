/*
 * View binding for the page_dialog layout. inflate builds the view tree, and bind looks up the
 * confirm, cancel and close buttons, the scroll view, and the title and content text by id. It
 * returns them with the root, or throws when one is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;

public final class PageDialogBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final DPButton confirmButton;

  public final DPButton cancelButton;

  public final ScaleButton closeButton;

  public final ScrollView scrollView;

  public final XDPTextView titleText;

  public final TextView contentText;

  public PageDialogBinding(ConstraintLayout rootView,
      DPButton confirmButton, DPButton cancelButton,
      ScaleButton closeButton, ScrollView scrollView,
      XDPTextView titleText, TextView contentText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  public static PageDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand when asked; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageDialogBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and leaves id set
    // to the view that was not found.
    missingId: {
      // Lookups run in a fixed order, so if both confirm and title_text are missing, only confirm
      // is reported.
      id = R.id.confirm;
      DPButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      DPButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      ScaleButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      XDPTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new PageDialogBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
          closeButton, scrollView, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
