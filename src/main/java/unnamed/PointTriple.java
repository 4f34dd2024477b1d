/*
 * Three mutable points held in final fields; the setters change the existing PointF objects in
 * place, so points obtained from the getters follow later updates.
 */
package unnamed;

import android.graphics.PointF;

public class PointTriple {
    public final PointF startPoint;
    public final PointF midPoint;
    public final PointF endPoint;

    public PointTriple() {
        this(new PointF(), new PointF(), new PointF());
    }

    /**
     * Stores the given references as is, so setStart and the other setters also move the caller's
     * PointF objects.
     */
    public PointTriple(PointF startPoint, PointF midPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.midPoint = midPoint;
        this.endPoint = endPoint;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getMidPoint() {
        return midPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public void setStart(float x, float y) {
        this.startPoint.set(x, y);
    }

    public void setMid(float x, float y) {
        this.midPoint.set(x, y);
    }

    public void setEnd(float x, float y) {
        this.endPoint.set(x, y);
    }
}
