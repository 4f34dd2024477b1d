/*
 * Picks one of three platform-specific subclasses by the running SDK level. It also declares the
 * operations each subclass supplies: enabled and active queries, layout from start, delta, bounds
 * and overscroll values, visibility, and size.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class PlatformAdapter {

  public static PlatformAdapter create(Context ctx) {
    // Below GINGERBREAD uses PreGingerbreadAdapter, GINGERBREAD up to just before
    // ICE_CREAM_SANDWICH uses GingerbreadAdapter, and anything newer uses IcsAdapter.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD){
      return new PreGingerbreadAdapter(ctx);
    } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
      return new GingerbreadAdapter(ctx);
    } else {
      return new IcsAdapter(ctx);
    }
  }

  public abstract boolean isEnabled();

  public abstract void applyLayout(int startX, int startY, int deltaX, int deltaY, int minX, int maxX, int minY, int maxY, int overX, int overY);

  public abstract void setVisible(boolean visible);

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract boolean isActive();
}
