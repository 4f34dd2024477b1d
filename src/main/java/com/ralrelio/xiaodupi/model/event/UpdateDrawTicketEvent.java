/*
 * Immutable event holding a ticket type string and a count, both fixed in the constructor and
 * exposed only through final getters.
 */
package com.ralrelio.xiaodupi.model.event;

public final class UpdateDrawTicketEvent {
    private final String type;
    private final int count;

    public UpdateDrawTicketEvent(String type, int count) {
        this.type = type;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final String getType() {
        return type;
    }
}
