package unnamed;

import com.ralrelio.component.base.model.init.InitModel;

/**
 * Holds the app's start data (InitModel) of the signed-in account, as the login and the main
 * screen receive it from the server.
 */
public final class InitDataManager {
    public static final InitDataManager instance = new InitDataManager();

    private InitModel initModel;

    public void updateInitModel(InitModel initModel) {
        this.initModel = initModel;
        // ImClient and HistoryMessageFetcher read this flag per account.
        PreferenceUtils.putValue("OpenHistoryMessage" + UserInfoManager.instance.getUserId(), initModel.getOpenHistoryMessage());
    }

    public boolean hasInitModel() {
        return initModel != null;
    }
}
