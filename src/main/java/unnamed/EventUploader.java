/*
 * Buffers event strings in one preference value under the key EVENTS and uploads them as a signed
 * form POST. addEvent appends each event and starts an upload once the buffer holds 20 or more,
 * while sendStoredEvents uploads whatever is stored. The shared sending flag stops addEvent and
 * sendStoredEvents from starting a second upload while one is in flight. sendEvents sets it, and
 * it is cleared by a failed call, by an unsuccessful response, or by removeEvents, which deletes
 * the uploaded entries after a successful one.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class EventUploader {

    /**
     * True from the start of an upload until its callback or removeEvents resets it.
     */
    public boolean sending = false;
    public static EventUploader instance;

    public static synchronized EventUploader getInstance() {
        if (instance == null) {
            instance = new EventUploader();
        }
        return instance;
    }

    // Pending events are kept in one preference string, each prefixed with ":::".
    public synchronized void addEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        String eventValue = Prefs.getString("EVENTS", "");
        // The stored string starts with the separator, so splitting gives a leading empty element.
        // For example, ":::a:::b" gives ["", "a", "b"] and an empty store gives [""]. Dropping
        // that element leaves only real events.
        String[] split = eventValue.split(":::");
        List<String> dataList = new ArrayList<>(Arrays.asList(split));
        if (dataList.size() > 0 && TextUtils.isEmpty(dataList.get(0))) {
            dataList.remove(0);
        }
        if (dataList.size() > 20) {
            MonitorBuilder.getInstance().getCallback().saveMessage("DpStatistic", "addToQueue dataList.size() = " + dataList.size());
        }
        // Past 100 entries the backlog is discarded, so the store becomes just the separator plus
        // the new event.
        if (dataList.size() > 100) {
            dataList = new ArrayList<>();
            eventValue = "";
        }
        dataList.add(event);
        StringBuilder sb = new StringBuilder(eventValue);
        sb.append(":::").append(event);
        // The new event is always written; from 20 events on, the batch is also sent.
        String data = sb.toString();
        Prefs.putString("EVENTS", data);
        // The size includes the new event, so 19 stored events plus this one reach the threshold.
        if (dataList.size() >= 20 && !sending) {
            sendEvents(dataList);
        }
    }

    public final void sendEvents(final List<String> events) {
        if (events == null || events.size() == 0) {
            return;
        }
        sending = true;
        Map<String, Object> map = new TreeMap<>();
        // The list goes into the form as its String.valueOf text, for example [a, b]. The TreeMap
        // keeps the form fields in key order.
        map.put("data", events);
        SignUtil.addSignature(map);
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : map.keySet()) {
            builder.add(key, String.valueOf(map.get(key)));
        }
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(HttpClient.getUrl())
                .post(body)
                .build();
        HttpClient.enqueue(request, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Stored events stay in place and can be sent again by a later call.
                sending = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    removeEvents(events);
                } else {
                    sending = false;
                }
            }
        });
    }

    /**
     * Every stored event equal to a sent one is removed, so repeated identical
     * events all go at once.
     */
    public final synchronized void removeEvents(final List<String> events) {
        // Empty strings from the leading separator are skipped when the store is rebuilt below.
        String eventValue = Prefs.getString("EVENTS", "");
        List<String> dataList = new ArrayList<>(Arrays.asList(eventValue.split(":::")));
        dataList.removeAll(events);
        StringBuilder tempSb = new StringBuilder();
        for (String event : dataList) {
            if (!TextUtils.isEmpty(event)) {
                tempSb.append(":::").append(event);
            }
        }
        Prefs.putString("EVENTS", tempSb.toString());
        sending = false;
    }

    /**
     * Unlike addEvent, this sends any non-empty backlog, with no minimum count.
     */
    public synchronized void sendStoredEvents() {
        String value = Prefs.getString("EVENTS", "");
        String[] split = value.split(":::");
        List<String> dataList = new ArrayList<>(Arrays.asList(split));
        if (dataList.size() > 0 && TextUtils.isEmpty(dataList.get(0))) {
            dataList.remove(0);
        }
        if (dataList.size() > 0 && !sending) {
            sendEvents(dataList);
        }
    }
}
