/*
 * Pairs a result with the callback to run on cancellation in two final fields, either of which may
 * be null, and bases equals, hashCode and toString on both of them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Object result;
    
    public final Transformer<Throwable, Unit> onCancellation;
    
    public CompletedWithCancellation(Object result, Transformer<? super Throwable, Unit> onCancellation) {
        this.result = result;
        // The wildcard parameter is narrowed by an unchecked cast so that the field can keep a
        // fixed Throwable type.
        this.onCancellation = (Transformer<Throwable, Unit>) onCancellation;
    }
    
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompletedWithCancellation) {
                CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
                if (Intrinsics.areEqual(this.result, completedWithCancellation.result) &&
                        Intrinsics.areEqual(this.onCancellation, completedWithCancellation.onCancellation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        Object result = this.result;
        int cancellationHash = 0;
        // The hash is result hash * 31 + callback hash, with null counting as 0; for example,
        // hashes 2 and 5 give 67.
        int hashCode = (result != null ? result.hashCode() : 0) * 31;
        Transformer<Throwable, Unit> transformer = this.onCancellation;
        if (transformer != null) {
            cancellationHash = transformer.hashCode();
        }
        return hashCode + cancellationHash;
    }
    
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" +
                this.onCancellation + ")";
    }
}
