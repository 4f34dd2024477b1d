// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.model.TypeWrapper): captures a generic type through an anonymous subclass (new TypeWrapper<List<String>>() {}.getType()).
package com.alibaba.android.arouter.facade.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeWrapper<T> {
    protected final Type type;

    protected TypeWrapper() {
        Type superClass = getClass().getGenericSuperclass();
        type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
