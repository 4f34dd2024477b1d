/*
 * Three continuation helpers: a null-checks completion and returns it under a narrower type, while
 * b and c only null-check frame.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class yd3 {
	public static final <T> Continuation<T> a(Continuation<? super T> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		return (Continuation<T>) completion;
	}

	public static final void b(Continuation<?> frame) {
		Intrinsics.checkNotNullParameter(frame, "frame");
	}

	public static final void c(Continuation<?> frame) {
		Intrinsics.checkNotNullParameter(frame, "frame");
	}
}
