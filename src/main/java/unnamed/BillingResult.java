/*
 * Holds a billing response code and debug message that are set only through the Builder; toString
 * renders the code through zzb.zzl.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
  private int responseCode;
  private String debugMessage;

  public static class Builder {
    private int responseCode;
    private String debugMessage;

    /**
     * A builder that is left untouched yields response code 0 and an empty debug message rather
     * than null.
     */
    private Builder() {
      debugMessage = "";
    }

    public Builder setResponseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    public Builder setDebugMessage(String debugMessage) {
      this.debugMessage = debugMessage;
      return this;
    }

    /**
     * Copies the builder's current values, so later setter calls do not change results that were
     * already built.
     */
    public BillingResult build() {
      final BillingResult result = new BillingResult();
      result.responseCode = responseCode;
      result.debugMessage = debugMessage;
      return result;
    }
  }

  @Override
  public String toString() {
    return "Response Code: "
        + zzb.zzl(responseCode)
        + ", Debug Message: "
        + debugMessage;
  }

  public String getDebugMessage() {
    return debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public static Builder newBuilder() {
    return new Builder();
  }
}
