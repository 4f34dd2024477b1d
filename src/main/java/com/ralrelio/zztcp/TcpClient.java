package com.ralrelio.zztcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's IM client: one TCP connection to the IM server, carrying requests (path, JSON string,
 * optional bytes) whose replies are matched to them by a sequence number, and server pushes
 * (type, payload).
 *
 * Wire format, every value big-endian: a frame is an int32 length followed by that many bytes:
 * byte kind, int32 seq, then by kind
 *   1 request  (client to server): str path, str json, int32 n (-1 = no bytes) + n bytes
 *   2 response (server to client): int32 code (0 = handled), str json
 *   3 push     (server to client): str type, str payload
 *   4 kick     (server to client): int32 code; the server ends the session
 * where str is an int32 byte count (-1 = null) followed by UTF-8 bytes. The first request of a
 * session is path "connect" with the connect payload; the session is up when its reply carries
 * status 0.
 *
 * Connection status: 0 disconnected, 1 connecting, 2 connected. Transport error codes given to
 * SendRespListener: 1 timed out, 2 connection lost, 3 cancelled, 4 no network.
 * Callbacks run in order on one worker thread, never on the socket's reader.
 */
public final class TcpClient {

    public static final String TAG = "ZZTCP";

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;

    public static final int ERR_TIMEOUT = 1;
    public static final int ERR_CONNECTION_LOST = 2;
    public static final int ERR_CANCELLED = 3;
    public static final int ERR_NO_NETWORK = 4;

    static final byte KIND_REQUEST = 1;
    static final byte KIND_RESPONSE = 2;
    static final byte KIND_PUSH = 3;
    static final byte KIND_KICK = 4;

    public static final String PATH_CONNECT = "connect";

    private static final long REQUEST_TIMEOUT_MS = 30_000L;
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final long MAX_RETRY_DELAY_MS = 30_000L;

    public interface SendRespListener {
        void onSendResp(int code, String resp);
    }

    /** What the owner of the session supplies and hears: the connect payload, state changes, pushes and kicks. */
    public interface Callback {
        String buildConnectPayload();

        void onConnectStateChanged(int status);

        void onPush(String type, String payload);

        void onServerDisconnect(int code);
    }

    private static final class Pending {
        final int seq;
        final String path;
        final String json;
        final byte[] bytes;
        final SendRespListener listener;
        final long deadline;
        boolean written;

        Pending(int seq, String path, String json, byte[] bytes, SendRespListener listener) {
            this.seq = seq;
            this.path = path;
            this.json = json;
            this.bytes = bytes;
            this.listener = listener;
            this.deadline = System.currentTimeMillis() + REQUEST_TIMEOUT_MS;
        }
    }

