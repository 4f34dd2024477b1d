/*
 * Mutable holder for a path, a parameter map and two Class values; it is filled all at once by the
 * four-argument constructor or field by field by the setters, and the getters return the stored
 * references.
 */
package com.ralrelio.component.base.model.base;

import java.util.Map;

public class XDPModelMethod {
    private Class dataType;
    private Class modelType;
    /**
     * The constructor and setParams store the caller's map reference as is, so later edits to that
     * map show through getParams.
     */
    private Map params;
    private String path;

    public XDPModelMethod() {
    }

    public XDPModelMethod(String path, Map params, Class dataType, Class modelType) {
        this.path = path;
        this.params = params;
        this.dataType = dataType;
        this.modelType = modelType;
    }

    public Class getDataType() {
        return this.dataType;
    }

    public Class getModelType() {
        return this.modelType;
    }

    public Map getParams() {
        return this.params;
    }

    public String getPath() {
        return this.path;
    }

    public void setDataType(Class dataType) {
        this.dataType = dataType;
    }

    public void setModelType(Class modelType) {
        this.modelType = modelType;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
