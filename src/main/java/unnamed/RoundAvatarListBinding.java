/*
 * View binding for the round_avatar_list layout. bind finds the avatar image, recycler view, name
 * text and subtitle text by id under the given root. It returns them with the root, and throws
 * when any is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.roundImageView.DpRoundedImageViewVivoBlackLineFix;

public final class RoundAvatarListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DpRoundedImageViewVivoBlackLineFix avatarImage;

  public final RecyclerView recyclerView;

  public final TextView nameText;

  public final TextView subtitleText;

  public RoundAvatarListBinding(ConstraintLayout rootView,
      DpRoundedImageViewVivoBlackLineFix avatarImage,
      RecyclerView recyclerView, TextView nameText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and not attached.
   */
  public static RoundAvatarListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoundAvatarListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.round_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoundAvatarListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block skips the constructor; id then names the lookup that failed and
    // feeds the error message.
    missingId: {
      // avatar_image is checked first, so a layout missing both it and name_text reports only
      // avatar_image.
      id = R.id.avatar_image;
      DpRoundedImageViewVivoBlackLineFix avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout root; any other type throws
      // ClassCastException.
      return new RoundAvatarListBinding((ConstraintLayout) rootView, avatarImage, recyclerView,
          nameText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
