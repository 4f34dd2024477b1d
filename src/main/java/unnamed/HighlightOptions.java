package unnamed;

import android.graphics.RectF;
import android.view.View;

/**
 * One hole of the guide mask: its target (a view, or a rect, or a view id looked up in the
 * overlay's parent), the padding added around the target on each side, its shape type (1 circle,
 * else rounded rect) and whether touches on it reach the view below.
 */
public final class HighlightOptions {
    public View targetView;
    public RectF targetRect;
    public Integer targetViewId;
    public boolean clickable;
    public int type;
    public int left;
    public int top;
    public int right;
    public int bottom;

    private HighlightOptions() {
    }

    public static final class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setTarget(View view) {
            options.targetView = view;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            options.clickable = clickable;
            return this;
        }

        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setLeft(int left) {
            options.left = left;
            return this;
        }

        public Builder setTop(int top) {
            options.top = top;
            return this;
        }

        public Builder setRight(int right) {
            options.right = right;
            return this;
        }

        public Builder setBottom(int bottom) {
            options.bottom = bottom;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
