package unnamed;

/**
 * Function with no arguments that produces a result of type R.
 */
public interface ResultSupplier<R> extends Function<R> {
	R invoke();
}
