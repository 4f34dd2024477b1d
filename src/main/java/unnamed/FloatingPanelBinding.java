/*
 * Binds the views of the floatingPanel layout to typed fields. bind looks up each required child
 * by id in a fixed order and builds the binding only when all eleven are found. inflate creates
 * the layout and then calls bind. The root view itself becomes rootView and must be a
 * ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.view.widget.StrokeTextView;

public final class FloatingPanelBinding implements ViewBinding {
   /**
    * Several fields are named differently from their view ids: ivInfo holds R.id.firstImage, laBox
    * R.id.firstAnimation, tvName R.id.strokeText, tvTip R.id.firstText and viewClick
    * R.id.extraView.
    */
   public final ConstraintLayout rootView;
   public final ScaleButton actionButton;
   public final ImageView ivInfo;
   public final ImageView secondImage;
   public final ImageView thirdImage;
   public final ImageView fourthImage;
   public final LottieAnimationView laBox;
   public final LottieAnimationView secondAnimation;
   public final StrokeTextView tvName;
   public final TextView tvTip;
   public final TextView secondText;
   public final View viewClick;

   public FloatingPanelBinding(ConstraintLayout rootView, ScaleButton actionButton, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, LottieAnimationView firstAnimation, LottieAnimationView secondAnimation, StrokeTextView strokeText, TextView firstText, TextView secondText, View extraView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.ivInfo = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.laBox = firstAnimation;
      this.secondAnimation = secondAnimation;
      this.tvName = strokeText;
      this.tvTip = firstText;
      this.secondText = secondText;
      this.viewClick = extraView;
   }

   public static FloatingPanelBinding bind(View view) {
      // id is overwritten before each lookup, so when a lookup fails it still holds the failing id
      // and the exception can name it.
      int id = R.id.actionButton;
      ScaleButton actionButton = (ScaleButton) view.findViewById(id);
      if (actionButton != null) {
         id = R.id.firstImage;
         ImageView firstImage = (ImageView) view.findViewById(id);
         if (firstImage != null) {
            id = R.id.secondImage;
            ImageView secondImage = (ImageView) view.findViewById(id);
            if (secondImage != null) {
               id = R.id.thirdImage;
               ImageView thirdImage = (ImageView) view.findViewById(id);
               if (thirdImage != null) {
                  id = R.id.fourthImage;
                  ImageView fourthImage = (ImageView) view.findViewById(id);
                  if (fourthImage != null) {
                     id = R.id.firstAnimation;
                     LottieAnimationView firstAnimation = (LottieAnimationView) view.findViewById(id);
                     if (firstAnimation != null) {
                        id = R.id.secondAnimation;
                        LottieAnimationView secondAnimation = (LottieAnimationView) view.findViewById(id);
                        if (secondAnimation != null) {
                           id = R.id.strokeText;
                           StrokeTextView strokeText = (StrokeTextView) view.findViewById(id);
                           if (strokeText != null) {
                              id = R.id.firstText;
                              TextView firstText = (TextView) view.findViewById(id);
                              if (firstText != null) {
                                 id = R.id.secondText;
                                 TextView secondText = (TextView) view.findViewById(id);
                                 if (secondText != null) {
                                    id = R.id.extraView;
                                    View extraView = view.findViewById(id);
                                    if (extraView != null) {
                                       return new FloatingPanelBinding((ConstraintLayout) view, actionButton, firstImage, secondImage, thirdImage, fourthImage, firstAnimation, secondAnimation, strokeText, firstText, secondText, extraView);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message carries that view's resource name,
      // for example the firstText entry if that view alone is absent.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FloatingPanelBinding inflate(LayoutInflater inflater) {
      // A null parent means the root is not attached and gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FloatingPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so that the inflated root, not the parent, is returned and
      // bound. Attaching is done by addView, which needs a non-null parent when attachToParent is
      // true.
      View view = inflater.inflate(R.layout.floatingPanel, parent, false);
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
