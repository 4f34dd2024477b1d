// Stand-in for Glide (com.bumptech.glide.Registry): the loaders an app registers (by model and data
// class) in its Glide module. This stand-in's loading reads files, resources and loopback urls
// itself, so a registered factory is kept but not used to fetch.
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    private static final class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelLoaderFactory<?, ?> factory;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory<?, ?> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Drops the factories of this model and data class, tearing them down, and registers this one. */
    public <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
                                          ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<Entry> removed = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.modelClass == modelClass && entry.dataClass == dataClass) {
                removed.add(entry);
            }
        }
        entries.removeAll(removed);
        for (Entry entry : removed) {
            entry.factory.teardown();
        }
        entries.add(new Entry(modelClass, dataClass, factory));
        return this;
    }
}
