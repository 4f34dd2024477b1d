package unnamed;

/**
 * Options for recovering from an error
 */
public enum ErrorRecoveryMode {
  /**
   * Declaration order sets the ordinals. If ordinals are stored, add new constants at the end.
   */
  OnErrorDiscard,
  OnErrorRecover,
}
