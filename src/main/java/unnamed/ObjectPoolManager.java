package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObjectPoolManager {
    public static ObjectPoolManager instance;
    public List<ApiRequest> pool = new ArrayList();

    /**
     * Created lazily; synchronized so concurrent first calls share one instance.
     */
    public static synchronized ObjectPoolManager getInstance() {
        if (instance == null) {
            instance = new ObjectPoolManager();
        }
        return instance;
    }

    /**
     * Always allocates a new request; the list only tracks requests handed out until they are
     * recycled.
     */
    public ApiRequest obtain() {
        ApiRequest apiRequest = new ApiRequest();
        this.pool.add(apiRequest);
        return apiRequest;
    }

    public void recycle(ApiRequest apiRequest) {
        apiRequest.reset();
        this.pool.remove(apiRequest);
    }
}
