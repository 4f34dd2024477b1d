/*
 * Lets the user choose the city that weather is shown for, either from a fixed grid of preset
 * cities or through a paged text search on the server. Both adapters' click handlers first ask for
 * confirmation in a dialog. They then write the city code and names into per-user preferences,
 * request weather through WeatherManager and post a WeatherCityChangeEvent. The static localCities
 * list and selectedCity are shared by every instance, and updateCityText sets their isChecked
 * flags to match the stored city code. The activity listens to WeatherManager from onCreate until
 * onDestroy and closes itself when weather arrives.
 */
package com.ralrelio.xiaodupi.controller.main.school.weather;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.network.BaseHTTPClient;
import com.ralrelio.component.base.view.CommonDialog;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.event.WeatherCityChangeEvent;
import com.ralrelio.xiaodupi.model.weather.City;
import com.ralrelio.xiaodupi.model.weather.LocalCity;
import com.ralrelio.xiaodupi.model.weather.Weather;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SuccessCallback;
import unnamed.BaseBindingActivity;
import unnamed.CityListBinding;
import androidx.viewbinding.ViewBinding;
import unnamed.UserInfoManager;
import unnamed.ClickInvoker;
import unnamed.ToastHelper;
import unnamed.KeyboardUtils;
import unnamed.WeatherManager;
import de.greenrobot.event.EventBus;
import kotlin.Unit;
import unnamed.WeatherListener;
import unnamed.PreferenceUtils;

public class CityListActivity extends BaseBindingActivity implements WeatherListener {
    /**
     * Shared by all instances of the activity. The adapter reads it by index, and click handlers
     * change each item's isChecked and position in place.
     */
    public static ArrayList<LocalCity> localCities = new ArrayList<>();
    /**
     * The preset that currently shows a checkmark, or null. It is set by updateCityText and
     * saveLocalCity, and because it is static it outlives any single activity instance.
     */
    public static LocalCity selectedCity;
    public UserInfo userInfo;
    public CityListBinding binding;

    @Override
    public ViewBinding getMBinding() {
        return createViewBinding();
    }

