package unnamed;

/**
 * An object bound to an activity: ActivityLifecycleManager tells it when that activity is
 * destroyed.
 */
public interface ContextLifecycleObserver {
    void onActivityDestroy();
}
