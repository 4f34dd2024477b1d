package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.utils.firebase.IFirebaseAnalyticsService;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics service found through ARouter under this path. A plain stand-in: it sends nothing
 * anywhere, it only keeps the context and which events are switched on or off.
 */
@Route(path = "/chs/FirebaseAnalyticsService")
public class FirebaseAnalyticsService implements IFirebaseAnalyticsService {
    public Context context;
    public boolean initialized;
    public final Map<String, Boolean> eventEnabled = new HashMap<>();

    @Override
    public void init(Context context) {
        setContext(context);
    }

    @Override
    public void initialize() {
        initialized = true;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setEventEnabled(String eventName, boolean enable) {
        eventEnabled.put(eventName, enable);
    }

    @Override
    public void flush() {
    }
}
