package unnamed;

import com.github.florent37.inlineactivityresult.Result;
import com.github.florent37.inlineactivityresult.callbacks.SuccessCallback;

import kotlin.Unit;

/**
 * Success callback of an InlineActivityResult request that hands the result to a Kotlin block.
 */
public final class ResultCallbackWrapper implements SuccessCallback {
    public final Transformer<? super Result, Unit> block;

    public ResultCallbackWrapper(Transformer<? super Result, Unit> block) {
        this.block = block;
    }

    @Override
    public void onSuccess(Result result) {
        block.transform(result);
    }
}
