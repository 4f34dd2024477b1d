// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.annotation.Autowired): marks a field that the generated X$$ARouter$$Autowired class fills from the intent.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";

    boolean required() default false;
}
