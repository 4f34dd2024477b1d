/*
 * Answers the AppInfoProvider queries from app-wide state (package info, user and channel helpers,
 * a stored clock offset), reading the shared AppContextHolder.context afresh on every call.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class AppInfoProviderImpl implements AppInfoProvider {

    public String mVersionName = "";

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public String getVersionName() {
        try {
            // Re-read on every call; if the package lookup fails, the value from the last
            // successful call is returned, or the empty string if none has succeeded yet.
            mVersionName = AppContextHolder.context.getPackageManager().getPackageInfo(AppContextHolder.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionName;
    }

    @Override
    public String getDeviceId() {
        return UserInfoManager.instance.getUserId();
    }

    @Override
    public String getChannel() {
        return ChannelUtil.getChannel(AppContextHolder.context);
    }

    @Override
    public String getIdentifier() {
        return DeviceIdentifierUtils.getIdentifier(AppContextHolder.context);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public long getTimeCorrectedSeconds() {
        Long time = System.currentTimeMillis() / 1000;
        // Adds the saved offset, defaulting to 0, to the device clock in seconds; e.g. a clock of
        // 1,000,000 s and a stored 30 give 1,000,030.
        time += PreferenceUtils.getValue(AppContextHolder.context, "PreferenceTimeDiff", 0L);
        return time;
    }

    @Override
    public String getVersion() {
        return "1.1";
    }
}
