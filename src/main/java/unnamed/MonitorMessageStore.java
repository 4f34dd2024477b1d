package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitor's message store (MonitorBuilder.setCallback): keeps each saved message with its
 * namespace and time while enabled, and hands back those saved at or after a given time.
 */
public class MonitorMessageStore implements MessageRepository {
    private final List<Long> times = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private boolean enabled = true;

    @Override
    public synchronized void saveMessage(String namespace, String message) {
        if (!enabled) {
            return;
        }
        times.add(System.currentTimeMillis());
        messages.add(namespace + ": " + message);
    }

    @Override
    public synchronized List<String> loadMessages(long refreshTime) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            if (times.get(i) >= refreshTime) {
                result.add(messages.get(i));
            }
        }
        return result;
    }

    @Override
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
