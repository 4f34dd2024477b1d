/*
 * Lists the backend environments. Each carries an HTTP base URL, an API key, a secret key and TCP
 * connection settings, read through the fields or the getters.
 */
package unnamed;

import com.ralrelio.component.base.network.TCPHostInfo;

public enum ServerEnvironment {

    TEST("http://test.api.example/",
            "TEST_API_KEY",
            "TEST_FILE_KEY",
            "TEST_API_KEY",
            new TCPHostInfo("test.api.example", "test.api.example",
                    4321, false, "TEST_TCP_KEY", "TEST_TCP_SECRET")),

    PAY("http://pay.api.example/",
            "TEST_API_KEY",
            "TEST_FILE_KEY",
            "TEST_API_KEY",
            new TCPHostInfo("192.168.1.32", "192.168.1.104",
                    4321, true, "TEST_TCP_KEY", "TEST_TCP_SECRET")),

    RELEASE("https://api.example/",
            "YOUR_API_KEY",
            "YOUR_FILE_KEY",
            "YOUR_SECRET_KEY",
            new TCPHostInfo("203.0.113.10", "socket.api.example",
                    8080, false, "YOUR_TCP_KEY", "YOUR_TCP_SECRET")),

    OVERSEA_RELEASE("https://oversea.api.example/",
            "YOUR_API_KEY",
            "YOUR_FILE_KEY",
            "YOUR_SECRET_KEY",
            new TCPHostInfo("203.0.113.10", "socket.api.example",
                    8080, false, "YOUR_TCP_KEY", "YOUR_TCP_SECRET"));

    public final String baseUrl;
    public final String apiKey;
    public final String secretKey;
    public final TCPHostInfo tcpHostInfo;

    ServerEnvironment(String baseUrl, String apiKey, String fileDecodeKey, String secretKey, TCPHostInfo tcpHostInfo) {
        // The property is read once per constant when the enum is initialised, and every constant
        // reads the same property name, so when it is set all environments share one base URL.
        this.baseUrl = System.getProperty("ralrelio.baseUrl", baseUrl); // set by the start and tests: the local stand-in server
        this.apiKey = apiKey;
        // secretKey is taken from the fourth constructor argument.
        this.secretKey = secretKey;
        this.tcpHostInfo = tcpHostInfo;
    }

    public final String getApiKey() {
        return apiKey;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }
}
