/*
 * Typed references to the views of one layout. inflate creates R.layout.O6 and hands its root to
 * bind. bind looks up the 13 children one at a time and either builds the binding or throws
 * NullPointerException with the resource name of the first ID it could not find. The constructor
 * only stores the views it is given.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleButton backButton;

  @NonNull
  public final ScaleButton shareButton;

  /**
   * A child found by R.id.o4, distinct from rootView; ButtonPanelBinding looks up the same ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScaleButton btnBuyB;

  @NonNull
  public final ImageView ivItemBg00;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final Space space11;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  public DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ScaleButton backButton,
      @NonNull ScaleButton shareButton, @NonNull ConstraintLayout root,
      @NonNull ScaleButton btnBuyB, @NonNull ImageView ivItemBg00, @NonNull ImageView ivStatic,
      @NonNull ImageView ivTag, @NonNull ImageView ivThumb, @NonNull Space space11,
      @NonNull TextView textView00, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView14) {
    // Arguments arrive in the same order bind checks them, from backButton to textView14.
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.root = root;
    this.btnBuyB = btnBuyB;
    this.ivItemBg00 = ivItemBg00;
    this.ivStatic = ivStatic;
    this.ivTag = ivTag;
    this.ivThumb = ivThumb;
    this.space11 = space11;
    this.textView00 = textView00;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true; passing true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.O6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still set to
    // that lookup's ID. Example: if R.id.Qa is absent, the break leaves id equal to R.id.Qa, and
    // no later lookup runs.
    missingId: {
      id = R.id.B0;
      ScaleButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.x3;
      ScaleButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.o4;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.U5;
      ScaleButton btnBuyB = rootView.findViewById(id);
      if (btnBuyB == null) {
        break missingId;
      }

      id = R.id.Qa;
      ImageView ivItemBg00 = rootView.findViewById(id);
      if (ivItemBg00 == null) {
        break missingId;
      }

      id = R.id.Ua;
      ImageView ivStatic = rootView.findViewById(id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.Vb;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.Wg;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.Sp;
      Space space11 = rootView.findViewById(id);
      if (space11 == null) {
        break missingId;
      }

      id = R.id.xs;
      TextView textView00 = rootView.findViewById(id);
      if (textView00 == null) {
        break missingId;
      }

      id = R.id.ut;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.Rt;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.du;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DetailPanelBinding((ConstraintLayout) rootView, backButton, shareButton, root,
          btnBuyB, ivItemBg00, ivStatic, ivTag, ivThumb, space11, textView00, textView11, textView12,
          textView14);
    }
    // getResourceName gives the full resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
