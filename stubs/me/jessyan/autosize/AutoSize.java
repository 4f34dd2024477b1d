// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): sets an activity's (and the
// application's) display density so that the screen is the design size in dp wide (or high):
// density = screen pixels / design dp, scaledDensity keeping the user's font scale, and resets
// them to the device's own values when a screen cancels the adaptation.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    private static AutoSizeConfig config(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInitialized()) {
            config.init(activity.getApplication());
        }
        return config;
    }

    public static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt customAdapt) {
        autoConvertDensity(activity, customAdapt.getSizeInDp(), customAdapt.isBaseOnWidth());
    }

    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo externalAdaptInfo) {
        autoConvertDensity(activity, externalAdaptInfo.getSizeInDp(), externalAdaptInfo.isBaseOnWidth());
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        config(activity);
        convert(activity.getResources(), sizeInDp, isBaseOnWidth);
    }

    /** Adapts resources and the application's resources; needs AutoSizeConfig.init() done. */
    static void convert(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // A size of zero or less leaves every metric unchanged in this stub, unlike AutoSize,
        // whose CustomAdapt and ExternalAdaptInfo paths fall back to the design width or height
        // read from the manifest.
        if (sizeInDp <= 0) {
            return;
        }
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize * 1.0f / sizeInDp;
        float scale = config.getInitScaledDensity() / config.getInitDensity();
        float targetScaledDensity = targetDensity * scale;
        int targetDensityDpi = (int) (targetDensity * 160);
        float targetXdpi = screenSize * 1.0f / sizeInDp;
        apply(resources, targetDensity, targetDensityDpi, targetScaledDensity, targetXdpi);
        apply(config.getApplication().getResources(), targetDensity, targetDensityDpi, targetScaledDensity, targetXdpi);
        Configuration configuration = resources.getConfiguration();
        configuration.screenWidthDp = (int) (config.getScreenWidth() / targetDensity);
        configuration.screenHeightDp = (int) (config.getScreenHeight() / targetDensity);
    }

    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = config(activity);
        float initXdpi = config.getInitXdpi();
        switch (config.getUnitsManager().getSupportSubunits()) {
            case PT:
                initXdpi = initXdpi / 72f;
                break;
            case MM:
                initXdpi = initXdpi / 25.4f;
                break;
            default:
                break;
        }
        apply(activity.getResources(), config.getInitDensity(), config.getInitDensityDpi(),
                config.getInitScaledDensity(), initXdpi);
        apply(config.getApplication().getResources(), config.getInitDensity(), config.getInitDensityDpi(),
                config.getInitScaledDensity(), initXdpi);
    }

    private static void apply(Resources resources, float density, int densityDpi, float scaledDensity, float xdpi) {
        setMetrics(resources.getDisplayMetrics(), density, densityDpi, scaledDensity, xdpi);
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isMiui() && config.getTmpMetricsField() != null) {
            try {
                DisplayMetrics tmp = (DisplayMetrics) config.getTmpMetricsField().get(resources);
                if (tmp != null) setMetrics(tmp, density, densityDpi, scaledDensity, xdpi);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private static void setMetrics(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity, float xdpi) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getUnitsManager().isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
        }
        if (config.getUnitsManager().isSupportSP()) {
            metrics.scaledDensity = scaledDensity;
        }
        switch (config.getUnitsManager().getSupportSubunits()) {
            case PT:
                metrics.xdpi = xdpi * 72f;
                break;
            case MM:
                metrics.xdpi = xdpi * 25.4f;
                break;
            case IN:
                metrics.xdpi = xdpi;
                break;
            default:
                break;
        }
    }
}
