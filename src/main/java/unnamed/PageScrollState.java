/*
 * Tracks a current index and the previous one against a total, a scaled total and lock and mark
 * positions, plus drag offsets. setCurrent records the previous index and calls onIndexChanged,
 * which does nothing here. The predicates compare the two indices with those limits. A drag starts
 * with startDrag, and each dragTo passes the step since the last touch to moveBy.
 */
package unnamed;

import android.graphics.PointF;

public class PageScrollState {

    public float offsetX, offsetY;
    public int total;
    public int scaledTotal = 0;
    public int current;
    public int previous;
    public int startValue;
    public float baseScale;
    public float maxScale;
    public boolean dragging;
    public int lockedIndex;
    public PointF touchPoint;
    public int markPosition;

    public PageScrollState() {
        touchPoint = new PointF();
        lockedIndex = -1;
        dragging = false;
        // scaledTotal stays 0 until setTotal, setScale or setPageCount computes it from baseScale.
        previous = current = startValue = 0;
        maxScale = 1.7f;
        baseScale = 1.2f;
        markPosition = 0;
    }

    public void onIndexChanged(int current, int previous) {
    }

    public void moveBy(float x, float y, float deltaX, float deltaY) {
        // The offset is replaced, not added to. Y is damped by maxScale, so deltaY 17 with
        // maxScale 1.7 gives 10.
        setOffset(deltaX, deltaY / maxScale);
    }

    public final void setCurrent(int current) {
        this.previous = this.current;
        this.current = current;
        onIndexChanged(current, previous);
    }

    public void setTotal(int total) {
        this.total = total;
        recalculate();
    }

    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    public void setLockedIndex(int value) {
        lockedIndex = value;
    }

    public void setPageCount(int count) {
        // Float division: count 12 with total 10 gives baseScale 1.2. With total 0 this gives
        // Infinity, or NaN when count is also 0.
        this.baseScale = (float) count / total;
        scaledTotal = count;
    }

    public void setScale(float value) {
        this.baseScale = value;
        // Truncated toward zero, so total 10 with value 1.25 gives 12.
        scaledTotal = (int) (total * value);
    }

    public void setMaxScale(float value) {
        this.maxScale = value;
    }

    public void recalculate() {
        scaledTotal = (int) (baseScale * total);
    }

    public boolean isNegative(int value) {
        return !(value >= 0);
    }

    /**
     * Copies only the indices and total. scaledTotal and the scale are not copied.
     */
    public void copyFrom(PageScrollState other) {
        this.current = other.current;
        this.previous = other.previous;
        this.total = other.total;
    }

    public boolean crossedEnd() {
        // True only right after a setCurrent that moved from below the scaled total to at or past
        // it.
        return previous < getScaledTotal() && current >= getScaledTotal();
    }

    public float getProgress() {
        // Uses the raw total, not the scaled one, and returns 0 when total is 0.
        return this.total == 0 ? 0F : (1F * this.current) / this.total;
    }

    public int getCurrent() {
        return current;
    }

    public int getPrevious() {
        return previous;
    }

    public int getEffectiveTotal() {
        // A negative lockedIndex, such as the initial -1, means no lock.
        return lockedIndex < 0 ? this.total : lockedIndex;
    }

    public int getScaledTotal() {
        return scaledTotal;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getScale() {
        return baseScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public boolean isAtMark() {
        return current >= markPosition;
    }

    public boolean isLeavingStart() {
        // True when the last setCurrent moved onto 0 from a nonzero index. isEnteringStart is the
        // reverse move, from 0 to a positive index.
        return previous != 0 && isAtStart();
    }

    public boolean isEnteringStart() {
        return previous == 0 && isPastStart();
    }

    public boolean isCrossingEnd() {
        return previous < this.total && current >= this.total;
    }

    public boolean isPastStart() {
        return current > 0;
    }

    public boolean hasChanged() {
        // startValue is the index saved by the last startDrag.
        return current != startValue;
    }

    public boolean isCurrent(int value) {
        return current == value;
    }

    public boolean isAtStart() {
        return current == 0;
    }

    public boolean isBeyondTarget() {
        return current > getEffectiveTotal();
    }

    public boolean isAtEnd() {
        return current >= getScaledTotal();
    }

    public boolean isDragging() {
        return dragging;
    }

    public final void dragTo(float x, float y) {
        // The delta is taken from the last touch point, and the touch point is then updated, so
        // each call reports only its own step.
        moveBy(x, y, x - this.touchPoint.x, y - this.touchPoint.y);
        this.touchPoint.set(x, y);
    }

    public void startDrag(float x, float y) {
        dragging = true;
        startValue = current;
        this.touchPoint.set(x, y);
    }

    public void stopDrag() {
        dragging = false;
    }

    public void markCurrent() {
        this.markPosition = current;
    }
}
