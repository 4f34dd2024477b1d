/*
 * An xw0 that takes the kq0 from the wrapped xw0, passes it to jw0.g and then returns it.
 */
package unnamed;

public final class NullCheckedProvider implements xw0 {
  public final xw0<kq0> delegate;

  public NullCheckedProvider(xw0<kq0> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object a() {
    kq0 value = (kq0)this.delegate.a();
    jw0.g(value);
    return value;
  }
}
