/*
 * Answers questions about the screen and device from Android resources, system services, settings
 * and a few files. Screen metrics come from a given context's resources, or from the system's when
 * the context is null, while realSize asks the WindowManager for the whole display. Many public
 * methods only forward to one implementation, so the same isPad(Context) test backs the tablet,
 * large-screen, layout and popup checks. Methods that reach services or settings through the
 * context (night mode, low RAM, carrier, device id, network type, agreement time) need a non-null
 * one. Nothing is cached, so each call reads current values.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * 设备和屏幕信息：屏幕宽高、状态栏和导航栏高度、平板判断、网络、运营商和设备标识。
 * 不带 Context 的方法用系统的屏幕参数。
 */
public final class DeviceUtils {

    /** 平板上放大文字的比例 */
    public static float padScale = 1.3f;
    /** 小屏（宽不到 720 px）上缩小文字的比例 */
    public static float smallScreenScale = 0.9f;

    /**
     * Name of the private SharedPreferences file; only recordAgreement writes to it, under the key
     * agreement_time.
     */
    private static final String PREFS = "device_utils";

    private DeviceUtils() {
    }

    /**
     * A null context falls back to the system metrics, which follow the device's real density
     * rather than any density the app's resources were adapted to.
     */
    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    /** 整块屏幕的实际大小，含状态栏和导航栏 */
    private static Point realSize(Context context) {
        Point point = new Point();
        // Without a context there is no WindowManager, so the size comes from display metrics,
        // which can leave out the system bars and be smaller than the real screen.
        WindowManager wm = context == null ? null
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            DisplayMetrics dm = metrics(context);
            point.set(dm.widthPixels, dm.heightPixels);
        }
        return point;
    }

    // ---- 屏幕宽高 ----

    public static int getScreenWidth(Context context) {
        // Width in the current orientation, so in landscape this is the long side.
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth() {
        return getScreenWidth(null);
    }

    public static int getDisplayHeight() {
        return getScreenHeight(null);
    }

    /** 屏幕宽度，单位 px */
    public static int getScreenSize(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = metrics(context);
        // Truncates to whole dp: 1080px at density 2.75 is 392.7, giving 392.
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getScreenWidthDp() {
        return getScreenWidthDp(null);
    }

    public static int getScreenHeightDp() {
        // Always uses the system metrics, since this one has no Context version.
        DisplayMetrics dm = metrics(null);
        return (int) (dm.heightPixels / dm.density);
    }

    /** 整块屏幕的实际高度 */
    public static int getRealScreenHeight(Context context) {
        return realSize(context).y;
    }

    /** 整块屏幕的实际宽度 */
    public static int getRealScreenWidth(Context context) {
        return realSize(context).x;
    }

    /** 状态栏高度 */
    public static int l(Context context) {
        return getStatusBarHeight(context);
    }

    /** 宽 x 高，如 1080x2340 */
    public static String getResolution(Context context) {
        Point size = realSize(context);
        return size.x + "x" + size.y;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    /** 适配时按设计稿的宽度（dp）：平板 450，手机 375 */
    public static float designDp() {
        // isPad() reads the system configuration, so the choice is the same for every context.
        return isPad() ? 450f : 375f;
    }

    /** 页面的 densityDpi 和系统的不同时才需要恢复 */
    public static boolean shouldResetDensity(Activity activity) {
        // A null activity counts as needing no reset. Otherwise any difference in densityDpi, such
        // as a page adapted to 420 on a system at 440, gives true.
        return activity != null && activity.getResources().getDisplayMetrics().densityDpi
                != Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    // ---- 状态栏和导航栏 ----

    public static int getStatusBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        // getIdentifier looks the framework dimen up by name and returns 0 when it is absent,
        // which yields a height of 0 instead of an exception.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Reads the dimen whether or not a bar is shown; hasNavigationBar is the separate check.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    public static boolean hasNavigationBar() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An absent framework flag counts as no navigation bar.
        return id > 0 && res.getBoolean(id);
    }

    /** 导航栏盖在内容上、要整块留出底部空间的设备：有导航栏的平板 */
    public static boolean isPadWithNavigationBar() {
        return hasNavigationBar() && isPad();
    }

    // ---- 平板 ----

    /** 最短边不小于 600dp 的是平板 */
    public static boolean isPad(Context context) {
        Configuration config = context == null ? Resources.getSystem().getConfiguration()
                : context.getResources().getConfiguration();
        // smallestScreenWidthDp does not change with rotation. A tablet whose short side is 800dp
        // is a pad in both orientations, and a phone at 392dp is not a pad in either.
        return config.smallestScreenWidthDp >= 600;
    }

    public static boolean isPad() {
        return isPad(null);
    }

    public static boolean isTablet(Context context) {
        return isPad(context);
    }

    public static boolean isTablet() {
        return isPad(null);
    }

    public static boolean isLargeScreen(Context context) {
        return isPad(context);
    }

    public static boolean isLargeScreen() {
        return isPad(null);
    }

    public static boolean isWideScreen(Context context) {
        return isPad(context);
    }

    /** 平板用另一套图标 */
    public static boolean isAlternateStyle(Context context) {
        return isPad(context);
    }

    /** 平板用另一套布局 */
    public static boolean shouldUseAltLayout(Context context) {
        return isPad(context);
    }

    /** 平板上不弹出 */
    public static boolean isPopupDisabled(Context context) {
        return isPad(context);
    }

    /** 学习机等平板设备 */
    public static boolean isSpecialDevice() {
        return isPad(null);
    }

    // ---- 触摸 ----

    /** 屏幕坐标 (x, y) 是否落在 view 上 */
    public static boolean isTouchInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Edges are inclusive on both sides: a view at screen x 100 with width 50 accepts x from
        // 100 to 150.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public static boolean isPointInside(View view, int x, int y) {
        return isTouchInView(view, x, y);
    }

    // ---- 设备 ----

    public static boolean isNightMode(Context context) {
        // Masks uiMode down to its night bits, so an undefined night mode counts as not night.
        return (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLowEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is treated as low-end.
        return am == null || am.isLowRamDevice();
    }

    /** 内存大小，单位 MB，读不到时为 0 */
    public static long getMemorySize() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // MemTotal is given in kB. Stripping every non-digit turns MemTotal: 4194304
                    // kB into 4194304, and dividing by 1024 gives 4096 MB.
                    return Long.parseLong(line.replaceAll("\\D+", "")) / 1024;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the file cannot be read, when the number does not parse, or when no
        // MemTotal line exists.
        return 0;
    }

    /** 性能分：每个 CPU 核 100 分，每 GB 内存 100 分 */
    public static int getDeviceScore() {
        // Memory is cut to whole GB before scaling: 8 cores and 3787 MB give 800, plus 3787/1024 =
        // 3 times 100, so 1100.
        return Runtime.getRuntime().availableProcessors() * 100 + (int) (getMemorySize() / 1024 * 100);
    }

    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su"};
        for (String path : paths) {
            // Only checks whether one of these fixed paths exists, and stops at the first one
            // found.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any failure, including a package that is not found or a null context, gives an empty
            // string.
            return "";
        }
    }

    public static String getRegion(Context context) {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry();
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is turned into an empty string, so callers get a string even then.
        return id == null ? "" : id;
    }

    /** wifi、mobile 或 none */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type other than wifi, ethernet included, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** 记下用户同意协议的时间 */
    public static void recordAgreement(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply writes in the background; each call overwrites the earlier time with the current
        // milliseconds.
        prefs.edit().putLong("agreement_time", System.currentTimeMillis()).apply();
    }
}
