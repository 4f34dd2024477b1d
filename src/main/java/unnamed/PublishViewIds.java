/*
 * Holds two fixed view id constants, annotated @IdRes for lint checks.
 */
package unnamed;

import androidx.annotation.IdRes;

public final class PublishViewIds {
   @IdRes
   public static final int topBarId = 2131363003;

   @IdRes
   public static final int bottomBarId = 2131364397;
}
