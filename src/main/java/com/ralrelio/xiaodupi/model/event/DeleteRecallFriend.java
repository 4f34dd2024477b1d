/*
 * Immutable event carrying a single id string, set once at construction.
 */
package com.ralrelio.xiaodupi.model.event;

public final class DeleteRecallFriend {
    private final String id;

    public DeleteRecallFriend(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
