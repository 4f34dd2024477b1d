/*
 * Builds the signed JSON body for a connect request: getConnectReqPayload fills one Connect with
 * app, device, network, locale and time values, then derives token from all the other fields plus
 * the caller's key, and serializes the whole object with the Gson names below. The signature reads
 * fields by reflection, so each declared field takes part in it.
 */
package com.ralrelio.xiaodupi.controller.im.model.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import com.google.gson.annotations.SerializedName;
import unnamed.ChannelUtil;
import unnamed.DeviceUtils;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import unnamed.TokenGenerator;
import unnamed.JsonUtils;
import unnamed.LocaleUtils;
import unnamed.GameHttpClient;

public class Connect {

    @SerializedName("app_version") private String appVersion = "";
    @SerializedName("system_type") private String systemType = "";
    @SerializedName("channel_type") private String channelType = "";
    @SerializedName("device_name") private String deviceName = "";
    @SerializedName("device_id") private String deviceId;
    @SerializedName("auth_token") private String authToken;
    @SerializedName("timestamp") private String timestamp;
    @SerializedName("token") private String token;
    @SerializedName("network") private String network = "";
    @SerializedName("system_version") private String system_version = "";
    @SerializedName("carrier") private String carrier = "";
    @SerializedName("resolution") private String resolution = "";
    @SerializedName("locale") private String locale;
    @SerializedName("time_zone") private String timeZone;
    @SerializedName("store_app_version") private String storeAppVersion;



    /**
     * Fills fields in a fixed order, and authToken needs timestamp to be set first; token is
     * computed last because it signs every other field value. A failed package lookup is printed
     * and the build goes on.
     */
    public static String getConnectReqPayload(Context context, String key){

        Connect connect = new Connect();

        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            connect.storeAppVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        connect.appVersion = "187";
        connect.systemType = "android";
        connect.channelType = ChannelUtil.getChannel(context.getApplicationContext());
        connect.deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        connect.deviceId = DeviceUtils.getDeviceId(context.getApplicationContext());
        // Seconds, not milliseconds: 12345678 ms gives "12345", and the same string is parsed back
        // as the long for TokenGenerator.
        connect.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        connect.system_version = Build.VERSION.RELEASE;
        connect.carrier = DeviceUtils.getCarrier(context);
        connect.network = DeviceUtils.getNetworkType(context);
        connect.resolution = DeviceUtils.getResolution(context);
        connect.authToken = TokenGenerator.generate(Long.valueOf(connect.timestamp), GameHttpClient.appKey);
        connect.timeZone = TimeZone.getDefault().getID();
        connect.locale = LocaleUtils.INSTANCE.getLocaleName(context);

        // Signature: values of all fields except "token", ordered by field name, followed by the key
        Field[] fields = Connect.class.getDeclaredFields();
        // Keys are Java field names, not JSON names, in TreeMap string order, where uppercase
        // sorts before '_' and '_' before lowercase: systemType precedes system_version and
        // timeZone precedes timestamp. Renaming, adding or removing a field changes the signed
        // string.
        Map<String, String> orderGoodsMap = new TreeMap<>();

        try {
            for(Field f: fields){
                f.setAccessible(true);
                // token is still null here and must stay out of its own signature.
                if ("token".equals(f.getName())) {
                    continue;
                }
                orderGoodsMap.put(f.getName(), f.get(connect).toString());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        StringBuffer tempToken = new StringBuffer();
        Set<String> set = orderGoodsMap.keySet();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()){
            // Values are joined with no separator, in key order.
            tempToken.append(orderGoodsMap.get(iterator.next()));
        }

        connect.token = StringUtils.md5(tempToken.append(key).toString());


        return JsonUtils.getInstance().toJson(connect);
    }


}
