/*
 * Calls static methods of an optional OpenUDID manager class by reflection, so the code runs
 * whether or not that class is on the classpath. Each call loads the class by name, looks up the
 * method and invokes it with a null receiver; a missing class or method or a failing invocation is
 * swallowed and a default is returned.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OpenUdidHelper {

    private static final String CLASS_NAME = "org.OpenUDID.OpenUDID_manager";
    private static final String GET_OPENUDID_METHOD = "getOpenUDID";
    private static final String SYNC_METHOD = "sync";
    private static final String IS_INITIALIZED_METHOD = "isInitialized";

    /**
     * 通过反射获取 OpenUDID
     * @return OpenUDID, or an empty string if not available
     */
    public static String getOpenUdid () {
        try {
            Class clazz = Class.forName(CLASS_NAME);
            // Looked up with no parameter types, so only a public no-argument getOpenUDID matches.
            Method method = clazz.getMethod(GET_OPENUDID_METHOD);
            Object result = method.invoke(null);
            // A null or non-String result falls through to the empty-string return.
            if (result instanceof String) {
                return (String) result;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignore) { }
        return "";
    }

    /**
     * 通过这个方法确定是否能成功获取 OpenUDID
     * @return true if OpenUDID is initialized
     */
    public static boolean isInitialized () {
        try {
            Class clazz = Class.forName(CLASS_NAME);
            Method method = clazz.getMethod(IS_INITIALIZED_METHOD);
            Object result = method.invoke(null);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignore) { }
        return false;
    }

    /**
     * Only checks that the class can be loaded; unlike isInitialized it invokes nothing.
     */
    public static boolean isAvailable () {
        try {
            Class.forName(CLASS_NAME);
            return true;
        } catch (ClassNotFoundException ignore) {
            return false;
        }
    }

    public static void sync (Context context) {
        try {
            Class clazz = Class.forName(CLASS_NAME);
            // The method must be declared with exactly a Context parameter, because getMethod
            // matches declared parameter types.
            Method method = clazz.getMethod(SYNC_METHOD, Context.class);
            method.invoke(null, context);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignore) { }
    }

}
