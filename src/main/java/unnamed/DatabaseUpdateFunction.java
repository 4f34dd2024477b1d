/*
 * Binds a backend name, priority and wait time. When applied to a SQLiteDatabase, it records the
 * next call time through CursorHandler.writeNextCallTime and always returns null. Any other input
 * type fails the cast.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUpdateFunction implements CursorHandler.CursorCallback {
  public final String backendName;
  public final DeliveryInfo.Priority priority;
  public final long nextRequestWaitMillis;

  public DatabaseUpdateFunction(String backendName, DeliveryInfo.Priority priority, long nextRequestWaitMillis) {
      this.backendName = backendName;
      this.priority = priority;
      this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final Object apply(Object input) {
      CursorHandler.writeNextCallTime(backendName, priority, nextRequestWaitMillis, (SQLiteDatabase) input);
      return null;
  }
}
