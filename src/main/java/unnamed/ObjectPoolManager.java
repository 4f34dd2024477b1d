/*
 * Lazily created singleton that tracks GameHttpClient instances: obtain always creates a new
 * client and records it in the list, and recycle resets a client and drops it from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObjectPoolManager {
    public static ObjectPoolManager instance;
    public List<GameHttpClient> pool = new ArrayList();

    public static synchronized ObjectPoolManager getInstance() {
        if (instance == null) {
            instance = new ObjectPoolManager();
        }
        return instance;
    }

    public GameHttpClient obtain() {
        GameHttpClient apiRequest = new GameHttpClient();
        this.pool.add(apiRequest);
        return apiRequest;
    }

    public void recycle(GameHttpClient apiRequest) {
        apiRequest.reset();
        this.pool.remove(apiRequest);
    }
}