    /**
     * Inflates the layout once and caches the result, so every later call returns the same
     * binding.
     */
    public ViewBinding createViewBinding() {
        if (binding == null) {
            binding = CityListBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    static {
        // Fills the preset list in display order. Each entry pairs a city id, sent as info_id when
        // the city is chosen, with a logo drawable and a name that appears in the confirm dialog
        // and is saved to preferences.
        LocalCity item = new LocalCity();
        item.cityId = "CN101010100";
        item.cityLogo = R.drawable.weather_city_beijing;
        item.cityName = "北京";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "CN101020100";
        item.cityLogo = R.drawable.weather_city_shanghai;
        item.cityName = "上海";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "CN101320101";
        item.cityLogo = R.drawable.weather_city_hongkong;
        item.cityName = "香港";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "CN101340101";
        item.cityLogo = R.drawable.weather_city_taipei;
        item.cityName = "台北";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "JP1850147";
        item.cityLogo = R.drawable.weather_city_tokyo;
        item.cityName = "东京";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "US3290117";
        item.cityLogo = R.drawable.weather_city_new_york;
        item.cityName = "纽约";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "GB2643741";
        item.cityLogo = R.drawable.weather_city_london;
        item.cityName = "伦敦";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "FR2988507";
        item.cityLogo = R.drawable.weather_city_paris;
        item.cityName = "巴黎";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "CZ3067696";
        item.cityLogo = R.drawable.weather_city_prague;
        item.cityName = "布拉格";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "IT3164603";
        item.cityLogo = R.drawable.weather_city_venice;
        item.cityName = "威尼斯";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "BR3451190";
        item.cityLogo = R.drawable.weather_city_rio;
        item.cityName = "里约热内卢";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "MV1282027";
        item.cityLogo = R.drawable.weather_city_maldives;
        item.cityName = "马尔代夫";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "SG1880252";
        item.cityLogo = R.drawable.weather_city_singapore;
        item.cityName = "新加坡";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "AE292223";
        item.cityLogo = R.drawable.weather_city_dubai;
        item.cityName = "迪拜";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "TR745044";
        item.cityLogo = R.drawable.weather_city_istanbul;
        item.cityName = "伊斯坦布尔";
        localCities.add(item);

        item = new LocalCity();
        item.cityId = "KR1835848";
        item.cityLogo = R.drawable.weather_city_seoul;
        item.cityName = "首尔";
        localCities.add(item);
    }

    /**
     * Backs myCityList with the preset cities. Each cell shows a logo and a checkmark, and the
     * checkmark is visible only when the item's isChecked is set.
     */
    public class MyCityAdapter extends BaseAdapter {

        public Context context;

        public MyCityAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return localCities.size();
        }

        @Override
        public Object getItem(int position) {
            return localCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions, which matches the fixed order of the static list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (localCities.size() > 0) {
                MyViewHolder holder;
                // Reuses recycled rows: a new row gets a holder that ButterKnife binds and that is
                // stored as the row's tag, while a recycled row returns its existing holder.
                if (v == null) {
                    holder = new MyViewHolder();
                    v = LayoutInflater.from(context).inflate(R.layout.item_my_city, parent, false);
                    ButterKnife.bind(holder, v);
                    v.setTag(holder);
                } else {
                    holder = (MyViewHolder) v.getTag();
                }
                LocalCity city = localCities.get(position);
                // Records where the item sits so that saveLocalCity can later find its on-screen
                // row and clear the old checkmark.
                city.position = position;

                // The item is stored on the logo view's tag so clickCity knows which city was
                // tapped, even after the row has been recycled for another position.
                holder.cityLogo.setTag(city);
                holder.cityLogo.setImageResource(city.cityLogo);
                // INVISIBLE keeps the checkmark's space in the layout, so a cell has the same size
                // whether or not it is checked.
                if (city.isChecked) {
                    holder.cityChecked.setVisibility(View.VISIBLE);
                } else {
                    holder.cityChecked.setVisibility(View.INVISIBLE);
                }
            }
            return v;
        }


        /**
         * Holds one cell's views. ButterKnife fills the fields and routes logo clicks to
         * clickCity.
         */
        public class MyViewHolder {
            @BindView(R.id.iv_city_logo)
            public ImageView cityLogo;
            @BindView(R.id.iv_city_checked)
            public ImageView cityChecked;

            @OnClick(R.id.iv_city_logo)
            public void clickCity() {
                LocalCity city = (LocalCity) cityLogo.getTag();
                // Shows a confirm dialog with the city name placed into the
                // weather_change_city_confirm string. The listener given to setCancelListener runs
                // selectLocalCity, so the city changes only through that dialog callback.
                new CommonDialog.Builder(context).content(2, String.format(CityListActivity.this.getString(R.string.weather_change_city_confirm), city.cityName), "").setCancelListener(this::selectLocalCity).setStyle(1).build().show();

            }

            /**
             * Returns Unit, here null, to match the dialog listener's type.
             */
            public Unit selectLocalCity(Dialog dialog) {
                saveLocalCity(dialog);
                return null;
            }

            //点击切换城市时保存城市信息
            private Unit saveLocalCity(Dialog dialog) {
                // Clears the old flag even when its row is off screen; getView then draws that row
                // unchecked the next time it is bound.
                if (selectedCity != null) {
                    selectedCity.isChecked = false;
                }
                // Updates the old row directly only if it is on screen. Example: old position 5,
                // first visible position 3 and 6 children give the range 3 to 8, so child index 5
                // − 3 = 2 has its checkmark hidden.
                if (selectedCity != null && selectedCity.position >= binding.myCityList.getFirstVisiblePosition() && selectedCity.position < (binding.myCityList.getFirstVisiblePosition() + binding.myCityList.getChildCount())) {
                    View convertView = binding.myCityList.getChildAt(selectedCity.position - binding.myCityList.getFirstVisiblePosition());
                    ImageView temp = (ImageView) convertView.findViewById(R.id.iv_city_checked);
                    temp.setVisibility(View.INVISIBLE);
                    selectedCity.isChecked = false;
                }

                // The tapped city becomes the selection, and this holder's own checkmark is shown
                // at once without refreshing the whole list.
                selectedCity = (LocalCity) cityLogo.getTag();
                selectedCity.isChecked = true;
                cityChecked.setVisibility(View.VISIBLE);

                // Each key ends with the user id, so every user keeps a separate city. For a
                // preset, MyCity and Districy both get the same name, so updateCityText shows that
                // name only once.
                PreferenceUtils.putValue(context, "cityCode" + userInfo.getUid(), selectedCity.cityId);
                PreferenceUtils.putValue(context, "MyCity" + userInfo.getUid(), selectedCity.cityName);
                PreferenceUtils.putValue(context, "Districy" + userInfo.getUid(), selectedCity.cityName);
                Map<String, String> params = new HashMap<>();
                // Sends the chosen id as info_id, the same parameter that the search path uses.
                params.put("info_id", selectedCity.cityId);
                WeatherManager.getInstance().fetchWeather(delegate, params);
                EventBus.getDefault().post(new WeatherCityChangeEvent());

                return null;
            }

        }
    }

    /**
     * Backs searchResultList with the City objects in searchResults, which searchCity fills one
     * page at a time.
     */
    public class SearchCityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchResults.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityViewHolder holder;
            City city = searchResults.get(position);
            if (convertView == null) {
                holder = new CityViewHolder();
                convertView = LayoutInflater.from(CityListActivity.this).inflate(R.layout.item_search_city, parent, false);
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (CityViewHolder) convertView.getTag();
            }
            // The City is stored on the text view's tag for clickCity, just as in the preset grid.
            holder.cityName.setTag(city);
            holder.cityName.setText(city.getCityTotalName().toString());
            return convertView;
        }

