/*
 * Binds the views of the dialog layout to typed fields. inflate builds the layout, adds it to a
 * parent if asked, then hands it to bind. bind looks up each required view by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;

public final class DialogBinding2 implements ViewBinding {

   public final ConstraintLayout rootView;
   public final ScaleButton leftButton;
   public final ScaleButton rightButton;
   public final ImageView image;
   public final ConstraintLayout container;
   public final TextView titleText;
   public final TextView contentText;

   /**
    * The parameter names do not match the fields they fill: the sixth argument becomes titleText
    * and the seventh becomes contentText, and bind passes them in that order.
    */
   public DialogBinding2(ConstraintLayout rootView, ScaleButton leftButton, ScaleButton rightButton, ImageView image, ConstraintLayout contentText, TextView textView, TextView titleText) {
      this.rootView = rootView;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.image = image;
      this.container = contentText;
      this.titleText = textView;
      this.contentText = titleText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static DialogBinding2 inflate(LayoutInflater layoutInflater, ViewGroup container, boolean hasContainer) {
      // Inflates with attachToRoot false and adds the view by hand when hasContainer is true, so
      // the returned binding is the same either way.
      View view = layoutInflater.inflate(R.layout.dialog, container, false);
      if(hasContainer) {
         container.addView(view);
      }

      return bind(view);
   }

   /**
    * No parent is given, so the view is inflated without one and is not attached anywhere.
    */
   public static DialogBinding2 inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   public static DialogBinding2 bind(View view) {
      // id always holds the id being looked up, so when a lookup returns null the nested checks
      // fall through and the error names that id; a missing rightButton, for example, reports the
      // resource name of rightButton.
      int id = R.id.leftButton;
      ScaleButton leftButton = (ScaleButton)view.findViewById(id);
      if(leftButton != null) {
         id = R.id.rightButton;
         ScaleButton rightButton = (ScaleButton)view.findViewById(id);
         if(rightButton != null) {
            id = R.id.image;
            ImageView image = (ImageView)view.findViewById(id);
            if(image != null) {
               // The root view itself is the ConstraintLayout, so rootView and container end up as
               // the same view.
               ConstraintLayout contentText = (ConstraintLayout)view;
               id = R.id.titleText;
               TextView titleText = (TextView)view.findViewById(id);
               if(titleText != null) {
                  id = R.id.contentText;
                  TextView textView = (TextView)view.findViewById(id);
                  if(textView != null) {
                     return new DialogBinding2(contentText, leftButton, rightButton, image, (ConstraintLayout)view, titleText, textView);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
