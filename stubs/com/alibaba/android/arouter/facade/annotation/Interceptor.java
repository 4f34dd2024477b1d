// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.annotation.Interceptor): marks an IInterceptor that a generated ARouter$$Interceptors$$ table lists.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Interceptor {
    int priority();

    String name() default "Default";
}
