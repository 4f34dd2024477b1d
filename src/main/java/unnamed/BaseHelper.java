package unnamed;

/**
 * Base of the IM helpers: they work for the user that the IM client is signed in as.
 */
public abstract class BaseHelper {
    public String currentUid() {
        return ImClient.INSTANCE.getCurrentUid();
    }
}
