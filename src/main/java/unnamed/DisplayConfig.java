/*
 * Mutable display settings read by a display view: alpha, colours, alignment, list entries, a
 * start and end index, per-item styles, and flags for border, close button, divider and indicator.
 */
package unnamed;

import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DisplayConfig {
    public int alpha = 255;
    public int backgroundColor = -1;
    public boolean clickable = true;
    public DisplayView.Align align = DisplayView.Align.LEFT;
    public List<ListEntry> entries = new ArrayList();
    public int startIndex = -1;
    public int endIndex = -1;
    /**
     * LinkedHashMap keeps item styles in insertion order when iterated.
     */
    public Map<Integer, ItemStyle> itemStyles = new LinkedHashMap();
    public int textColor = R.color.e;
    public boolean showBorder;
    public boolean showClose;
    public boolean showDivider;
    public boolean showIndicator;
}
