package unnamed;

import java.util.Calendar;

/**
 * Month arithmetic for the sign-in calendar: leap years, days in a month and how many cells come
 * before the first day (0 when the month starts on a Sunday).
 */
public class CalendarHelper {

    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * month runs from 1 to 12.
     */
    public int getDaysInMonth(boolean isLeapYear, int month) {
        switch (month) {
            case 2:
                return isLeapYear ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * month runs from 1 to 12.
     */
    public int getFirstDayOffset(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}
