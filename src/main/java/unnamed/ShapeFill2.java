/*
 * Holds the settings of a shape fill and turns them into a FillContent bound to the given host and
 * layer. Each createRequest call builds a new one.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill2 implements RequestFactory {
  public final String name;
  public final boolean fillEnabled;
  /**
   * Android's rule for deciding which areas of a self-intersecting path count as inside, such as
   * winding or even-odd.
   */
  public final Path.FillType fillType;
  public final IntegerAnimator color;
  public final AnimatableGradientColor opacity;
  public final boolean hidden;

  public ShapeFill2(String name, boolean fillEnabled, Path.FillType fillType, IntegerAnimator color,
      AnimatableGradientColor opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public AnimatableGradientColor getOpacity() {
    return opacity;
  }

  public IntegerAnimator getColor() {
    return color;
  }

  @Override
  public GraphNode createRequest(AnimationHost lottieDrawable, BaseLayer layer) {
    // The whole model is passed, so FillContent gets all of these fields through this one
    // reference.
    return new FillContent(lottieDrawable, layer, this);
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    return "ShapeFill{" +
        "color=" +
        ", fillEnabled=" + fillEnabled +
        '}';
  }
}
