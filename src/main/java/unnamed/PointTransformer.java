/*
 * Disposable component that rewrites a float array of points for a given texture, taking two extra
 * int arguments.
 */
package unnamed;

public interface PointTransformer extends ResourceDisposable {
    void transformPoints(Texture texture, float[] fArr, int i, int i2);
}
