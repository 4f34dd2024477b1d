/*
 * Declares a coroutine job as a context element offering cancel, child attachment, completion
 * callbacks and start. It also provides helper implementations for default arguments and context
 * operations, and a singleton Key used to look the job up in a context.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public interface Job extends CoroutineContext.Element {
    static final Key KEY = Key.INSTANCE;

    void cancel(CancellationException cancellationException);

    ChildHandle attachChild(ChildJob child);

    boolean isActive();

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Transformer<? super Throwable, Unit> handler);

    CancellationException getCancellationException();

    boolean start();


    public static final class JobDefaults {

        /**
         * A non-null marker rejects the call; mask bit 0 means cause was omitted, so null is
         * passed.
         */
        public static void cancel(Job job, CancellationException cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            }
            job.cancel((mask & 1) != 0 ? null : cause);
        }

        /**
         * mask bit 0 substitutes false for onCancelling and bit 1 substitutes true for
         * invokeImmediately; with mask 3 the call becomes invokeOnCompletion(false, true,
         * handler).
         */
        public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, boolean invokeImmediately,
                Transformer handler, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
            }
            return job.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0 ? true : invokeImmediately,
                    handler);
        }

        /**
         * These context operations delegate unchanged to the element's default implementations.
         */
        public static <R> R fold(Job job, R initial,
                FoldOperation<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(job, initial, operation);
        }

        public static <E extends CoroutineContext.Element> E get(Job job, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(job, key);
        }

        public static CoroutineContext minusKey(Job job, CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(job, key);
        }

        public static CoroutineContext plus(Job job, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(job, context);
        }
    }

    public final class Key implements CoroutineContext.Key<Job> {
        /**
         * Single instance shared as Job.KEY, which CoroutineScopesKt passes to get in order to
         * find the job in a scope's context.
         */
        public static final Key INSTANCE = new Key();

        static {
            CoroutineExceptionHandler.a handlerKey = CoroutineExceptionHandler.d;
        }
    }
}
