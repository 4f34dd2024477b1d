/*
 * Stores an RxJava Observable in a public final field on an ObservableBase subclass and adds no
 * behaviour of its own.
 */
package unnamed;

import io.reactivex.Observable;

/**
 * 对现有的 Observable2 进行包装成一个新的
 */
public final class DelegateWrapper<T> extends ObservableBase<T> {

  public final Observable<T> delegate;

  public DelegateWrapper(Observable<T> delegate) {
    this.delegate = delegate;
  }

}
