/*
 * View binding for one layout: inflate creates the view tree, and bind looks up each required
 * child by ID and stores the references in final fields. bind checks the children in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names that ID. The
 * root must be a ConstraintLayout and serves as both rootView and conInfoTwo.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

/**
 * Holds the view references of the layout's root and its children.
 */
public final class ComplexLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaleButton sbTwo;

  public final ScaleButton sbOne;

  public final ConstraintLayout conInfoOne;

  public final ScaleButton sbThree;

  public final RecyclerView rvAdapter;

  public final ImageView imgOne;

  public final ImageView imgTwo;

  public final ImageView imgThree;

  public final ImageView imgFour;

  public final TextView tvTwo;

  public final TextView tvOne;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking up
   * a child.
   */
  public final ConstraintLayout conInfoTwo;

  public final Space sPlace;

  public final TextView tvThree;

  public final TextView tvFour;

  public final TextView tvFivs;

  public ComplexLayoutBinding(ConstraintLayout rootView, ScaleButton sbTwo,
      ScaleButton sbOne, ConstraintLayout conInfoOne,
      ScaleButton sbThree, RecyclerView rvAdapter, ImageView imgOne,
      ImageView imgTwo, ImageView imgThree, ImageView imgFour,
      TextView tvTwo, TextView tvOne, ConstraintLayout conInfoTwo,
      Space sPlace, TextView tvThree, TextView tvFour,
      TextView tvFivs) {
    this.rootView = rootView;
    this.sbTwo = sbTwo;
    this.sbOne = sbOne;
    this.conInfoOne = conInfoOne;
    this.sbThree = sbThree;
    this.rvAdapter = rvAdapter;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.imgThree = imgThree;
    this.imgFour = imgFour;
    this.tvTwo = tvTwo;
    this.tvOne = tvOne;
    this.conInfoTwo = conInfoTwo;
    this.sPlace = sPlace;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFivs = tvFivs;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComplexLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added afterwards, so passing attachToParent as true
   * requires a non-null parent.
   */
  public static ComplexLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.P6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComplexLayoutBinding bind(View rootView) {
    // Holds the ID of the most recent lookup, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this block to the exception below; reaching the return
    // means every child was found.
    missingId: {
      id = R.id.B0;
      ScaleButton sbTwo = rootView.findViewById(id);
      if (sbTwo == null) {
        break missingId;
      }

      id = R.id.x3;
      ScaleButton sbOne = rootView.findViewById(id);
      if (sbOne == null) {
        break missingId;
      }

      id = R.id.o4;
      ConstraintLayout conInfoOne = rootView.findViewById(id);
      if (conInfoOne == null) {
        break missingId;
      }

      id = R.id.U5;
      ScaleButton sbThree = rootView.findViewById(id);
      if (sbThree == null) {
        break missingId;
      }

      id = R.id.Y5;
      RecyclerView rvAdapter = rootView.findViewById(id);
      if (rvAdapter == null) {
        break missingId;
      }

      id = R.id.J6;
      ImageView imgOne = rootView.findViewById(id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.zd;
      ImageView imgTwo = rootView.findViewById(id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.Vb;
      ImageView imgThree = rootView.findViewById(id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.Wg;
      ImageView imgFour = rootView.findViewById(id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.wh;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.jj;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      // No lookup is done here: the root view itself is cast and used.
      ConstraintLayout conInfoTwo = (ConstraintLayout) rootView;

      id = R.id.Sp;
      Space sPlace = rootView.findViewById(id);
      if (sPlace == null) {
        break missingId;
      }

      id = R.id.mr;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.xs;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.du;
      TextView tvFivs = rootView.findViewById(id);
      if (tvFivs == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ComplexLayoutBinding((ConstraintLayout) rootView, sbTwo, sbOne, conInfoOne,
          sbThree, rvAdapter, imgOne, imgTwo, imgThree, imgFour, tvTwo, tvOne, conInfoTwo, sPlace,
          tvThree, tvFour, tvFivs);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
