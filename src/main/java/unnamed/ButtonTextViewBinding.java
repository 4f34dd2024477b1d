/*
 * Wraps a view hierarchy whose one required child is the ButtonTextView with the buttonText ID;
 * bind finds it under the given root or throws.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import com.ralrelio.xiaodupi.view.ButtonTextView;

public final class ButtonTextViewBinding implements ViewBinding {
  public final View rootView;

  public final ButtonTextView buttonText;

  public ButtonTextViewBinding(View rootView, ButtonTextView buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ButtonTextViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonText;
      ButtonTextView buttonText = (ButtonTextView) rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      return new ButtonTextViewBinding(rootView, buttonText);
    }
    // Breaking out of the labeled block sends any failed lookup to this one error path, which
    // reports the missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
