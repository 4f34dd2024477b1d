/*
 * Supplies app metadata from the shared application context: the installed version name, a user
 * id, the channel, the region and a clock-adjusted timestamp in seconds, alongside empty headers,
 * a disabled flag and a constant version string. Each getter reads its source on every call, and
 * only getAppName writes shared state, into the public versionName field.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class AppInfoProvider implements AppMetadata {
    /**
     * Holds the last version name read, so a failed lookup returns the previous value, or empty if
     * none succeeded.
     */
    public String versionName = "";

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getAppName() {
        try {
            PackageManager packageManager = AppStartup.appContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppStartup.appContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    @Override
    public String getPackageName() {
        return UserInfoManager.instance.getUserId();
    }

    @Override
    public String getChannel() {
        return ChannelUtil.getChannel(AppStartup.appContext);
    }

    @Override
    public String getRegion() {
        return DeviceUtils.getRegion(AppStartup.appContext);
    }

    @Override
    public long getTimestamp() {
        long timestamp = System.currentTimeMillis() / 1000L;
        // A stored offset, default 0, is added to whole seconds: a clock at 1,700,000,000 s with
        // offset -30 returns 1,699,999,970.
        Long timeDiff = PreferenceHelper.readValue(AppStartup.appContext, "PreferenceTimeDiff", 0L);
        timestamp += timeDiff;
        return timestamp;
    }

    @Override
    public String getVersion() {
        return "1.1";
    }
}
