/*
 * Mutable progress record shared between a zip4j worker and code that polls it. The worker sets
 * totalWork, calls updateProgress with each chunk done, and ends with setSuccess or setError.
 * Readers poll percentDone, resultState and exception.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public class ZipProgress {
    public int percentDone;
    public long totalWork;
    public long workDone;
    public int fileIndex;
    public int operationType;
    public String currentFileName;
    public boolean cancelled;
    public volatile boolean paused;
    public int resultState;
    public Throwable exception;

    public ZipProgress() {
        reset();
        this.percentDone = 0;
    }

    public Throwable getException() {
        return exception;
    }

    public int getPercentDone() {
        return percentDone;
    }

    public int getResultState() {
        return resultState;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Clears counters and file details only; resultState, exception, cancelled and paused keep
     * their values.
     */
    public void reset() {
        this.operationType = -1;
        this.fileIndex = 0;
        this.currentFileName = null;
        this.totalWork = 0L;
        this.workDone = 0L;
        this.percentDone = 0;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setCurrentFileName(String currentFileName) {
        this.currentFileName = currentFileName;
    }

    public void setResultState(int resultState) {
        this.resultState = resultState;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setTotalWork(long totalWork) {
        this.totalWork = totalWork;
    }

    public void updateProgress(long workCompleted) {
        this.workDone += workCompleted;
        if (this.totalWork > 0) {
            // Example: totalWork 200 and workDone 50 give 25. A total of 0 leaves percentDone
            // unchanged and avoids dividing by zero, and any overshoot is capped at 100.
            this.percentDone = (int) (this.workDone * 100 / this.totalWork);
            if (this.percentDone > 100) {
                this.percentDone = 100;
            }
        }
        // Block the worker while paused
        while (this.paused) {
            // Polls every 150 ms until another thread clears the volatile paused flag; interrupts
            // are swallowed, so the loop keeps waiting.
            try {
                Thread.sleep(150);
            } catch (InterruptedException ignored) {
            }
        }
    }

    public void setError(Throwable throwable) throws ZipException {
        reset();
        // reset runs first, so percentDone drops back to 0 once a failure is recorded.
        this.resultState = 2;
        this.exception = throwable;
    }

    public void setSuccess() throws ZipException {
        reset();
        // The exception field keeps whatever value it had.
        this.resultState = 0;
    }

}
