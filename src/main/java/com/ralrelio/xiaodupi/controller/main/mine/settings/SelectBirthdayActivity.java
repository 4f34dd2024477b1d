/*
 * Lets the user pick a new birthday on a wheel picker, optionally on the lunar calendar, and sends
 * it to the server. On open it loads how many changes are allowed. The confirm button stays
 * unclickable until that reply arrives, because the click path reads the resulting limit. Saving
 * compares the picked date and calendar flag with the stored profile. An unchanged pair just
 * returns to TabActivity. A changed pair is posted to updateUserBirthday, and
 * BirthdayUpdateCallback handles the result.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import com.ralrelio.xiaodupi.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.main.TabActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BaseBindingActivity;
import unnamed.ClickInvoker;
import unnamed.DateFormatter;
import unnamed.DateWheelPicker;
import unnamed.ChannelUtil;
import unnamed.SuccessCallback;
import androidx.core.content.ContextCompat;
import unnamed.SelectBirthdayBinding;
import unnamed.ShareDialogs;
import unnamed.ToastHelper;
import unnamed.UserInfoManager;
import androidx.viewbinding.ViewBinding;

/**
 * 修改生日
 */
@Route(path = "/chs/SelectBirthdayActivity")
public class SelectBirthdayActivity extends BaseBindingActivity implements RadioGroup.OnCheckedChangeListener, DateWheelPicker.DateChangeListener {

    /**
     * This is used when the profile birthday is empty or "0". It must stay in year-month-day form
     * because initDatePicker splits it on '-'.
     */
    public final String defaultBirthday = "2000-01-01";

    public SelectBirthdayBinding binding;

    /**
     * This stays null until fetchUpdateTimes succeeds. onViewClicked dereferences it, which is why
     * onCreate makes the confirm button unclickable until then.
     */
    public BirthdayLimit birthdayLimit;

    public DateWheelPicker datePicker;
    public UserInfo userInfo;

    /**
     * remainTimes is derived as maxTimes minus updateTimes; for example, max_times 3 and
     * update_times 1 give 2. It can go below zero, and updateLimitView treats any value of 0 or
     * less as no chances left.
     */
    public class BirthdayLimit {
        public boolean isLimit;
        public int updateTimes;
        public int maxTimes;
        public int remainTimes;

        public BirthdayLimit(JSONObject json) {
            isLimit = IModel.optInt(json, "is_limit") == 1;
            updateTimes = IModel.optInt(json, "update_times");
            maxTimes = IModel.optInt(json, "max_times");
            remainTimes = maxTimes - updateTimes;
        }
    }

    /**
     * When the limit is active and used up, the early return skips the final enable, so the button
     * stays disabled. Every other case ends with the button enabled.
     */
    public final void updateLimitView() {
        if (birthdayLimit.isLimit) {
            binding.limitText.setVisibility(View.VISIBLE);
            if (birthdayLimit.remainTimes <= 0) {
                binding.limitText.setText(getString(R.string.birthdayNoChancesLeft));
                binding.confirmButton.setEnabled(false);
                return;
            } else {
                binding.limitText.setText(String.format(getString(R.string.birthdayChancesLeftFormat), birthdayLimit.remainTimes));
            }
        } else {
            binding.limitText.setVisibility(View.GONE);
        }
        binding.confirmButton.setEnabled(true);
    }

