/*
 * Binds the views of the login layout to typed fields. The inflate methods inflate R.layout.b and
 * hand the root to bind. bind looks up each of fifteen children by id, then either builds a
 * LoginBinding holding every reference or throws at the first one that is absent. Callers then
 * reach views through the fields and the root through getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.login.R;

public final class LoginBinding implements ViewBinding {
  /**
   * The inflated root; bind stores this same object in container as well.
   */
  public final ConstraintLayout rootView;

  public final ScaleButton firstButton;

  public final ScaleButton secondButton;

  public final ScaleButton thirdButton;

  public final ScaleButton fourthButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final EditText accountInput;

  public final EditText passwordInput;

  public final LottieAnimationView loadingAnimation;

  /**
   * Same object as rootView, taken from the root itself rather than found by id.
   */
  public final ConstraintLayout container;

  public final TextView titleText;

  public final XDPTextView subtitleText;

  public final TextView hintText;

  public final XDPTextView agreementText;

  public final TextView statusText;

  public final TextView footerText;

  /**
   * Does no checks of its own; bind only calls it once every lookup has returned non-null.
   */
  public LoginBinding(ConstraintLayout rootView,
      ScaleButton firstButton, ScaleButton secondButton,
      ScaleButton thirdButton, ScaleButton fourthButton,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      EditText accountInput, EditText passwordInput,
      LottieAnimationView loadingAnimation, ConstraintLayout container,
      TextView titleText, XDPTextView subtitleText, TextView hintText,
      XDPTextView agreementText, TextView statusText, TextView footerText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.loadingAnimation = loadingAnimation;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.agreementText = agreementText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call throws a
   * NullPointerException.
   */
  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without attaching; the attach is then done explicitly below.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    // Holds the id of the latest lookup so the code after the block can name the view that was
    // missing.
    int id;
    // A successful pass returns from inside this block; any break skips that return and falls
    // through to the throw.
    missingId: {
      id = R.id.c;
      ScaleButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.f;
      ScaleButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.r;
      ScaleButton thirdButton = rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.v;
      ScaleButton fourthButton = rootView.findViewById(id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.y;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.B;
      ConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.F;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.G;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.O;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Obtained by a cast, not a lookup; a root of another type throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.U;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Z;
      XDPTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.e0;
      XDPTextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, firstButton, secondButton, thirdButton,
          fourthButton, contentLayout, footerLayout, accountInput, passwordInput, loadingAnimation,
          container, titleText, subtitleText, hintText, agreementText, statusText, footerText);
    }
    // Example: if R.id.F finds nothing, accountInput is null, the break leaves id at R.id.F, and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
