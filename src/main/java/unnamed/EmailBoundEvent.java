package unnamed;

/**
 * An e-mail address has been bound to the account; pages that show it reload.
 */
public final class EmailBoundEvent {
}
