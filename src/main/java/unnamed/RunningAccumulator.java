/*
 * Keeps a running float sum and a count of the added values.
 */
package unnamed;

public class RunningAccumulator {
   public float sum;
   public int count;

   public void add(float value) {
      float previous = this.sum;
      this.sum = previous + value;
      value = this.sum;
      int next = this.count + 1;
      this.count = next;
      // halve both before the count overflows
      if(next == Integer.MAX_VALUE) {
         // Halving both leaves the mean, sum divided by count, unchanged; count drops from
         // Integer.MAX_VALUE to 1073741823.
         this.sum = value / 2.0F;
         this.count /= 2;
      }

   }
}
