package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Object result;
    
    public final Transformer<Throwable, Unit> onCancellation;
    
    public CompletedWithCancellation(Object obj, Transformer<? super Throwable, Unit> transformer) {
        this.result = obj;
        this.onCancellation = (Transformer<Throwable, Unit>) transformer;
    }
    
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompletedWithCancellation) {
                CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation) obj;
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
        int i = 0;
        int hashCode = (result != null ? result.hashCode() : 0) * 31;
        Transformer<Throwable, Unit> transformer = this.onCancellation;
        if (transformer != null) {
            i = transformer.hashCode();
        }
        return hashCode + i;
    }
    
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" +
                this.onCancellation + ")";
    }
}
