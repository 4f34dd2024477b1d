package unnamed;

import android.graphics.RectF;

/** A hole cut into the guide mask (MaskView): where it is, its shape and corner radius. */
public final class TargetInfo {
    public RectF rect;
    /** 1 is a circle, anything else a rounded rect. */
    public int shape;
    public int radius;
    /** A hidden target keeps its place for the views laid around it but cuts no hole. */
    public boolean isHidden;

    /** The target's rect grown by the options' padding on each side. */
    public static TargetInfo create(RectF targetRect, HighlightOptions options) {
        TargetInfo info = new TargetInfo();
        info.rect = new RectF(targetRect.left - options.left, targetRect.top - options.top,
                targetRect.right + options.right, targetRect.bottom + options.bottom);
        info.shape = options.type;
        return info;
    }
}
