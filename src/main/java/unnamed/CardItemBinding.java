/*
 * View binding for the cardItem layout. inflate always inflates unattached, adds the root to the
 * parent when asked, then calls bind; bind looks up the image, title and divider views and throws
 * a NullPointerException naming the first ID it cannot find. The root must be a ConstraintLayout,
 * or the cast in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding implements RootViewHolder {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView titleView;

  public final View dividerView;

  public CardItemBinding(ConstraintLayout rootView, ImageView imageView,
      TextView titleView, View dividerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated view as the root passed to bind in both
    // cases.
    View root = inflater.inflate(R.layout.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding bind(View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.image;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, imageView, titleView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
