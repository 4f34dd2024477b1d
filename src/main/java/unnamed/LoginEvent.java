package unnamed;

/**
 * Posted on the event bus once a login has been saved (LoginSaver), with the account's uid.
 */
public class LoginEvent {
    public final String uid;

    public LoginEvent(String uid) {
        this.uid = uid;
    }
}
