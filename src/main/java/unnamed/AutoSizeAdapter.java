/*
 * Adapts activity screen density through the AndroidAutoSize library and writes DisplayMetrics
 * directly. applyAdapt checks external settings first, then the CancelAdapt and CustomAdapt
 * interfaces, and cancels adaptation for any other target. After a CustomAdapt conversion,
 * resetActivityDensity restores the initial densityDpi on both the activity and the application
 * metrics. applyInitDensity, applyMetrics and setMetrics write values into MIUI's reflected
 * metrics or the regular ones, depending on which units the library enables.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoAdaptStrategy;
import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeLog;

public class AutoSizeAdapter implements AutoAdaptStrategy {

    /**
     * Checked by resetActivityDensity against the exact class. contains compares Class objects, so
     * a subclass of a listed activity does not match. The list starts empty.
     */
    public static List<Class> noAdaptActivities = new ArrayList<Class>(){{
    }};

    public AutoSizeAdapter() {

    }

    @Override
    public void applyAdapt(Object target, Activity activity) {
        // External settings are consulted only while the external adapt manager runs. A match
        // there returns early, so the interface checks below never see that target.
        if (AutoSizeConfig.getInstance().getExternalAdaptManager().isRun()) {
            if (AutoSizeConfig.getInstance().getExternalAdaptManager().isCancelAdapt(target.getClass())) {
                AutoSizeLog.w(String.format(Locale.ENGLISH, "%s canceled the adaptation!", target.getClass().getName()));
                AutoSize.cancelAdapt(activity);
                return;
            } else {
                ExternalAdaptInfo externalAdaptInfo = AutoSizeConfig.getInstance().getExternalAdaptManager().getExternalAdaptInfoOfActivity(target.getClass());
                if (externalAdaptInfo != null) {
                    AutoSizeLog.d(String.format(Locale.ENGLISH, "%s used %s for adaptation!", target.getClass().getName(), ExternalAdaptInfo.class.getName()));
                    AutoSize.autoConvertDensityOfExternalAdaptInfo(activity, externalAdaptInfo);
                    return;
                }
            }
        }
        if (target instanceof CancelAdapt) {
            AutoSizeLog.w(String.format(Locale.ENGLISH, "%s canceled the adaptation!", target.getClass().getName()));
            AutoSize.cancelAdapt(activity);
        } else if (target instanceof CustomAdapt) {
            AutoSizeLog.d(String.format(Locale.ENGLISH, "%s implemented by %s!", target.getClass().getName(), CustomAdapt.class.getName()));
            AutoSize.autoConvertDensityOfCustomAdapt(activity, (CustomAdapt) target);
            // Runs after the conversion, so only densityDpi is rolled back. density and
            // scaledDensity keep the CustomAdapt values.
            resetActivityDensity(activity);
        } else {
            AutoSizeLog.d("cancel adapt");
            AutoSize.cancelAdapt(activity);
        }

    }

    public static void resetActivityDensity(Activity activity) {
        if (!DeviceUtils.shouldResetDensity(activity)) {
            return;
        }
        if (isNoAdapt(activity)) {
            return;
        }
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        DisplayMetrics appDisplayMetrics = AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics();
        // Only densityDpi is written, on the activity's metrics and the application's metrics
        // alike. No MIUI metrics lookup is made here.
        activityDisplayMetrics.densityDpi = AutoSizeConfig.getInstance().getInitDensityDpi();
        appDisplayMetrics.densityDpi = AutoSizeConfig.getInstance().getInitDensityDpi();
    }

    /**
     * Does the same densityDpi reset as resetActivityDensity, but for any Resources and without
     * the device or no-adapt checks.
     */
    public static void restoreDensity(Resources resources) {
        DisplayMetrics activityDisplayMetrics = resources.getDisplayMetrics();
        DisplayMetrics appDisplayMetrics = AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics();
        activityDisplayMetrics.densityDpi = AutoSizeConfig.getInstance().getInitDensityDpi();
        appDisplayMetrics.densityDpi = AutoSizeConfig.getInstance().getInitDensityDpi();
    }

    public static void applyInitDensity(Resources resources) {
        // For MM and PT the initial xdpi is divided by the unit factor here and multiplied back in
        // setMetrics, so it ends unchanged. For example, 440 with MM becomes about 17.32, and
        // 17.32 × 25.4 gives 440 again.
        float xdpi = AutoSizeConfig.getInstance().getInitXdpi();
        switch (AutoSizeConfig.getInstance().getUnitsManager().getSupportSubunits()) {
            case MM:
                xdpi = AutoSizeConfig.getInstance().getInitXdpi() / 25.4f;
                break;
            case PT:
                xdpi = AutoSizeConfig.getInstance().getInitXdpi() / 72f;
                break;
        }
        applyMetrics(resources,
                AutoSizeConfig.getInstance().getInitDensity(),
                AutoSizeConfig.getInstance().getInitDensityDpi(),
                AutoSizeConfig.getInstance().getInitDensity(),
                xdpi);
    }

    public static DisplayMetrics getMiuiMetrics(Resources resources) {
        // The reflected field is read from the given Resources. A missing MIUI flag, a null field
        // or any reflection failure yields null, which makes applyMetrics fall back to
        // getDisplayMetrics.
        if (AutoSizeConfig.getInstance().isMiui() && AutoSizeConfig.getInstance().getTmpMetricsField() != null) {
            try {
                return (DisplayMetrics) AutoSizeConfig.getInstance().getTmpMetricsField().get(resources);
            }catch (Exception e){
                return null;
            }
        }else {
            return null;
        }
    }

    public static boolean isNoAdapt(Activity activity) {
        if (noAdaptActivities.contains(activity.getClass())) {
            return true;
        }
        return false;
    }

    // Writes the values into MIUI's temporary metrics when available, otherwise into the regular display metrics
    public static void applyMetrics(Resources resources, float density, int densityDpi, float scaledDensity, float xdpi) {
        // Both lookups happen before any write. The activity and the application are updated
        // independently, so one can use MIUI metrics while the other uses the regular ones.
        DisplayMetrics miuiMetrics = getMiuiMetrics(resources);
        DisplayMetrics appMiuiMetrics = getMiuiMetrics(AutoSizeConfig.getInstance().getApplication().getResources());
        if (miuiMetrics != null) {
            setMetrics(miuiMetrics, density, densityDpi,  scaledDensity, xdpi);
        } else {
            setMetrics(resources.getDisplayMetrics(), density, densityDpi,  scaledDensity, xdpi);
        }
        if (appMiuiMetrics != null) {
            setMetrics(appMiuiMetrics, density, densityDpi, scaledDensity, xdpi);
        } else {
            setMetrics(AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics(), density, densityDpi, scaledDensity, xdpi);
        }
    }

    public static void setMetrics(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity, float xdpi) {
        // Each unit flag gates its own fields. With dp off, density and densityDpi keep their old
        // values; with sp off, scaledDensity does.
        if (AutoSizeConfig.getInstance().getUnitsManager().isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
        }
        if (AutoSizeConfig.getInstance().getUnitsManager().isSupportSP()) {
            metrics.scaledDensity = scaledDensity;
        }
        // Any subunit other than MM, PT or IN returns here, so xdpi keeps its old value.
        switch (AutoSizeConfig.getInstance().getUnitsManager().getSupportSubunits()) {
            case MM:
                xdpi = xdpi * 25.4f;
                break;
            case PT:
                xdpi = xdpi * 72f;
                break;
            case IN:
                break;
            default:
                return;
        }
        metrics.xdpi = xdpi;
    }
}
