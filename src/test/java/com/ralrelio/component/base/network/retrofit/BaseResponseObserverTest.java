package com.ralrelio.component.base.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.event.LogoutEvent;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.ApiException;
import unnamed.ApiResponse;
import unnamed.AppContextHolder;
import unnamed.NetworkReachabilityManager;
import unnamed.PreferenceHelper;
import unnamed.TimeUtil;

/** The HTTP answer's envelope: status 0 gives the data, any other status an ApiException and its toast. */
@RunWith(RobolectricTestRunner.class)
public class BaseResponseObserverTest {

    interface UserApi {
        @POST("user/GetUserInfo")
        Observable<ApiResponse<JsonObject>> userInfo(@Body JsonObject body);
    }

    /**
     * Data and throwables share this list, so tests pick an entry by index and cast it to the type
     * they expect.
     */
    private final List<Object> got = new ArrayList<>();
    private final List<LogoutEvent> logouts = new ArrayList<>();

    /**
     * Each answer adds exactly one entry to got; in the status201 test, two answers leave two
     * entries.
     */
    private final BaseResponseObserver<JsonObject> observer = new BaseResponseObserver<JsonObject>(null, true) {
        @Override
        public void onSuccess(JsonObject data) {
            got.add(data);
        }

        @Override
        public void onRequestError(Throwable e) {
            got.add(e);
        }
    };

    @Before
    public void setUp() {
        // Both context holders point at the Robolectric application before any observer code runs.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SampleApplicationLike.appContext = RuntimeEnvironment.getApplication();
        // Wifi is set as the reachable state; the transport test later switches to NotReachable to
        // get the other error text.
        NetworkReachabilityManager.getInstance().setStatus(
                NetworkReachabilityManager.NetworkReachabilityStatus.NetworkReachabilityStatusWifi);
        // The stored and cached time differences are cleared, so the 201 test measures only its
        // own offset.
        PreferenceHelper.remove("PreferenceTimeDiff");
        TimeUtil.cachedTimeDiff = -1;
    }

    @After
    public void tearDown() {
        // Only the status201 test registers, so the check keeps other tests from unregistering an
        // object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * greenrobot EventBus 2 delivers events to public methods named onEvent; each LogoutEvent is
     * recorded here.
     */
    public void onEvent(LogoutEvent e) {
        logouts.add(e);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static ApiResponse<JsonObject> answer(String json) {
        // The TypeToken keeps the generic argument, so the data field parses as a JsonObject.
        return new Gson().fromJson(json, new TypeToken<ApiResponse<JsonObject>>() { }.getType());
    }

    @Test
    public void dataOfTheServersAnswerReachesOnSuccess() throws Exception {
        HttpStandInServer server = TestSampleApplicationLike.server();
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "Mia");
        server.put("user/GetUserInfo", user);
        UserApi api = new Retrofit.Builder().baseUrl(server.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(UserApi.class);

        // RxJava2CallAdapterFactory.create() makes synchronous calls, so the answer has reached
        // the observer by the time subscribe returns.
        api.userInfo(new JsonObject()).subscribe(observer);

        assertEquals(1, got.size());
        assertEquals("Mia", ((JsonObject) got.get(0)).get("nickname").getAsString());
    }

    @Test
    public void failedStatusGivesApiExceptionAndToast() {
        observer.onNext(answer("{\"status\":1001,\"message\":\"Not enough coins\",\"request_id\":\"r1\"}"));

        ApiException e = (ApiException) got.get(0);
        assertEquals("Not enough coins", e.getMessage());
        assertTrue(e.getErrorDetail().contains("code:1001"));
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void status201SetsTheServerClockAnd404LogsOut() {
        EventBus.getDefault().register(this);
        // The server timestamp is in seconds, 600 ahead of the device; the check below allows 5
        // seconds of drift.
        long server = System.currentTimeMillis() / 1000 + 600;
        observer.onNext(answer("{\"status\":201,\"message\":\"time\",\"timestamp\":" + server + "}"));
        assertEquals(600.0, (TimeUtil.getCurrentTimeMillis() - System.currentTimeMillis()) / 1000.0, 5);
        assertTrue(logouts.isEmpty());

        // A 404 posts one LogoutEvent to the registered test.
        observer.onNext(answer("{\"status\":404,\"message\":\"signed out\"}"));
        assertEquals(1, logouts.size());
        assertEquals(2, got.size());
    }

    @Test
    public void transportErrorsBecomeApiExceptionsWithTheirText() {
        // The same exception yields different text depending on the reachability status set at
        // that moment.
        observer.onError(new SocketTimeoutException());
        assertEquals(text(R.string.net_error_timeout), ((ApiException) got.get(0)).getMessage());

        NetworkReachabilityManager.getInstance().setStatus(
                NetworkReachabilityManager.NetworkReachabilityStatus.NetworkReachabilityStatusNotReachable);
        observer.onError(new SocketTimeoutException());
        assertEquals(text(R.string.net_error_disconnect), ((ApiException) got.get(1)).getMessage());
    }
}
