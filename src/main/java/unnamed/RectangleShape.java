/*
 * Description of an animatable rectangle: name, position, size, corner radius and a reversed flag,
 * all held in final fields set by the constructor. createRequest turns it into a
 * RectangleGraphNode for a given host and layer.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements RequestFactory {
    public final String name;
    public final AnimatableProperty<PointF, PointF> position;
    public final AnimatableProperty<PointF, PointF> size;
    public final FloatAnimationBuilder cornerRadius;
    public final boolean reversed;

    public RectangleShape(String name, AnimatableProperty<PointF, PointF> position, AnimatableProperty<PointF, PointF> size, FloatAnimationBuilder cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public GraphNode createRequest(AnimationHost host, LayerNode layer) {
        // A new node is made on each call and given this shape.
        return new RectangleGraphNode(host, layer, this);
    }

    public FloatAnimationBuilder getCornerRadius() {
        return this.cornerRadius;
    }

    public String getName() {
        return this.name;
    }

    public AnimatableProperty<PointF, PointF> getPosition() {
        return this.position;
    }

    public AnimatableProperty<PointF, PointF> getSize() {
        return this.size;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    @Override
    public String toString() {
        // Only position and size are printed; name, corner radius and reversed are left out.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
