package unnamed;

import com.ralrelio.httpdns.model.DnsResult;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a host name for HttpDnsManager. The HTTP DNS service the app used can't be reached
 * here: this answers for this machine only (an address literal or "localhost"), with a time to
 * live as the service gave, and returns null, as an unreachable service does, for any other
 * name. Answers are kept until they expire or clearHost drops them.
 */
public final class HttpDnsClient {
    /** Seconds an answer is kept. */
    private static final long TTL_SECONDS = 600L;
    private static final Map<String, DnsResult> cache = new HashMap<>();

    private HttpDnsClient() {
    }

    /**
     * Returns null when the name can't be resolved. The simulation flag keeps its answers apart.
     */
    public static synchronized DnsResult resolve(String hostname, boolean useSimulation) {
        if (hostname == null) {
            return null;
        }
        String key = (useSimulation ? "sim:" : "") + hostname;
        long now = System.currentTimeMillis() / 1000L;
        DnsResult cached = cache.get(key);
        if (cached != null && cached.expireTimestamp > now) {
            cached.currentTimestamp = now;
            return cached;
        }
        if (!isLocal(hostname)) {
            return null;
        }
        InetAddress[] addresses;
        try {
            addresses = InetAddress.getAllByName(hostname);
        } catch (UnknownHostException | SecurityException e) {
            return null;
        }
        DnsResult result = new DnsResult();
        result.ips = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            result.ips[i] = addresses[i].getHostAddress();
        }
        result.currentTimestamp = now;
        result.expireTimestamp = now + TTL_SECONDS;
        cache.put(key, result);
        return result;
    }

    private static boolean isLocal(String hostname) {
        return hostname.equalsIgnoreCase("localhost")
                || hostname.matches("[0-9.]+")
                || (hostname.indexOf(':') >= 0 && hostname.matches("[0-9a-fA-F:.\\[\\]]+"));
    }

    public static synchronized void clearHost(String host) {
        cache.remove(host);
        cache.remove("sim:" + host);
    }
}
