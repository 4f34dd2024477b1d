/*
 * Dispatches server push commands, each identified by a command name with a JSON payload string,
 * to the part of the app that reacts to them. handleMessage switches on the name and passes the
 * payload either as raw text or after Gson-style parsing through JsonUtils into a command model.
 * Most handlers turn the payload into an EventBus event for UI subscribers; others hand it to
 * shared singletons such as ForbiddenFilter, ContributeState, RedDotManager or the API client. The
 * manager keeps no state of its own, so commands can be handled in any order.
 */
package com.ralrelio.xiaodupi.controller.im.manager;

import android.text.TextUtils;

import com.ralrelio.component.base.model.event.PaymentOrderEvent;
import com.ralrelio.component.base.utils.NotificationAlert.NotificationAlert;
import com.ralrelio.xiaodupi.controller.im.model.pushCommand.IllegalNotify;
import com.ralrelio.xiaodupi.controller.im.model.pushCommand.LuckyDrawPromoteCommand;
import com.ralrelio.xiaodupi.controller.im.model.pushCommand.RedPointCommand;
import com.ralrelio.xiaodupi.controller.im.model.pushCommand.RefreshPushCommand;
import com.ralrelio.xiaodupi.model.event.CallAppInitEvent;
import com.ralrelio.xiaodupi.model.event.CallAppResumeEvent;
import com.ralrelio.xiaodupi.model.event.NotificationAlertEvent;
import com.ralrelio.xiaodupi.model.event.ShowNewMessenger;
import com.ralrelio.xiaodupi.model.event.UpdateMessageCenterRedPointEvent;
import com.ralrelio.xiaodupi.model.event.im.IllegalPhotoEvent;
import com.ralrelio.xiaodupi.model.event.im.LuckyDrawPromoteCommandEvent;
import com.ralrelio.zztcp.ZLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiHolder;
import unnamed.BadgeManager;
import unnamed.ContributeState;
import de.greenrobot.event.EventBus;
import unnamed.ForbiddenFilter;
import unnamed.JsonUtils;
import unnamed.Logger;
import unnamed.RedDotManager;

public class XdpPushCommandManager {

    private static final String TAG = "XdpPushCommandManager";

    /**
     * The holder class defers creating the single instance until getInstance first touches it, and
     * class initialisation makes that creation happen once.
     */
    public static class InstanceHolder {
        private static final XdpPushCommandManager INSTANCE = new XdpPushCommandManager();

        private InstanceHolder() {
        }
    }

    private XdpPushCommandManager() {
    }

    public static XdpPushCommandManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 处理各种类型的消息
    public void handleMessage(final String command, final String parts) {
        Logger.d(TAG, "messageType = " + command + " message = " + parts);
        // Switching on a String throws NullPointerException for a null command; names not listed
        // fall to default and are ignored without logging beyond the line above.
        switch (command) {
            case "paymentOrder":
                handlePaymentOrderId(parts);
                break;
            case "disable_green":
                handleDisableGreenPush(parts);
                break;
            case "forbidden":
                handleForbiddenPush(parts);
                break;
            case "refresh":
                handleRefreshPush(parts);
                break;
            case "Xdp.IllegalNotify":
                // Typed payloads are parsed here, before dispatch, so each handler receives a
                // model object instead of raw JSON.
                handleIllegalChange(JsonUtils.getInstance().fromJson(parts, IllegalNotify.class));
                break;
            case "redPoint": // 红点指令
                handleRedPointCommand(parts);
                break;
            case "contribute":
                handleContribute(parts);
                break;
            case "notify_alert":
                handleNotifyAlert(JsonUtils.getInstance().fromJson(parts, NotificationAlert.NotificationModel.class));
                break;
            case "Xdp.LuckyDrawPromote":
                handleLuckyDrawPromote(JsonUtils.getInstance().fromJson(parts, LuckyDrawPromoteCommand.class));
                break;
            default:
                break;
        }
    }

    private void handleLuckyDrawPromote(LuckyDrawPromoteCommand command) {
        EventBus.getDefault().post(new LuckyDrawPromoteCommandEvent(command));
    }

