package unnamed;

import java.util.Objects;

/**
 * Simple static convenience methods for asserting.
 */
public final class Preconditions {

    /**
     * Checks that a required reference has been set.
     *
     * @param reference A reference to check
     * @param type The class of the type that's being set
     * @param <T> The type of the reference
     * @throws IllegalStateException if {@code reference} is null
     */
    public static <T> void checkSet(T reference, Class<T> type) {
        // getCanonicalName is null for anonymous and local classes, so the message then reads
        // "null must be set".
        if (reference == null)
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
    
     /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(final T reference) {
        // Returning the argument lets callers validate and assign in one expression.
        Objects.requireNonNull(reference);
        return reference;
    }
    
    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference     an object reference
     * @param errorMessage  the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(final T reference,
                                     final String errorMessage) {
        // errorMessage is only used when the check fails.
        Objects.requireNonNull(reference, errorMessage);
        return reference;
    }
}
