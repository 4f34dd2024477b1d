/*
 * Fetches weather data through a request manager and passes the result to every registered
 * listener. A single shared instance is created lazily, and each listener is held at most once. On
 * success it also caches the response for the current user and records an update time in
 * preferences; on failure it only forwards the error.
 */
package unnamed;


import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class WeatherManager
{
  public ArrayList<WeatherListener> listeners = new ArrayList();
  /**
   * Declared volatile so the double-checked lock in getInstance publishes a fully built instance.
   */
  public static volatile WeatherManager instance;
  
  /**
   * Static accessor the anonymous callbacks below use to reach this manager's list.
   */
  public static ArrayList getListeners(WeatherManager manager)
  {
    return manager.listeners;
  }
  
  public static WeatherManager getInstance()
  {
    if (instance == null) {
      synchronized (WeatherManager.class)
      {
        if (instance == null)
        {
          instance = new WeatherManager();
        }
      }
    }
    return instance;
  }
  
  public void fetchWeather(final RequestManager requestManager, Map<String, String> params)
  {
    requestManager.requestWithCallback("chsWeather/getWeather", params, JSONObject.class, Boolean.valueOf(true), Boolean.valueOf(true), new SuccessCallback()
    {
      @Override
      public void onSuccess(Object response)
      {
        // Listeners are notified before the update time and the cached response are written.
        Iterator localIterator = WeatherManager.getListeners(WeatherManager.this).iterator();
        while (localIterator.hasNext()) {
          ((WeatherListener)localIterator.next()).onWeatherLoaded(response);
        }
        // Current time shifted by the stored time difference.
        long updateTime = PreferenceUtils.getValue(requestManager.getContextRef().get(), "PreferenceTimeDiff", 0L).longValue() * 1000L + System.currentTimeMillis();
        // The stored difference defaults to 0 and is multiplied by 1000 before it is added to the
        // millisecond clock.
        PreferenceUtils.putValue(requestManager.getContextRef().get(), "UpdateWeatherTime", updateTime);
        // The raw response text is cached under a key that includes the current user's id, so each
        // user keeps a separate copy.
        PreferenceUtils.putValue(requestManager.getContextRef().get(), "WeatherDate_" + UserInfoManager.instance.getUserId(), response.toString());
      }
    }, new ErrorHandler()
    {
      @Override
      public void onError(BaseHTTPClient.ApiError error)
      {
        Iterator localIterator = WeatherManager.getListeners(WeatherManager.this).iterator();
        while (localIterator.hasNext()) {
          ((WeatherListener)localIterator.next()).onWeatherFailed(error);
        }
      }
    });
  }
  
  public void addListener(WeatherListener listener)
  {
    // The contains check keeps each listener registered once, so it is notified once per result.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }
  
  public void clearListeners()
  {
    listeners.clear();
  }
  
  public void removeListener(WeatherListener listener)
  {
    listeners.remove(listener);
  }
}
