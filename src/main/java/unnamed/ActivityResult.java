/*
 * Carries the outcome of one activity-result request: either the result code, request code and
 * returned intent, or an error with both codes zero and no intent.
 */
package unnamed;

import android.content.Intent;

import com.github.florent37.inlineactivityresult.InlineActivityResult;

public class ActivityResult {
    public final Intent data;
    public Throwable error;
    public final InlineActivityResult request;
    public final int requestCode;
    public final int resultCode;

    public ActivityResult(InlineActivityResult inlineActivityResult, int resultCode, int requestCode, Intent intent) {
        this.request = inlineActivityResult;
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = intent;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    /**
     * Delegates with zero codes and a null intent, then sets error, which is the only field left
     * non-final so it can be set here.
     */
    public ActivityResult(InlineActivityResult inlineActivityResult, Throwable error) {
        this(inlineActivityResult, 0, 0, null);
        this.error = error;
    }
}
