/*
 * Gathers the two-list layout's root and its two RecyclerView children into final fields. inflate
 * and inflateWithParent build the layout, optionally attach it, and pass it to bind. bind checks
 * the lists in order and throws with the resource name of the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutTwoListBinding implements RootViewHolder {
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root, since bind passes the root view for both.
   */
  public final ConstraintLayout layout;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public LayoutTwoListBinding(ConstraintLayout root, ConstraintLayout layout, RecyclerView firstList, RecyclerView secondList) {
    this.root = root;
    this.layout = layout;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  public static LayoutTwoListBinding bind(View view) {
    // Casting before any lookup means a root that is not a ConstraintLayout fails at once with
    // ClassCastException.
    ConstraintLayout layout = (ConstraintLayout) view;
    int id = R.id.first_list;
    RecyclerView firstList = view.findViewById(id);
    if(firstList != null) {
      id = R.id.second_list;
      RecyclerView secondList = view.findViewById(id);
      if(secondList != null) {
        return new LayoutTwoListBinding((ConstraintLayout) view, layout, firstList, secondList);
      }
    }

    // id still holds whichever list lookup failed, so the message names that view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutTwoListBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflateWithParent(inflater, (ViewGroup) null, false);
  }

  public static LayoutTwoListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.layout_two_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if(attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
