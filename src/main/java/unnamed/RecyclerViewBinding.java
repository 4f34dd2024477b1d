/*
 * View binding for a layout whose root is itself a RecyclerView: inflate creates that view, and
 * bind checks that it is non-null and wraps it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;

/**
 * Holds the view references of the layout's root view.
 */
public final class RecyclerViewBinding implements ViewBinding {
  public final RecyclerView root;

  public final RecyclerView recyclerView;

  public RecyclerViewBinding(RecyclerView root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  public static RecyclerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.F2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast and stored in both fields, so root and
    // recyclerView are the same object. A root of any other type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
