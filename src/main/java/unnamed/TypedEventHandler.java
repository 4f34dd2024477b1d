/*
 * Joins EventListener<T> and ox2 into one type, adding no methods.
 */
package unnamed;

public interface TypedEventHandler<T> extends EventListener<T>, ox2 {}
