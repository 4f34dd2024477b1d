// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.service.SerializationService): the provider that turns the JSON text of an extra into an object for @Autowired fields of object type.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    <T> T parseObject(String input, Type clazz);
}
