/*
 * Shows a loading dialog for the stored context, creating it on the first call and reusing the
 * same dialog on later calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class LoadingDialogHelper implements LoadingView {
    public final Context context;
    public LoadingDialog dialog;
    public LoadingDialogHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void show() {
        if (dialog == null) {
            // The first call only creates the dialog, with empty texts and all three flags true;
            // from the second call on, the stored dialog has show called on it instead.
            dialog = LoadingDialog.create(this.context, "", "", true, true, true);
        } else {
            LoadingDialog loadingDialog = dialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.show();
        }
    }


    @Override
    public void dismiss() {
        LoadingDialog loadingDialog = dialog;
        // Does nothing if show was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onActivityDestroy() {
    }
}