        public class CityViewHolder {
            @BindView(R.id.tv_city_name)
            public XDPTextView cityName;

            @OnClick(R.id.tv_city_name)
            public void clickCity() {
                City city = (City) cityName.getTag();
                // The dialog shows the district when it is non-empty and the city name otherwise.
                String name = city.getDistrict().length() > 0 ? city.getDistrict() : city.getCity();
                // The lambda carries the chosen city into selectCity when the dialog calls its
                // cancel listener.
                new CommonDialog.Builder(CityListActivity.this).content(2, String.format(CityListActivity.this.getString(R.string.weather_change_city_confirm), name), "").setCancelListener(dialog -> selectCity(city, dialog)).setStyle(1).build().show();
            }

            public Unit selectCity(City city, Dialog dialog) {
                saveSelectedCity(city, dialog);
                return null;
            }

            /**
             * Unlike the preset path, this stores district and city separately, so updateCityText
             * can show "district，city". It also refreshes the heading at once, hides the results,
             * shows the presets again and dismisses the dialog itself.
             */
            private Unit saveSelectedCity(City city, Dialog dialogInterface) {
                Map<String, String> params = new HashMap<>();
                params.put("info_id", city.getAreaId());
                PreferenceUtils.putValue(getApplicationContext(), "cityCode" + userInfo.getUid(), city.getAreaId());
                PreferenceUtils.putValue(getApplicationContext(), "Districy" + userInfo.getUid(), city.getDistrict());
                PreferenceUtils.putValue(getApplicationContext(), "MyCity" + userInfo.getUid(), city.getCity());
                WeatherManager.getInstance().fetchWeather(delegate, params);
                updateCityText();
                binding.searchResultList.setVisibility(View.GONE);
                binding.myCityLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new WeatherCityChangeEvent());
                dialogInterface.dismiss();
                return null;
            }
        }
    }

    /**
     * Collects results across pages. The list is cleared only when the response to a fresh search
     * (showMore false) arrives.
     */
    public List<City> searchResults = new ArrayList<>();

    public SearchCityAdapter searchAdapter;

    /**
     * Paging cursor sent as search_id. "0" starts a new search, and each response replaces it with
     * the server's next value.
     */
    public String searchId = "0";
    /**
     * Set when the server reports is_finish 1. After that, showMore calls return without sending a
     * request until a new search resets the flag.
     */
    public boolean searchFinished = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<View> sensorsViews = new ArrayList<>();
        sensorsViews.add(binding.backButton);
        sensorsViews.add(binding.searchLayout);
        fitStatusBarViews(sensorsViews);

        binding.backButton.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) return;
                finishPage();
            }
        });

        // The preset grid gets its adapter here; the search list gets one only when the first
        // search response arrives.
        CityListActivity.MyCityAdapter adapter = new CityListActivity.MyCityAdapter(this);
        binding.myCityList.setAdapter(adapter);
        // Registers for weather callbacks such as onWeatherLoaded. onDestroy must unregister this
        // activity.
        WeatherManager.getInstance().addListener(this);
        // Must be set before updateCityText and before any click handler runs, because every
        // preference key includes its uid.
        userInfo = UserInfoManager.instance.getUserInfo();
        updateCityText();

        // Shows the last cached weather. If the stored value is not a valid JSON object, the
        // JSONException is caught and the weather line keeps its layout text.
        String weather = PreferenceUtils.getValue(this, "WeatherDate_" + UserInfoManager.instance.getUserId(), "");
        try {
            Weather weatherModel = new Weather(CityListActivity.this, new JSONObject(weather));
            showWeather(weatherModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.searchLayout.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) return;
                // Tapping anywhere on the search bar focuses the input and opens the soft
                // keyboard.
                binding.searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.searchInput, 0);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear button is shown only while the input holds text.
                if (TextUtils.isEmpty(binding.searchInput.getText())) {
                    binding.clearButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.searchResultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Loads the next page when scrolling stops with the last row visible. Example:
                // with 20 rows, a last visible position of 19 calls searchCity with showMore true,
                // while 18 does nothing.
                if (i == SCROLL_STATE_IDLE && binding.searchResultList.getLastVisiblePosition() == binding.searchResultList.getCount() - 1) {
                    searchCity(binding.searchInput.getText().toString(), true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_ACTION_SEARCH is the keyboard's search action. A hardware
                // Enter key also triggers a new search from the first page.
                if ((i == EditorInfo.IME_ACTION_SEARCH) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchCity(binding.searchInput.getText().toString(), false);
                    KeyboardUtils.hideKeyboard(binding.searchInput);
                    binding.myCityLayout.setVisibility(View.INVISIBLE);
                    return true;
                }
                return false;
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) return;
                // Clearing the text returns to the preset grid and hides the results.
                binding.searchInput.setText("");
                KeyboardUtils.hideKeyboard(binding.searchInput);
                binding.myCityLayout.setVisibility(View.VISIBLE);
                binding.searchResultList.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Runs one page of a city search. With showMore false it starts over from search id "0"; with
     * true it asks for the page after the last one, unless the server has already reported that it
     * is finished.
     */
    public final void searchCity(String cityName, boolean showMore) {
        // Blank input shows a toast and sends nothing, both for new searches and for page loads.
        if (TextUtils.isEmpty(cityName)) {
            ToastHelper.INSTANCE.show(this, "没输入城市要咋搜嘛0.0");
            return;
        }
        if (!showMore) {
            this.searchId = "0";
            this.searchFinished = false;
        }

        if (this.searchFinished) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", cityName);
        params.put("search_id", this.searchId);
        // Captured so that a late reply can be compared with the cursor that produced it.
        final String requestSearchId = this.searchId;
        requestSimple("chsWeather/searchCity", params, JSONObject.class, true, true, new SuccessCallback() {
            @Override
            public void onSuccess(Object response) {
                // Drops a page reply whose cursor is no longer current. Example: a page load sent
                // with cursor "abc" returns after a new search has reset the cursor to "0"; "abc"
                // differs, so its rows are not added to the new results.
                if (showMore && !requestSearchId.equals(CityListActivity.this.searchId)) {
                    return;
                }
                // A new search replaces the list; a page load appends to it.
                if (!showMore) {
                    searchResults.clear();
                }
                JSONObject jsonObj = (JSONObject) response;
                JSONArray resultJA = jsonObj.optJSONArray("city_list");
                if (resultJA.length() > 0) {
                    binding.searchResultList.setVisibility(View.VISIBLE);
                    for (int j = 0; j < resultJA.length(); j++) {
                        searchResults.add(new City(CityListActivity.this, resultJA.optJSONObject(j)));
                    }
                } else {
                    // An empty page hides the list and shows the no-result toast, but the cursor
                    // and the finish flag below are still updated.
                    binding.searchResultList.setVisibility(View.INVISIBLE);
                    ToastHelper.INSTANCE.showText(getString(R.string.weather_search_no_result));
                }

                if (binding.searchResultList.getAdapter() == null) {
                    searchAdapter = new SearchCityAdapter();
                    binding.searchResultList.setAdapter(searchAdapter);
                }
                JSONObject pagesJO = jsonObj.optJSONObject("pages");
                String searchId = pagesJO.optString("search_id", "");
                // A missing is_finish counts as finished (default 1), so no further page loads are
                // sent.
                int isFinish = pagesJO.optInt("is_finish", 1);
                CityListActivity.this.searchId = searchId;
                CityListActivity.this.searchFinished = (isFinish == 1);
                // Redraws the list only after the cursor and flag have been updated.
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    public final void showWeather(Weather weatherModel) {
        // Example: weather "Sunny", max 30 and min 20 give " label：Sunny 30°— 20°", where label is
        // the weather_current_label string.
        binding.weatherText.setText(" " + getString(R.string.weather_current_label) + "：" + weatherModel.getWeather() + " " + weatherModel.getMaxTmp() + "°— " + weatherModel.getMinTmp() + "°");
    }

    //页面创建时及选择城市后调用，加载选择的城市信息并显示
    public void updateCityText() {
        // Reads the three per-user values written by the two save paths; each one defaults to
        // empty.
        String city = PreferenceUtils.getValue(getApplicationContext(), "MyCity" + userInfo.getUid(), "");
        String district = PreferenceUtils.getValue(getApplicationContext(), "Districy" + userInfo.getUid(), "");
        String selectedId = PreferenceUtils.getValue(getApplicationContext(), "cityCode" + userInfo.getUid(), "");

        // Marks the preset whose id equals the stored code. If none matches, every flag is cleared
        // but selectedCity keeps its old value.
        for (LocalCity localCity : localCities) {
            if (selectedId.equals(localCity.cityId)) {
                localCity.isChecked = true;
                selectedCity = localCity;
            } else {
                localCity.isChecked = false;
            }

        }
        // Neither value gives weather_no_city; both set and different gives "district，city"; both
        // equal, as a preset writes them, gives one name; otherwise the one that is set is shown.
        if (city.length() == 0 && district.length() == 0) {
            binding.currentCityText.setText(getString(R.string.weather_no_city));
        } else if (district.length() > 0 && city.length() > 0) {
            if (!TextUtils.equals(district, city))
                binding.currentCityText.setText(district + "，" + city);
            else
                binding.currentCityText.setText(district);
        } else if (district.length() > 0 && city.length() == 0) {
            binding.currentCityText.setText(district);
        } else {
            binding.currentCityText.setText(city);
        }

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Failures are ignored: no message is shown and the page stays open.
     */
    @Override
    public void onWeatherFailed(BaseHTTPClient.ApiError error) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeatherManager.getInstance().removeListener(this);
    }

    @Override
    public void onWeatherLoaded(Object response) {
        // A successful load closes the page, shows the weather_city_changed toast and then renders
        // the weather text from the response.
        finish();
        ToastHelper.INSTANCE.show(this, getString(R.string.weather_city_changed));
        JSONObject jo = (JSONObject) response;
        Weather weatherModel = new Weather(CityListActivity.this, jo);
        showWeather(weatherModel);
    }

}
