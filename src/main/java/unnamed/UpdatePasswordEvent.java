package unnamed;

/**
 * Posted on the event bus when the account's password has been changed, so the password pages
 * still open can close.
 */
public class UpdatePasswordEvent {
}
