/*
 * Exercises the IM TCP client against the app's IM test server. connect starts TcpClient with a
 * host built as the app builds it, and with a callback that puts connection states and pushes into
 * blocking queues. awaitState and the tests read those queues from the test thread. call sends a
 * request, blocks for the reply, checks that the transport code is 0, and parses the JSON body.
 * TcpClient is used through static calls, so stopAll stops it after every test, and each test's
 * connect starts it again.
 */
package com.ralrelio.zztcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrelio.component.base.network.TCPHostInfo;
import com.ralrelio.standin.ImStandInServer;
import com.ralrelio.xiaodupi.controller.im.model.api.friend.BatchGetUserInfo;
import com.ralrelio.xiaodupi.controller.im.venus.AdapterContainer;
import com.ralrelio.xiaodupi.controller.im.venus.IResponseAdapter;
import com.ralrelio.xiaodupi.controller.im.venus.Null;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ImClient;
import unnamed.VenusRequester;

/** The IM session: the app's TCP host setting leads to the server, requests get their replies, pushes arrive. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientImTest {

    private ImStandInServer server;
    /**
     * The client's own threads fill these queues; a blocking queue lets the test thread wait on
     * them with a timeout.
     */
    private final BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();

    @Before
    public void useTheAppsServer() {
        server = TestSampleApplicationLike.imServer();
    }

    @After
    public void stopAll() {
        TcpClient.stop(true);
    }

    private void connect(final String uid) {
        // As the app builds it: the IM host of its environment, which the stand-in's start points here.
        TCPHostInfo host = new TCPHostInfo("socket.api.example", "socket.api.example", 8080, false, "k", "s");
        // Only the host's address and port are passed to start; the payload, states and pushes
        // come back through the callback.
        TcpClient.start(host.ipAddress, host.port, new TcpClient.Callback() {
            @Override
            public String buildConnectPayload() {
                // The uid goes into the connect payload; refusedConnectLeavesTheSessionDown passes
                // an empty one.
                return "{\"uid\":\"" + uid + "\",\"device_id\":\"d1\"}";
            }

            @Override
            public void onConnectStateChanged(int status) {
                states.add(status);
            }

            @Override
            public void onPush(String type, String payload) {
                pushes.add(type + " " + payload);
            }

            @Override
            public void onServerDisconnect(int code) {
            }
        });
    }

    private static int awaitState(BlockingQueue<Integer> q, int wanted) throws InterruptedException {
        // Takes states in order and discards the ones not wanted until the wanted one appears or
        // 10 s pass. It returns -1 on timeout, so the caller's assertEquals then fails showing -1.
        long end = System.currentTimeMillis() + 10_000;
        Integer s;
        // Math.max keeps the poll timeout at least 1 ms once the deadline has passed, instead of
        // zero or negative.
        while ((s = q.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
            if (s == wanted) {
                return s;
            }
        }
        return -1;
    }

    private static JSONObject call(String path, String json) throws Exception {
        final BlockingQueue<String> reply = new LinkedBlockingQueue<>();
        TcpClient.send(path, json, null, new TcpClient.SendRespListener() {
            @Override
            public void onSendResp(int code, String resp) {
                // Code and body are joined with '|' so that a single queue carries both.
                reply.add(code + "|" + resp);
            }
        });
        String r = reply.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply to " + path, r);
        // The split is at the first '|', so a body that contains '|' stays whole; for example,
        // "0|{...}" yields code "0".
        assertEquals("transport code", "0", r.substring(0, r.indexOf('|')));
        return new JSONObject(r.substring(r.indexOf('|') + 1));
    }

    @Test
    public void sentMessageIsAnsweredAndPushesArrive() throws Exception {
        connect("1001");
        assertEquals(TcpClient.STATUS_CONNECTED, awaitState(states, TcpClient.STATUS_CONNECTED));

        String message = "{\"message\":{\"conv_type\":0,\"target_id\":\"1002\",\"msg_local_id\":5,\"msg_type\":\"text\"}}";
        JSONObject refused = call("chat.AddMessage", message);
        // A message to a non-friend still gets transport code 0; the refusal is given inside
        // data.send_fail.
        assertEquals("You are not friends yet", refused.getJSONObject("data").getJSONObject("send_fail").getString("message"));

        server.addFriend("1001", "1002");
        // Adding the friend makes the server push a syncId message that carries friend_sync_id.
        String push = pushes.poll(10, TimeUnit.SECONDS);
        assertNotNull(push);
        assertTrue(push, push.startsWith("syncId ") && push.contains("friend_sync_id"));

        JSONObject sent = call("chat.AddMessage", message).getJSONObject("data").getJSONObject("message");
        assertEquals("1002", sent.getString("target_id"));
        assertEquals(5, sent.getInt("msg_local_id"));
        // The echoed message gains a server creation time in "yyyy-MM-dd HH:mm:ss" form.
        assertTrue(sent.getString("create_datetime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        JSONObject unknown = call("chat.NoSuchCall", "{}");
        // An unknown call is reported in the body as status 404, while its transport code is still
        // 0.
        assertEquals(404, unknown.getInt("status"));
    }

    @Test
    public void aListenerThatThrowsOnItsAnswerGetsNoFalseFailure() throws Exception {
        connect("1001");
        assertEquals(TcpClient.STATUS_CONNECTED, awaitState(states, TcpClient.STATUS_CONNECTED));
        final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        String message = "{\"message\":{\"conv_type\":0,\"target_id\":\"1002\",\"msg_local_id\":6,\"msg_type\":\"text\"}}";
        VenusRequester.request("chat.AddMessage", message, null, new VenusRequester.ResponseListener<String>() {
            @Override
            public void onSuccess(String resp) {
                heard.add("success");
                // Throws after the listener has recorded success; the test then checks that
                // onFailed is not also called.
                throw new IllegalStateException("the screen is gone");
            }

            @Override
            public void onFailed(int code, String msg) {
                heard.add("failed " + code);
            }
        });
        assertEquals("success", heard.poll(10, TimeUnit.SECONDS));
        // One more second with nothing heard shows that the exception did not turn into a reported
        // failure.
        assertNull(heard.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void anAnswerTheAdapterCannotTakeIsAFailure() throws Exception {
        connect("1001");
        assertEquals(TcpClient.STATUS_CONNECTED, awaitState(states, TcpClient.STATUS_CONNECTED));
        final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        AdapterContainer<Null> container = new AdapterContainer<>();
        container.setIAdapter(new IResponseAdapter<Null, BatchGetUserInfo.Resp>() {
            @Override
            public Null onResponse(Object request, BatchGetUserInfo.Resp r) {
                // Any answer makes the adapter throw, and the request is expected to end in
                // onFailed with code 40000 rather than in success.
                throw new IllegalStateException("no user list in " + r);
            }

            // IResponseAdapter is Parcelable, so these two methods are required; this adapter
            // writes nothing.
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });
        ImClient.INSTANCE.sendVenusRequestByString("friend.BatchGetUserInfo", "{\"uids\":[1002]}", container,
                response -> heard.add("success"), (code, message) -> heard.add("failed " + code));
        assertEquals("failed 40000", heard.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void hostInfoSurvivesAParcel() {
        // Every field is set to a value other than its default, so a field that is lost or swapped
        // would change toString.
        TCPHostInfo host = new TCPHostInfo("a.example", "b.example", 4321, true, "key", "auth");
        Parcel p = Parcel.obtain();
        host.writeToParcel(p, 0);
        // Rewinds to the start; without this, reading would begin after the written data.
        p.setDataPosition(0);
        TCPHostInfo back = TCPHostInfo.CREATOR.createFromParcel(p);
        p.recycle();
        // Equality is checked through toString, which compares the fields as text.
        assertEquals(host.toString(), back.toString());
    }

    @Test
    public void refusedConnectLeavesTheSessionDown() throws Exception {
        // An empty uid makes the server refuse the connection; the states go CONNECTING and then
        // DISCONNECTED, and the status stays DISCONNECTED afterwards.
        connect("");
        assertEquals(TcpClient.STATUS_CONNECTING, awaitState(states, TcpClient.STATUS_CONNECTING));
        assertEquals(TcpClient.STATUS_DISCONNECTED, awaitState(states, TcpClient.STATUS_DISCONNECTED));
        assertEquals(TcpClient.STATUS_DISCONNECTED, TcpClient.getConnectStatus());
    }
}
