package com.ralrelio.xiaodupi.model.sign;

/**
 * A sign-in progress award: its id, how many sign-ins it needs and whether it was received
 * (isReceived == 1).
 */
public class LevelSignAward {
    public int id;
    public int checkTimes;
    public int isReceived;

    public LevelSignAward() {
    }
}
