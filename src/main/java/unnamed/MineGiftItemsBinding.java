/*
 * Holds the five MineGiftItemView children of the mineGiftItems layout together with its
 * ConstraintLayout root. When created through bind, the instance exists only after every child has
 * been found. inflate produces the root and hands it to bind, and getRoot satisfies RootViewHolder
 * with the ConstraintLayout type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.controller.main.mine.view.MineGiftItemView;

public final class MineGiftItemsBinding implements RootViewHolder {
  /**
   * Public and final, and also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MineGiftItemView giftItemFirst;

  @NonNull
  public final MineGiftItemView giftItemSecond;

  @NonNull
  public final MineGiftItemView giftItemThird;

  @NonNull
  public final MineGiftItemView giftItemFourth;

  @NonNull
  public final MineGiftItemView giftItemFifth;

  public MineGiftItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineGiftItemView giftItemFirst, @NonNull MineGiftItemView giftItemSecond,
      @NonNull MineGiftItemView giftItemThird, @NonNull MineGiftItemView giftItemFourth,
      @NonNull MineGiftItemView giftItemFifth) {
    this.rootView = rootView;
    this.giftItemFirst = giftItemFirst;
    this.giftItemSecond = giftItemSecond;
    this.giftItemThird = giftItemThird;
    this.giftItemFourth = giftItemFourth;
    this.giftItemFifth = giftItemFifth;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineGiftItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent but the view is added only
    // below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mineGiftItems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order. The first one not found ends the search, and its resource
   * name goes into the NullPointerException. The root must be a ConstraintLayout or the cast
   * throws.
   */
  @NonNull
  public static MineGiftItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftItemFirst;
      // findViewById's generic result is assigned straight to MineGiftItemView, so a different
      // view class at this id throws ClassCastException here rather than breaking out.
      MineGiftItemView giftItemFirst = rootView.findViewById(id);
      if (giftItemFirst == null) {
        break missingId;
      }

      id = R.id.giftItemSecond;
      MineGiftItemView giftItemSecond = rootView.findViewById(id);
      if (giftItemSecond == null) {
        break missingId;
      }

      id = R.id.giftItemThird;
      MineGiftItemView giftItemThird = rootView.findViewById(id);
      if (giftItemThird == null) {
        break missingId;
      }

      id = R.id.giftItemFourth;
      MineGiftItemView giftItemFourth = rootView.findViewById(id);
      if (giftItemFourth == null) {
        break missingId;
      }

      id = R.id.giftItemFifth;
      MineGiftItemView giftItemFifth = rootView.findViewById(id);
      if (giftItemFifth == null) {
        break missingId;
      }

      // Built only when all five children were found; the root cast comes after them.
      return new MineGiftItemsBinding((ConstraintLayout) rootView, giftItemFirst, giftItemSecond,
          giftItemThird, giftItemFourth, giftItemFifth);
    }
    // Example: with giftItemThird absent, the message names giftItemThird, and the fourth and
    // fifth are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
