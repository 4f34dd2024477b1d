/*
 * Looks up the NavController for a view inside an Activity through the Navigation library,
 * null-checking the receiver activity and the returned controller before handing it back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class ActivityExtensionsKt {
    public static final NavController findNavController(Activity $this$findNavController, int viewId) {
        Intrinsics.checkParameterIsNotNull($this$findNavController, "$this$findNavController");
        NavController navController = Navigation.findNavController($this$findNavController, viewId);
        Intrinsics.checkExpressionValueIsNotNull(navController, "Navigation.findNavController(this, viewId)");
        return navController;
    }
}
