package unnamed;

import kotlin.Function;

/**
 * A one-argument function that maps a P1 to an R.
 */
public interface Transformer<P1, R> extends Function<R> {

   R transform(P1 arg);
}
