/*
 * Switches the app between server environments by writing HTTP endpoint and signing values into
 * GameHttpClient's static fields, the TCP host into hostInfo, and an environment enum into
 * AppConfigStore. initialize always selects environment 1. switchEnvironment saves the choice
 * under the NowEnvironment preference before applying it. Every value here is process-wide static
 * state, so each call overwrites what earlier ones set.
 */
package unnamed;

import android.content.Context;

import com.ralrelio.component.base.network.TCPHostInfo;

public class EnvironmentConfig {
    /**
     * Replaced on each applyEnvironment call and null until the first one.
     */
    public static TCPHostInfo hostInfo;
    /**
     * Assigned only by initialize in this class.
     */
    public static int envId;
    // appended to the stored account keys, so each environment keeps its own accounts
    public static String keySuffix = "";

    public static void applyEnvironment(int envId) {
        // Id 0 and any unknown id pick test settings. Id 1 picks release settings, split into two
        // variants by AccountUtils.isDomestic.
        switch (envId) {
            case 0:
                GameHttpClient.pathPrefix = "http://staging.example/";
                GameHttpClient.appKey = "TEST_SECRET_1";
                GameHttpClient.apiSecret = "TEST_SECRET_2";
                GameHttpClient.signSalt = "TEST_SECRET_1";
                hostInfo = new TCPHostInfo("203.0.113.10", "staging.example", 4321,
                        false, "TEST_TCP_SECRET_1", "TEST_TCP_SECRET_2");
                AppConfigStore.INSTANCE.setConfig(ServerEnvironment.TEST);
                break;
            case 1:
                if (AccountUtils.isDomestic()) {
                    GameHttpClient.pathPrefix = "https://gateway.domestic.example/";
                    GameHttpClient.appKey = "RELEASE_SECRET_1";
                    GameHttpClient.apiSecret = "RELEASE_SECRET_2";
                    GameHttpClient.signSalt = "RELEASE_SECRET_3";

                    hostInfo = new TCPHostInfo("203.0.113.10", "tcp.domestic.example", 8080,
                            false, "RELEASE_TCP_SECRET_1", "RELEASE_TCP_SECRET_2");
                    AppConfigStore.INSTANCE.setConfig(ServerEnvironment.RELEASE);
                } else {
                    GameHttpClient.pathPrefix = "https://gateway.overseas.example/";
                    GameHttpClient.appKey = "RELEASE_SECRET_1";
                    GameHttpClient.apiSecret = "RELEASE_SECRET_2";
                    GameHttpClient.signSalt = "RELEASE_SECRET_3";

                    hostInfo = new TCPHostInfo("203.0.113.10", "tcp.overseas.example", 8080,
                            false, "RELEASE_TCP_SECRET_1", "RELEASE_TCP_SECRET_2");
                    AppConfigStore.INSTANCE.setConfig(ServerEnvironment.OVERSEA_RELEASE);
                }

                break;
            // Same as case 0 except for the first TCPHostInfo argument, which here repeats the
            // host name.
            default:
                GameHttpClient.pathPrefix = "http://staging.example/";
                GameHttpClient.appKey = "TEST_SECRET_1";
                GameHttpClient.apiSecret = "TEST_SECRET_2";
                GameHttpClient.signSalt = "TEST_SECRET_1";
                hostInfo = new TCPHostInfo("staging.example", "staging.example", 4321,
                        false, "TEST_TCP_SECRET_1", "TEST_TCP_SECRET_2");
                AppConfigStore.INSTANCE.setConfig(ServerEnvironment.TEST);
                break;
        }
        // Only id 1 keeps unsuffixed keys; for example, id 0 or id 7 yields "_test".
        keySuffix = envId == 1 ? "" : "_test";
        // Runs after the switch, so the property, when set, wins over every branch; when it is
        // absent, the branch's prefix stays.
        GameHttpClient.pathPrefix = System.getProperty("ralrelio.baseUrl", GameHttpClient.pathPrefix); // local stand-in server, set by the start and tests
    }

    public static void initialize(Context context) {
        // envId is assigned after applyEnvironment, which reads only its argument.
        applyEnvironment(1);
        envId = 1;
    }


    public static void switchEnvironment(int envId) {
        Context context = AppContextProvider.appContext;
        // Unknown ids do nothing: no toast, no preference write and no reconfiguration.
        switch (envId) {
            case 0:
                ToastHelper.INSTANCE.show(context, "云测试环境");
                // Case 0 writes only NowEnvironment and leaves IsSim and the DNS preferences
                // untouched.
                PreferenceUtils.putValue(context, "NowEnvironment", envId);

                applyEnvironment(envId);
                break;
            case 1:
                ToastHelper.INSTANCE.show(context, "线上环境");
                PreferenceUtils.putValue(context, "NowEnvironment", envId);

                applyEnvironment(envId);
                // This always stores false, because envId is 1 in this branch. The DNS preferences
                // are cleared only after the new endpoints are in place.
                PreferenceUtils.putValue("IsSim", Boolean.valueOf(envId == 2));
                HttpDnsManager.getInstance().clearPrefs();
                break;
            case 2:
                ToastHelper.INSTANCE.show(context, "仿真环境");
                // the simulation environment uses the release configuration
                PreferenceUtils.putValue(context, "NowEnvironment", 1);

                applyEnvironment(1);
                // Stores true, which is what tells the simulation environment apart from case 1 in
                // preferences, since both apply id 1.
                PreferenceUtils.putValue("IsSim", Boolean.valueOf(envId == 2));
                HttpDnsManager.getInstance().clearPrefs();
                break;
            default:
                break;
        }
    }
}
