package unnamed;

import com.github.florent37.inlineactivityresult.request.Request;

public final class StartForResultKt {
    /**
     * Rejects null arguments, then wraps the activity, request and callback in a new requester.
     */
    public static final InlineResultRequester startForResult(BaseActivity2 $this$startForResult, Request request, Transformer<? super InlineResult, Unit> block) {
        Intrinsics.f($this$startForResult, "$this$startForResult");
        Intrinsics.f(request, "request");
        Intrinsics.f(block, "block");
        return new InlineResultRequester($this$startForResult, request, block);
    }
}
