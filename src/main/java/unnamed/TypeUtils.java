/*
 * Reflection helpers for primitive types: one tests whether a Type is a primitive Class, the other
 * maps a primitive class to its wrapper class.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeUtils {
    public static boolean isPrimitive2(Type type) {
        // Any non-Class Type, such as a parameterized type, yields false.
        return type instanceof Class && ((Class)type).isPrimitive();
    }
    /**
     * Example: int.class gives Integer.class, and void.class gives Void.class.
     */
    public static <T> Class<T> wrapPrimitive(Class<T> c) {
        if (c == Integer.TYPE)
            return (Class<T>)Integer.class;
        else if (c == Float.TYPE)
            return (Class<T>)Float.class;
        else if (c == Byte.TYPE)
            return (Class<T>)Byte.class;
        else if (c == Double.TYPE)
            return (Class<T>)Double.class;
        else if (c == Long.TYPE)
            return (Class<T>)Long.class;
        else if (c == Character.TYPE)
            return (Class<T>)Character.class;
        else if (c == Boolean.TYPE)
            return (Class<T>)Boolean.class;
        else if (c == Short.TYPE)
            return (Class<T>)Short.class;
        else if (c == Void.TYPE)
            return (Class<T>)Void.class;
        // Classes that are not primitive, including the wrapper classes themselves, come back
        // unchanged.
        return c;
    }

}
