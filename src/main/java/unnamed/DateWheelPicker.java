/*
 * Drives three linked wheels for choosing a year, month and day, in solar or lunar mode, and
 * reports the choice to a listener as a solar date string. Selection cascades: a year change
 * reloads dataMap and calls updateMonths, which rebuilds the month list and calls updateDays,
 * which rebuilds the day list and calls notifyDateChanged. The index fields are shared state that
 * each step reads and clamps. Call setBaseYear and then setMaxDate before applyDate, because
 * resetData and the range checks read baseYear and the max-date fields. setLunar needs an earlier
 * applyDate, since it reads the current selection.
 */
package unnamed;

import android.view.View;

import com.ralrelio.xiaodupi.controller.main.mine.view.datepicker.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DateWheelPicker {

    public float textSize = 5;
    public WheelView yearWheel, monthWheel, dayWheel;
    public List<String> years = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> days = new ArrayList<>();
    /**
     * monthOffset is the month wheel's own position when the first lunar year shows a trimmed
     * list, while monthIndex indexes the full month data in dataMap.
     */
    public int yearIndex = 0, monthIndex = 0, dayIndex = 0, monthOffset = 0;
    public String yearText, monthText, dayText;
    /**
     * In lunar mode the upper limit comes from minYear, minMonth and minDay, which setMaxDate
     * fills with the max date converted by solarToLunar. Solar mode uses maxYear, maxMonth and
     * maxDay directly.
     */
    public int minYear, minMonth, minDay, maxYear, maxMonth, maxDay;
    /**
     * Set by setBaseYear from the lunar conversion of baseYear. Only selectedMonth is read, as the
     * first month kept in the first lunar year.
     */
    public int selectedYear, selectedMonth, selectedDay;
    public DateChangeListener listener;
    /**
     * Year data from DateFormatter: "month" holds the month names and "day" holds a list of day
     * names per month, indexed by monthIndex.
     */
    public HashMap<String,Object> dataMap;
    public PickerMode pickerMode;
    public boolean lunar;
    /**
     * The year at wheel position 0 in solar mode. The lunar list starts one year earlier, at
     * baseYear - 1.
     */
    public int baseYear;

    public void setListener(DateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param pickerMode 显示模式
     */
    public DateWheelPicker(View view, PickerMode pickerMode) {
        this.pickerMode = pickerMode;
        this.yearWheel = view.findViewById(R.id.wheelYear);
        this.monthWheel = view.findViewById(R.id.wheelMonth);
        this.dayWheel = view.findViewById(R.id.wheelDay);
        // 年选项滚动监听
        this.yearWheel.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                yearText = formatItem(index);
                yearIndex = index;
                // dataMap must be reloaded before updateMonths, because the month and day lists
                // are cut from it.
                dataMap = lunar ? DateFormatter.getLunarYearData(formatItem(index)) : DateFormatter.getSolarYearData(formatItem(index));
                updateMonths();
            }
        });
        // 月选项滚动监听
        this.monthWheel.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                // In the first lunar year the wheel shows a trimmed month list, so its index does
                // not match monthIndex and is shifted by the number of months left out.
                monthText = months.get(index);
                if (isFirstLunarYear()) {
                    monthOffset = index;
                    monthIndex = index + ((List<String>) dataMap.get("month")).size() - months.size();
                } else {
                    monthIndex = index;
                }
                updateDays();
            }
        });
        // 日选项滚动监听
        this.dayWheel.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                dayText = days.get(index);
                dayIndex = index;
                notifyDateChanged();
            }
        });
    }

    /**
     * 初始化数据，设置默认选中的年月日
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void applyDate(int year, int month, int day) {
        // resetData rebuilds the year list and indices. updateMonths then cascades into updateDays
        // and notifyDateChanged, so the listener fires before the texts below are set.
        resetData(year, month, day);
        WheelAdapter adapter = new WheelAdapter();
        adapter.setData(years);
        this.yearWheel.setAdapter(adapter);
        this.yearWheel.setLabel("");
        this.yearWheel.setCurrentItem(yearIndex);
        updateMonths();
        yearText = years.get(yearIndex);
        // In the first lunar year the months list is trimmed, so its entry sits at monthOffset
        // rather than monthIndex.
        monthText = months.get(isFirstLunarYear() ? monthOffset : monthIndex);
        dayText = days.get(dayIndex);
        updateTextSize();
    }

    /**
      * 设置开始年份
      * @param baseYear 开始的年份
      */
    public void setBaseYear(int baseYear) {
        this.baseYear = baseYear;
        HashMap<String, Object> datas =DateFormatter.solarToLunar(String.valueOf(baseYear), 0, 0);
        // solarToLunar returns zero-based positions. For example, a yearPosition of 1 with
        // baseYear 1900 gives selectedYear 1900, and a monthPosition of 10 gives selectedMonth 11.
        this.selectedYear =(int) datas.get("yearPosition") + baseYear - 1;
        this.selectedMonth = (int) datas.get("monthPosition") + 1;
        this.selectedDay =(int) datas.get("dayPosition") + 1;
    }

    public final void updateTextSize() {
        float textSize = this.textSize;
        switch (pickerMode) {
            case YEAR_MONTH_DAY:
                // With the default textSize of 5, the wheels get 20.
                textSize *= 4F;
                break;
        }
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);
    }

    public final void updateMonths() {
        List<String> dataMonths = (List<String>) dataMap.get("month");
        months = getMonthsForYear();
        WheelAdapter adapter = new WheelAdapter();
        adapter.setData(months);
        this.monthWheel.setAdapter(adapter);

        // 判断月份合理性
        if (isFirstLunarYear()) {
            // The first lunar year is forced to its last month. With 12 months trimmed to 2,
            // monthIndex becomes 11 and monthOffset becomes 11 - (12 - 2) = 1, the last wheel
            // item.
            monthIndex = dataMonths.size() - 1;
        } else {
            // Keeps the previous month if the new list still has it. For example, monthIndex 11
            // with only 5 months clamps to 4.
            monthIndex = (monthIndex >= months.size()) ? months.size() - 1 : monthIndex;
        }
        if (isFirstLunarYear()) {
            monthOffset = monthIndex - (dataMonths.size() - months.size());
        }
        this.monthWheel.setCurrentItem(isFirstLunarYear() ? monthOffset : monthIndex);
        updateDays();
    }

    public final void updateDays() {
        days = getDaysForMonth();
        WheelAdapter adapter = new WheelAdapter();
        adapter.setData(days);
        this.dayWheel.setAdapter(adapter);
        // 判断日期合理性
        dayIndex = (dayIndex >= days.size()) ? days.size() - 1 : dayIndex;
        // dayIndex was clamped just above (30 in a 28-day month becomes 27), so the wheel gets a
        // valid position.
        this.dayWheel.setCurrentItem(dayIndex);
        notifyDateChanged();
    }

    public final List<String> getDaysForMonth() {
        List<List<String>> dataDays = (List<List<String>>) dataMap.get("day");
        List<String> selectDays = dataDays.get(monthIndex);
        // Cuts the day list to the limit day only in the limit year and month. Lunar year values
        // are baseYear - 1 + yearIndex because that list starts a year earlier. For example, in
        // solar mode with baseYear 1900 and a max date of 2024-3-10, yearIndex 124 and monthIndex
        // 2 keep the first 10 days.
        if ((lunar && minYear == baseYear-1+yearIndex && minMonth == monthIndex + 1) ||
                (!lunar && maxYear == baseYear+yearIndex && maxMonth == monthIndex + 1)) {
            List<String> dayList = new ArrayList<>();
            for (int i = 0; i < (lunar ? minDay : maxDay); i++) {
                dayList.add(selectDays.get(i));
            }
            return dayList;
        } else {
            return selectDays;
        }

    }

    public final List<String> getMonthsForYear() {
        List<String> dataMonths = (List<String>) dataMap.get("month");
        List<String> monthList = new ArrayList<>();
        if (isFirstLunarYear()) {
            // Keeps months from selectedMonth to the last. With 12 months and selectedMonth 11,
            // the loop adds indices 11 then 10, and the reverse restores their order.
            for (int i = dataMonths.size(); i >= selectedMonth; i--) {
                monthList.add(dataMonths.get(i - 1));
            }
            Collections.reverse(monthList);
            return monthList;
        } else {
            // In the limit year only the first maxMonth (solar) or minMonth (lunar) months are
            // kept.
            if ((lunar && minYear == baseYear-1+yearIndex) || (!lunar && maxYear == baseYear+yearIndex)) {
                for (int i = 0 ; i < (lunar ? minMonth : maxMonth); i++) {
                    monthList.add(dataMonths.get(i));
                }
                return monthList;
            } else {
                return dataMonths;
            }
        }

    }


    /**
     * 设置日期选择范围中的最大日期
     * @param maxYear 最大日期 年
     * @param maxMonth 最大日期 月
     * @param maxDay 最大日期 日
     */
    public void setMaxDate(int maxYear, int maxMonth, int maxDay) {
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        // Month and day are passed zero-based. The returned positions are turned back into a year
        // value and a one-based month and day.
        HashMap<String, Object> maxDatas = DateFormatter.solarToLunar(String.valueOf(maxYear), maxMonth - 1, maxDay - 1);
        minYear =(int)maxDatas.get("yearPosition") + baseYear - 1;
        minMonth =  (int)maxDatas.get("monthPosition") + 1;
        minDay =  (int)maxDatas.get("dayPosition")  + 1;
    }

    public boolean isLunarEnabled() {
        return lunar;
    }
    /**
     * 获得年份选项的文字，农历模式下去掉末尾两个字符
     */
    public final String formatItem(int index) {
        // Strips the two-character suffix that resetData appends to lunar year entries.
        return lunar ? years.get(index).substring(0, years.get(index).length()-2) : years.get(index);
    }

    public void notifyDateChanged() {
        if (listener != null) {
            listener.onDateChanged(getSelectedDateString());
        }
    }

    /**
     * 获得选择的日期 格式为 %1$d-%2$d-%3$d
     */
    public String getSelectedDateString() {
        int yearPosition ,monthPosition, dayPosition;
        if (lunar) {
            // The lunar year value is yearIndex - 1 + baseYear, matching the list start at
            // baseYear - 1. The returned solar positions are then shifted the same way as the
            // solar indices below.
            HashMap<String, Object> calenders = DateFormatter.lunarToSolar(String.valueOf((yearIndex-1) + baseYear), monthIndex, dayIndex);
            yearPosition = (int)calenders.get("yearPosition")-1;
            monthPosition = (int)calenders.get("monthPosition");
            dayPosition = (int)calenders.get("dayPosition");
        } else {
            yearPosition = yearIndex;
            monthPosition = monthIndex;
            dayPosition = dayIndex;
        }
        // Parts are not zero-padded: baseYear 1900, yearIndex 124, monthIndex 2 and dayIndex 4
        // give "2024-3-5".
        return new StringBuffer().append(yearPosition + baseYear).append("-").append(monthPosition+1).append("-").append(dayPosition+1).toString();
    }


    /**
     * 重置数据
     */
    public final void resetData(int year, int month, int day) {
        years.clear();
        months.clear();
        days.clear();
        // 年数据
        int firstYear = lunar ? baseYear-1 : baseYear;
        // Years run up to maxYear inclusive, so setMaxDate must come first.
        for (int i = firstYear ; i <= maxYear; i++) {
            years.add(String.valueOf(i) + (lunar ? (DateFormatter.getLunarYearSuffix(i)) : ""));
        }
        // 当前年、月、日
        if (lunar) {
            HashMap<String, Object> datas = DateFormatter.solarToLunar(String.valueOf(year), month-1, day-1);
            yearIndex = (int)datas.get("yearPosition");
            monthIndex = (int)datas.get("monthPosition");
            dayIndex = (int)datas.get("dayPosition");
        } else {
            yearIndex = year - baseYear;
            monthIndex = month-1;
            dayIndex = day-1;
        }
        // In lunar mode the year passed on is the year value at yearIndex, because the list starts
        // at baseYear - 1.
        year = lunar ? baseYear+yearIndex-1 : year;
        dataMap = lunar ? DateFormatter.getLunarYearData(year+"年") : DateFormatter.getSolarYearData(year+"年");
    }

    public enum PickerMode {
        YEAR_MONTH_DAY
    }

    public interface DateChangeListener {
        void onDateChanged(String date);
    }

    public final boolean isFirstLunarYear() {
        // Only the first lunar year trims months from the front. All other trimming cuts from the
        // end, so their indices match the full data.
        return lunar && yearIndex == 0;
    }

    /**
     *是否展示农历日期
     *@param isLunar 是否显示农历日期
     */
    public void setLunar(boolean isLunar) {
        // The current selection is read as a solar date before lunar flips, then applyDate
        // rebuilds it in the new mode.
        String data = getSelectedDateString().trim();
        String[] datas = data.split("-");
        int year = Integer.parseInt(datas[0]);
        int month = Integer.parseInt(datas[1]);
        int day = Integer.parseInt(datas[2]);
        this.lunar = isLunar;
        applyDate(year, month, day);
    }
}
