package unnamed;

public final class SharedInstanceHolder {
    /**
     * Created once when the class loads. getInstance always returns this same object.
     */
    public static final SharedResource instance = new SharedResource();

    /**
     * Returns the shared instance.
     * @return shared instance
     */
    public static SharedResource getInstance() {
        return instance;
    }
}
