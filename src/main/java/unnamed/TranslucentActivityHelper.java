/*
 * Turns the given activity translucent by calling Activity's convertToTranslucent through
 * reflection, with a dynamic proxy standing in for the listener interface found among Activity's
 * nested classes. The listener class and the proxy are looked up once and cached in the single
 * enum instance, so later calls reuse them. translucentFailed is reset at the start of each
 * conversion and set when reflection throws, when no proxy exists, or when anything invokes the
 * proxy.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public enum TranslucentActivityHelper {
    INSTANCE;

    public Object translucentProxy;
    public Class listenerClass;

    public boolean translucentFailed;

    // Converts a non-root activity to translucent through the hidden Activity APIs
    public void makeTranslucent(final Activity activity) {
        // Task-root activities are left as they are, and translucentFailed keeps its previous
        // value.
        if (activity.isTaskRoot()) {
            return;
        }

        this.translucentFailed = false;

        try {
            if (this.listenerClass == null) {
                Class[] classes = Activity.class.getDeclaredClasses();
                for (Class cls : classes) {
                    // Matching is by substring of the simple name, and if several classes match,
                    // the last one found is kept.
                    if (cls.getSimpleName().contains("TranslucentConversionListener")) {
                        this.listenerClass = cls;
                    }
                }
            }
            if (this.translucentProxy == null && null != this.listenerClass) {
                InvocationHandler handler = new InvocationHandler() {
                    // Any call on the listener, whatever the method or arguments, sets
                    // translucentFailed and returns null.
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        TranslucentActivityHelper.this.translucentFailed = true;
                        return null;
                    }
                };

                this.translucentProxy = Proxy.newProxyInstance(this.listenerClass.getClassLoader(), new Class[]{this.listenerClass}, handler);
            }

            // From Lollipop on, the two-argument form also receives the activity's own options, or
            // null when getActivityOptions cannot be reached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Object options = null;

                try {
                    Method activityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
                    activityOptionsMethod.setAccessible(true);
                    options = activityOptionsMethod.invoke(activity);
                } catch (Exception error) {
                }

                Method method = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{this.listenerClass, ActivityOptions.class});
                method.setAccessible(true);
                method.invoke(activity, this.translucentProxy, options);
            } else {
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{this.listenerClass});
                method.setAccessible(true);
                method.invoke(activity, this.translucentProxy);
            }
        } catch (Throwable error) {
            this.translucentFailed = true;
        }

        if (null == this.translucentProxy) {
            this.translucentFailed = true;
        }

    }
}
