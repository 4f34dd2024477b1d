/*
 * Shows a payment dialog inside its own activity. start() puts the dialog in a static field and
 * then launches this activity, so the field must be set before the activity is created.
 * createDialogFragment() returns that dialog and gives it a dismiss listener. When the dialog is
 * dismissed, the listener clears the static field and finishes the activity. onDestroy() clears
 * the field too, and onResume() passes each return to the foreground on to the dialog.
 */
package com.ralrelio.share.pay.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrelio.component.base.activity.BaseActivity;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.AppBaseDialogFragment;
import unnamed.DialogHostActivity;

public class DPPayDialogActivity extends DialogHostActivity implements CancelAdapt {
    public static DPPayDialog dialog;

    public static DialogFragment getDialogFragment(DPPayDialogActivity act) {
        return act.dialogFragment;
    }

    /**
     * Each call replaces the static dialog, so a second start before the first activity is created
     * makes both activities show the newer dialog.
     */
    public static void start(FragmentActivity ac, DPPayDialog _dialog) {
        dialog = _dialog;
        if (ac instanceof BaseActivity) {
            ((BaseActivity) ac).startActivityWithTransition(new Intent(ac, DPPayDialogActivity.class), 0, 0);
        } else {
            ac.startActivity(new Intent(ac, DPPayDialogActivity.class));
        }
    }

    @Override
    public DialogFragment createDialogFragment() {
        // If the static field was already cleared, for example when the activity is re-created
        // after dismissal, no dialog is returned.
        if (dialog == null) {
            return null;
        }
        dialog.setDismissListener(new AppBaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This is an identity check, so the field is cleared only while it still holds the
                // dialog this activity shows; a dialog from a later start() is left in place.
                if (getDialogFragment(DPPayDialogActivity.this) == dialog) {
                    dialog.setDismissListener(null);
                    dialog = null;
                }
                finish();
                // Passing 0 for both animations makes the activity close without an exit
                // animation.
                overridePendingTransition(0, 0);
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the static field if it still holds this activity's dialog, so it does not hold
        // the dialog beyond this activity.
        if (dialog != null && getDialogFragment(this) == dialog) {
            dialog.clearDismissListener();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog != null) {
            dialog.checkOrderAfterResume();
        }
    }
}
