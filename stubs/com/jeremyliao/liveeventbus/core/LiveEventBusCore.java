// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.core.LiveEventBusCore): keeps one channel
// per key. A channel holds the last value and a version; post sets them on the main thread and
// hands the value to each observer that is active (its owner at least CREATED, as LiveEventBus's
// "always active" default) and has not seen this version. An observer bound to an owner is
// dropped when the owner is destroyed and catches up when it becomes active again.
package com.jeremyliao.liveeventbus.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LiveEventBusCore {
    private static final LiveEventBusCore INSTANCE = new LiveEventBusCore();

    private final Map<String, Channel<Object>> bus = new HashMap<>();

    public static LiveEventBusCore get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Channel<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new Channel<>(key);
            bus.put(key, channel);
        }
        return (Observable<T>) (Observable<?>) channel;
    }

    private static final class Channel<T> implements Observable<T> {
        private static final int START_VERSION = -1;

        private final String key;
        private final List<Wrapper> wrappers = new ArrayList<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private T value;
        private int version = START_VERSION;

        Channel(String key) {
            this.key = key;
        }

        @Override
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                mainHandler.post(() -> setValue(value));
            }
        }

        private void setValue(T value) {
            List<Wrapper> current;
            synchronized (this) {
                version++;
                this.value = value;
                current = new ArrayList<>(wrappers);
            }
            for (Wrapper wrapper : current) {
                considerNotify(wrapper);
            }
        }

        private void considerNotify(Wrapper wrapper) {
            T current;
            synchronized (this) {
                if (!wrappers.contains(wrapper) || !wrapper.isActive() || wrapper.lastVersion >= version) {
                    return;
                }
                wrapper.lastVersion = version;
                current = value;
            }
            wrapper.observer.onChanged(current);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            observeWithOwner(owner, observer, false);
        }

        @Override
        public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
            observeWithOwner(owner, observer, true);
        }

        /**
         * This stub adds observers on the caller's thread, so a sticky or catch-up value from
         * considerNotify reaches the observer on that thread; LiveEventBus moves observe calls
         * made off the main thread onto the main thread first.
         */
        private void observeWithOwner(LifecycleOwner owner, Observer<T> observer, boolean sticky) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            OwnerWrapper wrapper = new OwnerWrapper(owner, observer);
            synchronized (this) {
                wrapper.lastVersion = sticky ? START_VERSION : version;
                wrappers.add(wrapper);
            }
            owner.getLifecycle().addObserver(wrapper);
            considerNotify(wrapper);
        }

        @Override
        public void observeForever(Observer<T> observer) {
            observeForever(observer, false);
        }

        @Override
        public void observeStickyForever(Observer<T> observer) {
            observeForever(observer, true);
        }

        private void observeForever(Observer<T> observer, boolean sticky) {
            Wrapper wrapper = new Wrapper(observer);
            synchronized (this) {
                wrapper.lastVersion = sticky ? START_VERSION : version;
                wrappers.add(wrapper);
            }
            considerNotify(wrapper);
        }

        @Override
        public void removeObserver(Observer<T> observer) {
            List<Wrapper> removed = new ArrayList<>();
            synchronized (this) {
                for (Wrapper wrapper : wrappers) {
                    if (wrapper.observer == observer) {
                        removed.add(wrapper);
                    }
                }
                wrappers.removeAll(removed);
            }
            for (Wrapper wrapper : removed) {
                wrapper.detach();
            }
        }

        @Override
        public String toString() {
            return "LiveEventBus channel '" + key + "'";
        }

        private class Wrapper {
            final Observer<T> observer;
            int lastVersion = START_VERSION;

            Wrapper(Observer<T> observer) {
                this.observer = observer;
            }

            boolean isActive() {
                return true;
            }

            void detach() {
            }
        }

        private final class OwnerWrapper extends Wrapper implements LifecycleEventObserver {
            final LifecycleOwner owner;

            OwnerWrapper(LifecycleOwner owner, Observer<T> observer) {
                super(observer);
                this.owner = owner;
            }

            @Override
            boolean isActive() {
                return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
            }

            @Override
            void detach() {
                owner.getLifecycle().removeObserver(this);
            }

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    synchronized (Channel.this) {
                        wrappers.remove(this);
                    }
                    detach();
                    return;
                }
                considerNotify(this);
            }
        }
    }
}
