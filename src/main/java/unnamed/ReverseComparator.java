/*
 * Singleton comparator that orders Comparables in reverse natural order. Its reversed() returns
 * the natural-order singleton instead of wrapping itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ReverseComparator implements Comparator {
   public static final ReverseComparator INSTANCE;

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // compare(1, 2) calls 2.compareTo(1), which is positive, so 2 sorts before 1.
      return b.compareTo(a);
   }

   @Override
   public int compare(Object first, Object second) {
      // This is the raw entry point: non-Comparable arguments throw ClassCastException, and nulls
      // fail the checks above.
      return compare((Comparable) first, (Comparable) second);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
   }

   static {
      ReverseComparator instance = new ReverseComparator();
      INSTANCE = instance;
   }
}
