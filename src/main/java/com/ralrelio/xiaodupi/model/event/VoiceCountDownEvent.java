/*
 * Wraps one int second count, which is private, read through getSecondCount and never changed
 * after construction.
 */
package com.ralrelio.xiaodupi.model.event;

/**
 * Seconds of recording left.
 */
public class VoiceCountDownEvent {
    private int secondCount;

    public VoiceCountDownEvent(int secondCount) {
        this.secondCount = secondCount;
    }

    public int getSecondCount() {
        return secondCount;
    }
}
