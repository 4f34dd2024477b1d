/*
 * Event carrying a ContestUser and a boxed Boolean updateInterface flag, both public; the flag is
 * null if the caller passes null.
 */
package com.ralrelio.xiaodupi.model.event;

import com.ralrelio.xiaodupi.model.cosPlay.ContestUser;

public class UpdateContestUserEvent {
    public ContestUser contestUser;
    public Boolean updateInterface;

    public UpdateContestUserEvent(ContestUser contestUser, Boolean updateInterface) {
        this.contestUser = contestUser;
        this.updateInterface = updateInterface;
    }
}
