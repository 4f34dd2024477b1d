/*
 * Turns a TrimPath's start, end and offset values into three keyframe animations, registers them
 * with the layer and listens to each. A change in any of them is forwarded, in registration order,
 * to every listener added through addUpdateListener. The name, hidden flag and type are copied
 * from the trim path at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements KeyframeAnimation.AnimationListener, GraphNode {
  public final List<KeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final String name;
  public final boolean hidden;
  public final TrimPath.Type type;

  public final KeyframeAnimation<?, Float> startAnimation;
  public final KeyframeAnimation<?, Float> endAnimation;
  public final KeyframeAnimation<?, Float> offsetAnimation;

  public TrimPathContent(BaseLayer layer, TrimPath trimPath) {
    name = trimPath.getName();
    hidden = trimPath.isHidden();
    type = trimPath.getType();
    startAnimation = trimPath.getStart().createAnimation();
    endAnimation = trimPath.getEnd().createAnimation();
    offsetAnimation = trimPath.getOffset().createAnimation();

    layer.addAnimation(startAnimation);
    layer.addAnimation(endAnimation);
    layer.addAnimation(offsetAnimation);

    startAnimation.addListener(this);
    endAnimation.addListener(this);
    offsetAnimation.addListener(this);

  }

  public void addUpdateListener(KeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  public KeyframeAnimation<?, Float> getStartAnimation() {
    return startAnimation;
  }

  public KeyframeAnimation<?, Float> getEndAnimation() {
    return endAnimation;
  }

  public KeyframeAnimation<?, Float> getOffsetAnimation() {
    return offsetAnimation;
  }

  @Override public void onValueChanged() {
    // The index loop reads size on each pass, so a listener added during dispatch is also called
    // in the same pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public TrimPath.Type getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public void linkDependencies(List<GraphNode> list, List<GraphNode> list1) {
    // Do nothing
  }
}
