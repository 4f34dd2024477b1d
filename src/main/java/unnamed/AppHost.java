/*
 * Services a host offers: graphics and preferences objects, posting runnables, logging and error
 * reports, and which Platform it runs on.
 */
package unnamed;

public interface AppHost {
    uv getGraphics();

    void postRunnable(Runnable runnable);

    void logException(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    Platform getType();

    void log(String tag, String message);

    zv getPreferences();

    enum Platform {
        Android,
        Desktop,
        HeadlessDesktop,
        Applet,
        WebGL,
        iOS
    }
}
