/*
 * Handles permission results by pairing a completion callback with an optional message dialog. A
 * grant is reported to PermissionUtils and then runs finishOrShowMessage; a denial marked forever
 * goes to the subclass's onRationaleRequired, and any other denial runs finishOrShowMessage.
 * finishOrShowMessage invokes completionCallback first and then, when a context is present and
 * message is non-empty, shows an alert titled by R.string.title whose confirm button calls
 * positiveListener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.ralrelio.xiaodupi.R;

public abstract class PermissionRequestHandler implements PermissionCallback {
    /**
     * Shared stateless helper; the static showDialog forwards to it.
     */
    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public final Context context;
    @Nullable
    public final String message;
    @Nullable
    public final DialogInterface.OnClickListener positiveListener;
    @Nullable
    public final ResultSupplier<Unit> completionCallback;

    public PermissionRequestHandler() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four fields end up null.
        this((Context) null, (String) null, (DialogInterface.OnClickListener) null, (ResultSupplier) null, 15, (DefaultConstructorMarker) null);
    }

    public PermissionRequestHandler(@Nullable Context context, @Nullable String message) {
        // Mask 12 is 4 | 8: context and message are kept, while positiveListener and
        // completionCallback become null.
        this(context, message, (DialogInterface.OnClickListener) null, (ResultSupplier) null, 12, (DefaultConstructorMarker) null);
    }

    public PermissionRequestHandler(@Nullable Context context, @Nullable String message, @Nullable DialogInterface.OnClickListener positiveListener, @Nullable ResultSupplier<Unit> completionCallback) {
        this.context = context;
        this.message = message;
        this.positiveListener = positiveListener;
        this.completionCallback = completionCallback;
    }

    // Bits of defaultsMask mark the arguments that fall back to null
    public PermissionRequestHandler(Context context, String message, DialogInterface.OnClickListener positiveListener, ResultSupplier completionCallback, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 nulls context, 2 message, 4 positiveListener and 8 completionCallback; a passed
        // value is used only when its bit is clear.
        this((defaultsMask & 1) != 0 ? null : context, (defaultsMask & 2) != 0 ? null : message,
                (defaultsMask & 4) != 0 ? null : positiveListener, (defaultsMask & 8) != 0 ? null : completionCallback);
    }

    public static final void showDialog(Context context, String message, DialogInterface.OnClickListener positiveListener) {
        Companion.showDialog(context, message, positiveListener);
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean isForever) {
        PermissionUtils.notifyGranted(this, permissions, isForever);
        this.finishOrShowMessage();
    }

    @Override
    public void onDenied(@NonNull List<String> deniedPermissions, boolean isForever) {
        // isForever true skips the completion callback and message here, leaving
        // onRationaleRequired to decide what happens next.
        if (isForever) {
            this.onRationaleRequired(deniedPermissions, isForever);
        } else {
            this.finishOrShowMessage();
        }

    }

    public abstract void onRationaleRequired(@NonNull List<String> permissions, boolean isForever);

    public final void finishOrShowMessage() {
        ResultSupplier<Unit> callback = this.completionCallback;
        if (callback != null) {
            callback.invoke();
        }

        // A null context suppresses the dialog even when a message is set, but the callback above
        // has already run; null or zero-length messages count as empty.
        if (this.context != null) {
            CharSequence text = (CharSequence) this.message;
            boolean isEmpty;
            if (text != null && text.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                Companion.showDialog(this.context, this.message, this.positiveListener);
            }
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void showDialog(Context context, String message, DialogInterface.OnClickListener positiveListener) {
            // The Material light alert theme is used on API 21 and up and the Holo light theme
            // below; the dialog is created and shown at once.
            AlertDialog.Builder builder = new AlertDialog.Builder(context,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Light_Dialog_Alert : AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(context.getString(R.string.title)).setMessage((CharSequence) message).setPositiveButton((CharSequence) context.getString(R.string.confirm), positiveListener).create().show();
        }
    }
}
