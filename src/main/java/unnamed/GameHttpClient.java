/*
 * Builds signed API requests and turns the server's JSON replies into listener callbacks. postJson
 * and postWithFiles record the caller's path and params, report code -2 when offline and a
 * listener is set, copy the params into a key-sorted TreeMap, add the device and app fields plus
 * an MD5 token, and pass the prefixed path to the base client. onSuccess reads status, data and
 * message, syncs the clock on 201 and posts a logout event on 404. The static fields are shared by
 * every instance, while reset clears the per-request fields.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralrelio.component.base.model.event.LogoutEvent;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameHttpClient extends BaseHTTPClient {

  /**
   * Prepended to every path passed to postJson and postWithFiles.
   */
  public static String pathPrefix;

  /**
   * Refreshed from the package manager on each signing call; if that lookup fails, the previous
   * value is sent, which is null at first.
   */
  public static String storeAppVersion;

  public static String channelId;

  public static String appKey;

  public static String signSalt;

  public static String apiSecret;

  /**
   * Path and caller's params of the latest request, without the common fields; getPath and
   * getParams return them.
   */
  public String requestPath;

  public Map requestParams;

  public RequestHandler requestHandler;

  public ChatParam chatParam;

  public static void addCommonParams(Map<String, Object> map) {
    addCommonParamsAndSign(map, null);
  }

  /**
   * Adds the common fields to map in place and signs it; a null map is ignored. Boolean values
   * become 1 or 0 before hashing, so the token sees 1 rather than true.
   */
  public static void addCommonParamsAndSign(Map<String, Object> map, String salt) {
    if (map == null) {
      return;
    }
    if (!ChannelUtil.isCheeseFlavor()) {
      map.put("locale", LocaleUtils.INSTANCE.getLocaleName(appContext));
    }
    map.put("system_type", "android");
    map.put("channel_type", ChannelUtil.getChannel(appContext));
    map.put("device_name", Build.MANUFACTURER + ' ' + Build.MODEL);
    map.put("system_version", Build.VERSION.RELEASE);
    map.put("network", DeviceUtils.getNetworkType(appContext));
    map.put("carrier", DeviceUtils.getCarrier(appContext));
    map.put("resolution", DeviceUtils.getResolution(appContext));
    map.put("density", appContext.getResources().getDisplayMetrics().density);
    // root is added only on rooted devices; otherwise the key is absent, not 0.
    if (DeviceUtils.isRooted()) {
      map.put("root", "1");
    }
    try {
      PackageInfo packageInfo =
          appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
      storeAppVersion = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    map.put("store_app_version", storeAppVersion);
    map.put("patch_version", PreferenceHelper.readValue(appContext, "PreferencePatchVersion", "0"));
    map.put("app_version", "187");
    map.put("device_id", DeviceUtils.getDeviceId(appContext));
    map.put("time_zone", TimeZone.getDefault().getID());
    // Timestamp in seconds: local seconds plus the offset stored in preferences, e.g. offset 10 at
    // local 990 gives 1000.
    long currentTimeMillis = System.currentTimeMillis() / 1000;
    map.put("timestamp", PreferenceHelper.readValue(appContext, "PreferenceTimeDiff", 0L).longValue() + currentTimeMillis);
    map.put("network_delay", PreferenceHelper.readValue(appContext, "DelayTime", -1).intValue());
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      if (entry.getValue() instanceof Boolean) {
        entry.setValue(Boolean.TRUE.equals(entry.getValue()) ? 1 : 0);
      }
    }
    // The token is the hash of all non-null values followed by the salt
    StringBuffer stringBuffer = new StringBuffer();
    for (Map.Entry<String, Object> entry2 : map.entrySet()) {
      if (entry2.getValue() != null) {
        stringBuffer.append(entry2.getValue());
      }
    }
    // Values are joined with no separator in the map's iteration order, so a TreeMap gives key
    // order. The token is put after hashing, so it is not part of its own input; values a and b
    // with salt s hash the string abs.
    stringBuffer.append(salt == null ? signSalt : salt);
    map.put("token", StringUtils.md5(stringBuffer.toString()));
  }

  @Override
  public void onSuccess(JSONObject response, Class cls) {
    if (this.listener == null) {
      return;
    }
    try {
      int status = response.getInt("status");
      Object data = response.get("data");
      if (status == 0) {
        // Status 0 is success. When data's class differs from a non-null cls, the listener gets a
        // new cls instance from its no-argument constructor instead of data.
        if (data.getClass() != cls && cls != null) {
          this.listener.onResult(cls.newInstance(), null);
        } else {
          this.listener.onResult(data, null);
        }
      } else {
        String message = response.getString("message");
        ApiError apiError = new ApiError(message, status, data);
        // Every non-zero status reaches the listener with data and an ApiError; 201 and 404
        // trigger their side effects first.
        if (apiError.code == 201) {
          // The server returned its own time; store the offset to the local clock
          if (data instanceof Number) {
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            // Offset is server seconds minus local seconds, e.g. 1000 from the server at local 990
            // gives 10.
            Long parseLong = Long.parseLong(data.toString());
            TimeUtil.setTimeDiff(Long.valueOf(parseLong.longValue() - currentTimeMillis));
            TimeUtil.setTimeDiff2(parseLong);
          }
        } else if (apiError.code == 404) {
          EventBus.getDefault().post(new LogoutEvent());
        }
        this.listener.onResult(data, apiError);
      }
    } catch (JSONException e) {
      // Reached when status or data is missing, or message is missing on a non-zero status.
      this.listener.onResult(null, new ApiError(e));
    } catch (InstantiationException e) {
      e.printStackTrace();
      this.listener.onResult(null, new ApiError(new JSONException(e.toString())));
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      this.listener.onResult(null, new ApiError(new JSONException(e.toString())));
    }
  }

  @Override
  public void postJson(String path, Map<String, Object> map, Class cls, boolean teenagerMode) {
    this.requestPath = path;
    this.requestParams = map;
    // Offline with a listener set: reports code -2 and sends nothing.
    if (!ConfigManager.isNetworkAvailable(appContext)) {
      if (this.listener != null) {
        this.listener.onResult(null, new ApiError("", -2, null));
        return;
      }
    }
    // The copy keeps the caller's map free of common fields and sorts its keys, which fixes the
    // token's input order; a null map becomes empty.
    TreeMap treeMap = map != null ? new TreeMap(map) : new TreeMap();
    Logger.e(treeMap.toString(), "path is ~ " + pathPrefix + path + "\nrequest params is ~ ");
    addCommonParams(treeMap);
    super.postJson(pathPrefix + path, treeMap, cls, teenagerMode);
  }

  @Override
  public void postWithFiles(String path, Map<String, Object> map, Map<String, Object> files, Class cls) {
    this.requestPath = path;
    this.requestParams = map;
    if (!ConfigManager.isNetworkAvailable(appContext)) {
      if (this.listener != null) {
        this.listener.onResult(null, new ApiError("", -2, null));
        return;
      }
    }
    TreeMap treeMap = map != null ? new TreeMap(map) : new TreeMap();
    Logger.e(treeMap.toString(), "path is ~ " + pathPrefix + path + "\nrequest params is ~ ");
    addCommonParams(treeMap);
    super.postWithFiles(pathPrefix + path, treeMap, files, cls);
  }

  public Map getParams() {
    return this.requestParams;
  }

  public String getPath() {
    return this.requestPath;
  }

  /**
   * Sent through postJson with teenagerMode false, so it is prefixed and signed the same way.
   */
  public void requestGet(String path, Map<String, Object> map, Class cls) {
    postJson(path, map, cls, false);
  }

  /**
   * Clears the request so the pool can hand it out again.
   */
  public void reset() {
    this.listener = null;
    this.requestPath = null;
    this.requestParams = null;
  }
}
