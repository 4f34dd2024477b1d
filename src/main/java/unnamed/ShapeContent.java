/*
 * Wraps a shape model's start, end and offset values as keyframe animations and relays their
 * changes. The constructor creates each animation once, registers it with the layer and subscribes
 * this object to it; onValueChanged then passes each update on to the listeners added through
 * addListener. Name, type and hidden are copied from the model at construction and do not follow
 * later changes to the model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeContent implements Content, KeyframeAnimation.AnimationListener {
    public final String name;
    public final KeyframeAnimation<?, Float> startAnimation;
    public final KeyframeAnimation<?, Float> endAnimation;
    public final KeyframeAnimation<?, Float> offsetAnimation;
    public final ShapeModel.Type type;
    public final boolean hidden;
    /**
     * Listeners are never removed here, and adding the same listener twice makes it notified twice
     * per update.
     */
    public final List<KeyframeAnimation.AnimationListener> listeners = new ArrayList();

    public ShapeContent(Layer layer, ShapeModel model) {
        this.name = model.getName();
        this.hidden = model.isHidden();
        this.type = model.getType();
        KeyframeAnimation<?, Float> start = model.getStart().createAnimation();
        this.startAnimation = start;
        KeyframeAnimation<?, Float> end = model.getEnd().createAnimation();
        this.endAnimation = end;
        KeyframeAnimation<?, Float> offset = model.getOffset().createAnimation();
        this.offsetAnimation = offset;
        // The layer receives the animations, while the listener registrations below let this
        // object forward their updates.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    /**
     * Neighbouring contents are ignored; this content keeps no link to them.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    // Forwards animation updates to every registered listener.
    @Override
    public void onValueChanged() {
        // Size is read on every pass, so a listener added during dispatch is also notified in the
        // same round.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    public void addListener(KeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    public KeyframeAnimation<?, Float> getEnd() {
        return this.endAnimation;
    }

    public KeyframeAnimation<?, Float> getOffset() {
        return this.offsetAnimation;
    }

    public ShapeModel.Type getType() {
        return this.type;
    }

    public KeyframeAnimation<?, Float> getStart() {
        return this.startAnimation;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
