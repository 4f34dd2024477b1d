package com.ralrelio.zztcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrelio.component.base.network.TCPHostInfo;
import com.ralrelio.standin.ImStandInServer;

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

/** The IM session: the app's TCP host setting leads to the server, requests get their replies, pushes arrive. */
@RunWith(RobolectricTestRunner.class)
public class TcpClientImTest {

    private ImStandInServer server;
    private final BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        server = ImStandInServer.start(0);
    }

    @After
    public void stopAll() {
        TcpClient.stop(true);
        server.stop();
        System.clearProperty("ralrelio.imHost");
    }

    private void connect(final String uid) {
        // As the app builds it: the IM host of its environment, which the stand-in's start points here.
        TCPHostInfo host = new TCPHostInfo("socket.api.example", "socket.api.example", 8080, false, "k", "s");
        TcpClient.start(host.ipAddress, host.port, new TcpClient.Callback() {
            @Override
            public String buildConnectPayload() {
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
        long end = System.currentTimeMillis() + 10_000;
        Integer s;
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
                reply.add(code + "|" + resp);
            }
        });
        String r = reply.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply to " + path, r);
        assertEquals("transport code", "0", r.substring(0, r.indexOf('|')));
        return new JSONObject(r.substring(r.indexOf('|') + 1));
    }

    @Test
    public void sentMessageIsAnsweredAndPushesArrive() throws Exception {
        connect("1001");
        assertEquals(TcpClient.STATUS_CONNECTED, awaitState(states, TcpClient.STATUS_CONNECTED));

        JSONObject sent = call("chat.AddMessage",
                "{\"message\":{\"convType\":0,\"targetId\":\"1002\",\"content\":\"hi\"}}");
        assertEquals(0, sent.getInt("status"));
        assertEquals("1002", sent.getJSONObject("data").getJSONObject("message").getString("targetId"));

        JSONObject unknown = call("chat.NoSuchCall", "{}");
        assertEquals(404, unknown.getInt("status"));

        server.addFriend("1001", "1002");
        String push = pushes.poll(10, TimeUnit.SECONDS);
        assertNotNull(push);
        assertTrue(push, push.startsWith("syncId ") && push.contains("friend_sync_id"));
    }

    @Test
    public void hostInfoSurvivesAParcel() {
        TCPHostInfo host = new TCPHostInfo("a.example", "b.example", 4321, true, "key", "auth");
        Parcel p = Parcel.obtain();
        host.writeToParcel(p, 0);
        p.setDataPosition(0);
        TCPHostInfo back = TCPHostInfo.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(host.toString(), back.toString());
    }

    @Test
    public void refusedConnectLeavesTheSessionDown() throws Exception {
        connect("");
        assertEquals(TcpClient.STATUS_CONNECTING, awaitState(states, TcpClient.STATUS_CONNECTING));
        assertEquals(TcpClient.STATUS_DISCONNECTED, awaitState(states, TcpClient.STATUS_DISCONNECTED));
        assertEquals(TcpClient.STATUS_DISCONNECTED, TcpClient.getConnectStatus());
    }
}
