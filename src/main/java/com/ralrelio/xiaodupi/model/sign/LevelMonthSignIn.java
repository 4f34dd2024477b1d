package com.ralrelio.xiaodupi.model.sign;

import java.util.ArrayList;

/**
 * One month of sign-ins: its year and month, its title, the days signed in and the gold each
 * signable day gives.
 */
public class LevelMonthSignIn {
    public int currentYear;
    public int currentMonth;
    public String monthTitle;
    /**
     * Days of the month (1-31) that were signed in.
     */
    public ArrayList<Integer> list = new ArrayList<>();
    public ArrayList<LevelSignGold> signGolds = new ArrayList<>();

    public LevelMonthSignIn() {
    }
}
