// Stand-in for ProgressManager (me.jessyan.progressmanager.body.ProgressInfo): the progress of one
// upload or download: content length, bytes so far, bytes since the last report, time since the
// last report, and whether it is finished. The setters are public because the request body that
// fills it is the app's own class.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    private long currentBytes;
    private long contentLength;
    private long intervalTime;
    private long eachBytes;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public void setCurrentbytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getEachBytes() {
        return eachBytes;
    }

    public void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /** Percent done, 0 while nothing is known. */
    public int getPercent() {
        if (currentBytes <= 0 || contentLength <= 0) return 0;
        return (int) ((100 * currentBytes) / contentLength);
    }

    /** Bytes per second over the last report interval. */
    public long getSpeed() {
        if (eachBytes <= 0 || intervalTime <= 0) return 0;
        return eachBytes * 1000 / intervalTime;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", currentBytes=" + currentBytes + ", contentLength=" + contentLength
                + ", eachBytes=" + eachBytes + ", intervalTime=" + intervalTime + ", finish=" + finish + "}";
    }
}
