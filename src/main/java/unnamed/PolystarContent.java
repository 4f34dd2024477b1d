/*
 * Immutable description of a star or polygon shape: animated point count, position, rotation,
 * inner and outer radius, inner and outer roundedness, plus a name and a hidden flag.
 * createRequest turns it into a PolystarShapeContent bound to the given host and layer, passing
 * itself so that the content can read these values. Type maps the integers 1 and 2 to STAR and
 * POLYGON.
 */
package unnamed;

import android.graphics.PointF;

public class PolystarContent implements RequestFactory {

  public enum Type {
    STAR(1),
    POLYGON(2);

    public final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Scans the values linearly. Any integer other than 1 or 2, such as 0 or 3, yields null, so
     * callers must handle a missing type.
     */
    public static Type fromValue(int intValue) {
      Type[] FlatTypes = Type.values();
      for (Type FlatType : FlatTypes) {
        if (FlatType.value == intValue) {
          return FlatType;
        }
      }

      return null;
    }
  }

  public final String name;
  public final Type type;
  public final FloatAnimationBuilder points;
  public final AnimatableValue<PointF, PointF> position;
  public final FloatAnimationBuilder rotation;
  public final FloatAnimationBuilder innerRadius;
  public final FloatAnimationBuilder outerRadius;
  public final FloatAnimationBuilder innerRoundedness;
  public final FloatAnimationBuilder outerRoundedness;
  public final boolean hidden;

  /**
   * Stores each argument as given, with no null checks.
   */
  public PolystarContent(String name, Type type, FloatAnimationBuilder points,
      AnimatableValue<PointF, PointF> position, FloatAnimationBuilder rotation,
      FloatAnimationBuilder innerRadius, FloatAnimationBuilder outerRadius,
      FloatAnimationBuilder innerRoundedness, FloatAnimationBuilder outerRoundedness, boolean hidden) {
    this.name = name;
    this.type = type;
    this.points = points;
    this.position = position;
    this.rotation = rotation;
    this.innerRadius = innerRadius;
    this.outerRadius = outerRadius;
    this.innerRoundedness = innerRoundedness;
    this.outerRoundedness = outerRoundedness;
    this.hidden = hidden;
  }

  /**
   * Builds a new content object on every call; nothing is cached here.
   */
  @Override public GraphNode createRequest(AnimationHost animationHost, BaseLayer layer) {
    return new PolystarShapeContent(animationHost, layer, this);
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public FloatAnimationBuilder getPoints() {
    return points;
  }

  public Type getType() {
    return type;
  }

  public FloatAnimationBuilder getInnerRadius() {
    return innerRadius;
  }

  public FloatAnimationBuilder getInnerRoundedness() {
    return innerRoundedness;
  }

  public FloatAnimationBuilder getOuterRadius() {
    return outerRadius;
  }

  public FloatAnimationBuilder getOuterRoundedness() {
    return outerRoundedness;
  }

  public FloatAnimationBuilder getRotation() {
    return rotation;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }
}
