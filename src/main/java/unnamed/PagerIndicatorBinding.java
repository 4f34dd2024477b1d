/*
 * View binding for a pager layout: inflate creates the view tree, and bind looks up the indicator,
 * the button and the ViewPager2 in that order. It throws a NullPointerException naming the first
 * ID it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the view references of the layout's root and its children.
 */
public final class PagerIndicatorBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MagicIndicator indicator;

  public final ScaleButton sb;

  public final ViewPager2 vpContent;

  public PagerIndicatorBinding(ConstraintLayout root,
      MagicIndicator indicator, ScaleButton sb, ViewPager2 vpContent) {
    this.root = root;
    this.indicator = indicator;
    this.sb = sb;
    this.vpContent = vpContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PagerIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerIndicatorBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it names the missing view in the exception
    // message.
    int id;
    missingId: {
      id = R.id.dh;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.fo;
      ScaleButton sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.nD;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PagerIndicatorBinding((ConstraintLayout) rootView, indicator, sb, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
