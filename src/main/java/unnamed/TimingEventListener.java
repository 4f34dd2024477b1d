/*
 * Per-call OkHttp listener that builds one timing line per request and hands it to the monitor
 * callback when the call ends or fails. FACTORY gives each call a sequential id, its URL and a
 * start time. Every override forwards to the superclass and passes an event name to recordEvent.
 * recordEvent reacts to only three names: dnsDuration appends the DNS time, and callEnd or
 * callFailed append the total and save the whole line under the tag StatisticHttpEvent. All other
 * names only compute an elapsed time and leave the log unchanged.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class TimingEventListener extends EventListener {
    public static final Factory FACTORY = new Factory() {
        // Atomic, so calls created on different threads still get distinct ids, starting at 1.
        public final AtomicLong nextCallId = new AtomicLong(1);

        @Override
        public EventListener create(Call call) {
            // Timing starts here, when the listener is created, not at callStart.
            return new TimingEventListener(this.nextCallId.getAndIncrement(), call.request().url(), System.nanoTime());
        }
    };
    public final long callId;
    /**
     * Despite its name, it holds the offset recorded at dnsStart; without a prior dnsStart it
     * stays 0, and the DNS time then equals the time since start.
     */
    public long dnsEndNanos;
    public StringBuilder log;
    public final long startNanos;

    public TimingEventListener(long callId, HttpUrl requestTarget, long startNanos) {
        this.callId = callId;
        this.startNanos = startNanos;
        // The line begins with the URL, a space, the call id and a colon, and it keeps growing for
        // the life of the call.
        this.log = new StringBuilder(requestTarget.toString()).append(" ").append(callId).append(":");
    }

    public final void recordEvent(String event) {
        // Offsets are relative to startNanos; for example, dnsStart at 2,000,000 ns and dnsEnd at
        // 5,500,000 ns append a DNS time of 3.500ms, and a callEnd at 12,345,678 ns appends a
        // total of 12.346ms.
        long nanoTime = System.nanoTime() - this.startNanos;
        if (event.equals("dnsDuration")) {
            long dnsNanos = nanoTime - this.dnsEndNanos;
            StringBuilder sb = this.log;
            Locale locale = Locale.CHINA;
            double dnsTime = dnsNanos;
            Double.isNaN(dnsTime);
            sb.append(String.format(locale, "DNS耗时: %.3fms", Double.valueOf(dnsTime / 1000000.0d))).append("; ");
        }
        // Case-insensitive match, unlike the exact match for dnsDuration; the log is saved but not
        // cleared.
        if (event.equalsIgnoreCase("callEnd") || event.equalsIgnoreCase("callFailed")) {
            StringBuilder sb = this.log;
            Locale locale = Locale.CHINA;
            double totalTime = nanoTime;
            Double.isNaN(totalTime);
            sb.append(String.format(locale, "总耗时: %.3fms", Double.valueOf(totalTime / 1000000.0d))).append("; ");
            MonitorBuilder.getInstance().getCallback().saveMessage("StatisticHttpEvent", this.log.toString());
        }
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        recordEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        super.callFailed(call, iOException);
        recordEvent("callFailed");
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        recordEvent("callStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        recordEvent("connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        recordEvent("connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        recordEvent("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        recordEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        recordEvent("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> list) {
        super.dnsEnd(call, domainName, list);
        recordEvent("dnsDuration");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // Records the start offset that the next dnsEnd subtracts; a second lookup on the same
        // call overwrites it and appends another DNS entry.
        this.dnsEndNanos = System.nanoTime() - this.startNanos;
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        recordEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        recordEvent("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        recordEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        recordEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // The composed name carries the byte count, so it matches none of recordEvent's three
        // names and adds nothing to the log.
        StringBuilder sb = new StringBuilder();
        sb.append("responseBodyEnd");
        sb.append(" byteCount: " + byteCount);
        recordEvent(sb.toString());
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        recordEvent("responseBodyStart");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        recordEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        recordEvent("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        recordEvent("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        recordEvent("secureConnectStart");
    }
}
