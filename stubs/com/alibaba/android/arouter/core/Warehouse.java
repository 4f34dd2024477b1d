// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.core.Warehouse): what the router
// has loaded from the generated tables: groups not yet loaded, known routes, providers by interface
// name, provider instances, and interceptors by priority.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Warehouse {
    static final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    static final Map<String, RouteMeta> routes = new HashMap<>();

    static final Map<Class<?>, IProvider> providers = new HashMap<>();
    static final Map<String, RouteMeta> providersIndex = new HashMap<>();

    static final Map<Integer, Class<? extends IInterceptor>> interceptorsIndex = new TreeMap<>();
    static final List<IInterceptor> interceptors = new ArrayList<>();

    static void clear() {
        groupsIndex.clear();
        routes.clear();
        providers.clear();
        providersIndex.clear();
        interceptorsIndex.clear();
        interceptors.clear();
    }
}
