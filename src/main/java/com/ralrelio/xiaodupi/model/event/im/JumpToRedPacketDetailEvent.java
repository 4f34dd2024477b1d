/*
 * Wraps a long packetId in a private field with a getter and no setter, set once.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class JumpToRedPacketDetailEvent {
    private long packetId;

    public JumpToRedPacketDetailEvent(long packetId) {
        this.packetId = packetId;
    }

    public long getPacketId() {
        return packetId;
    }
}
