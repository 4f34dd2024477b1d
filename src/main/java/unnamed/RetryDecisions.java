/*
 * Two shared sentinel objects, each a TextValue carrying its own name.
 */
package unnamed;

public final class RetryDecisions {
  public static final Object noDecision = new TextValue("NO_DECISION");

  public static final Object retryAtomic = new TextValue("RETRY_ATOMIC");
}
