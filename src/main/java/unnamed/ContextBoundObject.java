/*
 * Holds a Context that can be dropped with releaseContext, and on construction registers itself
 * with ActivityLifecycleManager as an observer of that context.
 */
package unnamed;

import android.content.Context;

/**
 * 绑定 context 的对象，创建时向 ActivityLifecycleManager 注册自身
 */
public abstract class ContextBoundObject implements ContextLifecycleObserver {

    private Context context;

    public ContextBoundObject(Context context) {
        this.context = context;
        ActivityLifecycleManager.getInstance().addObserver(context, this);
    }

    public Context getContext() {
        return context;
    }

    public void releaseContext() {
        // Afterwards getContext returns null.
        this.context = null;
    }

}
