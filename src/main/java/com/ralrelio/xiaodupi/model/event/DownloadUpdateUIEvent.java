package com.ralrelio.xiaodupi.model.event;

/**
 * Download progress in percent; above 100 means the download ended.
 */
public class DownloadUpdateUIEvent {
    public int percent;

    public DownloadUpdateUIEvent(int percent) {
        this.percent = percent;
    }
}
