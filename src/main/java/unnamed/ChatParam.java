package unnamed;

/**
 * The chat a pooled request belongs to: the id of the user on the other side ("0" for the
 * feedback chat with the service).
 */
public class ChatParam {
    public final String targetId;

    public ChatParam(String targetId) {
        this.targetId = targetId;
    }
}
