/*
 * Lazily holds one instance in a nested holder class. get delegates to provideString, which
 * returns EventsModule.getEventsPackage() and throws NullPointerException with the given message
 * when that value is null.
 */
package unnamed;

public final class StringProvider implements TypedValueSource<String> {

  public static final class InstanceHolder {
    public static final StringProvider INSTANCE = new StringProvider();

    public static StringProvider getInstance() {
      return INSTANCE;
    }
  }

  public static StringProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {

    return java.util.Objects.requireNonNull(
        EventsModule.getEventsPackage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString();
  }
}
