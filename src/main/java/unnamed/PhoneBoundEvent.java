package unnamed;

/**
 * A phone number has been bound to the account.
 */
public final class PhoneBoundEvent {
}
