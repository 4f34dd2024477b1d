/*
 * Keeps the mid in SettingsStore under the key from MidUtils.buildKey(""), and reports write
 * access by checking the WRITE_SETTINGS permission.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class SettingsMidStorage extends MidStorage {

    @Override
    public final void writeMid(String mid) {
        // Reads and writes lock this instance, so through one object a read never interleaves with
        // a write.
        synchronized (SettingsMidStorage.this) {
            Log.i("MID", "write mid to Settings.System");
            SettingsStore.getInstance(context).putString(MidUtils.buildKey(""), mid);
        }
    }

    public SettingsMidStorage(Context context) {
        super(context);
    }

    @Override
    public final String readMid() {
        synchronized (SettingsMidStorage.this) {
            Log.i("MID", "read mid from Settings.System");
            return SettingsStore.getInstance(context).getString(MidUtils.buildKey(""));
        }
    }

    @Override
    public final boolean hasWritePermission() {
        return MidUtils.checkPermission(context, "android.permission.WRITE_SETTINGS");
    }
}
