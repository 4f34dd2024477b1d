// Stand-in for JakeWharton's ButterKnife library (butterknife.ButterKnife): finds the generated
// <TargetClass>_ViewBinding class of the target (or of its nearest superclass that has one) by
// reflection and runs its (target, View) constructor, which looks the views up and sets the fields.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the real library, which asks the binding class for the constructor that takes exactly the
 * target's class and View, this lookup takes the first public two-argument constructor whose first
 * parameter accepts the target and whose second is View.
 */
public final class ButterKnife {
    private static final String TAG = "ButterKnife";
    private static boolean debug = false;
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();

    private ButterKnife() {
        throw new AssertionError("No instances.");
    }

    public static void setDebug(boolean debug) {
        ButterKnife.debug = debug;
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind((Object) target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        Constructor<? extends Unbinder> constructor = findBindingConstructorForClass(targetClass);
        if (constructor == null) {
            if (debug) Log.d(TAG, "No binding for " + targetClass.getName());
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static Constructor<? extends Unbinder> findBindingConstructorForClass(Class<?> cls) {
        synchronized (BINDINGS) {
            if (BINDINGS.containsKey(cls)) return BINDINGS.get(cls);
        }
        String clsName = cls.getName();
        if (clsName.startsWith("android.") || clsName.startsWith("java.") || clsName.startsWith("androidx.")) {
            return null;
        }
        Constructor<? extends Unbinder> found = null;
        ClassLoader loader = cls.getClassLoader();
        try {
            Class<?> bindingClass = Class.forName(clsName + "_ViewBinding", false, loader);
            for (Constructor<?> c : bindingClass.getConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                if (params.length == 2 && params[0].isAssignableFrom(cls) && params[1] == View.class
                        && Unbinder.class.isAssignableFrom(bindingClass)) {
                    found = (Constructor<? extends Unbinder>) c;
                    break;
                }
            }
            if (found == null) {
                throw new RuntimeException("Unable to find binding constructor for " + clsName);
            }
        } catch (ClassNotFoundException e) {
            Class<?> parent = cls.getSuperclass();
            found = parent == null ? null : findBindingConstructorForClass(parent);
        }
        synchronized (BINDINGS) {
            BINDINGS.put(cls, found);
        }
        return found;
    }
}
