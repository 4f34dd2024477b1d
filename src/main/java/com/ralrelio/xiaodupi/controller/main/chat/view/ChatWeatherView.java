/*
 * Chat widget that shows the weather for the user's saved city. refreshWeather reads the city
 * name, city code, last update time and a stored time offset from preferences; with no city it
 * shows a placeholder background, otherwise it either requests fresh data through WeatherManager
 * or rebuilds the weather from cached JSON. Network results arrive through onWeatherLoaded, and
 * both paths end in setWeather, which sets the labels and, once a root view is given, shows a
 * WeatherPopup. The WeatherManager listener added at construction is removed when
 * ActivityLifecycleManager reports the hosting activity destroyed.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.weather.Weather;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContextLifecycleObserver;
import unnamed.DateFormatter;
import unnamed.DeviceUtils;
import unnamed.PreferenceUtils;
import unnamed.RequestManager;
import unnamed.ActivityLifecycleManager;
import unnamed.UserInfoManager;
import unnamed.WeatherListener;
import unnamed.WeatherPopup;
import unnamed.WeatherManager;

/**
 * Weather widget for chat. It receives results from WeatherService and is registered with
 * ActivityLifecycleManager.
 */
public class ChatWeatherView extends ConstraintLayout implements WeatherListener, ContextLifecycleObserver {

    @BindView(R.id.temperature_tv)
    public XDPTextView temperatureTv;
    @BindView(R.id.weather_tv)
    public XDPTextView weatherTv;
    @BindView(R.id.weather_bg)
    public ConstraintLayout weatherBg;

    /**
     * Created on the first setWeather that has a root view and reused after that.
     */
    public WeatherPopup weatherPopup;
    /**
     * Parent for the popup; null until setRootView is called, and no popup is shown while it is
     * null.
     */
    public ViewGroup rootView;

    public ChatWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatWeatherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_weather, this, true);
        ButterKnife.bind(this);
        // Ties this view to its context's activity lifecycle, which later triggers
        // onActivityDestroy.
        ActivityLifecycleManager.getInstance().addObserver(getContext(), this);
        initView();
    }

    public final void initView() {
        // add event listener for weather response
        WeatherManager.getInstance().addListener(this);
        temperatureTv.setTypeface(Typeface.DEFAULT);
    }

    public void refreshWeather() {
        final UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        // City keys are suffixed with the user's uid, so each account keeps its own city; the
        // default name is the placeholder tested below.
        String cityName = PreferenceUtils.getValue(getContext(), "MyCity" + userInfo.getUid(), "未选择");
        String cityCode = PreferenceUtils.getValue(getContext(), "cityCode" + userInfo.getUid(), "");
        Long defaultTime = 0L;
        // With nothing stored, the update time is 0, the epoch, which falls on a different day
        // from now, so a missing value leads to a fetch.
        long updateTime = PreferenceUtils.getValue(getContext(), "UpdateWeatherTime", defaultTime).longValue();
        // The stored offset is in seconds and is added to the device clock, e.g. 3600 moves now
        // one hour later, which can change the day compared below.
        long timeDiff = PreferenceUtils.getValue(getContext(), "PreferenceTimeDiff", defaultTime).longValue() * 1000;
        long diff = System.currentTimeMillis() + timeDiff;
        Date updateDate = new Date(updateTime);
        Date nowDate = new Date(diff);

        // No city is assumed when the name is still the placeholder or the code is empty; both
        // labels are then hidden.
        if (cityName.equals("未选择") || "".equals(cityCode)) {
            weatherBg.setBackgroundResource(R.drawable.bg_chat_weather_no_city);
            temperatureTv.setVisibility(GONE);
            weatherTv.setVisibility(GONE);
        } else {
            // A network request is made only when the last update fell on another day. Its result
            // arrives later through onWeatherLoaded.
            if (!DateFormatter.isSameDay(updateDate, nowDate)) {
                // The city code is sent as info_id.
                Map<String, String> params = new HashMap<>();
                params.put("info_id", cityCode);
                WeatherManager.getInstance().fetchWeather(new RequestManager(getContext()), params);
            } else {
                String weatherDataStr = PreferenceUtils.getValue(getContext(), "WeatherDate_" + UserInfoManager.instance.getUserId(), "");
                // An empty or unparsable cache makes the JSONObject constructor throw; the
                // exception is only printed, and the labels keep their previous text.
                try {
                    JSONObject weatherJSON = new JSONObject(weatherDataStr);
                    Weather weather = new Weather(getContext(), weatherJSON);
                    setWeather(weather);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The labels become visible right away even while a fetch is pending, showing their
            // old text until onWeatherLoaded fills them.
            weatherBg.setBackgroundResource(R.drawable.bg_chat_weather);
            temperatureTv.setVisibility(VISIBLE);
            weatherTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onWeatherFailed(BaseHTTPClient.ApiError errorResponse) {
    }

    @Override
    public void onWeatherLoaded(Object data) {
        // The payload is cast to JSONObject, so any other type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) data;
        Weather weather = new Weather(getContext(), jsonObject);
        setWeather(weather);
    }

    /**
     * Both paths end here, so the popup is shown again on each call, cached ones included, while a
     * root view is set and DeviceUtils does not report popups disabled.
     */
    private void setWeather(Weather weather) {
        weatherTv.setText(weather.getWeather());
        temperatureTv.setText(weather.getMaxTmp() + "/" + weather.getMinTmp());
        if (rootView != null && !DeviceUtils.isPopupDisabled(getContext())) {
            if (weatherPopup == null) {
                weatherPopup = new WeatherPopup(getContext());
            }
            weatherPopup.show(weather, rootView);
        }
    }

    // 页面退出的时候发事件出来
    @Override
    public void onActivityDestroy() {
        // Stops WeatherManager from calling back into this view after the activity is destroyed.
        WeatherManager.getInstance().removeListener(this);
    }

    /**
     * Must be called before weather arrives for the popup to appear; until then setWeather only
     * updates the labels.
     */
    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }
}
