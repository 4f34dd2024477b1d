/*
 * xUtils database entity for the "CacheContent" table, storing a request path, its parameters as
 * text, a cache type and the received cached content, all as strings.
 */
package com.ralrelio.component.base.model.httpCache;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CacheContent")
public class CacheContent {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "path")
    private String path;
    /**
     * The Java field paramsStr maps to the column named "params".
     */
    @Column(name = "params")
    private String paramsStr;
    @Column(name = "cacheType")
    private String cacheType;
    @Column(name = "receiveCache")
    private String receiveCache;

    public String getCacheType() {
        return cacheType;
    }

    public String getParamsStr() {
        return paramsStr;
    }

    public String getPath() {
        return path;
    }

    public String getReceiveCache() {
        return receiveCache;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setParamsStr(String paramsStr) {
        this.paramsStr = paramsStr;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReceiveCache(String receiveCache) {
        this.receiveCache = receiveCache;
    }
}
