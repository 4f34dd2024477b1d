/*
 * Abstract base for the app's HTTP calls: it sends form or multipart POSTs through OkHttp and
 * delivers results on the main thread. initialize must run first, because it stores the
 * application context whose main looper every callback posts to, and it builds the shared
 * User-Agent. postJson and postMultipart each build a fresh client, sign the request with a token
 * derived from the timestamp parameter, and enqueue it with a PostCallback or an UploadCallback;
 * postWithFiles feeds postMultipart. Those callbacks strip JSON nulls through cleanResponse, then
 * hand results to the subclass's onSuccess, or hand errors to the listener as an ApiError.
 */
package com.ralrelio.component.base.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DeviceUtils;
import unnamed.GameHttpClient;
import unnamed.NavigationItem;
import unnamed.PreferenceHelper;
import unnamed.RequestInterceptor;
import unnamed.TokenGenerator;
import unnamed.UserInfoManager;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseHTTPClient {
    /**
     * Built once by initialize; an empty string means it has not been built yet.
     */
    public static String userAgent = "";
    /**
     * Must be set by initialize before any request finishes, because reportError and the callbacks
     * call getMainLooper() on it, and a null context throws NullPointerException there.
     */
    public static Context appContext = null;

    public interface RequestTag {
    }

    public HttpURLConnection backupConnection;
    public HttpURLConnection connection;
    /**
     * Receives failures only; successful responses go to the abstract onSuccess instead.
     */
    public ResponseListener listener;
    public RequestTag tag;

    public interface ResponseListener {
        void onResult(Object jsonObject, ApiError error);
    }

    /**
     * Static bridges that let the callback classes reach this instance's cleanResponse and
     * reportError.
     */
    public static void stripNulls(BaseHTTPClient client, Object jsonObject) {
        client.cleanResponse(jsonObject);
    }

    public static void notifyError(BaseHTTPClient client, Exception exception) {
        client.reportError(exception);
    }

    /**
     * The User-Agent is built only on the first call, while it is still empty. For example,
     * Android 13 gives "Android:13;<manufacturer> <model>;AppVersion:<version>", with
     * ";UserId:<uid>" appended only if user info exists at that moment. A user who logs in later
     * is not added by calling this again.
     */
    public static void initialize(Context context) {
        appContext = context;
        if (userAgent.equals("")) {
            userAgent = "Android:" + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " + Build.MODEL + ";AppVersion:" + DeviceUtils.getAppVersion(context);
            if (UserInfoManager.INSTANCE.getUserInfo() != null) {
                userAgent += ";UserId:" + UserInfoManager.INSTANCE.getUserInfo().getUid();
            }
        }
    }

    /**
     * Installs a trust manager as the process-wide default for HttpsURLConnection; it logs each
     * check and then delegates to the platform default manager. The OkHttp clients below set their
     * own socket factory and so do not use it. Any exception is printed, and because the default
     * is set only as the last step, a failure leaves the previous default in place.
     */
    public static void trustAllHosts() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Certificate checks are delegated to the platform's default trust manager
            final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            TrustManager[] trustManagerArr = {new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    Log.i("trustAllHosts", "checkClientTrusted");
                    defaultTrustManager.checkClientTrusted(chain, authType);
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    Log.i("trustAllHosts", "checkServerTrusted");
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerArr, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so each instance needs an outer client, as in client.new ApiError(...). When
     * it is built from a cause, code stays 0 and data stays null.
     */
    public class ApiError extends Error {
        public int code = 0;
        public Object data;

        public ApiError(Throwable cause) {
            super(cause);
        }

        public ApiError(String type, int code, Object data) {
            super(type);
            this.code = code;
            this.data = data;
        }
    }

    public class NetworkException extends java.lang.Exception {
        public NetworkException(String msg) {
            super(msg);
        }
    }

    // 处理 null
    public final void cleanResponse(Object jsonObject) {
        // Recursively removes, in place, every key whose value is null or JSONObject.NULL. For
        // example, {"a":null,"b":{"c":null,"d":1}} becomes {"b":{"d":1}}. Array elements are
        // recursed into, but null elements inside arrays are kept.
        if (jsonObject instanceof JSONObject) {
            JSONObject jsonObject1 = (JSONObject) jsonObject;
            Iterator keys = jsonObject1.keys();
            Set<String> keysToRemove = new HashSet();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (jsonObject1.isNull(key)) {
                    keysToRemove.add(key);
                } else {
                    cleanResponse(jsonObject1.opt(key));
                }
            }
            // Removal waits until the key loop has finished, so the map behind the iterator is not
            // changed during iteration.
            for (String key1 : keysToRemove) {
                jsonObject1.remove(key1);
            }
        } else if (jsonObject instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                cleanResponse(jsonArray.opt(i));
            }
        }
    }

    /**
     * The listener is read when the posted runnable runs, not at call time. If no listener is set,
     * the error is dropped.
     */
    public final void reportError(Exception exception) { // Error handling should be posted to the main thread
        new Handler(appContext.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onResult(null, new ApiError(exception));
                }
            }
        });
    }

    public abstract void onSuccess(JSONObject response, Class responseClass);

    public void postJson(String endpoint, Map<String, Object> params, final Class responseClass, boolean teenagerMode) {
        // Network timeout
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each call builds its own OkHttpClient with 10-second connect, write and read timeouts;
        // nothing is shared between requests.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);

        if(endpoint.toLowerCase().equals("https://")) {
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        }
        try {
            // Rebuilds an SSL socket factory from the platform default trust manager. More than
            // one manager, or one that is not X509, throws IllegalStateException, which none of
            // the catch clauses take, so it reaches the caller. The three checked exceptions are
            // only printed, and OkHttp then keeps its own default.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }

            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The interceptor is added only when the stored agreement flag is true; the flag reads as
        // false when it is unset.
        if(PreferenceHelper.readValue("preferenceLoginAgreeAgreement", Boolean.FALSE).booleanValue()) {
            builder.addNetworkInterceptor(new RequestInterceptor());
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Null values are skipped; every other value is sent as its toString().
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                formBuilder.add(key, params.get(key).toString());
            }
        }
        String result = "";
        // params must hold a non-null "timestamp" whose text parses as a long. Otherwise this
        // throws NullPointerException or NumberFormatException before anything is sent.
        Long time = Long.valueOf(params.get("timestamp").toString());
        result = TokenGenerator.generate(time, GameHttpClient.appKey);
        // TextUtils.isEmpty is also true for null, so a null token becomes an empty header value.
        if (TextUtils.isEmpty(result)) {
            result = "";
        }

        Request request = new Request.Builder().url(endpoint).addHeader("User-Agent", userAgent).addHeader("Chs-Auth-Token", result).post(formBuilder.build()).build();

        // The start time is taken before enqueueing, so the logged duration includes time spent in
        // the queue.
        final long start = Calendar.getInstance().getTimeInMillis();
        OkHttpClient client = builder.build();
        Call call = client.newCall(request);

        // Asynchronous: the outcome arrives later through PostCallback on an OkHttp worker thread.
        call.enqueue(new PostCallback(BaseHTTPClient.this, endpoint, start, responseClass));
    }

    /**
     * Same client set-up as postJson, but the body is multipart/form-data. It holds one text part
     * per non-null param, then one part per item, each item supplying the part name, file name and
     * body in that order. The outcome goes to UploadCallback.
     */
    public void postMultipart(String endpoint, Map<String, Object> params, List<NavigationItem> filesData, final Class responseClass) { // Support for multipart required to post files
        // Network timeout
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);

        if(PreferenceHelper.readValue("preferenceLoginAgreeAgreement", Boolean.FALSE).booleanValue()) {
            builder.addNetworkInterceptor(new RequestInterceptor());
        }

        if(endpoint.toLowerCase().equals("https://")) {
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        }
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }

            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                multipartBuilder.addFormDataPart(key, params.get(key).toString());
            }
        }
        // filesData must not be null. postWithFiles always passes a list, which may be empty.
        for (NavigationItem file : filesData) {
            multipartBuilder.addFormDataPart(file.getLabel(), file.getRoute(), file.getIcon());
        }

        String result = "";
        Long time = Long.valueOf(params.get("timestamp").toString());
        result = TokenGenerator.generate(time, GameHttpClient.appKey);
        if (TextUtils.isEmpty(result)) {
            result = "";
        }
        Request request = new Request.Builder().url(endpoint).addHeader("User-Agent", userAgent).addHeader("Chs-Auth-Token", result).post(multipartBuilder.build()).build();

        final long start = Calendar.getInstance().getTimeInMillis();
        OkHttpClient client = builder.build();
        Call call = client.newCall(request);
        call.enqueue(new UploadCallback(BaseHTTPClient.this, endpoint, start, responseClass));
    }

    public void postWithFiles(String endpoint, Map<String, Object> params, Map<String, Object> files, final Class responseClass) {
        List<NavigationItem> filesData = new ArrayList<>();
        if (files != null) {
            for (String key : files.keySet()) {
                if (files.get(key) instanceof String) {
                    String filePath = (String) files.get(key);
                    filePath = Uri.parse(filePath).getPath();
                    File file = new File(filePath);
                    if (!file.exists()) {
                        continue;
                    }
                    String fileName = file.getName();
                    filesData.add(new NavigationItem(key, fileName, RequestBody.create(MediaType.parse("image/*"), file)));
                } else if (files.get(key) instanceof byte[]) {
                    byte[] byteArray = (byte[]) files.get(key);
                    filesData.add(new NavigationItem(key, key, RequestBody.create(MediaType.parse("image/*"), byteArray)));
                } else if (files.get(key) instanceof List) {
                    List<String> list = (List<String>) files.get(key);
                    for (String filePath : list) {
                        filePath = Uri.parse(filePath).getPath();
                        File file = new File(filePath);
                        if (!file.exists()) {
                            continue;
                        }
                        String fileName = file.getName();
                        filesData.add(new NavigationItem(key, fileName, RequestBody.create(MediaType.parse("image/*"), file)));
                    }
                }
            }
        }
        postMultipart(endpoint, params, filesData, responseClass);
    }

    /**
     * Disconnects and clears both connection fields on a new thread, so the caller returns at
     * once.
     */
    public void cancelRequests() {
        new Thread(new Runnable() {
            public void run() {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
                if (backupConnection != null) {
                    backupConnection.disconnect();
                    backupConnection = null;
                }
            }
        }).start();
    }
}
