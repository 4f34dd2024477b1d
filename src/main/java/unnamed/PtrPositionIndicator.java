package unnamed;

/**
 * How far a pull-to-refresh frame's content is pulled down, in pixels, and how far it must be
 * pulled for a release to refresh.
 */
public class PtrPositionIndicator {
    public int currentPosY;
    public int lastPosY;
    public int offsetToRefresh;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public int getLastPosY() {
        return lastPosY;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public void setCurrentPos(int posY) {
        lastPosY = currentPosY;
        currentPosY = posY;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPosY >= offsetToRefresh;
    }

    public boolean isInStartPosition() {
        return currentPosY == 0;
    }
}
