/*
 * A Releasable that releases its delegate and then the extra resource. An exception from the
 * delegate skips the second release.
 */
package unnamed;

public class ReleasingWrapper implements Releasable {

  public Releasable delegate;
  public ReleasableResource releasable;

  public ReleasingWrapper(Releasable delegate, ReleasableResource releasable) {

    this.delegate = delegate;
    this.releasable = releasable;
  }

  @Override
  public void release() {
    delegate.release();
    releasable.release();
  }
}
