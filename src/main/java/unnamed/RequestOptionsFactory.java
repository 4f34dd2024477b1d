/*
 * Static helpers that start a new options object set for a resource class, decode type or
 * signature, plus a lazily built shared instance for each cache setting.
 */
package unnamed;

public class RequestOptionsFactory extends BaseOptions<RequestOptionsFactory> {
    public static RequestOptionsFactory cacheEnabledOptions;
    public static RequestOptionsFactory cacheDisabledOptions;

    public static RequestOptionsFactory forClass(Class<?> clazz) {
        return new RequestOptionsFactory().resourceClass(clazz);
    }

    public static RequestOptionsFactory forType(DecodeType decodeType) {
        return new RequestOptionsFactory().decodeType(decodeType);
    }

    public static RequestOptionsFactory forKey(kx signature) {
        return new RequestOptionsFactory().signature(signature);
    }

    /**
     * The first call for each boolean value builds an instance, locks it and stores it. Later
     * calls return that same stored object, so two getCachedOptions(true) calls yield one object.
     */
    public static RequestOptionsFactory getCachedOptions(boolean isCacheEnabled) {
        if (isCacheEnabled) {
            if (cacheEnabledOptions == null) {
                cacheEnabledOptions = new RequestOptionsFactory().cacheEnabled(isCacheEnabled).lock();
            }
            return cacheEnabledOptions;
        } else if (cacheDisabledOptions == null) {
            cacheDisabledOptions = new RequestOptionsFactory().cacheEnabled(isCacheEnabled).lock();
        }
        return cacheDisabledOptions;
    }
}
