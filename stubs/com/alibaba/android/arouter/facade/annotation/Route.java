// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.annotation.Route): marks a class the generated route tables name; the tables are already generated, so it is only a marker.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String path();

    String group() default "";

    String name() default "";

    int priority() default -1;
}
