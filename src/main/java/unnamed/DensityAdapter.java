package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Keeps the application's display metrics in line with those of the screen shown: adapted when
 * the screen adapts its density, the system's own when it does not.
 */
public final class DensityAdapter {
    private DensityAdapter() {
    }

    /**
     * Gives the application's resources the density that resources were adapted to.
     */
    public static void adapt(Resources resources) {
        Context app = AppContextProvider.appContext;
        if (resources == null || app == null || app.getResources() == resources) {
            return;
        }
        copy(resources.getDisplayMetrics(), app.getResources().getDisplayMetrics());
    }

    /**
     * Puts resources (and the application's) back to the system density.
     */
    public static void reset(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        if (resources != null) {
            copy(system, resources.getDisplayMetrics());
        }
        Context app = AppContextProvider.appContext;
        if (app != null) {
            copy(system, app.getResources().getDisplayMetrics());
        }
    }

    private static void copy(DisplayMetrics from, DisplayMetrics to) {
        if (from == to) {
            return;
        }
        to.density = from.density;
        to.densityDpi = from.densityDpi;
        to.scaledDensity = from.scaledDensity;
    }
}
