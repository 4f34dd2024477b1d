/*
 * Switches the status-bar icon style through reflection, and only when RomUtil.isMiui() reports
 * true; on other systems it does nothing and returns false.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarStyleHelper {

    public static final StatusBarStyleHelper instance = new StatusBarStyleHelper();

    public final boolean setLightStatusBarIcons(Window window, boolean isLightStatusBar) {
        boolean result = false;
        if (RomUtil.isMiui()) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Reads a static int flag from a vendor layout-params class looked up by name. It
                // applies the flag through setExtraFlags(value, mask), passing the flag to set it
                // for light icons and 0 to clear it otherwise.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                if (isLightStatusBar) {
                    extraFlagField.invoke(window, new Object[]{darkModeFlag, darkModeFlag});
                } else {
                    extraFlagField.invoke(window, new Object[]{0, darkModeFlag});
                }
                // result becomes true as soon as setExtraFlags has run, before the API 23 step.
                result = true;
                // On API 23 and above, the decor view also gets one of two fixed system UI
                // visibility values, chosen by isLightStatusBar.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (isLightStatusBar) {
                        View decorView = window.getDecorView();
                        decorView.setSystemUiVisibility(9216);
                    } else {
                        View decorView = window.getDecorView();
                        decorView.setSystemUiVisibility(1280);
                    }
                }
            } catch (Exception ignored) {
                // reflection failed: report whether the MIUI flag was already applied
            }
        }

        return result;
    }
}
