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

    /** The score options of the photo score dialog; null until the start data has come. */
    public java.util.List<com.ralrelio.component.base.model.init.AddScoreModel> getAddScoreList() {
        return initModel == null ? null : initModel.getAddScoreList();
    }

    /**
     * The look (background and colour) of a photo score from the start data's score_show_list. A
     * score the user gave (isAdd) takes the entry of that score; a photo's score takes the entry
     * whose photo_range_score starts at the highest value not above it. With no list, or no entry
     * that fits, the result has an empty bg and color.
     */
    public com.ralrelio.component.base.model.init.ShowScoreModel getShowScoreModel(float score, boolean isAdd) {
        com.ralrelio.component.base.model.init.ShowScoreModel found = null;
        float foundFrom = Float.NEGATIVE_INFINITY;
        java.util.List<com.ralrelio.component.base.model.init.ShowScoreModel> list = initModel == null ? null : initModel.getShowScoreList();
        if (list != null) {
            for (com.ralrelio.component.base.model.init.ShowScoreModel model : list) {
                if (isAdd) {
                    if (model.getScore() == (int) score) {
                        return model;
                    }
                    continue;
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(model.getRangScore() == null ? "" : model.getRangScore());
                float from = m.find() ? Float.parseFloat(m.group()) : model.getScore();
                if (from <= score && from >= foundFrom) {
                    found = model;
                    foundFrom = from;
                }
            }
        }
        return found != null ? found : new com.ralrelio.component.base.model.init.ShowScoreModel(0, "", "", "");
    }

    /** A text the server sets for the app (text_control of the start data); "" when it sets none. */
    public String getText(String key) {
        if (initModel == null || initModel.getTextControl() == null) {
            return "";
        }
        String text = initModel.getTextControl().get(key);
        return text == null ? "" : text;
    }

    /** The photo tab the server wants the photo square to open on (friend, recommend, club); "" for none. */
    public String getDefaultPhotoTab() {
        return initModel == null || initModel.getDefaultPhotoTab() == null ? "" : initModel.getDefaultPhotoTab();
    }

    /**
     * Whether the chat screen shows no earlier messages (open_history_message off). False until the
     * start data has come.
     */
    public boolean isHistoryHidden() {
        return initModel != null && !initModel.getOpenHistoryMessage();
    }

    /** Chat messages older than this many days are folded away (chat_message_hide_day). */
    public int getFoldDays() {
        return initModel == null ? 0 : initModel.getChatMessageHideDay();
    }

    /** Whether the chat uses the intelligent (chs) input, unless the server closes it. */
    public boolean isChsInputEnabled() {
        return initModel == null || !initModel.getCloseIntelKeyboard();
    }

    public boolean hasInitModel() {
        return initModel != null;
    }
}
