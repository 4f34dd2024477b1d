/*
 * An AutoValue type holding a timestamp, an EntityRecord and an EventProps, with generated
 * value-based equals, hashCode and toString.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedValue {

  public abstract long getTimestamp();

  public abstract EntityRecord getData();

  public abstract EventProps getSource();

  public static TimedValue create(long timestamp, EntityRecord data, EventProps source) {
    return new AutoValue_TimedValue(timestamp, data, source);
  }
}
