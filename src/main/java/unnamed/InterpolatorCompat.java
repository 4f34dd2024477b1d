/*
 * Creates a cubic path interpolator from two control points: PathInterpolator on Lollipop and
 * later, LegacyInterpolator before.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorCompat {
	public static Interpolator createPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
		// Both branches take the same x1, y1, x2, y2 control points; only the implementation
		// changes with the API level.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? new PathInterpolator(controlX1, controlY1, controlX2, controlY2) : new LegacyInterpolator(controlX1, controlY1, controlX2, controlY2);
	}
	
}
