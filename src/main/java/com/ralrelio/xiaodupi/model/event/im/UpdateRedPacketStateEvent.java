/*
 * Holds just a long packet id, read through getPacketId; it carries no state value.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class UpdateRedPacketStateEvent {
    private long packetId;

    public UpdateRedPacketStateEvent(long packetId) {
        this.packetId = packetId;
    }

    public long getPacketId() {
        return packetId;
    }
}
