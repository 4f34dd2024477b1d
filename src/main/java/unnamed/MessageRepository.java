/*
 * Stores messages under a namespace, loads stored messages for a given refresh time, and can be
 * switched on or off.
 */
package unnamed;

import java.util.List;

public interface MessageRepository {

    void saveMessage(String namespace, String message);

    List<String> loadMessages(long refreshTime);

    void setEnabled(boolean enabled);
}
