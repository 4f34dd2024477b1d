/*
 * Immutable value pairing a send status with a wait time, with equality generated by AutoValue.
 * Only ok carries a real wait; the three failure factories set waitMillis to -1.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SendResult {
  public abstract SendStatus getStatus();

  public abstract long getWaitMillis();

  public static SendResult invalidPayload() {
    return new AutoValue_SendResult(SendStatus.INVALID_PAYLOAD, -1);
  }

  public static SendResult transientError() {
    return new AutoValue_SendResult(SendStatus.TRANSIENT_ERROR, -1);
  }

  public static SendResult fatalError() {
    return new AutoValue_SendResult(SendStatus.FATAL_ERROR, -1);
  }

  public static SendResult ok(long waitMillis) {
    return new AutoValue_SendResult(SendStatus.OK, waitMillis);
  }

  public enum SendStatus {
    OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD
  }
}
