package unnamed;

import com.github.florent37.inlineactivityresult.request.Request;

public final class InlineResultRequester {

    public final InlineActivityResult inlineResult;

    /**
     * The request is started inside the constructor, and successBlock is wrapped as its result
     * callback.
     */
    public InlineResultRequester(BaseActivity2 activity, Request request, Transformer<? super ActivityResult, Unit> successBlock) {
        Intrinsics.f(request, "request");
        Intrinsics.f(successBlock, "successBlock");
        InlineActivityResult inlineActivityResult = new InlineActivityResult(activity);
        ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(successBlock);
        // The started InlineActivityResult is kept on this instance.
        InlineActivityResult started = inlineActivityResult.f(resultCallbackWrapper).startForResult(request);
        Intrinsics.b(started, "InlineActivityResult(act\u2026 .startForResult(request)");
        this.inlineResult = started;
    }
}
