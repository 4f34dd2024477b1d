/*
 * Describes one guide overlay element: it inflates an arrow view and reports placement values
 * through the GuideComponent getters. The constructor ints are stored as passed and read back with
 * this mapping: getAnchorId returns xOffset, getAnchorSide returns anchor, getGravity returns
 * fitPosition, getOffsetX returns yOffset and getOffsetY returns margin. direction is read only by
 * getView, to decide whether the arrow image is flipped. A second constructor fills chosen
 * arguments with defaults picked by a bit mask.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowRefreshHeader implements GuideComponent {
    public static final Companion Companion = new Companion(null);
    public final int xOffset;
    public final int direction;
    public final int anchor;
    public final int fitPosition;
    public final int yOffset;
    public final int margin;

    public ArrowRefreshHeader(int xOffset, int direction, int anchor, int fitPosition, int yOffset, int margin) {
        this.xOffset = xOffset;
        this.direction = direction;
        this.anchor = anchor;
        this.fitPosition = fitPosition;
        this.yOffset = yOffset;
        this.margin = margin;
    }

    @Override
    public int getAnchorId() {
        return this.xOffset;
    }

    @Override
    public int getAnchorSide() {
        return this.anchor;
    }

    @Override
    public int getGravity() {
        return this.fitPosition;
    }

    @Override
    public int getOffsetX() {
        return this.yOffset;
    }

    @Override
    public int getOffsetY() {
        return this.margin;
    }

    @Override
    public View getView(Context context) {
        // With a null parent the layout's root layout params are not applied, and each call
        // inflates a new view instance.
        View view = LayoutInflater.from(context).inflate(R.layout.view_guide_arrow, null);
        ImageView arrowImage = (ImageView) view.findViewById(R.id.arrow_image);
        // Direction 1003 mirrors the arrow.
        if (this.direction == 1003) {
            Intrinsics.checkNotNullExpressionValue(arrowImage, "arrowImage");
            // The horizontal mirror followed by a half turn turns the image upside down, which
            // amounts to a vertical mirror.
            arrowImage.setScaleX(-1.0F);
            arrowImage.setRotation(180.0F);
        }

        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    public ArrowRefreshHeader(int xOffset, int direction, int anchor, int fitPosition, int yOffset, int margin, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument with a default: 1 sets xOffset to 0, 2 sets
        // direction to 1002, 4 sets anchor to 5, 8 sets fitPosition to 32, 16 sets yOffset to 0
        // and 32 sets margin to 0. For example, mask 6 gives direction 1002 and anchor 5 and keeps
        // the other passed values. The marker is never read.
        this((mask & 1) != 0 ? 0 : xOffset, (mask & 2) != 0 ? 1002 : direction, (mask & 4) != 0 ? 5 : anchor, (mask & 8) != 0 ? 32 : fitPosition, (mask & 16) != 0 ? 0 : yOffset, (mask & 32) != 0 ? 0 : margin);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
