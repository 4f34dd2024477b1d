/*
 * Lays out one month of a sign-in calendar as day cells in a GridLayout, then marks reward days
 * and signed-in days from the month's sign-in data. updateMonth works out the day count and
 * leading offset for a year and month, sizes dayLabels to whole weeks and fills it with day
 * numbers. bindGrid then grows or shrinks the grid to one child per label and styles each cell.
 * The two share dayLabels, dayCount and dayOffset, so updateMonth must run before bindGrid (the
 * constructor calls it once), and bindGrid must run again after every later updateMonth. Cells are
 * reused across calls, which is why each one is reset before styling.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.controller.main.school.sign.view.SignCalendarItemView;
import com.ralrelio.xiaodupi.model.sign.LevelMonthSignIn;
import com.ralrelio.xiaodupi.model.sign.LevelSignGold;

public class SignCalendarBinder {

    public CellListener cellListener;
    public Context context;
    public GridLayout grid;
    public LevelMonthSignIn monthSignIn;
    public Drawable cellBackground;
    /**
     * Index i holds the label for grid cell i. Cells before dayOffset hold zero or negative
     * numbers, and cells after the month's last day stay null.
     */
    public String[] dayLabels;
    public int dayCount = 0;
    /**
     * Number of cells before day 1; fillDayLabels puts the label "1" at this index.
     */
    public int dayOffset = 0;
    public String currentYearText;
    public String currentMonthText;
    public CalendarHelper calendarHelper = null;
    public Resources resources = null;
    /**
     * Set by bindGrid to the cell index of todayDay; it keeps its previous value when today is not
     * in the month shown.
     */
    public int specialDayIndex;
    public String yearText = "";
    public String monthText = "";
    public int todayDay;

    public interface CellListener {

    }

    /**
     * Turns the month data's year and month into text, then parses them back to int for the first
     * updateMonth. Both must therefore render as plain integers, or parseInt throws
     * NumberFormatException.
     */
    public SignCalendarBinder(Context context, Resources resources, int todayDay, LevelMonthSignIn monthSignIn) {
        this.context = context;
        this.monthSignIn = monthSignIn;
        this.calendarHelper = new CalendarHelper();
        this.resources = resources;
        currentYearText = String.valueOf(monthSignIn.currentYear);
        currentMonthText = String.valueOf(monthSignIn.currentMonth);
        this.todayDay = todayDay;
        updateMonth(Integer.parseInt(currentYearText), Integer.parseInt(currentMonthText));
    }

    public void updateMonth(int year, int month) {
        boolean isLeap = calendarHelper.isLeapYear(year);
        dayCount = calendarHelper.getDaysInMonth(isLeap, month);
        dayOffset = calendarHelper.getFirstDayOffset(year, month);

        // allocateDays must come first, because fillDayLabels writes into the array it creates.
        allocateDays(dayCount, dayOffset);
        fillDayLabels(year, month);
    }

    /**
     * Cell i gets day number i - dayOffset + 1. For example, dayOffset 3 gives "-2", "-1", "0",
     * "1", "2" and so on.
     */
    public final void fillDayLabels(int year, int month) {
        for (int i = 0; i < dayLabels.length; i++) {
            if (i < dayCount + dayOffset) {
                dayLabels[i] = String.valueOf(i - dayOffset + 1);
                setYearText(String.valueOf(year));
                setMonthText(String.valueOf(month));
            }
        }

        String dayLabelsString = "";
        for (int i = 0; i < dayLabels.length; i++) {
            dayLabelsString += dayLabels[i] + ":";
        }
    }

    public final void allocateDays(int dayCount, int dayOffset) {
        // Rounds the cell count up to whole weeks: one week plus the ceiling of the remaining
        // cells over 7. For example, 31 days with offset 3 need 34 cells; (34 - 7) / 7.0 = 3.86
        // rounds up to 4, giving 5 weeks or 35 cells. 28 days with offset 0 give exactly 28.
        dayLabels = new String[(int) (1 + Math.ceil((dayCount + dayOffset - 7) / 7.0)) * 7];
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public void setYearText(String yearText) {
        this.yearText = yearText;
    }

    /**
     * Replaces the stored grid and relies on every child being a SignCalendarItemView, since each
     * one is cast below.
     */
    public void bindGrid(GridLayout grid) {
        this.grid = grid;
        int childCount = grid.getChildCount();

        // Brings the child count to dayLabels.length. Missing cells are appended; surplus ones are
        // removed from the end backwards, so the indices of cells still to be removed stay valid.
        if (dayLabels.length != childCount) {
            int profileCount = dayLabels.length;
            int holderCount = dayLabels.length;
            if (profileCount > childCount) {
                int diff = holderCount - childCount;

                for (int j = 0; j < diff; j++) {
                    RelativeLayout view = new SignCalendarItemView(context);

                    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                    // Each new cell is a seventh of 90% of the width DeviceUtils.getScreenWidth
                    // returns, truncated; a width of 1080 gives 972 / 7 = 138.
                    layoutParams.width = (int) (0.9f * DeviceUtils.getScreenWidth(context) / 7);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(layoutParams);
                    this.grid.addView(view);
                }
            } else {
                for (int j = childCount - 1; j >= holderCount; j--) {
                    View view = grid.getChildAt(j);
                    grid.removeView(view);
                }
                grid.requestLayout();
            }
        }

        // A fresh item view supplies the default alpha, text colour and text size. A reused cell
        // styled as signed or as today for an earlier month thus returns to the defaults before
        // restyling.
        SignCalendarItemView template = new SignCalendarItemView(context);
        for (int j = 0; j < dayLabels.length; j++) {
            SignCalendarItemView holder = (SignCalendarItemView) grid.getChildAt(j);
            holder.goldImg.setVisibility(View.INVISIBLE);
            holder.goldText.setVisibility(View.GONE);
            holder.checkedImg.setVisibility(View.GONE);
            // Every cell starts GONE, and only cells holding a day of the month are made visible,
            // so padding cells stay GONE.
            holder.setVisibility(View.GONE);
            holder.goldImg.setAlpha(template.goldImg.getAlpha());
            holder.goldText.setAlpha(template.goldText.getAlpha());
            holder.tvDayNumber.setTextColor(template.tvDayNumber.getTextColors());
            holder.tvDayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.tvDayNumber.getTextSize());
            String day = dayLabels[j];
            // Only indices from dayOffset to dayCount + dayOffset - 1 are real days. This also
            // keeps the Integer.valueOf calls below from reaching a null or non-positive label.
            if (j < dayCount + dayOffset) {
                if (j >= dayOffset) {
                    holder.setVisibility(View.VISIBLE);
                    holder.tvDayNumber.setText(day);
                    // The plain day background is the default; the today check and then the signed
                    // check may replace it, and the last value assigned is applied at the end.
                    cellBackground = resources.getDrawable(R.drawable.calendar_day_bg);
                    // todayDay maps to index todayDay + dayOffset - 1. For example, day 15 with
                    // offset 3 is index 17, whose label 17 - 3 + 1 is "15"; its text is then
                    // replaced with the today label.
                    if (todayDay > 0 && j == todayDay + dayOffset - 1) {
                        specialDayIndex = j;
                        cellBackground = context.getResources().getDrawable(R.drawable.calendar_today_bg);
                        holder.tvDayNumber.setText(context.getString(R.string.today_label));
                        holder.tvDayNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    }
                    if (monthSignIn.signGolds.size() > 0) {
                        for (LevelSignGold signGold : monthSignIn.signGolds) {
                            // Matches on dayLabels[j] rather than the displayed text, so the today
                            // cell, whose text was replaced, still matches its reward day.
                            if (Integer.valueOf(dayLabels[j]).equals(signGold.showDate)) {
                                holder.goldImg.setVisibility(View.VISIBLE);
                                holder.goldText.setVisibility(View.VISIBLE);
                                // GOLD and DRAWTICKET show award as the count, while the other two
                                // types show a num field. Only GOLD uses a bundled icon; the rest
                                // load theirs through ImageLoader.
                                switch (signGold.awardType) {
                                    case GOLD:
                                        holder.goldImg.setImageResource(R.drawable.sign_gold_icon);
                                        holder.goldText.setText("x" + signGold.award);
                                        break;
                                    case CONSUMABLE:
                                        if (signGold.signPropAward != null) {
                                            ImageLoader.with(holder.goldImg.getContext()).load(signGold.signPropAward.imageSmall).into(holder.goldImg);
                                            holder.goldText.setText("x" + signGold.num);
                                            break;
                                        }
                                    case HOMEPAGEGIFT:
                                        if (signGold.signGift != null) {
                                            ImageLoader.with(holder.goldImg.getContext()).load(signGold.signGift.smallImage).into(holder.goldImg);
                                            holder.goldText.setText("x" + signGold.signGift.num);
                                        }
                                        break;
                                    case DRAWTICKET:
                                        ImageLoader.with(holder.goldImg.getContext()).load(signGold.url).into(holder.goldImg);
                                        holder.goldText.setText("x" + signGold.award);
                                        break;
                                }
                            }
                        }
                    }
                    if (monthSignIn.list.size() > 0) {
                        // A day listed as signed dims its reward to 30% alpha, shows the check
                        // mark and takes the signed background, overriding the today background
                        // when both apply.
                        for (Integer today : monthSignIn.list) {
                            if (Integer.valueOf(dayLabels[j]).equals(today)) {
                                holder.checkedImg.setImageResource(R.drawable.calendar_checked_icon);
                                holder.tvDayNumber.setTextColor(Color.parseColor("#88cbf2"));
                                holder.tvDayNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                holder.goldImg.setAlpha(0.3f);
                                holder.goldText.setAlpha(0.3f);
                                cellBackground = resources.getDrawable(R.drawable.calendar_signed_bg);
                                holder.checkedImg.setVisibility(View.VISIBLE);
                                if (today == todayDay) {
                                    holder.tvDayNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                }
                            }
                        }
                    }
                    // Applies whichever background the checks above left in cellBackground.
                    holder.rlContent.setBackgroundDrawable(cellBackground);
                }
            }
        }
    }
}
