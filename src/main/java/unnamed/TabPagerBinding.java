/*
 * Gives typed access to the tab pager layout. inflate builds the views from R.layout.tabPager, and
 * bind finds each required child by id and keeps it with the ConstraintLayout root. A binding is
 * returned only when every child is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelio.component.base.widget.button.ScaleButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements RootViewHolder {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScaleButton button;

  @NonNull
  public final Group group;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topSpacing;

  @NonNull
  public final ViewPager2 viewPager2;

  public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull ScaleButton button,
      @NonNull Group group, @NonNull MagicIndicator indicator, @NonNull TextView title,
      @NonNull View topLine, @NonNull View topSpacing, @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.button = button;
    this.group = group;
    this.indicator = indicator;
    this.title = title;
    this.topLine = topLine;
    this.topSpacing = topSpacing;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root rather than parent;
    // it is then added by hand when attachToParent is set, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.tabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.tabPagerButton;
      ScaleButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tabPagerGroup;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tabPagerIndicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tabPagerTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tabPagerTopLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tabPagerTopSpacing;
      View topSpacing = rootView.findViewById(id);
      if (topSpacing == null) {
        break missingId;
      }

      id = R.id.tabPagerViewPager;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a ConstraintLayout, or the
      // cast throws.
      return new TabPagerBinding((ConstraintLayout) rootView, button, group, indicator, title,
          topLine, topSpacing, viewPager2);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
