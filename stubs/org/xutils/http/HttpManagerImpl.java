// Stand-in for xUtils3's org.xutils.http.HttpManagerImpl: runs requests on a thread pool with
// OkHttp (see UriRequest) and reports to the callback on the main thread. The result type comes
// from the callback's type argument: File (saved to saveFilePath), String, byte[], JSONObject,
// JSONArray, or any other class parsed from JSON with Gson.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.ex.HttpException;
import org.xutils.http.request.UriRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpManagerImpl implements HttpManager {
    private static volatile HttpManagerImpl instance;
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "xHttp");
        thread.setDaemon(true);
        return thread;
    });

    private HttpManagerImpl() {
    }

    public static HttpManagerImpl registerInstance() {
        if (instance == null) {
            synchronized (HttpManagerImpl.class) {
                if (instance == null) {
                    instance = new HttpManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public <T> Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.GET, entity, callback);
    }

    @Override
    public <T> Callback.Cancelable post(RequestParams entity, Callback.CommonCallback<T> callback) {
        return request(HttpMethod.POST, entity, callback);
    }

    @Override
    public <T> Callback.Cancelable request(HttpMethod method, final RequestParams entity, final Callback.CommonCallback<T> callback) {
        entity.setMethod(method);
        final Type resultType = resultType(callback);
        final Handler main = new Handler(Looper.getMainLooper());
        final AtomicBoolean cancelled = new AtomicBoolean();
        final Callback.ProgressCallback<T> progress =
                callback instanceof Callback.ProgressCallback ? (Callback.ProgressCallback<T>) callback : null;
        if (progress != null) {
            progress.onWaiting();
        }
        final Future<?> future = POOL.submit(() -> {
            if (progress != null) {
                main.post(progress::onStarted);
            }
            T result = null;
            Throwable error = null;
            try {
                result = execute(entity, resultType, progress, main, cancelled);
            } catch (Throwable e) {
                error = e;
            }
            final T finalResult = result;
            final Throwable finalError = error;
            main.post(() -> {
                if (callback == null) {
                    return;
                }
                try {
                    if (cancelled.get()) {
                        callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                    } else if (finalError != null) {
                        callback.onError(finalError, false);
                    } else {
                        try {
                            callback.onSuccess(finalResult);
                        } catch (Throwable e) {
                            callback.onError(e, true);
                        }
                    }
                } finally {
                    callback.onFinished();
                }
            });
        });
        return new Callback.Cancelable() {
            @Override
            public void cancel() {
                cancelled.set(true);
                future.cancel(true);
            }

            @Override
            public boolean isCancelled() {
                return cancelled.get();
            }
        };
    }

    @Override
    public <T> T getSync(RequestParams entity, Class<T> resultType) throws Throwable {
        return requestSync(HttpMethod.GET, entity, resultType);
    }

    @Override
    public <T> T postSync(RequestParams entity, Class<T> resultType) throws Throwable {
        return requestSync(HttpMethod.POST, entity, resultType);
    }

    @Override
    public <T> T requestSync(HttpMethod method, RequestParams entity, Class<T> resultType) throws Throwable {
        entity.setMethod(method);
        return execute(entity, resultType, null, null, new AtomicBoolean());
    }

    private static Type resultType(Callback.CommonCallback<?> callback) {
        if (callback == null) {
            return String.class;
        }
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    Type raw = ((ParameterizedType) type).getRawType();
                    if (raw instanceof Class && Callback.CommonCallback.class.isAssignableFrom((Class<?>) raw)) {
                        return ((ParameterizedType) type).getActualTypeArguments()[0];
                    }
                }
            }
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    private static <T> T execute(RequestParams params, Type type, final Callback.ProgressCallback<?> progress,
                                 Handler main, AtomicBoolean cancelled) throws Throwable {
        UriRequest request = new UriRequest(params);
        try {
            request.sendRequest();
            int code = request.getResponseCode();
            if (code < 200 || code >= 300) {
                HttpException exception = new HttpException(code, request.getResponseMessage());
                try {
                    exception.setResult(IOUtil.readStr(request.getInputStream(), params.getCharset()));
                } catch (Throwable ignored) {
                }
                throw exception;
            }
            if (type == File.class) {
                return (T) saveFile(request, params, progress, main, cancelled);
            }
            if (type == byte[].class) {
                return (T) IOUtil.readBytes(request.getInputStream());
            }
            String text = IOUtil.readStr(request.getInputStream(), params.getCharset());
            if (type == String.class || type == Object.class || type == CharSequence.class) {
                return (T) text;
            }
            if (type == JSONObject.class) {
                return (T) new JSONObject(text);
            }
            if (type == JSONArray.class) {
                return (T) new JSONArray(text);
            }
            // Any other result type is parsed from JSON with Gson in this stub. xUtils3 instead
            // looks for a response parser named by an @HttpResponse annotation on the result
            // class.
            return new Gson().fromJson(text, type);
        } finally {
            request.close();
        }
    }

    private static File saveFile(UriRequest request, RequestParams params, final Callback.ProgressCallback<?> progress,
                                 Handler main, AtomicBoolean cancelled) throws Throwable {
        String path = params.getSaveFilePath();
        File target;
        if (path == null || path.isEmpty()) {
            target = File.createTempFile("xdownload", null);
        } else {
            target = new File(path);
        }
        File dir = target.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // RequestParams.isAutoResume() is not read here, so every download writes the .tmp file
        // from its first byte. xUtils3 continues a partial download when autoResume is set.
        File temp = new File(target.getPath() + ".tmp");
        final long total = request.getContentLength();
        long current = 0;
        try (InputStream in = request.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (cancelled.get()) {
                    throw new Callback.CancelledException("download cancelled");
                }
                out.write(buffer, 0, len);
                current += len;
                if (progress != null && main != null) {
                    final long now = current;
                    main.post(() -> progress.onLoading(total, now, true));
                }
            }
        }
        if (params.isAutoRename()) {
            String name = fileNameFromDisposition(request.getResponseHeader("Content-Disposition"));
            if (name != null) {
                target = new File(dir, name);
            }
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new java.io.IOException("Could not save the download to " + target);
        }
        return target;
    }

    private static String fileNameFromDisposition(String disposition) {
        if (disposition == null) {
            return null;
        }
        int start = disposition.indexOf("filename=");
        if (start < 0) {
            return null;
        }
        String name = disposition.substring(start + 9).trim();
        int end = name.indexOf(';');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.replace("\"", "").trim();
        name = new File(name).getName();
        return name.isEmpty() ? null : name;
    }
}
