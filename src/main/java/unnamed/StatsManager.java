package unnamed;

/**
 * Stand-in for the app's purchase statistics reporting (an outside analytics service): it only
 * logs what would be reported.
 */
public final class StatsManager {
    public static final StatsManager INSTANCE = new StatsManager();

    public final void reportPurchase() {
        Logger.d("StatsManager", "purchase");
    }
}
