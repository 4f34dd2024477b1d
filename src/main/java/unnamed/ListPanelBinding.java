/*
 * Typed references to the views of one layout. inflate creates R.layout.C2 and hands its root to
 * bind. bind checks six child IDs in order and throws NullPointerException naming the first one
 * that is missing. The root view itself is stored twice, as rootView and as contentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleButton closeButton;

  /**
   * The same object as rootView, since bind passes the root itself here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivTitleIconLeft;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaleButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  /**
   * Parameter names differ from the fields: btnActionB becomes closeButton, root becomes
   * contentLayout, rl becomes recyclerView, btnActionA becomes actionButton and textView15 becomes
   * titleView.
   */
  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ScaleButton btnActionB,
      @NonNull ConstraintLayout root, @NonNull ImageView ivTitleIconLeft,
      @NonNull ConstraintLayout clBottomBar, @NonNull RecyclerView rl,
      @NonNull ScaleButton btnActionA, @NonNull TextView textView15, @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = btnActionB;
    this.contentLayout = root;
    this.ivTitleIconLeft = ivTitleIconLeft;
    this.clBottomBar = clBottomBar;
    this.recyclerView = rl;
    this.actionButton = btnActionA;
    this.titleView = textView15;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; it is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.C2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id still holding its ID, so the single throw below reports
    // the right view.
    missingId: {
      id = R.id.q2;
      ScaleButton btnActionB = rootView.findViewById(id);
      if (btnActionB == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be missing, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.Ye;
      ImageView ivTitleIconLeft = rootView.findViewById(id);
      if (ivTitleIconLeft == null) {
        break missingId;
      }

      id = R.id.Al;
      ConstraintLayout clBottomBar = rootView.findViewById(id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.Ln;
      RecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.mo;
      ScaleButton btnActionA = rootView.findViewById(id);
      if (btnActionA == null) {
        break missingId;
      }

      id = R.id.ry;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // Unlike the others, this lookup uses the readable ID name divider, and it accepts any View
      // type.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ListPanelBinding((ConstraintLayout) rootView, btnActionB, root, ivTitleIconLeft,
          clBottomBar, rl, btnActionA, textView15, divider);
    }
    // getResourceName turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
