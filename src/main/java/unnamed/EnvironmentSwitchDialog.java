/*
 * Shows a single-choice dialog of three environments over the current activity, preselecting the
 * stored choice, and hands the tapped index to SwitchEnvListener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

public final class EnvironmentSwitchDialog extends ToolItem {
    public static final EnvironmentSwitchDialog.Companion Companion = new EnvironmentSwitchDialog.Companion((DefaultConstructorMarker)null);


    public static final class Companion {
        public final void showSwitchDialog() {
            String[] environmentList = new String[]{"云测试环境", "线上环境", "仿真环境"};
            // A missing key yields -1, which leaves no item checked in the list.
            Object savedEnvironment = PreferenceHelper
                    .readValue(SampleApplicationLike.getAppContext(), "NowEnvironment", -1);
            int selectEnvironment = ((Number) savedEnvironment).intValue();
            // Stored indexes above 1 are shown as 1, then the IsSim flag moves 1 to 2. A stored 2
            // with IsSim false preselects item 1, and any stored value of 1 or more with IsSim
            // true preselects item 2.
            if (selectEnvironment > 1) {
                selectEnvironment = 1;
            }

            Boolean isSim = PreferenceHelper.readValue("IsSim", Boolean.FALSE);
            if (isSim && selectEnvironment == 1) {
                selectEnvironment = 2;
            }

            ActivityLoadingDialogManager loadingDialogManager = ActivityLoadingDialogManager.getInstance();
            Activity host = loadingDialogManager.getCurrentActivity();
            // Uses the Material alert theme from Lollipop on, and Holo light before it.
            int themeId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.style.Theme_Material_Light_Dialog_Alert : AlertDialog.THEME_HOLO_LIGHT;
            AlertDialog.Builder builder = new AlertDialog.Builder(host, themeId);
            builder.setTitle("切换环境");
            builder.setSingleChoiceItems(environmentList, selectEnvironment, SwitchEnvListener.INSTANCE);
            builder.show();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
