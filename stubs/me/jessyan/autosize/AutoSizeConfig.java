// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): the adaptation's settings and
// the device's original metrics (density, densityDpi, scaledDensity, xdpi, screen size), read once
// from the Application by init().
package me.jessyan.autosize;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.unit.UnitsManager;
import me.jessyan.autosize.utils.AutoSizeLog;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();
    private final UnitsManager mUnitsManager = new UnitsManager();
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    private float mInitXdpi;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean isMiui;
    private Field mTmpMetricsField;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /**
     * Only records the device metrics in this stub, unlike AutoSizeConfig.init, which also reads
     * the design width and height from the manifest meta-data and registers activity lifecycle
     * callbacks that adapt each activity as it is created.
     */
    public AutoSizeConfig init(Application application) {
        if (mInitDensity != -1) {
            return this;
        }
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitDensityDpi = metrics.densityDpi;
        mInitScaledDensity = metrics.scaledDensity;
        mInitXdpi = metrics.xdpi;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // MIUI keeps a second copy of the metrics in Resources.mTmpMetrics, adapted as well.
        String resourcesName = application.getResources().getClass().getSimpleName();
        if ("MiuiResources".equals(resourcesName) || "XResources".equals(resourcesName)) {
            isMiui = true;
            try {
                mTmpMetricsField = Resources.class.getDeclaredField("mTmpMetrics");
                mTmpMetricsField.setAccessible(true);
            } catch (Exception e) {
                mTmpMetricsField = null;
            }
        }
        AutoSizeLog.d("initDensity = " + mInitDensity + ", initScaledDensity = " + mInitScaledDensity
                + ", screen = " + mScreenWidth + "x" + mScreenHeight);
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        AutoSizeLog.setDebug(log);
        return this;
    }

    public Application getApplication() {
        if (mApplication == null) {
            throw new IllegalStateException("Please call the AutoSizeConfig#init() first");
        }
        return mApplication;
    }

    boolean isInitialized() {
        return mApplication != null;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    public float getInitXdpi() {
        return mInitXdpi;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public boolean isMiui() {
        return isMiui;
    }

    public Field getTmpMetricsField() {
        return mTmpMetricsField;
    }
}
