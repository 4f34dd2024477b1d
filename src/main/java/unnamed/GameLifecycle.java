/*
 * Three lifecycle callbacks an implementer receives: pause, stop and start.
 */
package unnamed;

public interface GameLifecycle {
    void pause();

    void stop();

    void start();
}
