package unnamed;

import com.ralrelio.xiaodupi.controller.im.adapter.CreateDiscussionAdapter;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.NewDiscussion;
import com.ralrelio.xiaodupi.controller.im.venus.Venus;
import com.ralrelio.xiaodupi.controller.im.venus.VenusCall;
import com.ralrelio.xiaodupi.controller.im.venus.VenusManager;

/**
 * Holds the IM service: the requests to the IM server that the screens send themselves, built
 * once by Venus from ImService.
 */
public final class ImApiManager {
    public static final ImApiManager INSTANCE = new ImApiManager();

    private ImService imService;

    private ImApiManager() {
    }

    public synchronized ImService getImService() {
        if (imService == null) {
            imService = VenusManager.getInstance().create(ImService.class);
        }
        return imService;
    }

    public interface ImService {
        /**
         * Creates a discussion; the adapter stores it with its first messages and hands it over.
         */
        @Venus.Api(adapter = CreateDiscussionAdapter.class)
        VenusCall<DPDiscussion> createDiscussion(NewDiscussion.Req req);
    }
}
