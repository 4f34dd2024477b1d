/*
 * Creates Session objects that share one context and two Timestamped values, differing only in the
 * shared-preferences name passed per call.
 */
package unnamed;

import android.content.Context;

public class SessionFactory {

    public final Context context;
    public final Timestamped managerFactoryORCA;
    public final Timestamped managerFactoryMQTT;

    public SessionFactory(Context context, Timestamped managerFactoryORCA, Timestamped managerFactoryMQTT) {
        this.context = context;
        this.managerFactoryORCA = managerFactoryORCA;
        this.managerFactoryMQTT = managerFactoryMQTT;
    }

    /**
     * Each call delegates to Session.create with the stored values and the given name.
     */
    public Session createSession(String sharedPrefName) {
      return Session.create(context, managerFactoryORCA, managerFactoryMQTT, sharedPrefName);
    }
}
