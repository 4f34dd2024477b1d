// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.core.Observable): one channel of the bus:
// post a value to it, or observe it, bound to a lifecycle or for ever; a sticky observer also gets
// the last value posted before it came.
package com.jeremyliao.liveeventbus.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface Observable<T> {
    void post(T value);

    void observe(LifecycleOwner owner, Observer<T> observer);

    void observeSticky(LifecycleOwner owner, Observer<T> observer);

    void observeForever(Observer<T> observer);

    void observeStickyForever(Observer<T> observer);

    void removeObserver(Observer<T> observer);
}
