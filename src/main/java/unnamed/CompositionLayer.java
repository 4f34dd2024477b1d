/*
 * Draws its model's shapes through a single ContentGroup built from them under the name
 * "__container". Bounds, drawing and key-path lookups are all delegated to that group. Drop shadow
 * and text properties fall back to the parent layer when this layer has none. The group is linked
 * with empty lists at construction, so it starts with no sibling contents.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class CompositionLayer extends BaseLayer {
  public final ContentGroup contentGroup;
  public final ParentLayer parentLayer;

  public CompositionLayer(AnimationHost lottieDrawable, LayerInfo layerModel, ParentLayer parentLayer) {
    super(lottieDrawable, layerModel);
    this.parentLayer = parentLayer;
    ShapeLayerData containerGroup =
        new ShapeLayerData("__container", layerModel.getShapes(), false);
    contentGroup = new ContentGroup(lottieDrawable, this, containerGroup);
    contentGroup.linkDependencies(Collections.<GraphNode>emptyList(), Collections.<GraphNode>emptyList());
  }

  @Override public void resolveChildKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The group is measured with this layer's transformMatrix rather than the incoming
    // parentMatrix, after the base class has handled outBounds.
    contentGroup.getBounds(outBounds, transformMatrix, applyParents);
  }

  @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      contentGroup.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public ResourceHolder getDropShadow() {
    ResourceHolder dropShadow = super.getDropShadow();
    if(dropShadow != null) {
      return dropShadow;
    }
    // This override and the text-properties override both reach parentLayer whenever this layer's
    // own value is null, so parentLayer must then be non-null.
    return this.parentLayer.getDropShadow();
  }

  @Override
  public TextProperties getTextProperties() {
    TextProperties superProperties = super.getTextProperties();
    if(superProperties != null) {
      return superProperties;
    }
    return this.parentLayer.getTextProperties();
  }
}
