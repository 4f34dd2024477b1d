package unnamed;

import android.content.Context;
import android.view.View;

/** Makes one view laid over the guide mask, full size (a hint bubble, a hand). */
public interface ViewFactory {
    View createView(Context context);
}
