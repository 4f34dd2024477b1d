/*
 * View binding for the two_list layout: bind finds two recycler views by id under the root and
 * returns them with it, throwing NullPointerException that names the first missing one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TwoListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public TwoListBinding(ConstraintLayout rootView, RecyclerView firstList,
      RecyclerView secondList) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view joins parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the constructor and leaves id on the lookup that failed.
    missingId: {
      id = R.id.first_list;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TwoListBinding((ConstraintLayout) rootView, firstList, secondList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
