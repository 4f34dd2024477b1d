package unnamed;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

/**
 * App-wide switches the server hands out.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /**
     * The special period ("preferenceIsSpecialPeriod"): while it lasts, content users post to
     * each other, such as barrages, voice and shares, stays off.
     */
    public static boolean isRestrictedMode() {
        return PreferenceUtils.getValue(SampleApplicationLike.getAppContext(), "preferenceIsSpecialPeriod", Boolean.FALSE).booleanValue();
    }
}
