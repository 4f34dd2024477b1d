/*
 * Picks a channel string. When isCheeseFlavor holds, it reads the CHANNEL entry from the manifest
 * meta-data; otherwise it returns the fixed default, and the other checks compare getChannel's
 * result with fixed names.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class ChannelUtil {
    public static String getChannel(Context context) {
        if (isCheeseFlavor()) {
            String result = ChannelReader.read(context.getApplicationContext());
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = appInfo.metaData;
                // If the meta-data bundle is null, this line throws and the catch keeps the value
                // ChannelReader returned. A bundle without the key gives null, which becomes
                // default_channel.
                result = metaData.getString("CHANNEL");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == null) {
                return "default_channel";
            }
            return result;
        }
        return getDefaultChannel();
    }

    public static boolean isGoogle() {
        return getDefaultChannel().equals("google");
    }

    /**
     * Compares two fixed literals that differ, so this returns false and getChannel returns
     * getDefaultChannel.
     */
    public static boolean isCheeseFlavor() {
        return TextUtils.equals("oseacheese", "cheese");
    }

    public static boolean isSpecialChannel(Context context) {
        String channel = getChannel(context);
        return channel.equals("nuoyazhoutablet") || channel.equals("bbk");
    }

    public static String getDefaultChannel() {
        return "google";
    }
}
