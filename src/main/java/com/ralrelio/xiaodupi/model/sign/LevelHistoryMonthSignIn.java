/*
 * Turns a sign-in history response into LevelMonthSignIn entries, one per month, counting back
 * from the caller's starting year and month. With a list object it makes one month per key,
 * filling the days from the array stored under "year.month". Without it, it makes at most two
 * empty months and stops before the abort month. Each entry is inserted at index 0, so the result
 * runs oldest month first.
 */
package com.ralrelio.xiaodupi.model.sign;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevelHistoryMonthSignIn extends IModel {
    private int lastYear;
    private int lastMonth;

    public ArrayList<LevelMonthSignIn> levelMonthSignIns = new ArrayList<>();

    public int abortYear;
    public int abortMonth;

    public int checkTotalDay;

    public LevelHistoryMonthSignIn(Context context, JSONObject data, int lastYear, int lastMonth) {
        super(context, data);
        // An absent date yields an empty string, and Integer.valueOf then throws
        // NumberFormatException.
        String[] date = data.optString("date").split("-");
        this.lastYear = lastYear;
        this.lastMonth = lastMonth;
        abortYear = Integer.valueOf(date[0]);
        abortMonth = Integer.valueOf(date[1]);

        JSONObject list = data.optJSONObject("list");
        checkTotalDay = data.optInt("check_total_day");
        if (list != null) {
            Iterator<String> years = list.keys();
            while (years != null && years.hasNext()) {
                LevelMonthSignIn levelMonthSignIn = new LevelMonthSignIn();
                // The key value is discarded; the array is found by the rebuilt key, e.g. month 3
                // gives "Y.3" with no zero padding.
                years.next();
                String monthStr = lastYear + "." + lastMonth;
                JSONArray temp = list.optJSONArray(monthStr);
                if (temp != null && temp.length() > 0) {
                    for (int i = 0; i < temp.length(); i++) {
                        String signDate = temp.optString(i);
                        // Year and month end up taken from the last date in the array, while the
                        // day part of every date is stored.
                        levelMonthSignIn.currentYear = Integer.parseInt(signDate.split("-")[0]);
                        levelMonthSignIn.currentMonth = Integer.parseInt(signDate.split("-")[1]);
                        Integer integer = Integer.parseInt(signDate.split("-")[2]);

                        levelMonthSignIn.list.add(integer);
                    }
                } else {
                    levelMonthSignIn.currentYear = lastYear;
                    levelMonthSignIn.currentMonth = lastMonth;
                }
                levelMonthSignIn.monthTitle = monthStr + "月(签到" + levelMonthSignIn.list.size() + "天)";
                levelMonthSignIns.add(0, levelMonthSignIn);
                // These are the constructor parameters, so the fields keep the starting month;
                // month 1 rolls to 12 of the year before.
                lastMonth--;
                if (lastMonth == 0) {
                    lastYear--;
                    lastMonth = 12;
                }
            }
        } else {
            for (int i = 0; i < 2; i++) {
                // Start month 5 with abort month 4 of the same year: months 5 and 4 are added;
                // abort month 5 adds only month 5.
                if (this.lastYear < abortYear || (this.lastYear == abortYear && this.lastMonth < abortMonth)) {
                    break;
                }
                LevelMonthSignIn levelMonthSignIn = new LevelMonthSignIn();
                levelMonthSignIn.currentYear = this.lastYear;
                levelMonthSignIn.currentMonth = this.lastMonth;
                levelMonthSignIn.monthTitle = this.lastYear + "." + this.lastMonth + "月(签到" + levelMonthSignIn.list.size() + "天)";
                levelMonthSignIns.add(0, levelMonthSignIn);
                this.lastMonth--;
                if (this.lastMonth == 0) {
                    this.lastYear--;
                    this.lastMonth = 12;
                }
            }
        }
    }
}
