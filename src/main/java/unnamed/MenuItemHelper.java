/*
 * Sets menu item properties through CompatMenuItem when the item implements it, and otherwise
 * through the platform MenuItem. Each setter except setActionProvider uses the platform method
 * only on API 26 (O) or later and does nothing on older versions. setActionProvider has no
 * platform path: it logs a warning and returns the item unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class MenuItemHelper {

  /**
   * The compat setter's return value is passed back, so callers can chain calls.
   */
  public static MenuItem setActionProvider(MenuItem item,CompatActionProvider actionProvider) {
    if (item instanceof CompatMenuItem) {
      return ((CompatMenuItem) item).setCompatActionProvider(actionProvider);
    } else {
      Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
      return item;
    }
  }

  /**
   * The MenuItem overload that takes modifier flags exists only from API 26, which is why the
   * version check is needed.
   */
  public static void setAlphabeticShortcut2(MenuItem item,char alphaChar,int alphaModifiers) {
    if (item instanceof CompatMenuItem) {
      ((CompatMenuItem) item).setAlphabeticShortcut(alphaChar, alphaModifiers);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }
  }

  /**
   * Before API 26 a plain MenuItem has no content description setter, so the value is dropped.
   */
  public static void setContentDescription2(MenuItem item,CharSequence contentDescription) {
    if (item instanceof CompatMenuItem) {
      ((CompatMenuItem) item).setContentDescription(contentDescription);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      item.setContentDescription(contentDescription);
    }
  }

  /**
   * On older platforms without a compat item, the tint list is silently ignored.
   */
  public static void setIconTintList2(MenuItem item,ColorStateList iconTintList) {
    if (item instanceof CompatMenuItem) {
      ((CompatMenuItem) item).setIconTintList(iconTintList);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      item.setIconTintList(iconTintList);
    }
  }

  /**
   * The tint mode follows the same rule as the tint list: compat first, then the platform only on
   * API 26 or later.
   */
  public static void setIconTintMode2(MenuItem item,PorterDuff.Mode iconTintMode) {
    if (item instanceof CompatMenuItem) {
      ((CompatMenuItem) item).setIconTintMode(iconTintMode);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      item.setIconTintMode(iconTintMode);
    }
  }

  /**
   * The numeric shortcut with modifiers mirrors the alphabetic case and needs API 26 on plain
   * items.
   */
  public static void setNumericShortcut2(MenuItem item,char numericChar,int numericModifiers) {
    if (item instanceof CompatMenuItem) {
      ((CompatMenuItem) item).setNumericShortcut(numericChar, numericModifiers);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      item.setNumericShortcut(numericChar, numericModifiers);
    }
  }

  /**
   * Before API 26 a plain item gets no tooltip.
   */
  public static void setTooltipText2(MenuItem item,CharSequence tooltipText) {
    if (item instanceof CompatMenuItem) {
      ((CompatMenuItem) item).setTooltipText(tooltipText);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      item.setTooltipText(tooltipText);
    }
  }
}
