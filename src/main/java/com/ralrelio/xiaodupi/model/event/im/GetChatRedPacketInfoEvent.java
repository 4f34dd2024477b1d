/*
 * Wraps a long packet id that is private and read only through getPacketId.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class GetChatRedPacketInfoEvent {
    private long packetId;

    public GetChatRedPacketInfoEvent(long packetId) {
        this.packetId = packetId;
    }

    public long getPacketId() {
        return packetId;
    }
}
