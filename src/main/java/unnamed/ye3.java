/*
 * Generic interface with twelve parameter types and result R, extending bb3<R> without members.
 */
package unnamed;

public interface ye3<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends bb3<R> {
}
