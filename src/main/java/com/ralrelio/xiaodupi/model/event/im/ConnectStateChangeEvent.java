package com.ralrelio.xiaodupi.model.event.im;

/**
 * The IM connection state: 0 connected, 3 receiving, others offline.
 */
public class ConnectStateChangeEvent {
    public byte state;

    public ConnectStateChangeEvent(byte state) {
        this.state = state;
    }
}
