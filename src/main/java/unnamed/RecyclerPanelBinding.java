/*
 * Binds the recycler panel layout: inflate builds R.layout.recyclerPanel and passes its root to
 * bind, which looks up nine views by id in a fixed order, a ConstraintLayout Barrier among them,
 * and hands them with the root to the constructor. A lookup that finds nothing stops the sequence
 * and throws a NullPointerException naming the missing id. getRoot returns the ConstraintLayout
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class RecyclerPanelBinding implements RootViewHolder {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final Barrier barrier;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final ScaleButton primaryButton;

   @NonNull
   public final ScaleButton secondaryButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final View divider;

   /**
    * bind passes views in exactly this parameter order, so reordering either side silently swaps
    * same-typed views such as the two ScaleButtons or the three TextViews without a compile error.
    */
   public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
       @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
       @NonNull ScaleButton primaryButton, @NonNull ScaleButton secondaryButton,
       @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText,
       @NonNull View divider) {
      this.rootView = rootView;
      this.barrier = barrier;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
      this.divider = divider;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
      // Null parent and false: the root comes back detached and with no layout params taken from a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and adds the view afterwards so the layout root is what gets
      // bound; a null parent with attachToParent true throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.recyclerPanel, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RecyclerPanelBinding bind(@NonNull View rootView) {
      int id;
      // id is set before each lookup so a break leaves it naming the missing view; for example a
      // layout lacking R.id.divider passes eight checks and then reports divider.
      missingId: {
        id = R.id.barrier;
        Barrier barrier = rootView.findViewById(id);
        if (barrier == null) {
          break missingId;
        }

        id = R.id.imageView;
        ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.primaryButton;
        ScaleButton primaryButton = rootView.findViewById(id);
        if (primaryButton == null) {
          break missingId;
        }

        id = R.id.secondaryButton;
        ScaleButton secondaryButton = rootView.findViewById(id);
        if (secondaryButton == null) {
          break missingId;
        }

        // The titleText field is filled from R.id.panelTitleText, not from an id named titleText.
        id = R.id.panelTitleText;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subtitleText;
        TextView subtitleText = rootView.findViewById(id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.footerText;
        TextView footerText = rootView.findViewById(id);
        if (footerText == null) {
          break missingId;
        }

        id = R.id.divider;
        View divider = rootView.findViewById(id);
        if (divider == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
        // lookup has succeeded.
        return new RecyclerPanelBinding((ConstraintLayout) rootView, barrier, imageView, recyclerView,
            primaryButton, secondaryButton, titleText, subtitleText, footerText, divider);
      }
      // getResourceName gives the id's package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
