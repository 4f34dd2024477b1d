package com.ralrelio.component.base.model.httpCache;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The app version and user that the HTTP cache rows were stored for, one row of the "CacheInfo"
 * table through xUtils DB; HttpCacheManager clears the cache when either changes.
 */
@Table(name = "CacheInfo")
public class CacheInfo {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "appVersion")
    private String appVersion;
    @Column(name = "userId")
    private String userId;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
