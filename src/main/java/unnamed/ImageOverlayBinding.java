/*
 * Binds a layout whose root is a ConstraintLayout containing one required image view, and fails at
 * bind time when that view is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.R;

/**
 * A view binding for a layout holding a single image view.
 */
public final class ImageOverlayBinding implements ViewBinding {
  /**
   * The root view.
   */
  public final ConstraintLayout root;

  /**
   * The image view.
   */
  public final ImageView pbImage;

  public ImageOverlayBinding(ConstraintLayout root, ImageView pbImage) {
    this.root = root;
    this.pbImage = pbImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Always inflates unattached and adds the root by hand, so the returned binding wraps the layout
   * root itself.
   */
  public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing R.id.pb breaks out of the labelled block and throws with the resource name. The cast
   * assumes the root is a ConstraintLayout.
   */
  public static ImageOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pb;
      ImageView pbImage = (ImageView) rootView.findViewById(id);
      if (pbImage == null) {
        break missingId;
      }

      return new ImageOverlayBinding((ConstraintLayout) rootView, pbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
