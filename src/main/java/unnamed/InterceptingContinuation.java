/*
 * Continuation base that keeps its coroutine context and caches the continuation given back by the
 * context's interceptor. intercepted asks the interceptor only on the first call, then stores its
 * result, or this object if there is none, and returns the stored value from then on.
 * releaseIntercepted hands a stored wrapper back to the interceptor and then replaces the cache
 * with the n73.e value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptingContinuation extends l73 {
	
	private final CoroutineContext _context;

	public InterceptingContinuation(ContinuationCallback<Object> completion, CoroutineContext context) {
		super(completion);
		_context = context;
	}
	
	public InterceptingContinuation(ContinuationCallback<Object> completion) {
		// Takes its context from the completion; with a null completion the context is null, and
		// getContext then fails its null check.
		this(completion, completion != null ? completion.getContext() : null);
	}

	public CoroutineContext getContext() {
		CoroutineContext context = this._context;
		Intrinsics.checkNotNull(context);
		return context;
	}
	
	private transient ContinuationCallback<Object> intercepted;
	
	public final ContinuationCallback<Object> intercepted() {
	  ContinuationCallback result = this.intercepted;
	  if (this.intercepted == null) {
		 ContinuationInterceptor interceptor = (ContinuationInterceptor) this.getContext().get(ContinuationInterceptor.c);
		 if (interceptor != null) {
			result = interceptor.interceptContinuation(this);
		 }

		 // no interceptor, or it gave none back: use this continuation itself
		 if (result == null) {
			result = this;
		 }

		 this.intercepted = result;
	  }

	  return result;
   }
	
	public void releaseIntercepted() {
	  ContinuationCallback current = this.intercepted;
	  // Nothing is released when no wrapper was stored or when the stored value is this object
	  // itself.
	  if (current != null && current != this) {
		 CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.c);
		 Intrinsics.checkNotNull(element);
		 ((ContinuationInterceptor)element).releaseInterceptedContinuation(current);
	  }

	  // After release the cache is non-null, so a later intercepted call returns this value and
	  // does not ask the interceptor again.
	  this.intercepted = n73.e;
   }
	
}
