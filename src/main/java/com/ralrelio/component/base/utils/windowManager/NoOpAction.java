/*
 * Shared zero-argument action that does nothing and returns Unit; WindowTaskManager sets this one
 * instance as each queued window's hidden listener.
 */
package com.ralrelio.component.base.utils.windowManager;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ResultSupplier;

public final class NoOpAction extends Lambda implements ResultSupplier {

    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
    }
}
