/*
 * Immutable four-sided inset values that convert to and from Rect and platform Insets. Every
 * factory goes through of(), so an all-zero result is always the shared EMPTY instance. union
 * merges two values side by side. Equality and hashing compare the four sides, so EMPTY also
 * equals any separately constructed zero instance.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value per side: (10, 0, 5, 0) and (0, 20, 3, 0) give (10, 20, 5, 0).
     */
    public static final EdgeInsets union(EdgeInsets first, EdgeInsets second) {
        return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public final Insets toPlatformInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact class, not a subclass; the class is final so this matches
            // instanceof here.
            if (EdgeInsets.class == obj.getClass()) {
                EdgeInsets edgeInsets = (EdgeInsets) obj;
                if (this.bottom == edgeInsets.bottom && this.left == edgeInsets.left && this.right == edgeInsets.right && this.top == edgeInsets.top) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: sides (1, 2, 3, 4) give ((1*31+2)*31+3)*31+4 =
        // 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    // Returns the shared EMPTY instance when all sides are zero.
    public static final EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Copies the rect's coordinates as they are, so right and bottom are taken as inset amounts,
     * not converted from edge positions.
     */
    public static final EdgeInsets fromRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
