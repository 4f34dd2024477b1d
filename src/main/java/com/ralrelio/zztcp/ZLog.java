/*
 * Formats timestamped lines and collects them in a shared StringBuilder under one lock, copying
 * each line to the cache file in async mode. flushNow appends the whole buffer to today's day
 * file. Only if that write succeeds does it clear the buffer and delete the cache file, so a
 * failed write keeps everything for the next attempt. appenderOpen must run first: until it sets
 * logDir, lines reach only the console. getLogPaths lists the log folder newest first.
 */
package com.ralrelio.zztcp;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's log: each line goes to android.util.Log and, once appenderOpen has named the folders,
 * to a day file "<prefix>_yyyyMMdd.log" in the log folder. Lines wait in a buffer (kept as a file in
 * the cache folder, so an unflushed tail survives a restart) until appenderFlush, or until the
 * buffer grows past 16 KB. Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error.
 */
public final class ZLog {

    /**
     * Levels are ordered, so log drops any level below logLevel; the default of debug drops
     * verbose.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;

    /** appenderOpen mode: 0 writes in the background on flush or when the buffer is full, 1 writes every line at once. */
    public static final int MODE_ASYNC = 0;
    public static final int MODE_SYNC = 1;

    /**
     * Compared with buffer.length(), which counts characters, not bytes.
     */
    private static final int BUFFER_LIMIT = 16 * 1024;

    /**
     * Guards the buffer, folders, prefix and mode, and is held during file writes, so flushes and
     * appends never interleave.
     */
    private static final Object lock = new Object();
    private static int logLevel = LEVEL_DEBUG;
    private static int mode = MODE_ASYNC;
    private static boolean consoleLog = true;
    private static File cacheDir;
    private static File logDir;
    private static String namePrefix = "log";
    private static final StringBuilder buffer = new StringBuilder();

    private ZLog() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Opens the file appender. pubKey is accepted for the caller's signature; lines are written as
     * plain text.
     */
    public static void appenderOpen(int appendMode, String cachePath, String logPath, String prefix,
                                    boolean console, String pubKey) {
        synchronized (lock) {
            mode = appendMode;
            consoleLog = console;
            // A null or empty prefix gives files named log_<yyyyMMdd>.log and log.mmap.
            namePrefix = prefix == null || prefix.isEmpty() ? "log" : prefix;
            logDir = new File(logPath);
            logDir.mkdirs();
            // Without cachePath, cacheDir keeps its earlier value (null on a first open), and
            // async lines then live only in memory until flushed.
            if (cachePath != null) {
                cacheDir = new File(cachePath);
                cacheDir.mkdirs();
                // A buffer left by the last run goes to the log first.
                File pending = cacheFile();
                if (pending.isFile() && pending.length() > 0) {
                    String text = readFile(pending);
                    // The leftover is deleted only once it is safely in the day file; on a failed
                    // append it goes to the front of the buffer, ahead of newer lines; an
                    // unreadable file is left in place.
                    if (text != null && tryAppend(dayFile(), text)) {
                        pending.delete();
                    } else if (text != null) {
                        buffer.insert(0, text);
                    }
                }
            }
        }
    }

    /** Writes the buffered lines to the day file; sync waits for the write, else it runs on a worker thread. */
    public static void appenderFlush(boolean sync) {
        if (sync) {
            flushNow();
        } else {
            // Each async flush starts its own daemon thread; the lock inside flushNow makes
            // concurrent flushes run one at a time.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    flushNow();
                }
            }, "ZLog-flush");
            t.setDaemon(true);
            t.start();
        }
    }

    /** The newest log files first, at most count of them (all when count is 0 or less). */
    public static List<String> getLogPaths(int count) {
        List<String> paths = new ArrayList<>();
        File dir;
        synchronized (lock) {
            dir = logDir;
        }
        if (dir == null) {
            return paths;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Newest modification first; equal times fall back to reverse name order, which
                // puts later day files first.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        for (File f : files) {
            // Subfolders are skipped and do not count towards count.
            if (!f.isFile()) {
                continue;
            }
            paths.add(f.getAbsolutePath());
            if (count > 0 && paths.size() >= count) {
                break;
            }
        }
        return paths;
    }

    public static void logD(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    public static void logI(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    public static void logW(String tag, String msg) {
        log(LEVEL_WARN, tag, msg);
    }

    public static void logE(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        if (level < logLevel) {
            return;
        }
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "null";
        }
        if (consoleLog) {
            switch (level) {
                case LEVEL_VERBOSE: Log.v(tag, msg); break;
                case LEVEL_DEBUG: Log.d(tag, msg); break;
                case LEVEL_INFO: Log.i(tag, msg); break;
                case LEVEL_WARN: Log.w(tag, msg); break;
                default: Log.e(tag, msg); break;
            }
        }
        boolean full;
        synchronized (lock) {
            // Before appenderOpen, nothing is buffered.
            if (logDir == null) {
                return;
            }
            // The level letter comes from "VDIWE" with the level clamped to 0..4, e.g. info with
            // tag ZZTCP gives "I/ZZTCP"; any level above 4 prints as E.
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + "VDIWE".charAt(Math.max(0, Math.min(4, level))) + "/" + tag
                    + " [" + Thread.currentThread().getName() + "] " + msg + "\n";
            buffer.append(line);
            // Sync mode writes each line straight to the day file, so it needs no crash copy.
            if (cacheDir != null && mode != MODE_SYNC) {
                appendTo(cacheFile(), line);
            }
            full = mode == MODE_SYNC || buffer.length() >= BUFFER_LIMIT;
        }
        if (full) {
            // Called after the lock is released; sync mode flushes on this thread, async mode on a
            // worker.
            appenderFlush(mode == MODE_SYNC);
        }
    }

    private static void flushNow() {
        synchronized (lock) {
            if (logDir == null || buffer.length() == 0) {
                return;
            }
            // On failure, the buffer and cache file stay intact so the next flush retries.
            if (!tryAppend(dayFile(), buffer.toString())) {
                return;
            }
            buffer.setLength(0);
            if (cacheDir != null) {
                cacheFile().delete();
            }
        }
    }

    private static File dayFile() {
        // The day is taken at flush time, so lines buffered before midnight land in the file of
        // the day they are flushed.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return new File(logDir, namePrefix + "_" + day + ".log");
    }

    private static File cacheFile() {
        return new File(cacheDir, namePrefix + ".mmap");
    }

    private static void appendTo(File file, String text) {
        // The result is ignored: a failed cache write loses only the crash copy, and the line is
        // still in the buffer.
        tryAppend(file, text);
    }

    private static boolean tryAppend(File file, String text) {
        Writer w = null;
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            w.write(text);
            // Closing inside try reports a failed close as a failed write; clearing w stops
            // finally from closing twice.
            w.close();
            w = null;
            return true;
        } catch (IOException e) {
            Log.e("ZLog", "write " + file + " failed: " + e);
            return false;
        } finally {
            if (w != null) {
                try {
                    w.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String readFile(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
