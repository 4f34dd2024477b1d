/*
 * Keeps an xUtils SQLite cache of HTTP data in which RECEIVE rows hold a response body keyed by
 * path and params, and SEND rows hold params for a path that is waiting to be sent. One CacheInfo
 * row records the app version and user id, and checkAppVersion wipes every row when either of them
 * changes. start loads the SEND rows into pendingCaches and sends them one at a time through
 * RequestManager; each completion, success or failure, deletes that row and starts the next.
 * activeRequests tracks in-flight clients so that start and stop can cancel them, and a
 * connectivity receiver is registered by start and unregistered by stop.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.model.httpCache.CacheContent;
import com.ralrelio.component.base.model.httpCache.CacheInfo;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class HttpCacheManager {

  /**
   * Stays null if opening the database throws DbException in the constructor.
   */
  public DbManager db;
  /**
   * SEND rows loaded by start; the head of the list is the entry currently being sent, and
   * finishCache removes it and sends the new head.
   */
  public List<CacheContent> pendingCaches;
  public BroadcastReceiver networkReceiver;
  /**
   * Clients returned by requestWithCallback in sendCache; finishCache removes the matching client,
   * and start and stop cancel and clear all of them.
   */
  public ArrayList<GameHttpClient> activeRequests = new ArrayList<>();

  public static HttpCacheManager instance = null;

  public RequestManager requestManager;

  public HttpCacheManager() {
    // Opens HttpCache.db at schema version 1; write-ahead logging is switched on each time it
    // opens, so reads can run alongside a write.
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
        .setDbName("HttpCache.db")
        .setDbVersion(1)
        .setDbOpenListener(new DbManager.DbOpenListener() {
          @Override
          public void onDbOpened(DbManager db) {
            // 开启WAL
            db.getDatabase().enableWriteAheadLogging();
          }
        });

    try {
      db = org.xutils.x.getDb(daoConfig);
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates the shared instance on the first call; later calls return that same object.
   */
  public static HttpCacheManager getInstance() {
    if (instance == null) {
      instance = new HttpCacheManager();
    }
    return instance;
  }

  /**
   * 根据请求路径和参数，在本地数据寻找缓存
   */
  public CacheContent findCache(String path, String paramsStr, String cacheType) {
    // Returns the first row matching path, params and cacheType exactly, or null when none matches
    // or the query throws.
    CacheContent cacheContent = null;
    try {
      cacheContent = db.selector(CacheContent.class).where(
          WhereBuilder.b("path", "=", path)
              .and("params", "=", paramsStr))
          .and("cacheType", "=", cacheType)
          .findFirst();
    } catch (DbException e) {
      e.printStackTrace();
    }
    return cacheContent;
  }

  /**
   * 判断程序版本是否变化，或者用户是否切换。如果是，就将本地缓存清除
   */
  public void checkAppVersion(Context context) {
    try {
      UserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
      // Without a logged-in uid nothing is compared or reset, so the stored cache stays as it is.
      if (userInfo == null || userInfo.getUid() == null) {
        return;
      }
      CacheInfo cacheInfo = db.findFirst(CacheInfo.class);
      PackageManager pm = context.getPackageManager();
      PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
      String appVersion = packageInfo.versionName;
      if (cacheInfo != null) {
        String cacheAppVersion = cacheInfo.getAppVersion();
        // app版本不同，清理缓存
        if (cacheAppVersion.compareTo(appVersion) != 0) {
          resetCache(appVersion, userInfo.getUid(), 0, cacheAppVersion);
        }
        // 用户不同，清理缓存
        if (!userInfo.getUid().equals(cacheInfo.getUserId())) {
          resetCache(appVersion, userInfo.getUid(), 1, cacheAppVersion);
        }
      } else {
        // 如果上次缓存为空，则当前 app 和 用户信息存入数据库
        resetCache(appVersion, userInfo.getUid(), 0, null);
      }
    } catch (DbException e) {
      e.printStackTrace();
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * 清理缓存
   */
  public final void resetCache(String appVersion, String userId, int logoutCode, String cacheAppVersion) {
    try {
      db.delete(CacheContent.class);
      db.delete(CacheInfo.class);

      CacheInfo newCache = new CacheInfo();
      newCache.setAppVersion(appVersion);
      newCache.setUserId(userId);
      db.save(newCache);
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  /**
   * Upsert for RECEIVE rows: an existing row for path and params is rewritten only when the body
   * text differs; a missing row is inserted.
   */
  public void saveReceiveCache(String path, String paramsStr, String receiveCache) {
    try {
      CacheContent content = db.selector(CacheContent.class).where(
          WhereBuilder.b("path", "=", path)
              .and("params", "=", paramsStr))
          .and("cacheType", "=", "RECEIVE")
          .findFirst();
      if (content != null && !content.getReceiveCache().equals(receiveCache)) {
        content.setReceiveCache(receiveCache);
        db.update(content, "receiveCache");
      } else if (content == null) {
        CacheContent cacheContent = new CacheContent();
        cacheContent.setPath(path);
        cacheContent.setParamsStr(paramsStr);
        cacheContent.setCacheType("RECEIVE");
        cacheContent.setReceiveCache(receiveCache);
        db.save(cacheContent);
      }
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  /**
   * SEND rows are looked up by path alone, so calling with ("a", "{x:1}") and then ("a", "{x:2}")
   * leaves one row holding {x:2}.
   */
  public void saveSendCache(final String path, String paramsStr) {
    try {
      CacheContent content = db.selector(CacheContent.class).where(
          WhereBuilder.b("path", "=", path)).and("cacheType", "=", "SEND").findFirst();
      if (content != null && !paramsStr.equals(content.getParamsStr())) {
        content.setParamsStr(paramsStr);
        db.update(content, "params");
      } else if (content == null) {
        CacheContent cacheContent = new CacheContent();
        cacheContent.setPath(path);
        cacheContent.setParamsStr(paramsStr);
        cacheContent.setCacheType("SEND");
        db.save(cacheContent);
      }
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  public void start(Context context) {
    ConfigManager.INSTANCE.init(context);
    try {
      pendingCaches = db.selector(CacheContent.class).where("cacheType", "=", "SEND").findAll();

      // sendCache calls requestManager, so it must exist before the first send below.
      if (requestManager == null) {
        requestManager = new RequestManager(context);
      }

      // 取消正在进行的请求
      if (activeRequests.size() != 0) {
        Iterator<GameHttpClient> iterator = activeRequests.iterator();
        while (iterator.hasNext()) {
          GameHttpClient httpClient = iterator.next();
          httpClient.cancelRequests();
          // Removal goes through the iterator, which avoids ConcurrentModificationException during
          // the loop.
          iterator.remove();
        }
      }
      if (pendingCaches != null && pendingCaches.size() > 0) {
        // Only the head is sent here; each later entry is started from finishCache.
        sendCache(pendingCaches.get(0));
      }
    } catch (DbException e) {
      e.printStackTrace();
    }

    // This is outside the try, so the receiver is registered even when loading the pending rows
    // failed.
    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    if (networkReceiver == null)
      networkReceiver = new ConnectivityReceiver();
    context.getApplicationContext().registerReceiver(networkReceiver, intentFilter);
  }

  /**
   * Cancels and forgets in-flight requests and unregisters the receiver; pendingCaches is left as
   * is, and the next start reloads it from the database anyway.
   */
  public void stop(Context context) {
    // 取消正在进行的请求
    if (activeRequests.size() != 0) {
      Iterator<GameHttpClient> iterator = activeRequests.iterator();
      while (iterator.hasNext()) {
        GameHttpClient httpClient = iterator.next();
        httpClient.cancelRequests();
        iterator.remove();
      }
    }

    if (networkReceiver != null) {
      context.getApplicationContext().unregisterReceiver(networkReceiver);
    }
  }

  public final void sendCache(final CacheContent cacheContent) {
    try {
      // The stored params string must be a JSON object; if it does not parse, no request is made
      // from here.
      Map pars = jsonToMap(new JSONObject(cacheContent.getParamsStr()));
      if (pars != null) {
        // Both outcomes route to finishCache, so a failed send is finished the same way as a
        // successful one.
        GameHttpClient client = requestManager.requestWithCallback(cacheContent.getPath(),
            pars,
            null,
            Boolean.valueOf(false),
            Boolean.valueOf(false),
            new SuccessCallback() {
              @Override
              public void onSuccess(Object result) {
                HttpCacheManager.handleCacheResult(HttpCacheManager.this, cacheContent, true);
              }
            },
            new ErrorHandler() {
              @Override
              public void onError(BaseHTTPClient.ApiError error) {
                HttpCacheManager.handleCacheResult(HttpCacheManager.this, cacheContent, false);
              }
            });
        // Recorded so that finishCache can find and drop this client, and so that start and stop
        // can cancel it.
        activeRequests.add(client);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public static void handleCacheResult(HttpCacheManager manager, CacheContent cacheContent, boolean success) {
    manager.finishCache(cacheContent, success);
  }

  /**
   * Finds the active client for this entry, removes it, deletes the SEND row, drops the entry from
   * pendingCaches and sends the next head; the break right after remove keeps the for-each from
   * throwing ConcurrentModificationException.
   */
  public final void finishCache(CacheContent cacheContent, boolean success) {
    try {
      Map pars = jsonToMap(new JSONObject(cacheContent.getParamsStr()));
      for (GameHttpClient httpClient : activeRequests) {
        // A client belongs to this entry when its path is equal and its getParams() equals the map
        // parsed again from the stored JSON.
        if (httpClient.getPath().equals(cacheContent.getPath()) && pars != null && pars.equals(httpClient.getParams())) {
          activeRequests.remove(httpClient);
          break;
        }
      }

      // Runs on failure too, so a failed send is not retried from the database.
      deleteSentCache(cacheContent.getPath(), cacheContent.getParamsStr());
      // The callback holds the same object that was taken from pendingCaches, so this removes the
      // head that was just sent.
      pendingCaches.remove(cacheContent);
      if (pendingCaches.size() > 0) {
        sendCache(pendingCaches.get(0));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 删除本地的发送缓存数据
   */
  public final void deleteSentCache(String path, String paramsStr) {
    // Matches params exactly; if saveSendCache replaced the params while the send was in flight,
    // the updated row no longer matches and stays for a later start.
    try {
      db.delete(CacheContent.class, WhereBuilder.b("path", "=", path).and("params", "=", paramsStr)
          .and("cacheType", "=", "SEND"));
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  /**
   * Copies only top-level keys, each value as its toString, e.g. {"id":5,"tags":[1,2]} becomes
   * id→"5" and tags→"[1,2]"; returns null if reading a value throws JSONException.
   */
  public static Map jsonToMap(JSONObject json) {
    Map<String,String> map = null;
    try {
      map = new HashMap();
      Iterator keys = json.keys();
      while (keys.hasNext()) {
        String key = (String) keys.next();
        String value = json.get(key).toString();
        map.put(key, value);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
    return map;
  }

}
