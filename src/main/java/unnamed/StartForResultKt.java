/*
 * Extension-style helper that checks the activity, request and callback are non-null, then wraps
 * all three in a new InlineResultRequester and returns it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.github.florent37.inlineactivityresult.Result;
import com.github.florent37.inlineactivityresult.request.Request;

public final class StartForResultKt {
    public static final InlineResultRequester startForResult(FragmentActivity $this$startForResult, Request request, Transformer<? super Result, Unit> block) {
        // A null argument throws from Intrinsics before any requester is made.
        Intrinsics.checkParameterIsNotNull($this$startForResult, "$this$startForResult");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(block, "block");
        return new InlineResultRequester($this$startForResult, request, block);
    }
}
