/*
 * Holds server-sent action restrictions in static state shared by every instance. update parses
 * the forbidden_info_list array into a map keyed by type, notes whether an "all" entry exists,
 * stamps the sync time in seconds and parses an optional disable_green object. forbidden checks an
 * action against that map: time -1 blocks always, 0 never, and a positive value blocks for that
 * many seconds after the last sync, optionally showing a toast with a [TIME] countdown.
 * greenDiscount and addLeftTimes read and adjust the remaining count from disable_green.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class ForbiddenFilter {
    /**
     * Emptied and refilled on each parseForbiddenList; a later entry with the same type replaces
     * an earlier one.
     */
    public static HashMap<String, ForbiddenInfo> forbiddenInfoMap = new HashMap<String, ForbiddenInfo>();

    /**
     * When true, every action is judged by the "all" entry.
     */
    public static boolean forbidAll = false;
    /**
     * Seconds on the synced clock at the last successful parse; positive time limits count from
     * here.
     */
    public static long lastSyncSeconds = 0;
    /**
     * Null whenever the last update carried no disable_green object.
     */
    public static DisableGreen disableGreen;
    public static final ForbiddenFilter INSTANCE = new ForbiddenFilter();

    // showTips 未指定时（mask 第 2 位）默认为 true
    public static boolean forbiddenDefault(ForbiddenFilter filter, String action, boolean showTips, int mask, Object marker) {
        return filter.forbidden(action, (mask & 2) != 0 ? true : showTips);
    }

    /**
     * The whole object is parsed for the list, and disable_green is re-serialized and parsed on
     * its own; without it the old value is dropped.
     */
    public final void update(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String s = data.toString();
        Intrinsics.checkNotNullExpressionValue(s, "data.toString()");
        parseForbiddenList(s);
        if (data.optJSONObject("disable_green") != null) {
            String disableGreenJson = data.optJSONObject("disable_green").toString();
            Intrinsics.checkNotNullExpressionValue(disableGreenJson, "data.optJSONObject(\"disable_green\").toString()");
            parseDisableGreen(disableGreenJson);
        } else {
            disableGreen = null;
        }
    }

    public final boolean forbidden(String action, boolean showTips) {
        Intrinsics.checkNotNullParameter(action, "action");
        HashMap<String, ForbiddenInfo> forbiddenInfoHashMap = forbiddenInfoMap;
        String key = "all";
        // Returns false at once when there is no "all" entry and the action has no entry.
        if (forbiddenInfoHashMap == null || (!forbidAll && !forbiddenInfoHashMap.containsKey(action))) {
            return false;
        }
        // With an "all" entry present, its rule wins even over an action's own entry.
        if (!forbidAll) {
            key = action;
        }
        ForbiddenInfo ForbiddenInfo = forbiddenInfoMap.get(key);
        Intrinsics.checkNotNull(ForbiddenInfo);
        String message = ForbiddenInfo.getMessage();
        if (ForbiddenInfo.getTime() == -1) {
            if (showTips) {
                ToastHelper.INSTANCE.show(message);
            }
            return true;
        } else if (ForbiddenInfo.getTime() == 0) {
            return false;
        } else {
            long syncTime = TimeUtil.getSyncedTime();
            long currentTime = syncTime / 1000L;
            // Example: time 3600, last sync at 1000 s, now 1600 s: 600 s have passed, so the
            // action is blocked and 3000000 ms are passed to formatCountdown.
            if (currentTime - lastSyncSeconds < ForbiddenInfo.getTime()) {
                if (kotlin.text.StringsKt.contains(message, "[TIME]", false)) {
                    long reminderTime = (ForbiddenInfo.getTime() - (currentTime - lastSyncSeconds)) * 1000;
                    String formatDuration = DateFormatter.formatCountdown(reminderTime, true, true);
                    Intrinsics.checkNotNullExpressionValue(formatDuration, "timeString");
                    message = kotlin.text.StringsKt.replace(message, "[TIME]", formatDuration, false);
                }
                if (showTips) {
                    ToastHelper.INSTANCE.show(message);
                }
                return true;
            } else {
                // Once the time has passed the action is allowed again, until the next update
                // restarts the clock.
                return false;
            }
        }
    }

    /**
     * Blocks, with the server message as a toast, only when disable_green exists and its count is
     * 0 or below; with no disable_green nothing is blocked.
     */
    public final boolean greenDiscount() {
        if (disableGreen == null) {
            return false;
        } else {
            DisableGreen green = disableGreen;
            Intrinsics.checkNotNull(green);
            if (green.getLeftTimes() <= 0) {
                ToastHelper toastUtils = ToastHelper.INSTANCE;
                green = disableGreen;
                Intrinsics.checkNotNull(green);
                toastUtils.show(green.getMessage());
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * count may be negative; nothing happens when no disable_green was received.
     */
    public final void addLeftTimes(int count) {
        DisableGreen green = disableGreen;
        if (green != null) {
            green.setLeftTimes(green.getLeftTimes() + count);
        }
    }

    public final void parseDisableGreen(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        disableGreen = JsonUtils.getGson().fromJson(data, DisableGreen.class);
    }

    public final void parseForbiddenList(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ForbiddenList forbiddenInfoHashMap = JsonUtils.getGson().fromJson(data, ForbiddenList.class);
        HashMap<String, ForbiddenInfo> map = forbiddenInfoMap;
        Intrinsics.checkNotNull(map);
        map.clear();
        forbidAll = false;
        // A payload without the list still clears the map and forbidAll but leaves lastSyncSeconds
        // unchanged.
        if (forbiddenInfoHashMap.getInfoList() == null) {
            return;
        }
        Iterator<ForbiddenInfo> iterator = forbiddenInfoHashMap.getInfoList().iterator();
        while (iterator.hasNext()) {
            ForbiddenInfo next = iterator.next();
            HashMap<String, ForbiddenInfo> infoMap = forbiddenInfoMap;
            Intrinsics.checkNotNull(infoMap);
            infoMap.put(next.getType(), next);
            if (Intrinsics.areEqual(next.getType(), "all")) {
                forbidAll = true;
            }
        }

        // Stamped after the map is filled, so every positive limit counts from this parse.
        lastSyncSeconds = TimeUtil.getSyncedTime() / 1000L;
    }

    /**
     * Gson target for the payload's forbidden_info_list; equality and hash follow the list.
     */
    public static final class ForbiddenList {
        @SerializedName("forbidden_info_list")
        private ArrayList<ForbiddenInfo> infoList;

        public final ArrayList<ForbiddenInfo> getInfoList() {
            return this.infoList;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ForbiddenList) {
                    ForbiddenList other2 = (ForbiddenList) other;
                    if (Intrinsics.areEqual(this.infoList, other2.infoList)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.infoList != null ? this.infoList.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ForbiddenList(infoList=" + this.infoList + ")";
        }
    }

    /**
     * One rule: type is the action key or "all", time is -1, 0 or a duration in seconds, and
     * message may contain a [TIME] placeholder.
     */
    public static final class ForbiddenInfo {

        @SerializedName("type")
        private String type;
        @SerializedName("time")
        private int time;
        @SerializedName("message")
        private String message;

        public final String getMessage() {
            return this.message;
        }

        public final int getTime() {
            return this.time;
        }

        public final String getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ForbiddenInfo) {
                    ForbiddenInfo other2 = (ForbiddenInfo) other;
                    if (Intrinsics.areEqual(this.type, other2.type) && this.time == other2.time && Intrinsics.areEqual(this.message, other2.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String type = this.type;
            int hashCode = ((type != null ? type.hashCode() : 0) * 31) + this.time;
            String message = this.message;
            return (hashCode * 31) + (message != null ? message.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ForbiddenInfo(type=" + this.type + ", time=" + this.time + ", message=" + this.message + ")";
        }
    }

    /**
     * Gson target for disable_green; the "ntl" field is exposed as the left-times count.
     */
    public static final class DisableGreen {

        @SerializedName("ntl")
        private int ntl;
        @SerializedName("message")
        private String message;

        public final int getLeftTimes() {
            return this.ntl;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setLeftTimes(int leftTimes) {
            this.ntl = leftTimes;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DisableGreen) {
                    DisableGreen other2 = (DisableGreen) other;
                    if (this.ntl == other2.ntl && Intrinsics.areEqual(this.message, other2.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = this.ntl * 31;
            String message = this.message;
            return hashCode + (message != null ? message.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DisableGreen(leftTimes=" + this.ntl + ", message=" + this.message + ")";
        }
    }
}
