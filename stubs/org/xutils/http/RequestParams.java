// Stand-in for xUtils3's org.xutils.http.RequestParams: the address, parameters and options of
// one x.http() request.
package org.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private String uri;
    private HttpMethod method;
    private String charset = "UTF-8";
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> queryParams = new ArrayList<>();
    private final List<Object[]> bodyParams = new ArrayList<>();
    private String bodyContent;
    private boolean asJsonContent;
    private boolean multipart;
    private String saveFilePath;
    private boolean autoRename;
    private boolean autoResume = true;
    private int connectTimeout = 15000;
    private int readTimeout = 15000;
    private long cacheMaxAge;

    public RequestParams() {
    }

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        if (charset != null && !charset.isEmpty()) {
            this.charset = charset;
        }
    }

    /**
     * addHeader puts into the same map as setHeader, so a second value for a name replaces the
     * first. In xUtils3, addHeader keeps both values and only setHeader replaces.
     */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public List<String[]> getQueryStringParams() {
        return queryParams;
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        multipart = true;
        bodyParams.add(new Object[]{name, file});
    }

    public void addParameter(String name, Object value) {
        if (value instanceof File) {
            addBodyParameter(name, (File) value);
        } else {
            bodyParams.add(new Object[]{name, value == null ? null : String.valueOf(value)});
        }
    }

    public List<Object[]> getBodyParams() {
        return bodyParams;
    }

    public boolean isMultipart() {
        return multipart;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public String getBodyContent() {
        return bodyContent;
    }

    public void setBodyContent(String content) {
        this.bodyContent = content;
    }

    public boolean isAsJsonContent() {
        return asJsonContent;
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public boolean getAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        if (connectTimeout > 0) {
            this.connectTimeout = connectTimeout;
        }
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        if (readTimeout > 0) {
            this.readTimeout = readTimeout;
        }
    }

    public long getCacheMaxAge() {
        return cacheMaxAge;
    }

    public void setCacheMaxAge(long cacheMaxAge) {
        this.cacheMaxAge = cacheMaxAge;
    }

    @Override
    public String toString() {
        return uri;
    }
}
