/*
 * An xw0 whose a() passes source to ww0.b and returns a new ms0 built from the uw0 it gets back.
 */
package unnamed;

public final class WrappedProvider implements xw0 {
  public final xw0<nv0> source;

  public WrappedProvider(xw0<nv0> source) {
    this.source = source;
  }

  @Override
  public final Object a() {
    uw0 lazy = ww0.b(this.source);
    return new ms0(lazy);
  }
}
