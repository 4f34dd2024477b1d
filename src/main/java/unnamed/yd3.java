package unnamed;

/**
 * a only null-checks its argument and returns it cast. b and c only null-check.
 */
public final class yd3 {
	public static final <T> Continuation<T> a(Continuation<? super T> completion) {
		Intrinsics.e(completion, "completion");
		return (Continuation<T>) completion;
	}

	public static final void b(Continuation<?> frame) {
		Intrinsics.e(frame, "frame");
	}

	public static final void c(Continuation<?> frame) {
		Intrinsics.e(frame, "frame");
	}
}
