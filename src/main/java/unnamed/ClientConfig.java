/*
 * A mutable set of client settings with default values. Every field is public and is read or
 * changed directly, with no validation.
 */
package unnamed;

public class ClientConfig {
    public int initialCapacity = 5;
    public int maxCapacity = 6;
    public int coreCount = 5;
    public int retryLimit = 0;
    public int bufferSize = 16;
    public int priority = 0;
    public int timeoutSeconds = 0;
    public boolean enableCache = true;
    public boolean enableLog = false;
    public boolean enableRetry = true;
    public boolean enableCompression = false;
    public int level = 1;
    public int mode = 0;
    public boolean debugEnabled = false;
    public boolean strictMode = false;
    public boolean verbose = false;
    public int pageSize = 16;

    public kx strategy = new hx();

    public boolean ignoreErrors = false;
    public boolean skipValidation = false;

    @Deprecated
    public boolean legacyMode = false;

    /**
     * Starts at Integer.MAX_VALUE, the largest int value.
     */
    public int limit = Integer.MAX_VALUE;
    public boolean enabled = true;
}
