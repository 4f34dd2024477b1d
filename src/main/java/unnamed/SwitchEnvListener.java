/*
 * Handles a tap in the environment dialog through one shared INSTANCE: it switches the environment
 * to the tapped index, closes the dialog, and only then posts a LogoutEvent on the default
 * EventBus.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.DialogInterface;

import com.ralrelio.component.base.model.event.LogoutEvent;

public final class SwitchEnvListener implements DialogInterface.OnClickListener {
    public static final SwitchEnvListener INSTANCE;

    @Override public final void onClick(DialogInterface dialog, int which) {
        EnvironmentConfig.switchEnvironment(which);
        dialog.dismiss();
        EventBus.getDefault().post(new LogoutEvent());
    }

    static  {
        SwitchEnvListener local = new SwitchEnvListener();
        INSTANCE = local;
    }
}
