/*
 * Starts an activity-result request as soon as it is constructed, using the InlineActivityResult
 * library. A successful Result is forwarded to successBlock through a ResultCallbackWrapper, and
 * the started InlineActivityResult is kept in inlineResult.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.github.florent37.inlineactivityresult.InlineActivityResult;
import com.github.florent37.inlineactivityresult.Result;
import com.github.florent37.inlineactivityresult.request.Request;

public final class InlineResultRequester {

    public final InlineActivityResult inlineResult;

    public InlineResultRequester(FragmentActivity activity, Request request, Transformer<? super Result, Unit> successBlock) {
        // Kotlin-style checks throw at once for a null request or successBlock; activity is not
        // checked here.
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(successBlock, "successBlock");
        InlineActivityResult inlineActivityResult = new InlineActivityResult(activity);
        ResultCallbackWrapper resultCallbackWrapper = new ResultCallbackWrapper(successBlock);
        InlineActivityResult started = inlineActivityResult.onSuccess(resultCallbackWrapper).startForResult(request);
        Intrinsics.checkExpressionValueIsNotNull(started, "InlineActivityResult(act\u2026 .startForResult(request)");
        this.inlineResult = started;
    }
}
