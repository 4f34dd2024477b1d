/*
 * Contract for the host application. It exposes graphics, getNet and the platform type, offers
 * tagged info and error logging with an optional throwable, and accepts runnables through
 * postRunnable.
 */
package unnamed;

public interface GameApplication {
    public static enum ApplicationType {

    Android,  Desktop,  HeadlessDesktop,  Applet,  WebGL,  iOS;
    }

    public abstract GameGraphics getGraphics();

    public abstract PlayerControl getNet();

    public abstract ApplicationType getType();

    public abstract void log(String tag, String message);

    public abstract void error(String tag, String message);

    public abstract void logWithThrowable(String tag, String message, Throwable throwable);

    public abstract void postRunnable(Runnable runnable);
}
