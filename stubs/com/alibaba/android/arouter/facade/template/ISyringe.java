// Stand-in for Alibaba's ARouter library (com.alibaba.android.arouter.facade.template.ISyringe): the generated X$$ARouter$$Autowired classes that fill a target's fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
