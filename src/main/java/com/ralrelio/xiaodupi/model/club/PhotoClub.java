/*
 * Holds a list of ClubModel entries and one ClubInfo stored as the current one. The list starts
 * out empty rather than null. setClubList stores whatever it is given, null included, and
 * getClubList returns that same list object.
 */
package com.ralrelio.xiaodupi.model.club;

import java.util.ArrayList;
import java.util.List;

public final class PhotoClub {

    private List<ClubModel> clubList = new ArrayList<>();

    private ClubInfo currentClubInfo;

    public final List<ClubModel> getClubList() {
        return this.clubList;
    }

    public final ClubInfo getCurrentClubInfo() {
        return this.currentClubInfo;
    }

    public final void setClubList(List<ClubModel> list) {
        this.clubList = list;
    }

    public final void setCurrentClubInfo(ClubInfo clubInfo) {
        this.currentClubInfo = clubInfo;
    }
}
