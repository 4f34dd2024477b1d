/*
 * Binds the views of the common_tab layout to typed fields so callers can reach them without their
 * own lookups. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.jyKeyboard.CommonTabView;

public final class CommonTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleButton scaleButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CommonTabView firstTab;

  @NonNull
  public final CommonTabView secondTab;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  public CommonTabBinding(@NonNull ConstraintLayout rootView, @NonNull ScaleButton scaleButton,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView lottieView,
      @NonNull CommonTabView firstTabView, @NonNull CommonTabView secondTabView,
      @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.scaleButton = scaleButton;
    this.contentLayout = contentLayout;
    this.lottieView = lottieView;
    this.firstTab = firstTabView;
    this.secondTab = secondTabView;
    this.viewTop = firstView;
    this.viewBottom = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the root's layout params
    // from parent. A null parent works only when attachToParent is false, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.common_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so breaking out of this block leaves id
    // pointing at the missing view, and the message after the block can name it.
    missingId: {
      id = R.id.scale_button;
      ScaleButton scaleButton = rootView.findViewById(id);
      if (scaleButton == null) {
        break missingId;
      }

      // The root view itself is the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.first_tab_view;
      CommonTabView firstTabView = rootView.findViewById(id);
      if (firstTabView == null) {
        break missingId;
      }

      id = R.id.second_tab_view;
      CommonTabView secondTabView = rootView.findViewById(id);
      if (secondTabView == null) {
        break missingId;
      }

      id = R.id.first_view;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      // The root, cast to ConstraintLayout after the first lookup, is passed as both root and
      // content layout, so the two fields refer to one view. A root of another type throws
      // ClassCastException.
      return new CommonTabBinding(contentLayout, scaleButton, contentLayout, lottieView,
          firstTabView, secondTabView, firstView, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
