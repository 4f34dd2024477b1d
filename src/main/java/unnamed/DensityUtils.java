/*
 * Converts between dp, sp and pixels. Overloads that take a Context scale by that context's
 * display density, which DensityAdapter may have changed. Those without one read
 * Resources.getSystem(), whose metrics DensityAdapter does not change, so they keep the device's
 * own density. The many single-argument aliases (dp, dp2px, toPx, convert and the rest) all end in
 * dpToPx(float).
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp——像素转换的公共类
 */
public final class DensityUtils {

  /**
   * dp——>px
   */
  public static int dpToPx(Context context, double dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // The 0.5 rounds to the nearest pixel. For example, 3dp at density 1.5 is 4.5, which becomes
    // 5.
    return (int) (dp * scale + 0.5);
  }

  public static int dpToPx(Context context, float dp) {
    return dpToPx(context, (double) dp);
  }

  /**
   * dp——>px，用系统的屏幕密度
   */
  public static int dpToPx(float dp) {
    // Adding 0.5f and truncating rounds only non-negative values to the nearest pixel: -1dp at
    // density 2 gives (int)(-1.5), which is -1, not -2.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static int dpToPx(int dp) {
    return dpToPx((float) dp);
  }

  public static int dp2px(float dp) {
    return dpToPx(dp);
  }

  public static int dp2px(int dp) {
    return dpToPx((float) dp);
  }

  public static int dp2px(Context context, float dp) {
    return dpToPx(context, (double) dp);
  }

  public static int dp(float dp) {
    return dpToPx(dp);
  }

  public static int dp(int dp) {
    return dpToPx((float) dp);
  }

  public static int dip2px(int dp) {
    return dpToPx((float) dp);
  }

  public static int dipToPx(Context context, float dp) {
    return dpToPx(context, (double) dp);
  }

  public static int dpToPxInt(int dp) {
    return dpToPx((float) dp);
  }

  public static int dp2pxInt(int dp) {
    return dpToPx((float) dp);
  }

  public static int dpIntToPx(int dp) {
    return dpToPx((float) dp);
  }

  public static int intDpToPx(int dp) {
    return dpToPx((float) dp);
  }

  public static int dpInt(int dp) {
    return dpToPx((float) dp);
  }

  public static int adp2px(int dp) {
    return dpToPx((float) dp);
  }

  /**
   * 设计稿上的 dp 转成 px
   */
  public static int toPx(int dp) {
    return dpToPx((float) dp);
  }

  public static int convert(int dp) {
    return dpToPx((float) dp);
  }

  /**
   * dp——>px，不取整
   */
  public static float dp2pxF(Context context, float dp) {
    // Keeps the fraction, so 1.5dp at density 2.75 gives 4.125.
    return dp * context.getResources().getDisplayMetrics().density;
  }

  /**
   * px——>dp
   */
  public static int pxToDp(Context context, float px) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Inverse of dpToPx with the same rounding: 100px at density 2.75 is 36.36, and adding 0.5
    // then truncating gives 36.
    return (int) (px / scale + 0.5f);
  }

  /**
   * sp——>px，不取整
   */
  public static float spToPx(float sp) {
    // Uses scaledDensity, which includes the user's font size setting, and reads it from the
    // system metrics even when the app's density was adapted.
    return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
  }

  public static float sp2px(float sp) {
    return spToPx(sp);
  }
}
