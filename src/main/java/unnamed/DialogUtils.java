/*
 * Builds and immediately shows light-themed alert dialogs. The three shorter helpers each forward
 * to showDialogWithListener, passing null for the arguments they omit, so every option is resolved
 * in one place.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public class DialogUtils {
    public static AlertDialog showDialog(Context context, String title, String message, String okButtonText) {
        return showDialogWithNegative(context, title, message, okButtonText, null);
    }

    public static AlertDialog showDialogWithNegative(Context context, String title, String message, String okButtonText, String negButtonText) {
        return showDialogWithListener(context, title, message, okButtonText, negButtonText, null);
    }

    public static AlertDialog showDialogWithListener(Context context, String title, String message, String okButtonText, String negButtonText, DialogInterface.OnClickListener okClickListener) {
        // Uses the Material light alert theme from API 21 (Lollipop) on, and Holo light before it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Light_Dialog_Alert : AlertDialog.THEME_HOLO_LIGHT);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // A null label falls back to a fixed default text, and a null listener leaves the button
        // only dismissing the dialog.
        builder.setPositiveButton(okButtonText == null ? "我造了" : okButtonText, okClickListener);
        if (negButtonText != null) {
            // The negative button gets no listener, so tapping it only closes the dialog.
            builder.setNegativeButton(negButtonText, null);
        }
        return builder.show();
    }

    public static void showMessage(Context context, String title, String message) {
        showDialog(context, title, message, null);
    }

}
