package unnamed;

/**
 * Chat-screen helpers. The choice id is the id of the last learning-check (choice) message of a
 * conversation, kept per signed-in IM user and chat target: a choice message of the check type
 * saves it (MessageDispatcher), and IMChatActivity sends it with its can-chat check and saves the
 * server's update.
 */
public final class ChatHelper {

    private ChatHelper() {}

    private static String choiceKey(String targetId) {
        return "LastChoiceId" + ImClient.INSTANCE.getCurrentUid() + "_" + targetId;
    }

    public static void saveChoiceId(String choiceId, String targetId) {
        PreferenceUtils.putValue(choiceKey(targetId), choiceId == null ? "" : choiceId);
    }

    public static String getLastChoiceId(String targetId) {
        return PreferenceUtils.getValue(choiceKey(targetId), "");
    }
}
