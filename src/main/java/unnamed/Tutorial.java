package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds one guide overlay (see TutorialFactory): the holes cut into the dimmed mask around
 * target views, the frames and arrows laid against them, the full-size hint views, and what a
 * click or swipe does. build() gives the GuideMaskController that shows it.
 */
public final class Tutorial {
    private final ViewerConfig config = new ViewerConfig();
    private final List<GuideComponent> components = new ArrayList<>();
    private Function0<Unit> clickAction;
    private Function0<Unit> dismissAction;
    private Guide.OnVisibilityChangedListener listener;
    private boolean fullscreen;

    /** A hole around the options' target, under this index (the components' anchor id). */
    public Tutorial addHighlight(int index, HighlightOptions options) {
        config.cellMap.put(index, options);
        if (options.clickable) {
            // Touches on a clickable target pass through the mask to the view below.
            config.hasShadow = true;
        }
        return this;
    }

    /** A frame image around a hole. */
    public Tutorial addHollow(final HighlightItem item) {
        components.add(new GuideComponent() {
            @Override
            public View getView(Context context) {
                return item.createView(context);
            }

            @Override
            public int getAnchorId() {
                return item.getLeft();
            }

            @Override
            public int getAnchorSide() {
                return item.getTop();
            }

            @Override
            public int getGravity() {
                return item.getRight();
            }

            @Override
            public int getOffsetX() {
                return item.getBottom();
            }

            @Override
            public int getOffsetY() {
                return item.getPadding();
            }
        });
        return this;
    }

    /** An arrow pointing at a hole. */
    public Tutorial addArrow(GuideComponent arrow) {
        components.add(arrow);
        return this;
    }

    /** A full-size view over the mask (hint bubble, hand), in the order added. */
    public Tutorial addHint(ViewFactory hint) {
        config.entries.add(hint);
        return this;
    }

    /** The mask's alpha, 0 (clear) to 255 (the full mask colour). */
    public Tutorial setTextGravity(int alpha) {
        config.alpha = alpha;
        return this;
    }

    /** Back and a tap outside a pass-through target dismiss the overlay. */
    public Tutorial setCancelable(boolean cancelable) {
        config.clickable = cancelable;
        return this;
    }

    /** Any touch dismisses the overlay at once. */
    public Tutorial setDismissible(boolean dismissible) {
        config.hasFooter = dismissible;
        return this;
    }

    /**
     * Whether the overlay is meant to cover the whole window; GuideMaskController always lays it
     * over the window's decor view (an activity or fragment) or the given parent.
     */
    public Tutorial setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    /** With a gesture, only a swipe in this direction dismisses the overlay. */
    public Tutorial setGesture(boolean gesture, Guide.SlideDirection direction) {
        config.hasHeader = gesture;
        config.gravity = direction;
        return this;
    }

    /**
     * Runs when the overlay is tapped (after it is dismissed), or, with a gesture, when the swipe
     * has dismissed it.
     */
    public Tutorial setClickAction(Function0<Unit> action) {
        this.clickAction = action;
        return this;
    }

    /** Runs whenever the overlay is dismissed (on a tap, just before the click action). */
    public Tutorial setOnDismiss(Function0<Unit> action) {
        this.dismissAction = action;
        return this;
    }

    public Tutorial setListener(Guide.OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideMaskController build() {
        final GuideMaskController controller = new GuideMaskController();
        controller.setConfig(config);
        controller.setItems(components);
        controller.setDismissListener(listener);
        final Function0<Unit> action = clickAction;
        final Function0<Unit> onDismiss = dismissAction;
        if (config.hasHeader) {
            // A swipe dismisses the overlay: onDismiss runs, then the click action.
            controller.setDismissAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            controller.setDismissAction(onDismiss);
            if (action != null) {
                controller.setClickAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        controller.dismiss();
                        action.invoke();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        return controller;
    }
}
