/*
 * Computes the last value an int progression reaches when stepping from start toward end, as a
 * loop over that range would.
 */
package unnamed;

public final class ProgressionUtilsKt {
   public static final int getProgressionLastElement(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // With start 1, end 10 and step 4, distanceModulo(10, 1, 4) is 1, so the last element
            // is 9.
            end -= distanceModulo(end, start, step);
         }
      } else {
         if (step >= 0) {
            // A zero step throws. When start is already past end, end is returned unchanged.
            throw new IllegalArgumentException("Step is zero.");
         }

         if (start > end) {
            end += distanceModulo(start, end, -step);
         }
      }

      return end;
   }

   public static final int distanceModulo(int a, int b, int c) {
      return modulo(modulo(a, c) - modulo(b, c), c);
   }

   public static final int modulo(int a, int b) {
      int mod = a % b;
      // This keeps the result in 0 to b minus 1 for positive b, so modulo(-3, 4) is 1.
      return mod >= 0 ? mod : mod + b;
   }
}