    private static final Object lock = new Object();
    private static final Map<Integer, Pending> pending = new LinkedHashMap<>();
    private static final ExecutorService callbacks = Executors.newSingleThreadExecutor(daemon("ZZTCP-callback"));
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("ZZTCP-timer"));

    private static String host;
    private static int port;
    private static Callback callback;
    /** Bumped on every start and stop; a session thread that sees another value ends. */
    private static int generation;
    private static boolean running;
    private static int status = STATUS_DISCONNECTED;
    private static int netType = 0;
    private static int nextSeq = 1;
    private static Socket socket;
    private static DataOutputStream out;

    static {
        timer.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                expireRequests();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private TcpClient() {
    }

    /** Starts (or restarts) the session with the server at host:port; it reconnects by itself until stop. */
    public static void start(String serverHost, int serverPort, Callback cb) {
        synchronized (lock) {
            host = serverHost;
            port = serverPort;
            callback = cb;
            running = true;
            generation++;
            closeSocketLocked();
            startSessionLocked(0);
        }
    }

    /** Ends the session. reset also fails the requests still waiting, instead of keeping them for the next session. */
    public static void stop(boolean reset) {
        List<Pending> dropped = new ArrayList<>();
        synchronized (lock) {
            running = false;
            generation++;
            closeSocketLocked();
            if (reset) {
                dropped.addAll(pending.values());
                pending.clear();
            }
        }
        setStatus(STATUS_DISCONNECTED);
        failAll(dropped, ERR_CANCELLED);
    }

    public static void send(String path, String requestStr, byte[] bytes, SendRespListener listener) {
        Pending p;
        boolean offline;
        synchronized (lock) {
            p = new Pending(nextSeq++, path, requestStr, bytes, listener);
            offline = !running && callback == null;
            if (!offline) {
                pending.put(p.seq, p);
                if (status == STATUS_CONNECTED) {
                    writeLocked(p);
                }
            }
        }
        if (offline) {
            // No session was ever started: there is nobody to send to.
            deliver(p, ERR_CONNECTION_LOST, "");
        }
    }

    public static int getConnectStatus() {
        synchronized (lock) {
            return status;
        }
    }

    /** 0 unknown, 1 wifi, 2 mobile, 3 no network. With no network the session waits instead of dialling. */
    public static void setNetType(int type) {
        boolean wake;
        synchronized (lock) {
            wake = netType == 3 && type != 3;
            netType = type;
            if (wake && running && status == STATUS_DISCONNECTED) {
                generation++;
                startSessionLocked(0);
            }
        }
    }

    /**
     * Drops the current connection on a worker thread (reason is logged); with reconnect the session
     * dials again at once, else it stays down until start or a network change.
     */
    public static void disconnectAsync(final int reason, final boolean reconnect) {
        timer.execute(new Runnable() {
            @Override
            public void run() {
                ZLog.logI(TAG, "disconnect, reason:" + reason + ", reconnect:" + reconnect);
                synchronized (lock) {
                    generation++;
                    closeSocketLocked();
                    if (reconnect && running) {
                        startSessionLocked(0);
                    }
                }
                if (!reconnect) {
                    setStatus(STATUS_DISCONNECTED);
                }
            }
        });
    }

    // ---- session -------------------------------------------------------------------------------

    private static void startSessionLocked(final long delayMs) {
        final int gen = generation;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                runSession(gen, delayMs);
            }
        }, "ZZTCP-session-" + gen);
        t.setDaemon(true);
        t.start();
    }

    private static boolean isCurrent(int gen) {
        synchronized (lock) {
            return running && gen == generation;
        }
    }

    private static void runSession(int gen, long delayMs) {
        long delay = delayMs;
        while (isCurrent(gen)) {
            if (delay > 0) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    return;
                }
                if (!isCurrent(gen)) {
                    return;
                }
            }
            synchronized (lock) {
                if (netType == 3) {
                    // No network: setNetType starts a new session when it comes back.
                    if (status != STATUS_DISCONNECTED) {
                        status = STATUS_DISCONNECTED;
                        notifyState(STATUS_DISCONNECTED);
                    }
                    return;
                }
            }
            boolean wasUp = connectAndRead(gen);
            if (!isCurrent(gen)) {
                return;
            }
            delay = wasUp ? 1000L : Math.min(MAX_RETRY_DELAY_MS, Math.max(1000L, delay * 2));
        }
    }

    /** One connection: dial, handshake, read frames until it breaks. Returns whether the handshake succeeded. */
    private static boolean connectAndRead(int gen) {
        String h;
        int p;
        Callback cb;
        synchronized (lock) {
            h = host;
            p = port;
            cb = callback;
        }
        setStatus(STATUS_CONNECTING, gen);
        Socket s = new Socket();
        boolean up = false;
        try {
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(h, p), CONNECT_TIMEOUT_MS);
            DataOutputStream o = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            synchronized (lock) {
                if (gen != generation) {
                    s.close();
                    return false;
                }
                socket = s;
                out = o;
            }
            // Handshake: the connect request goes first and its reply decides the session.
            String payload = cb != null ? cb.buildConnectPayload() : "{}";
            synchronized (lock) {
                writeFrame(o, encodeRequest(0, PATH_CONNECT, payload, null));
            }
            Frame reply = readFrame(in);
            if (reply.kind == KIND_KICK) {
                handleKick(gen, reply.code);
                return false;
            }
            if (reply.kind != KIND_RESPONSE || reply.code != 0 || !statusOk(reply.a)) {
                ZLog.logE(TAG, "connect refused: " + reply.a);
                closeQuietly(s);
                setStatus(STATUS_DISCONNECTED, gen);
                return false;
            }
            up = true;
            ZLog.logI(TAG, "connected to " + h + ":" + p);
            synchronized (lock) {
                if (gen != generation) {
                    return true;
                }
                status = STATUS_CONNECTED;
                notifyState(STATUS_CONNECTED);
                // Requests made while offline go out now, oldest first.
                for (Pending q : pending.values()) {
                    if (!q.written) {
                        writeLocked(q);
                    }
                }
            }
            while (true) {
                Frame f = readFrame(in);
                if (f.kind == KIND_RESPONSE) {
                    Pending q;
                    synchronized (lock) {
                        q = pending.remove(f.seq);
                    }
                    if (q != null) {
                        deliver(q, f.code, f.a);
                    }
                } else if (f.kind == KIND_PUSH) {
                    final Callback c = cb;
                    final String type = f.a;
                    final String body = f.b;
                    if (c != null) {
                        callbacks.execute(new Runnable() {
                            @Override
                            public void run() {
                                c.onPush(type, body);
                            }
                        });
                    }
                } else if (f.kind == KIND_KICK) {
                    handleKick(gen, f.code);
                    return true;
                }
            }
        } catch (IOException e) {
            ZLog.logI(TAG, "connection to " + h + ":" + p + " ended: " + e);
        } finally {
            closeQuietly(s);
            List<Pending> lost = new ArrayList<>();
            synchronized (lock) {
                if (socket == s) {
                    socket = null;
                    out = null;
                }
                // Requests already written on this connection get no reply any more.
                Iterator<Pending> it = pending.values().iterator();
                while (it.hasNext()) {
                    Pending q = it.next();
                    if (q.written) {
                        it.remove();
                        lost.add(q);
                    }
                }
            }
            failAll(lost, ERR_CONNECTION_LOST);
            setStatus(STATUS_DISCONNECTED, gen);
        }
        return up;
    }

    private static void handleKick(int gen, final int code) {
        ZLog.logI(TAG, "server disconnected the session, code:" + code);
        final Callback c;
        synchronized (lock) {
            c = callback;
            if (gen == generation) {
                running = false;
            }
        }
        if (c != null) {
            callbacks.execute(new Runnable() {
                @Override
                public void run() {
                    c.onServerDisconnect(code);
                }
            });
        }
    }

    private static boolean statusOk(String json) {
        if (json == null) {
            return false;
        }
        try {
            return new org.json.JSONObject(json).optInt("status") == 0;
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    // ---- state and callbacks -------------------------------------------------------------------

    private static void setStatus(int s) {
        synchronized (lock) {
            if (status == s) {
                return;
            }
            status = s;
            notifyState(s);
        }
    }

    private static void setStatus(int s, int gen) {
        synchronized (lock) {
            if (gen != generation || status == s) {
                return;
            }
            status = s;
            notifyState(s);
        }
    }

    /** Called with lock held; the listener runs on the callback thread. */
    private static void notifyState(final int s) {
        final Callback c = callback;
        if (c != null) {
            callbacks.execute(new Runnable() {
                @Override
                public void run() {
                    c.onConnectStateChanged(s);
                }
            });
        }
    }

    private static void deliver(final Pending p, final int code, final String resp) {
        if (p.listener == null) {
            return;
        }
        callbacks.execute(new Runnable() {
            @Override
            public void run() {
                p.listener.onSendResp(code, resp == null ? "" : resp);
            }
        });
    }

    private static void failAll(List<Pending> list, int code) {
        for (Pending p : list) {
            deliver(p, code, "");
        }
    }

    private static void expireRequests() {
        List<Pending> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (lock) {
            Iterator<Pending> it = pending.values().iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                if (p.deadline <= now) {
                    it.remove();
                    expired.add(p);
                }
            }
        }
        for (Pending p : expired) {
            ZLog.logI(TAG, "request timed out: " + p.path);
            deliver(p, netTypeNow() == 3 ? ERR_NO_NETWORK : ERR_TIMEOUT, "");
        }
    }

    private static int netTypeNow() {
        synchronized (lock) {
            return netType;
        }
    }

    // ---- frames --------------------------------------------------------------------------------

    private static final class Frame {
        byte kind;
        int seq;
        int code;
        String a;
        String b;
    }

    /** Called with lock held. A failed write closes the socket; the reader then fails the request. */
    private static void writeLocked(Pending p) {
        if (out == null) {
            return;
        }
        try {
            p.written = true;
            writeFrame(out, encodeRequest(p.seq, p.path, p.json, p.bytes));
        } catch (IOException e) {
            ZLog.logI(TAG, "write failed: " + e);
            closeSocketLocked();
        }
    }

    private static byte[] encodeRequest(int seq, String path, String json, byte[] bytes) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buf);
        d.writeByte(KIND_REQUEST);
        d.writeInt(seq);
        writeStr(d, path);
        writeStr(d, json);
        if (bytes == null) {
            d.writeInt(-1);
        } else {
            d.writeInt(bytes.length);
            d.write(bytes);
        }
        d.flush();
        return buf.toByteArray();
    }

    private static void writeFrame(DataOutputStream o, byte[] body) throws IOException {
        o.writeInt(body.length);
        o.write(body);
        o.flush();
    }

    private static Frame readFrame(DataInputStream in) throws IOException {
        int len = in.readInt();
        if (len < 5) {
            throw new IOException("bad frame length " + len);
        }
        byte[] body = new byte[len];
        in.readFully(body);
        DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(body));
        Frame f = new Frame();
        f.kind = d.readByte();
        f.seq = d.readInt();
        if (f.kind == KIND_RESPONSE) {
            f.code = d.readInt();
            f.a = readStr(d);
        } else if (f.kind == KIND_PUSH) {
            f.a = readStr(d);
            f.b = readStr(d);
        } else if (f.kind == KIND_KICK) {
            f.code = d.readInt();
        }
        return f;
    }

    private static void writeStr(DataOutputStream d, String s) throws IOException {
        if (s == null) {
            d.writeInt(-1);
            return;
        }
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        d.writeInt(b.length);
        d.write(b);
    }

    private static String readStr(DataInputStream d) throws IOException {
        int n = d.readInt();
        if (n < 0) {
            return null;
        }
        byte[] b = new byte[n];
        d.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static void closeSocketLocked() {
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
            out = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static java.util.concurrent.ThreadFactory daemon(final String name) {
        return new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }
}
