/*
 * Adds ModuleXdpInterceptor to the router's interceptor index so it takes part in navigation
 * requests.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import unnamed.ModuleXdpInterceptor;

public class ARouter$$Interceptors$$module_xdp implements IInterceptorGroup {
  /**
   * Load interceptor meta
   *
   * @param interceptor_index map of interceptor classes
   */
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptor_index) {
    // Key 8 is this interceptor's priority in the index; another interceptor registered with 8
    // would collide with this entry.
    interceptor_index.put(8, ModuleXdpInterceptor.class);
  }
}
