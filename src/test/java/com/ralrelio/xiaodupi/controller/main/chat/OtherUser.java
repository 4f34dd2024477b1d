package com.ralrelio.xiaodupi.controller.main.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.ImStandInServer;
import com.ralrelio.standin.StandInUser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A second user on another phone: a device signed in over HTTP and its own IM connection, in the servers' wire formats. */
final class OtherUser implements AutoCloseable {

    final StandInUser user;
    private final String deviceId;
    private final HttpStandInServer http;
    private final Socket socket;
    private final DataOutputStream out;
    private final BlockingQueue<JsonObject> replies = new LinkedBlockingQueue<>();
    /**
     * Filled by the reader thread with "path json" strings from push frames, in arrival order.
     */
    final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();
    /**
     * Request sequence number; it starts at 0, so the first frame carries 1.
     */
    private int seq;

    OtherUser(HttpStandInServer http, ImStandInServer im, String nickname) throws IOException {
        this(http, im, named(http.createUser(), nickname));
    }

    /** The account user signed in on another phone. */
    OtherUser(HttpStandInServer http, ImStandInServer im, StandInUser user) throws IOException {
        this.http = http;
        this.user = user;
        // For uid 5 this gives "other-5", which post and the connect request both send.
        deviceId = "other-" + user.uid;
        http.signIn(deviceId, user);
        socket = new Socket("127.0.0.1", im.getPort());
        out = new DataOutputStream(socket.getOutputStream());
        // The reader must be running before the connect request below, because im only returns
        // once this thread has put a reply on the queue; otherwise connect would time out after 10
        // seconds. As a daemon thread it does not keep the JVM alive.
        Thread reader = new Thread(this::read, "other-user-im");
        reader.setDaemon(true);
        reader.start();
        im("connect", "{\"uid\":\"" + user.uid + "\",\"device_id\":\"" + deviceId + "\"}");
    }

    private static StandInUser named(StandInUser user, String nickname) {
        user.info.addProperty("nickname", nickname);
        return user;
    }

    String uid() {
        return String.valueOf(user.uid);
    }

    /** An HTTP call as the app makes it (a form POST with the device's id): the whole envelope. */
    JsonObject post(String path, String... keysAndValues) throws IOException {
        // The keys are written as given and only the values are URL-encoded, so post("/p", "a", "b
        // c") sends "device_id=other-5&a=b+c". Arguments must come in key/value pairs, since an
        // odd count throws ArrayIndexOutOfBoundsException on the last key.
        StringBuilder form = new StringBuilder("device_id=" + deviceId);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append('&').append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(http.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns 0 or -1. A non-2xx status makes getInputStream throw
        // IOException.
        for (int n; (n = c.getInputStream().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    /** An IM request: the reply's envelope {status, message, data}. */
    synchronized JsonObject im(String path, String json) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(frame);
        // The frame body is kind 1, the sequence int, path and json as length-prefixed UTF-8, then
        // -1. On the socket it is preceded by its own length.
        d.writeByte(1);
        d.writeInt(++seq);
        writeStr(d, path);
        writeStr(d, json);
        d.writeInt(-1);
        out.writeInt(frame.size());
        out.write(frame.toByteArray());
        out.flush();
        try {
            JsonObject reply = replies.poll(10, TimeUnit.SECONDS);
            if (reply == null) {
                throw new IOException("no reply to " + path);
            }
            return reply;
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The messages new to this user since the last call (chat.GetMessageList from its last sync id). */
    private String chatSyncId = "";

    com.google.gson.JsonArray newMessages() throws IOException {
        JsonObject list = im("chat.GetMessageList", "{\"search_id\":\"" + chatSyncId + "\"}")
                .getAsJsonObject("data").getAsJsonObject("message_list");
        chatSyncId = list.getAsJsonObject("pages").get("search_id").getAsString();
        return list.getAsJsonArray("result");
    }

    /** Sends a message as this user's phone does: the server's answer data. */
    JsonObject send(String targetId, int convType, String type, String content) throws IOException {
        // content is inserted as raw JSON, so a text message must be passed already quoted, such
        // as "\"hi\"". Every message uses msg_local_id 1.
        return im("chat.AddMessage", "{\"message\":{\"target_id\":\"" + targetId + "\",\"conv_type\":" + convType
                + ",\"msg_local_id\":1,\"msg_type\":\"" + type + "\",\"msg_content\":" + content + "}}").getAsJsonObject("data");
    }

    private void read() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                // Each frame is an int length and then that many bytes. Frames of any kind other
                // than 2 or 3 are read and dropped.
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(body));
                byte kind = d.readByte();
                // Skips the sequence number. For replies (kind 2) the next int is skipped as well
                // before the JSON string.
                d.readInt();
                if (kind == 2) {
                    d.readInt();
                    replies.add(JsonParser.parseString(readStr(d)).getAsJsonObject());
                } else if (kind == 3) {
                    pushes.add(readStr(d) + " " + readStr(d));
                }
            }
        } catch (IOException e) {
            // closed
        }
    }

    private static void writeStr(DataOutputStream d, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        d.writeInt(b.length);
        d.write(b);
    }

    private static String readStr(DataInputStream d) throws IOException {
        int n = d.readInt();
        // A negative length, such as the -1 the request frames end with, reads as an empty string.
        byte[] b = new byte[Math.max(0, n)];
        d.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
