package com.ralrelio.component.base.utils.windowManager;

import unnamed.fg3;
import unnamed.qb3;
import unnamed.ve3;

public final class NoOpAction extends fg3 implements ve3 {

    /**
     * One shared instance serves as the dismiss action for every queued window.
     */
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return qb3.a;
    }

    public final void invokeInternal() {
    }
}
