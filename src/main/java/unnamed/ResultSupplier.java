/*
 * Narrows Kotlin's zero-argument function type to return R, so Java code can implement it where a
 * Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ResultSupplier<R> extends Function0<R> {
	R invoke();
}
