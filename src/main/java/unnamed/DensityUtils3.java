package unnamed;

import android.content.Context;

/**
 * dp——像素转换的公共类
 */
public final class DensityUtils3 {

  /**
   * dp——>px
   */
  public static int dpToPx(Context context, double dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // The 0.5 rounds to the nearest pixel. For example, 3dp at density 1.5 is 4.5, which becomes
    // 5.
    return (int) (dp * scale + 0.5);
  }
}
