/*
 * Event bundling an integer mention type with two string lists, uids and nicknames. The
 * constructor sets all three and setters can replace them; the lists are stored by reference, not
 * copied.
 */
package com.ralrelio.xiaodupi.model.event.im;

import java.util.List;

public class LongClickAvatarEvent {
    private int mention_type;
    private List<String> uids;

    public void setMention_type(int mention_type) {
        this.mention_type = mention_type;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public int getMention_type() {
        return mention_type;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setNicknames(List<String> nicknames) {
        this.nicknames = nicknames;
    }

    public List<String> getNicknames() {
        return nicknames;
    }

    private List<String> nicknames;

    /**
     * Nothing here ties the lengths of uids and nicknames together; both lists are stored exactly
     * as given.
     */
    public LongClickAvatarEvent(int mention_type, List<String> uids, List<String> nicknames) {
        this.mention_type = mention_type;
        this.uids = uids;
        this.nicknames = nicknames;
    }

}
