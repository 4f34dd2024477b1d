// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.launcher.ARouter): the router.
// init(Application) loads the app's generated route tables; build(path) gives a Postcard;
// navigation starts the activity a path names (through the registered interceptors), or returns a
// new fragment, or the provider instance; inject(target) runs the generated
// <Target>$$ARouter$$Autowired classes of the target's class and superclasses.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String SUFFIX_AUTOWIRED = "$$ARouter$$Autowired";

    private static volatile ARouter instance;
    private static volatile boolean hasInit = false;
    private static Context mContext;
    private static Handler mHandler;

    private final Map<String, ISyringe> syringeCache = new HashMap<>();
    private final Set<String> syringeBlackList = new HashSet<>();

    private ARouter() {
    }

    /**
     * ARouter initialises only on its first init call and ignores the later ones. This stub
     * reloads every table whenever it is given a different Application.
     */
    public static void init(Application application) {
        // A host that makes a new Application (a test per Application) routes context-less navigation from the new one.
        if (!hasInit || mContext != application) {
            mContext = application;
            mHandler = new Handler(Looper.getMainLooper());
            LogisticsCenter.init(application);
            hasInit = true;
            Log.i(TAG, "ARouter init success!");
        }
    }

    public static ARouter getInstance() {
        if (!hasInit) {
            // ARouter throws its InitException here rather than an IllegalStateException.
            throw new IllegalStateException(TAG + "Init::Invoke init(context) first!");
        }
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    public void inject(Object thiz) {
        doInject(thiz, thiz.getClass());
    }

    private void doInject(Object instance, Class<?> clazz) {
        ISyringe syringe = getSyringe(clazz);
        if (syringe != null) {
            syringe.inject(instance);
        }
        Class<?> superClazz = clazz.getSuperclass();
        if (superClazz != null && !superClazz.getName().startsWith("android") && !superClazz.getName().startsWith("java")) {
            doInject(instance, superClazz);
        }
    }

    /**
     * ARouter's autowired service blacklists a class after any failure to create its helper. This
     * stub blacklists only a missing helper class and throws on any other reflective failure.
     */
    private synchronized ISyringe getSyringe(Class<?> clazz) {
        String className = clazz.getName();
        if (syringeBlackList.contains(className)) {
            return null;
        }
        ISyringe syringe = syringeCache.get(className);
        if (syringe == null) {
            try {
                syringe = (ISyringe) Class.forName(className + SUFFIX_AUTOWIRED, true, clazz.getClassLoader())
                        .getConstructor().newInstance();
                syringeCache.put(className, syringe);
            } catch (ClassNotFoundException e) {
                syringeBlackList.add(className);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(TAG + "Autowired helper of " + className + " failed", e);
            }
        }
        return syringe;
    }

    public Postcard build(String path) {
        if (TextUtils.isEmpty(path)) {
            // ARouter throws its HandlerException for a bad path, both here and in extractGroup.
            // It also first passes the path through a registered PathReplaceService, which this
            // stub does not have.
            throw new IllegalArgumentException(TAG + "Parameter is invalid!");
        }
        return new Postcard(path, extractGroup(path));
    }

    private static String extractGroup(String path) {
        int end = path.startsWith("/") ? path.indexOf('/', 1) : -1;
        if (end <= 1) {
            throw new IllegalArgumentException(TAG + "Extract the default group failed, the path must be"
                    + " start with '/' and contain more than 2 '/'! [" + path + "]");
        }
        return path.substring(1, end);
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        // This stub looks a provider up only by the interface's full name. ARouter, when that
        // finds nothing, also tries the interface's simple name.
        Postcard postcard = LogisticsCenter.buildProvider(service.getName());
        if (postcard == null) {
            Log.w(TAG, "No provider is registered for " + service.getName());
            return null;
        }
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            Log.w(TAG, e.getMessage());
            return null;
        }
        return (T) postcard.getProvider();
    }

    public Object navigation(Context mContext, final Postcard postcard, final int requestCode,
                             final NavigationCallback callback) {
        final Context context = mContext == null ? ARouter.mContext : mContext;
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException ex) {
            Log.w(TAG, ex.getMessage());
            // With no callback, ARouter hands the lost postcard to a registered DegradeService.
            // This stub only logs it.
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        if (postcard.isGreenChannel()) {
            return _navigation(context, postcard, requestCode, callback);
        }
        // ARouter runs interceptors through its interceptor service on a thread pool, with a
        // timeout that defaults to 300 seconds. This stub runs them one after another on the
        // calling thread with no timeout. An interceptor that never calls back therefore leaves
        // the navigation pending and never reports it.
        runInterceptors(0, LogisticsCenter.interceptors(), postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                _navigation(context, postcard, requestCode, callback);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                if (callback != null) {
                    callback.onInterrupt(postcard);
                }
                Log.i(TAG, "Navigation failed, termination by interceptor : "
                        + (exception == null ? "" : exception.getMessage()));
            }
        });
        return null;
    }

    /** Passes the postcard through the interceptors from index on; the last one's continue navigates. */
    private static void runInterceptors(final int index, final List<IInterceptor> interceptors,
                                        Postcard postcard, final InterceptorCallback done) {
        if (index >= interceptors.size()) {
            done.onContinue(postcard);
            return;
        }
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                runInterceptors(index + 1, interceptors, postcard, done);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                done.onInterrupt(exception);
            }
        });
    }

    private Object _navigation(final Context currentContext, final Postcard postcard, final int requestCode,
                               final NavigationCallback callback) {
        switch (postcard.getType()) {
            case ACTIVITY:
                final Intent intent = new Intent(currentContext, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                int flags = postcard.getFlags();
                if (flags != 0) {
                    intent.setFlags(flags);
                }
                if (!(currentContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                String action = postcard.getAction();
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
                runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(requestCode, currentContext, intent, postcard, callback);
                    }
                });
                return null;
            case PROVIDER:
                return postcard.getProvider();
            case FRAGMENT:
                Class<?> fragmentMeta = postcard.getDestination();
                try {
                    Object instance = fragmentMeta.getConstructor().newInstance();
                    setArguments(instance, postcard.getExtras());
                    return instance;
                } catch (ReflectiveOperationException ex) {
                    Log.e(TAG, "Fetch fragment instance error, " + ex);
                    return null;
                }
            default:
                return null;
        }
    }

    // The fragment classes (framework or androidx) both take their arguments through setArguments.
    private static void setArguments(Object fragment, Bundle extras) {
        try {
            Method setArguments = fragment.getClass().getMethod("setArguments", Bundle.class);
            setArguments.invoke(fragment, extras);
        } catch (NoSuchMethodException e) {
            // Not a fragment: nothing takes the extras.
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(TAG + "setArguments failed on " + fragment.getClass().getName(), e);
        }
    }

    private static void runInMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private static void startActivity(int requestCode, Context currentContext, Intent intent, Postcard postcard,
                                      NavigationCallback callback) {
        // With a request code of 0 or more but a context that is not an Activity, ARouter only
        // logs a warning and starts nothing. This stub starts the activity without a result in
        // that case, and it passes no options bundle to either start call.
        if (requestCode >= 0 && currentContext instanceof Activity) {
            ((Activity) currentContext).startActivityForResult(intent, requestCode);
        } else {
            currentContext.startActivity(intent);
        }
        if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && currentContext instanceof Activity) {
            ((Activity) currentContext).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }
}
