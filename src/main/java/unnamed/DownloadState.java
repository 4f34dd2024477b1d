/*
 * Holds the mutable state of one download: its status code, url, target path and file, two
 * identifiers, a retry counter, the last exception and two lists of pending callbacks. Callers add
 * callbacks straight into the lists returned by the getters. notifySuccess or notifyErrors then
 * hands the path or the exception to each callback in order and empties the list, so each
 * registration fires once.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载状态实体
 */
public final class DownloadState {

    /**
     * Has no fields or methods; one instance is created when the class loads.
     */
    public static final Companion Companion;

    public int status;
    public File file;
    public String url;
    public String path;
    public String suitId;
    public String clothId;
    public String fileName;
    /**
     * Starts at 0 and has no setter, so incrementRetry is the only way to change it.
     */
    public int retryCount;
    public Exception exception;
    public final List<Transformer<String, Unit>> successCallbacks;
    public final List<Transformer<Exception, Unit>> errorCallbacks;

    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    /**
     * Strings default to empty and both identifiers to "0", so the getters return non-null values
     * until a setter is given null; file and exception stay null.
     */
    public DownloadState() {
        this.status = 0;
        this.url = "";
        this.path = "";
        this.suitId = "0";
        this.clothId = "0";
        this.fileName = "";
        this.successCallbacks = new ArrayList<>();
        this.errorCallbacks = new ArrayList<>();
    }

    public final String getClothId() {
        return this.clothId;
    }

    public final List<Transformer<Exception, Unit>> getErrorCallbacks() {
        return this.errorCallbacks;
    }

    public final Exception getException() {
        return this.exception;
    }

    public final File getFile() {
        return this.file;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<Transformer<String, Unit>> getSuccessCallbacks() {
        return this.successCallbacks;
    }

    public final String getSuitId() {
        return this.suitId;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Passes the current exception, which is null if none was set, to each error callback in
     * order. A callback must not add to this list during the loop, since the ArrayList iterator
     * would throw ConcurrentModificationException.
     */
    public final void notifyErrors() {
        Iterator<Transformer<Exception, Unit>> iterator = this.errorCallbacks.iterator();
        while(iterator.hasNext()) {
            iterator.next().transform(this.exception);
        }
        // Clearing afterwards drops every callback just run, so a second call reaches none of
        // them.
        this.errorCallbacks.clear();
    }

    public final void notifySuccess() {
        Iterator<Transformer<String, Unit>> iterator = this.successCallbacks.iterator();
        while(iterator.hasNext()) {
            // Each success callback receives the path, not the file or url.
            iterator.next().transform(this.path);
        }
        this.successCallbacks.clear();
    }

    public final void incrementRetry() {
        ++this.retryCount;
    }

    public final void setClothId(String clothId) {
        this.clothId = clothId;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves out file, retryCount and exception.
     */
    public String toString() {
        return "status: " + this.status + "; url: " + this.url + "; path: " + this.path + "; suitId: " + this.suitId + "; clothId: " + this.clothId + "; fileName: " + this.fileName;
    }

    public final void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
