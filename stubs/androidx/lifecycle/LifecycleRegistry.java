// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): a Lifecycle whose state the
// owner moves; observers are brought up or down to the current state one event at a time.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {

    private static final class ObserverWithState {
        State state;
        final LifecycleEventObserver observer;

        ObserverWithState(LifecycleObserver observer, State initial) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            State next = event.getTargetState();
            observer.onStateChanged(owner, event);
            state = next;
        }
    }

    private final LinkedHashMap<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private final WeakReference<LifecycleOwner> owner;
    private State state = State.INITIALIZED;
    private boolean syncing;
    private boolean newEventOccurred;

    public LifecycleRegistry(LifecycleOwner provider) {
        this.owner = new WeakReference<>(provider);
    }

    @Deprecated
    public void markState(State state) {
        setCurrentState(state);
    }

    /**
     * The library requires the main thread here and in addObserver, removeObserver and
     * handleLifecycleEvent, and throws otherwise. This stub accepts calls from any thread.
     */
    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        state = next;
        if (syncing) {
            newEventOccurred = true;
            return;
        }
        sync();
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public int getObserverCount() {
        return observers.size();
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverWithState ows = new ObserverWithState(observer, initial);
        observers.put(observer, ows);
        LifecycleOwner lifecycleOwner = owner.get();
        if (lifecycleOwner == null) {
            return;
        }
        boolean wasSyncing = syncing;
        syncing = true;
        while (ows.state.compareTo(state) < 0 && observers.containsKey(observer)) {
            Event event = Event.upFrom(ows.state);
            // Where no event leads further, the library throws IllegalStateException. This stub
            // just stops moving the observer, here and in both loops of sync.
            if (event == null) {
                break;
            }
            ows.dispatch(lifecycleOwner, event);
        }
        syncing = wasSyncing;
        if (!wasSyncing) {
            sync();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private void sync() {
        LifecycleOwner lifecycleOwner = owner.get();
        // The library throws IllegalStateException once the owner has been garbage collected. This
        // stub returns and leaves every observer at its old state.
        if (lifecycleOwner == null) {
            return;
        }
        syncing = true;
        do {
            newEventOccurred = false;
            // down: newest observers first; up: oldest first
            ArrayList<Map.Entry<LifecycleObserver, ObserverWithState>> entries = new ArrayList<>(observers.entrySet());
            for (int i = entries.size() - 1; i >= 0 && !newEventOccurred; i--) {
                Map.Entry<LifecycleObserver, ObserverWithState> e = entries.get(i);
                ObserverWithState ows = e.getValue();
                while (ows.state.compareTo(state) > 0 && !newEventOccurred && observers.containsKey(e.getKey())) {
                    Event event = Event.downFrom(ows.state);
                    if (event == null) {
                        break;
                    }
                    ows.dispatch(lifecycleOwner, event);
                }
            }
            for (int i = 0; i < entries.size() && !newEventOccurred; i++) {
                Map.Entry<LifecycleObserver, ObserverWithState> e = entries.get(i);
                ObserverWithState ows = e.getValue();
                while (ows.state.compareTo(state) < 0 && !newEventOccurred && observers.containsKey(e.getKey())) {
                    Event event = Event.upFrom(ows.state);
                    if (event == null) {
                        break;
                    }
                    ows.dispatch(lifecycleOwner, event);
                }
            }
        } while (newEventOccurred);
        syncing = false;
    }
}
