// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.core.LogisticsCenter): loads the
// generated ARouter$$Root$$..., ARouter$$Providers$$... and ARouter$$Interceptors$$... tables of the
// routes package, and completes a postcard from them: it loads the group table of the path on first
// use, fills in the target class and type, and creates (once) the provider a path names.
package com.alibaba.android.arouter.core;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class LogisticsCenter {
    static final String TAG = "ARouter::";
    private static final String ROUTE_ROOT_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String PREFIX_ROOT = "ARouter$$Root$$";
    private static final String PREFIX_PROVIDERS = "ARouter$$Providers$$";
    private static final String PREFIX_INTERCEPTORS = "ARouter$$Interceptors$$";
    // The modules whose generated tables the app holds; the routes package is also scanned, so a
    // table of another module is found as well.
    private static final String[] MODULES = {"module_xdp", "module_login", "module_share"};

    private static Context mContext;

    /**
     * ARouter's own init also takes a thread pool, and it finds the tables by scanning the app's
     * dex files or a list written by its build plugin. This stub instead tries fixed class names
     * for MODULES and scans the routes package on the class path, in file folders and jars. Only
     * names that resolve to a class are loaded; the rest are skipped.
     */
    public static synchronized void init(Context context) {
        mContext = context;
        Warehouse.clear();
        ClassLoader loader = LogisticsCenter.class.getClassLoader();
        Set<String> classNames = new LinkedHashSet<>();
        for (String module : MODULES) {
            classNames.add(ROUTE_ROOT_PACKAGE + "." + PREFIX_ROOT + module);
            classNames.add(ROUTE_ROOT_PACKAGE + "." + PREFIX_PROVIDERS + module);
            classNames.add(ROUTE_ROOT_PACKAGE + "." + PREFIX_INTERCEPTORS + module);
        }
        classNames.addAll(scanRoutesPackage(loader));
        for (String className : classNames) {
            Class<?> cls;
            try {
                cls = Class.forName(className, true, loader);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                String simpleName = className.substring(ROUTE_ROOT_PACKAGE.length() + 1);
                if (simpleName.startsWith(PREFIX_ROOT)) {
                    ((IRouteRoot) cls.getConstructor().newInstance()).loadInto(Warehouse.groupsIndex);
                } else if (simpleName.startsWith(PREFIX_INTERCEPTORS)) {
                    ((IInterceptorGroup) cls.getConstructor().newInstance()).loadInto(Warehouse.interceptorsIndex);
                } else if (simpleName.startsWith(PREFIX_PROVIDERS)) {
                    ((IProviderGroup) cls.getConstructor().newInstance()).loadInto(Warehouse.providersIndex);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(TAG + "Load route table " + className + " failed", e);
            }
        }
        Log.i(TAG, "Load root element finished: " + Warehouse.groupsIndex.size() + " groups, "
                + Warehouse.providersIndex.size() + " providers, " + Warehouse.interceptorsIndex.size()
                + " interceptors");
    }

    /** Creates and initialises the interceptors, in priority order. */
    public static synchronized List<IInterceptor> interceptors() {
        // In ARouter the interceptor index rejects two interceptors with the same priority when
        // the tables load. Here the TreeMap keeps only the class put last for that priority, and
        // no error is raised.
        if (Warehouse.interceptors.isEmpty() && !Warehouse.interceptorsIndex.isEmpty()) {
            for (Map.Entry<Integer, Class<? extends IInterceptor>> entry : Warehouse.interceptorsIndex.entrySet()) {
                try {
                    IInterceptor interceptor = entry.getValue().getConstructor().newInstance();
                    interceptor.init(mContext);
                    Warehouse.interceptors.add(interceptor);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(TAG + "Init interceptor " + entry.getValue().getName() + " failed", e);
                }
            }
        }
        return new ArrayList<>(Warehouse.interceptors);
    }

    /** A postcard for the provider registered under an interface name, or null. */
    public static Postcard buildProvider(String serviceName) {
        RouteMeta meta = Warehouse.providersIndex.get(serviceName);
        if (meta == null) {
            return null;
        }
        return new Postcard(meta.getPath(), meta.getGroup());
    }

    /**
     * ARouter's completion also copies the query parameters of the postcard's URI into its extras.
     * This stub's postcard has no URI, so only the route table fields are filled in.
     */
    public static synchronized void completion(Postcard postcard) {
        if (postcard == null) {
            throw new NoRouteFoundException(TAG + "No postcard!");
        }
        RouteMeta routeMeta = Warehouse.routes.get(postcard.getPath());
        if (routeMeta == null) {
            Class<? extends IRouteGroup> groupMeta = Warehouse.groupsIndex.get(postcard.getGroup());
            if (groupMeta == null) {
                throw new NoRouteFoundException(TAG + "There is no route match the path [" + postcard.getPath()
                        + "], in group [" + postcard.getGroup() + "]");
            }
            try {
                IRouteGroup group = groupMeta.getConstructor().newInstance();
                group.loadInto(Warehouse.routes);
                Warehouse.groupsIndex.remove(postcard.getGroup());
            } catch (ReflectiveOperationException e) {
                // At this load failure, and at the provider creation failure further down, ARouter
                // throws its own HandlerException. This stub throws a plain RuntimeException
                // instead.
                throw new RuntimeException(TAG + "Fatal exception when loading group meta. [" + e.getMessage() + "]", e);
            }
            completion(postcard);
            return;
        }
        postcard.setDestination(routeMeta.getDestination());
        postcard.setType(routeMeta.getType());
        postcard.setPriority(routeMeta.getPriority());
        postcard.setExtra(routeMeta.getExtra());
        postcard.setParamsType(routeMeta.getParamsType());
        if (routeMeta.getType() == RouteType.PROVIDER) {
            Class<?> providerMeta = routeMeta.getDestination();
            IProvider instance = Warehouse.providers.get(providerMeta);
            if (instance == null) {
                try {
                    instance = (IProvider) providerMeta.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(TAG + "Init provider " + providerMeta.getName() + " failed!", e);
                }
                instance.init(mContext);
                Warehouse.providers.put(providerMeta, instance);
            }
            postcard.setProvider(instance);
            postcard.greenChannel();
        } else if (routeMeta.getType() == RouteType.FRAGMENT) {
            postcard.greenChannel();
        }
    }

    private static List<String> scanRoutesPackage(ClassLoader loader) {
        List<String> names = new ArrayList<>();
        String dir = ROUTE_ROOT_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                    if (files == null) continue;
                    for (File file : files) {
                        addTableClass(names, file.getName());
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(dir + "/") && name.indexOf('/', dir.length() + 1) < 0) {
                            addTableClass(names, name.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Scan of " + ROUTE_ROOT_PACKAGE + " failed: " + e);
        }
        return names;
    }

    private static void addTableClass(List<String> names, String fileName) {
        if (!fileName.endsWith(".class")) return;
        String simpleName = fileName.substring(0, fileName.length() - ".class".length());
        for (String prefix : new String[]{PREFIX_ROOT, PREFIX_PROVIDERS, PREFIX_INTERCEPTORS}) {
            // An anonymous or inner class of a table (ARouter$$Root$$x$1) is no table.
            if (simpleName.startsWith(prefix) && simpleName.indexOf('$', prefix.length()) < 0) {
                names.add(ROUTE_ROOT_PACKAGE + "." + simpleName);
            }
        }
    }
}
