/*
 * Mutable settings holder whose fields start with defaults: alpha 255, clickable, LEFT gravity,
 * all flags off, and -1 in backgroundColor, minIndex and maxIndex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ViewerConfig {
    public int alpha = 255;
    public int backgroundColor = -1;
    public boolean clickable = true;
    /**
     * Insertion-ordered, so cells iterate in the order they were added.
     */
    public Map<Integer, HighlightOptions> cellMap = new LinkedHashMap<>();
    public List<ViewFactory> entries = new ArrayList<>();
    public int fillColor = ColorIds.defaultColor;
    public Guide.SlideDirection gravity = Guide.SlideDirection.LEFT;
    public boolean hasBorder;
    public boolean hasFooter;
    public boolean hasHeader;
    public boolean hasShadow;
    public int maxIndex = -1;
    public int minIndex = -1;
}