    public final void fetchUpdateTimes() {
        requestSimple(
                "chsLogin/getUpdateBirthdayTimes",
                null,
                null,
                true,
                true,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(Object serverResponse) {
                        // The reply is kept as the limit before the button becomes clickable, so a
                        // click can never reach onViewClicked with birthdayLimit still null.
                        birthdayLimit = new BirthdayLimit((JSONObject) serverResponse);
                        binding.confirmButton.setClickable(true);
                        updateLimitView();
                    }
                }
        );
    }

    /**
     * Builds the picker, sets the allowed range from 1900 up to today, then shows the user's
     * birthday. An empty birthday or "0" counts as unset. A non-empty value must have at least
     * three dash-separated numbers, or parsing throws.
     */
    public final void initDatePicker(String birthday) {
        datePicker = new DateWheelPicker(binding.pickerView, DateWheelPicker.PickerMode.YEAR_MONTH_DAY);
        datePicker.setListener(this);

        if (TextUtils.isEmpty(birthday) || TextUtils.equals(birthday, "0")) {
            birthday = defaultBirthday;
        }
        String[] str = birthday.trim().split("-");
        int year = Integer.parseInt(str[0]);
        int month = Integer.parseInt(str[1]);
        int day = Integer.parseInt(str[2]);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and setPickerDate adds one. For example, March arrives as
        // 2 and is passed on as month 3.
        setPickerDate(1900, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        datePicker.applyDate(year, month, day);
    }

    public void setPickerDate(int startYear, int currentYear, int currentMonth, int currentDay) {
        datePicker.setBaseYear(startYear);
        datePicker.setMaxDate(currentYear, currentMonth + 1, currentDay);
    }

    /**
     * With the limit active, the user must confirm a warning first, and saveBirthday runs only on
     * confirm. With no limit, it saves at once.
     */
    public void onViewClicked() {
        if (birthdayLimit.isLimit) {
            ShareDialogs.showConfirmDialog(
                    SelectBirthdayActivity.this,
                    getString(R.string.birthdayChangeLimitHint),
                    new ShareDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            saveBirthday();
                        }
                    }, null
            );
        } else {
            saveBirthday();
        }
    }

    /**
     * Reads the picked date and calendar flag from the picker. It skips the request when both
     * match the profile, and otherwise posts both to the server.
     */
    public final void saveBirthday() {
        final int is_lunar = datePicker.isLunarEnabled() ? 1 : 0;
        final String birthday = datePicker.getSelectedDateString();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Both strings are parsed to dates before comparing, so a stored "2000-1-1" matches a
            // picked "2000-01-01". If the stored value is "0" or empty, the short-circuit skips
            // parsing, and the result counts as changed.
            boolean sameBirthday = !TextUtils.equals(userInfo.getBirthday(), "0")
                    && !TextUtils.isEmpty(userInfo.getBirthday())
                    && TextUtils.equals(
                    simpleDateFormat.parse(userInfo.getBirthday()).toString(),
                    simpleDateFormat.parse(birthday).toString());

            boolean sameLunar = UserInfoManager.instance.getLunarFlag() == is_lunar;

            // Both must match to skip the request. Switching only the calendar type for the same
            // date still sends an update.
            if (sameBirthday && sameLunar) {
                ToastHelper.INSTANCE.show(this, getResources().getString(R.string.birthdayUnchanged));
                Intent intent = new Intent(SelectBirthdayActivity.this, TabActivity.class);
                startActivity(intent);
                finish();
                return;
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("birthday", birthday);
                map.put("is_lunar", is_lunar);

                // The callback gets the same birthday and flag so it can store them locally once
                // the server accepts them.
                requestSimple(
                        "chsLogin/updateUserBirthday",
                        map,
                        null,
                        true,
                        true,
                        new BirthdayUpdateCallback(SelectBirthdayActivity.this, birthday, is_lunar)
                );
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useLightStatusBar() {
        return true;
    }

    @Override
    public ViewBinding getMBinding() {
        return createBinding();
    }

    /**
     * Inflates only once and reuses the result. onCreate reads binding directly after
     * super.onCreate, so it relies on the binding having been created through this path by then.
     */
    public ViewBinding createBinding() {
        if (binding == null) {
            binding = SelectBirthdayBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from ClickInvoker.onClick ends the click here.
                if(ClickInvoker.onClick(v)) return;
                finishPage();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickInvoker.onClick(v)) return;
                onViewClicked();
            }
        });
        // userInfo must be set before initDatePicker and before any save, because saveBirthday
        // compares against it.
        userInfo = UserInfoManager.instance.getUserInfo();
        binding.confirmButton.setClickable(false);
        fetchUpdateTimes();
        initDatePicker(userInfo.getBirthday());

        // The lunar option is only offered when ChannelUtil.isCheeseFlavor is true. Otherwise the
        // picker is forced to solar, even if the stored flag is 1.
        final boolean isShowRadioGroup = ChannelUtil.isCheeseFlavor();

        // This styling mirrors onCheckedChanged. It runs before the listener is attached below, so
        // setChecked here does not trigger that callback.
        if (UserInfoManager.instance.getLunarFlag() == 1 && isShowRadioGroup) {
            datePicker.setLunar(true);
            binding.lunarButton.setChecked(true);
            binding.radioGroup.setBackground(ContextCompat.getDrawable(this, R.drawable.radioLunarSelectedBg));
            binding.lunarButton.setTextColor(Color.WHITE);
            binding.solarButton.setTextColor(Color.parseColor("#706893"));
        } else {
            datePicker.setLunar(false);
            binding.solarButton.setChecked(true);
            binding.radioGroup.setBackground(ContextCompat.getDrawable(this, R.drawable.radioSolarSelectedBg));
            binding.solarButton.setTextColor(Color.WHITE);
            binding.lunarButton.setTextColor(Color.parseColor("#706893"));
        }

        binding.pickerView.setVisibility(View.VISIBLE);

        binding.radioGroup.setOnCheckedChangeListener(this);

        ArrayList<View> views = new ArrayList<>();
        views.add(binding.backButton);

        // fitStatusBarViews receives the back button plus either the radio group or, when the
        // group is hidden, fallbackView in its place.
        if (isShowRadioGroup) {
            views.add(binding.radioGroup);
        } else {
            binding.radioGroup.setVisibility(View.GONE);
            views.add(binding.fallbackView);
        }
        fitStatusBarViews(views);
    }

    @Override
    public void onDateChanged(String date) {
        // Expects a year-month-day string. Only the month and day are shown in dateText.
        String[] str = date.trim().split("-");
        int month = Integer.parseInt(str[1]);
        int day = Integer.parseInt(str[2]);

        binding.dateText.setText(DateFormatter.format(month, day));
    }

    /**
     * checkedId == R.id.solarButton
     * : 阳历
     * checkedId == R.id.lunarButton
     * : 阴历
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the picker's calendar mode and the colors change here. The mode is read back as
        // is_lunar when saving. Check ids other than these two are ignored.
        if (checkedId == R.id.solarButton) {//阳历
            datePicker.setLunar(false);
            binding.pickerView.setVisibility(View.VISIBLE);
            binding.radioGroup.setBackground(ContextCompat.getDrawable(this, R.drawable.radioSolarSelectedBg));
            binding.solarButton.setTextColor(Color.WHITE);
            binding.lunarButton.setTextColor(Color.parseColor("#706893"));
        } else if (checkedId == R.id.lunarButton) {//阴历
            datePicker.setLunar(true);
            binding.pickerView.setVisibility(View.VISIBLE);
            binding.radioGroup.setBackground(ContextCompat.getDrawable(this, R.drawable.radioLunarSelectedBg));
            binding.lunarButton.setTextColor(Color.WHITE);
            binding.solarButton.setTextColor(Color.parseColor("#706893"));
        }
    }
}
