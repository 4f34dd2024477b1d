/*
 * One-argument function type whose Kotlin invoke simply calls transform.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Transformer<P1, R> extends Function1<P1, R> {

   R transform(P1 arg);

   default R invoke(P1 arg) {
      return transform(arg);
   }
}
