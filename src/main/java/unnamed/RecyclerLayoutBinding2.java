/*
 * Binds the recyclerLayout layout. Its root must be a ConstraintLayout, and it must contain a
 * RecyclerView with id recyclerView, otherwise bind throws NullPointerException naming the missing
 * id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding2 implements ViewBinding {
   public final ConstraintLayout rootView;
   public final RecyclerView recyclerView;

   public RecyclerLayoutBinding2(ConstraintLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   public static RecyclerLayoutBinding2 bind(View view) {
      int id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
      if (recyclerView == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return new RecyclerLayoutBinding2((ConstraintLayout) view, recyclerView);
   }

   public static RecyclerLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so that bind receives the layout's own root. When attachToParent is
      // true the root is added to parent, which must then be non-null.
      View view = inflater.inflate(R.layout.recyclerLayout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
