/*
 * Persists the outcome of a login. It records the agreement flag, stores old account info when
 * present, and parses the init data JSON into a UserPageModel and an InitModel for the singleton
 * managers. It also writes per-user preferences whose keys end in the uid, and stores the raw init
 * data, the login flag and the auth key. Only after all of that does it post a LoginEvent on the
 * default EventBus. It then calls FirebaseAnalyticsHelper.onResume outside the cheese flavor.
 * Because of this order, event subscribers that read these preferences or managers find them
 * already updated.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.ralrelio.component.base.model.init.InitModel;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.login.model.NewLoginModel;

public final class LoginSaver {

    public static final LoginSaver INSTANCE = new LoginSaver();

    public final void saveLoginData(Context context, NewLoginModel loginModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginModel, "loginModel");
        PreferenceHelper.writeValue("PreferenceHasTickAgreement", (Boolean) true);
        // Old account info is saved as JSON only when present. needRefresh is written on that path
        // too: with uid 42 and isNewUser 1, the key is "needRefresh42" and the value is true.
        if (loginModel.getOldAccountInfo() != null) {
            PreferenceHelper.writeValue(context, "old_account_info", JsonUtils.getGson().toJson(loginModel.getOldAccountInfo()));
            PreferenceHelper.writeValue(context, "needRefresh" + loginModel.getUid(), loginModel.isNewUser() == 1);
        }
        // The same init data string is parsed twice, once into each model type, so both managers
        // get views of one JSON object.
        UserPageModel userPageModel = JsonUtils.getInstance().fromJson(loginModel.getInitData().toString(), UserPageModel.class);
        UserInfoManager userManager = UserInfoManager.instance;
        Intrinsics.checkNotNullExpressionValue(userPageModel, "superPageModel");
        userManager.updateUserPageModel(userPageModel);
        InitModel initModel = JsonUtils.getInstance().fromJson(loginModel.getInitData().toString(), InitModel.class);
        InitDataManager initHelper = InitDataManager.instance;
        Intrinsics.checkNotNullExpressionValue(initModel, "initModel");
        initHelper.updateInitModel(initModel);
        // Per-user keys add the uid directly to the name; for uid 42 this key is "default_tab42".
        PreferenceHelper.writeValue(context, "default_tab" + loginModel.getUid(), initModel.getDefaultTab());
        PreferenceHelper.writeValue(context, "LoginInitData", loginModel.getInitData().toString());
        PreferenceHelper.writeValue(context, "IsShowForceGuide" + loginModel.getUid(), loginModel.isForceGuideExpire());
        PreferenceHelper.writeValue(context, "CreateDateTime", loginModel.getCreateDatetime());
        PreferenceHelper.writeValue(context, "isNewUser" + loginModel.getUid(), loginModel.isNewUser() == 1);
        // A new account's register award, shown by the novice gift screen once its gender is chosen.
        if (loginModel.isNewUser() == 1 && loginModel.getInitData().optJSONObject("register_award_info") != null) {
            PreferenceHelper.writeValue(context, "register_award_info", loginModel.getInitData().optJSONObject("register_award_info").toString());
        }
        PreferenceHelper.writeValue(context, "isSelectedGender" + loginModel.getUid(), loginModel.getHasGender() == 1);
        // The logged-in flag and auth key are written just before the event is posted.
        PreferenceHelper.writeValue(context, "isLoggedIn", (Boolean) true);
        PreferenceHelper.writeValue(context, "auth_Key", loginModel.getAuthKey());
        EventBus.getDefault().post(new LoginEvent(loginModel.getUid()));
        PreferenceHelper.writeValue("PreferenceHasTickAgreement", (Boolean) true);
        if (!ChannelUtil.isCheeseFlavor()) {
            FirebaseAnalyticsHelper.instance.onResume();
        }
    }
}