    private void handleNotifyAlert(NotificationAlert.NotificationModel notificationModel) {
        EventBus.getDefault().post(new NotificationAlertEvent(notificationModel));
    }

    /**
     * A payload that is not a JSON object is printed and dropped, so no red point is added.
     */
    private void handleRedPointCommand(String part) {
        try {
            handleAddRedPoint(new JSONObject(part));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleContribute(String part) { ContributeState.INSTANCE.parseJson(part); }

    private void handlePaymentOrderId(String part) {
        try {
            JSONObject json = new JSONObject(part);
            // optString yields an empty string when "order_id" is absent, so the event is still
            // posted, carrying an empty id.
            String orderId = json.optString("order_id");
            EventBus.getDefault().post(new PaymentOrderEvent(orderId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleDisableGreenPush(String part) { ForbiddenFilter.INSTANCE.parseDisableGreen(part); }

    private void handleForbiddenPush(String part) { ForbiddenFilter.INSTANCE.parseForbiddenList(part); }

    private void handleRefreshPush(String part) {
        // The type string selects which events to post; "resume_init" posts the resume event first
        // and then the init event, and an unknown type does nothing.
        RefreshPushCommand command = JsonUtils.getInstance().fromJson(part, RefreshPushCommand.class);
        if (TextUtils.equals(command.type, "resume_init")) {
            EventBus.getDefault().post(new CallAppResumeEvent());
            EventBus.getDefault().post(new CallAppInitEvent());
        } else if (TextUtils.equals(command.type, "resume")) {
            EventBus.getDefault().post(new CallAppResumeEvent());
        } else if (TextUtils.equals(command.type, "init")) {
            EventBus.getDefault().post(new CallAppInitEvent());
        } else if (TextUtils.equals(command.type, "gallery_text")) {
            ApiHolder.apiClient.refreshGalleryText();
        }
    }

    /**
     * The incoming "type" is translated through RED_POINT_MAP to an internal red-dot name, and
     * "add_num" defaults to 0 when missing.
     */
    private void handleAddRedPoint(JSONObject redInfo) {
        String pointType = redInfo.optString("type");
        int addNum = redInfo.optInt("add_num");
        Map<String, String> redPointType = RedPointCommand.RED_POINT_MAP;
        // A type that is not a key in RED_POINT_MAP adds no red point.
        if (redPointType.get(pointType) == null) {
            return;
        }
        // Message-center user and system dots also refresh the combined message-center badge: the
        // count is read after addRedDot, so ShowNewMessenger carries the total that already
        // includes addNum.
        if (redPointType.get(pointType).equals("message_center_user")) {
            RedDotManager.INSTANCE.addRedDot("message_center_user", addNum);
            EventBus.getDefault().post(new ShowNewMessenger(RedDotManager.INSTANCE.getCount("message_center")));
            EventBus.getDefault().post(new UpdateMessageCenterRedPointEvent(BadgeManager.BadgeType.MESSAGE_CENTER_USER, addNum));
        } else if (redPointType.get(pointType).equals("message_center_system")) {
            RedDotManager.INSTANCE.addRedDot("message_center_system", addNum);
            EventBus.getDefault().post(new ShowNewMessenger(RedDotManager.INSTANCE.getCount("message_center")));
            EventBus.getDefault().post(new UpdateMessageCenterRedPointEvent(BadgeManager.BadgeType.MESSAGE_CENTER_SYSTEM, addNum));
        } else {
            // Any other mapped name only updates RedDotManager; no event is posted, so UI that
            // shows it must read RedDotManager itself.
            RedDotManager.INSTANCE.addRedDot(redPointType.get(pointType), addNum);
        }
    }

    private void handleIllegalChange(IllegalNotify illegalNotify) {
        ZLog.logI("Illegal Notify", "notify type : " + illegalNotify.getType());
        // Only the "photo" type produces an event; other types are logged above and otherwise
        // ignored.
        switch (illegalNotify.getType()) {
            case "photo":
                EventBus.getDefault().post(new IllegalPhotoEvent(illegalNotify.getTypeId()));
                break;
        }
    }

}
