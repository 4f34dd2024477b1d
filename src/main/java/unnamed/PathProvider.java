package unnamed;

import android.graphics.Path;

/**
 * An interface for elements that can provide a path to render.
 */
public interface PathProvider extends ak {
    /**
     * The path of this element.
     * @return the path.
     */
    Path getPath();
}
