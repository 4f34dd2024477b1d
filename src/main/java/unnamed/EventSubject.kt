package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: [observeEvent] hands an observer only the values set after it
 * subscribed, never the value that was already held (a plain [observe] still gets it).
 */
class EventSubject<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        observe(owner, object : Observer<T> {
            private var seen = startVersion

            override fun onChanged(value: T) {
                if (version > seen) {
                    seen = version
                    observer.onChanged(value)
                }
            }
        })
    }
}
