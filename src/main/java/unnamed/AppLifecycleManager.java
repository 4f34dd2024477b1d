/*
 * Loads module objects by class name, sorts them by priority and calls each one's onCreate with
 * the Application, then later passes onTerminate to each of them. The static list modules is
 * shared by registration, startup and termination. registerModule(AppModule) appends to the list
 * and sets initialized, so that flag tells whether any module got registered. terminateModules
 * reaches only modules already in the list.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 对所有模块生命周期的分发
 */

public class AppLifecycleManager {


    public static List<AppModule> modules = new ArrayList<>();

    public static boolean initialized = false;

    public static boolean started = false;


    public static void initModules(Application context) {
        // The started flag makes startup run once; a second call returns without loading or
        // creating modules again.
        if (started) {
            return;
        }

        started = true;

        loadModules();

        if (!initialized) {
            Log.e("AppLike", "所有模块生命周期初始化失败！！，请在主工程应用LifeCyclePlugin插件");
        } else {
            Log.d("AppLike", "所有模块生命周期, 插件里已自动注册...");

        }

        Collections.sort(modules, new PriorityComparator());

        for (AppModule module : modules) {
            module.onCreate(context);
            Log.d("AppLike",  module.getClass().getSimpleName() + "初始化成功");
        }

    }


    public static class PriorityComparator implements Comparator<AppModule> {

        @Override
        public int compare(AppModule module1, AppModule module2) {
            // Sorts in descending priority: for priorities 5 and 1 this returns 1 - 5 = -4, so the
            // priority-5 module is placed first and gets onCreate first.
            return module2.getPriority() - module1.getPriority();

        }
    }

    public static void loadModules() {
        registerModule("com.ralrelio.lifecycle.apt.proxy.DuPi$$ComponentShareAppLike$$Proxy");
        registerModule("com.ralrelio.lifecycle.apt.proxy.DuPi$$ModulePushAppLike$$Proxy");
        registerModule("com.ralrelio.lifecycle.apt.proxy.DuPi$$ComponentBaseAppLike$$Proxy");
        registerModule("com.ralrelio.lifecycle.apt.proxy.DuPi$$ComponentLibraryAppLike$$Proxy");
    }


    public static void registerModule(String className) {
        if (TextUtils.isEmpty(className))
            return;

        // The class needs a public no-argument constructor; a name that cannot be loaded or
        // constructed prints a stack trace and is skipped, and an instance that is not an
        // AppModule is ignored.
        try {
            Class<?> clazz = Class.forName(className);
            Object object = clazz.getConstructor().newInstance();
            if (object instanceof AppModule) {
                registerModule((AppModule) object);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public static void registerModule(AppModule module) {
        initialized = true;
        modules.add(module);
    }

    public static void terminateModules() {
        for (AppModule module : modules) {
            module.onTerminate();
        }

    }


}
