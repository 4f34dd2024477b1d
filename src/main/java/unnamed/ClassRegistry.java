/*
 * Immutable set of class keys built from a Builder. The constructor copies the builder's map and
 * wraps the copy unmodifiable, so later changes to the builder never reach a built registry;
 * isRegistered checks only key presence.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClassRegistry {
    public final Map<Class<?>, ?> registeredClasses;

    public static final class Builder {
        public final Map<Class<?>, ?> classes = new HashMap();

        public ClassRegistry build() {
            return new ClassRegistry(this);
        }
    }

    public ClassRegistry(Builder builder) {
        this.registeredClasses = Collections.unmodifiableMap(new HashMap(builder.classes));
    }

    public boolean isRegistered(Class<?> cls) {
        return this.registeredClasses.containsKey(cls);
    }
}
