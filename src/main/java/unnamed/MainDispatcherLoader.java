/*
 * Picks the coroutine main dispatcher once, during class initialization. It reads a fast-loader
 * switch, loads dispatcher factories and keeps the dispatcher that loadMainDispatcher returns in a
 * static field.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();
    public static final boolean fastServiceLoader;
    public static final MainDispatcher mainDispatcher;

    static {
        // The property defaults to true when unset.
        boolean enabled = SystemProps.getBoolean("kotlinx.coroutines.fast.service.loader", true);
        fastServiceLoader = enabled;
        // Must run after fastServiceLoader is assigned, because loadMainDispatcher reads it to
        // choose the loading path.
        mainDispatcher = INSTANCE.loadMainDispatcher();
    }

    // Uses the factory with the highest load priority, or a placeholder dispatcher when none can be created.
    public final MainDispatcher loadMainDispatcher() {
        Object best;
        Object candidate;
        try {
            List factories = fastServiceLoader ? FastServiceLoader.INSTANCE.loadMainDispatcherFactory() : SequenceUtils.toList(IteratorUtils.asSequence(FactoryServiceLoader.iterator()));
            Iterator it = factories.iterator();
            if (!it.hasNext()) {
                best = null;
            } else {
                best = it.next();
                if (it.hasNext()) {
                    int loadPriority = ((MainDispatcherFactory) best).getLoadPriority();
                    do {
                        candidate = it.next();
                        int loadPriority2 = ((MainDispatcherFactory) candidate).getLoadPriority();
                        // Strict comparison keeps the earlier factory on a tie: priorities 1, 2, 2
                        // pick the first factory with priority 2.
                        if (loadPriority < loadPriority2) {
                            best = candidate;
                            loadPriority = loadPriority2;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) best;
            MainDispatcher dispatcher = mainDispatcherFactory != null ? MainDispatchers.tryCreateDispatcher(mainDispatcherFactory, factories) : null;
            // The default mask 3 leaves both arguments at their defaults, giving a placeholder
            // with no cause.
            return dispatcher != null ? dispatcher : MainDispatchers.createMissingDispatcher$default(null, null, 3, null);
        } catch (Throwable th) {
            // Any throwable from loading, choosing or creating becomes the placeholder's cause;
            // mask 2 passes it while defaulting the second argument.
            return MainDispatchers.createMissingDispatcher$default(th, null, 2, null);
        }
    }
}
