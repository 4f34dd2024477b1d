/*
 * Static permission helpers that split request results into granted and denied lists and check
 * grant state and rationale for one or several permissions. Single-permission checks, settings
 * intents and rationale go through one delegate chosen by SDK level when the class loads;
 * special-permission detection goes to PermissionUtils. The list methods build on the
 * single-permission ones and stop at the first deciding result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 *
 */
public final class PermissionApi {

    /**
     * 权限工具类单例委托对象
     */
    public static PermissionDelegate impl;

    static {
        // Android 12 and later also know SCHEDULE_EXACT_ALARM; BasePermissionDelegate is the fallback.
        if (AndroidVersion.isAndroid12()) {
            impl = new ExactAlarmPermission();
        } else {
            impl = new BasePermissionDelegate();
        }
    }

    /**
     * 获取权限请求结果中，被拒绝授权的权限列表
     */
    public static List<String> getDeniedPermissions(List<String> requestPermissions,
                                                    int[] grantResults) {
        List<String> deniedPermissions = new ArrayList<>(); //被拒绝的权限
        // Results are paired with requestPermissions by index and the loop runs over grantResults,
        // so requestPermissions needs at least that many entries. Example: [A, B] with [GRANTED,
        // DENIED] gives [B].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(requestPermissions.get(i));
            }
        }
        return deniedPermissions;
    }

    /**
     * 获取权限请求结果中，授权成功的权限列表
     */
    public static List<String> getGrantedPermissions(List<String> requestPermissions,
                                                     int[] grantResults) {
        List<String> grantedPermissions = new ArrayList<>(); //已经授权通过的权限
        for (int i = 0; i < grantResults.length; i++) {
            // Same index pairing; the example above gives [A] here.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(requestPermissions.get(i));
            }
        }
        return grantedPermissions;
    }

    /**
     * 判断权限列表中是否包含特殊权限
     *
     * @param permissions 权限列表
     * @return 是否包含特殊权限
     */
    public static boolean containsSpecialPermission(List<String> permissions) {
        // Null and empty lists both count as having no special permission.
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (isSpecialPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取某个权限对应的意图
     */
    public static Intent createPermissionIntent(Context context, String permission) {
        // The intent comes from impl, so it depends on the delegate picked by SDK level.
        return impl.getPermissionIntent(context, permission);
    }

    /**
     * 判断是否有某个权限
     */
    public static boolean hasPermission(Context context, String permission) {
        return impl.isPermissionGranted(context, permission);
    }

    /**
     * 判断多个权限是否都有
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        // A null or empty list returns false, so requesting nothing is not treated as all granted.
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        for (String per : permissions) {
            // Stops at the first permission the delegate reports as not granted.
            if (!hasPermission(context, per)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断activity是否需要向用户显示有关权限使用的弹窗
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return impl.shouldShowRationale(activity, permission);
    }

    /**
     * 是否需要向用户显示有关权限使用的弹窗
     */
    public static boolean shouldShowRationaleForAny(Activity activity, List<String> permissions) {
        // An empty list returns false; the list must not be null, since it is iterated without a
        // check.
        for (String permission : permissions) {
            if (shouldShowRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是特殊权限
     *
     * @param permission 权限
     * @return 是否为特殊权限
     */
    public static boolean isSpecialPermission(String permission) {
        return PermissionUtils.isSpecialPermission(permission);
    }
}
