/*
 * Lifecycle and sizing controls for a player: start, stop, pause, resume, release and resize.
 */
package unnamed;

public interface PlayerControl {
    void start();

    void stop();

    void release();

    void setSize(int width, int height);

    void resume();

    void pause();
}
