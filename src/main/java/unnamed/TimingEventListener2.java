/*
 * Times each call and reports the result through MonitorBuilder's callback. FACTORY gives every
 * call its own listener with a sequential id and a start time. The event hooks forward to the
 * superclass and then to logEvent. Only the DNS end, call end and call failure add text to a
 * per-call log that begins with the route and id. The end or failure hook sends the whole log as a
 * StatisticHttpEvent. The other hooks compute an elapsed time but record nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class TimingEventListener2 extends EventListener {

    public final long callId;
    /**
     * The System.nanoTime reading taken when FACTORY created this listener. Every time in logEvent
     * is measured from it.
     */
    public final long startNanos;

    public StringBuilder log;
    /**
     * The offset of dnsStart from startNanos, not a duration. The DNS end subtracts it to get the
     * lookup time.
     */
    public long dnsNanos;

    public final static Factory FACTORY = new Factory() {
        // Starts at 1 and is atomic, so listeners created on different threads still get distinct,
        // increasing ids.
        public final AtomicLong counter = new AtomicLong(1L);
        @Override
        public EventListener create(Call call) {
            long callId = counter.getAndIncrement();
            return new TimingEventListener2(callId, call.request().route(), System.nanoTime());
        }
    };

    public TimingEventListener2(long callId, Route route, long startNanos) {
        this.callId = callId;
        this.startNanos = startNanos;
        // The log starts as the route, a space, the id and a colon, such as route 7:, and entries
        // are appended after it.
        log = new StringBuilder(route.toString()).append(" ").append(callId).append(":");
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        logEvent("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        logEvent("callFailed");
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        logEvent("callStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        logEvent("connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        logEvent("connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        logEvent("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        logEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        logEvent("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // Passes dnsDuration rather than the event's own name because logEvent keys the DNS entry
        // on that string.
        logEvent("dnsDuration");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // Records only where DNS started; nothing is logged until dnsEnd.
        dnsNanos = System.nanoTime() - startNanos;
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        logEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        logEvent("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, HttpRequest request) {
        super.requestHeadersEnd(call, request);
        logEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        logEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        logEvent("responseBodyEnd byteCount: " + byteCount);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        logEvent("responseBodyStart");
    }

    @Override
    public void responseHeadersEnd(Call call, Response2 response2) {
        super.responseHeadersEnd(call, response2);
        logEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        logEvent("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        logEvent("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        logEvent("secureConnectStart");
    }

    public final void logEvent(String name) {
        long timeNanos = System.nanoTime() - startNanos;
        // For example, dnsStart at 2,000,000 ns and dnsEnd at 5,500,000 ns after startNanos give
        // 3,500,000 ns, formatted as 3.500ms.
        if (name.equals("dnsDuration")) {
            timeNanos -= dnsNanos;
            log.append(String.format(Locale.CHINA, "DNS耗时: %.3fms", timeNanos / 1e6)).append("; ");
        }
        // Both end hooks append the total since creation, such as 12,345,678 ns as 12.346ms. They
        // then send the whole log, including any DNS entry, to the callback. Locale.CHINA keeps
        // the decimal separator a dot.
        if (name.equalsIgnoreCase("callEnd") || name.equalsIgnoreCase("callFailed")) {
            log.append(String.format(Locale.CHINA, "总耗时: %.3fms", timeNanos / 1e6)).append("; ");
            MonitorBuilder.getInstance().getCallback().onEvent("StatisticHttpEvent", log.toString());
        }
    }
}
