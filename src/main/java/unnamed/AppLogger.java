/*
 * Static logging facade whose four methods forward unchanged to the shared delegate, a
 * DefaultLogger until some code reassigns the public field, so every caller switches backend
 * together.
 */
package unnamed;

public class AppLogger {

    public static Logger2 delegate = new DefaultLogger();

    public static void info(String message) {
        delegate.info(message);
    }

    public static void error(String message, Throwable throwable) {
        delegate.error(message, throwable);
    }

    public static void debug(String message) {
        delegate.debug(message);
    }

    public static void warn(String message, Throwable thrown) {
        delegate.warn(message, thrown);
    }

}
