/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of accounts: sign-in by code and password, binding, password, appInit, splash, forbidden taps, gender, guide, deletion, teen mode (jobs/account.md).
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AccountHandler implements StandInHandler {

    /** What the server keeps of one account beside its profile. */
    private static final class Account {
        boolean hasGender = true;
        /** guide lines the user has not finished yet */
        final JsonArray unfinishedLines = new JsonArray();
        /** md5 of the teen-mode password while teen mode is on, else null */
        String teenPassword;
        boolean deleteSubmitted;
    }

    private final HttpStandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** e-mail or phone -> the last code sent to it */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Long, Account> accounts = new HashMap<>();
    /** device_id -> the push token it uploaded */
    private final Map<String, String> pushTokens = new HashMap<>();
    /** view key (as ClickInvoker.getViewKey keys a view) -> the click event that forbids its tap; none in the seed */
    final JsonObject forbiddenTaps = new JsonObject();

    AccountHandler(HttpStandInServer server) {
        this.server = server;
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            case "chsLogin/splash":
                return config("splash");
            case "chsLogin/uploadDevice":
                pushTokens.put(call.deviceId, call.str("push_token"));
                return new JsonObject();
            case "chsLogin/sendEmailCaptcha":
                return sendEmailCode(call);
            case "chsLogin/sendCaptcha":
                return sendCode(need(call, "phone", "Please enter your phone number"));
            case "chsLogin/sendCaptchaVerifyPhone":
                notTaken(server.userByPhone(call.str("phone")), call, "This phone number is bound to another account");
                return sendCode(need(call, "phone", "Please enter your phone number"));
            case "chsLogin/emailCaptchaLogin":
                return codeLogin(call, "email");
            case "chsLogin/phoneCaptchaLogin":
                return codeLogin(call, "phone");
            case "chsLogin/emailLogin":
                return passwordLogin(call, server.userByEmail(call.str("email")));
            case "chsLogin/login":
                return passwordLogin(call, server.userByPhone(call.str("username")));
            case "chsLogin/checkEmailCaptcha":
                checkCode(call.str("email"), call.str("number"));
                return new JsonObject();
            case "chsLogin/checkCaptcha":
                checkCode(call.str("phone"), call.str("number"));
                return new JsonObject();
            case "chsLogin/bindEmail":
                return bind(call, "email");
            case "chsLogin/bindUserPhone":
                return bind(call, "phone");
            case "chsLogin/unbindUserPhone":
                if (!call.me().phone.equals(call.str("phone"))) {
                    throw new StandInError("This phone number is not bound to your account");
                }
                checkCode(call.str("phone"), call.str("number"));
                call.me().phone = "";
                return new JsonObject();
            case "chsLogin/emailChangePassword":
                return changePassword(call, server.userByEmail(call.str("email")), call.str("email"));
            case "chsLogin/phoneChangePassword":
                return changePassword(call, server.userByPhone(call.str("phone")), call.str("phone"));
            case "chsLogin/checkPassword":
                if (!call.me().password.equals(call.str("password"))) {
                    throw new StandInError("Wrong password");
                }
                return new JsonObject();
            case "chsLogin/appInit":
            case "chsLogin/appResume":
                return appInit(call.me());
            case "chsLogin/setChsGender":
                return setGender(call);
            case "chsLogin/finishGuide":
                account(call.me()).unfinishedLines.remove(new JsonPrimitive(call.str("type")));
                return new JsonObject();
            case "chsLogin/deleteAccountCheck": {
                JsonObject o = new JsonObject();
                o.addProperty("is_submit", account(call.me()).deleteSubmitted);
                o.add("success_info", config("delete_success"));
                return o;
            }
            case "chsLogin/deleteAccountWait":
                deletionCode(call);
                return config("delete_wait");
            case "chsLogin/deleteAccount": {
                deletionCode(call);
                account(call.me()).deleteSubmitted = true;
                JsonObject o = new JsonObject();
                o.add("success_info", config("delete_success"));
                return o;
            }
            case "chs/setUserTeenager":
                return setTeenager(call);
            case "chs/checkTeenagerAuth": {
                JsonObject o = new JsonObject();
                o.addProperty("is_ok", call.str("password").equals(account(call.me()).teenPassword));
                return o;
            }
            case "chsLogin/getForbiddenPath": {
                JsonArray events = new JsonArray();
                for (Map.Entry<String, JsonElement> tap : forbiddenTaps.entrySet()) {
                    events.add(tap.getValue().deepCopy());
                }
                JsonObject clickEvent = new JsonObject();
                clickEvent.add("events", events);
                JsonObject o = new JsonObject();
                o.add("click_event", clickEvent);
                return o;
            }
            case "chsLogin/logout":
                server.signOut(call.deviceId);
                return new JsonObject();
            default:
                return null;
        }
    }

    // ---- codes ---------------------------------------------------------------------------------

    private JsonObject sendEmailCode(StandInCall call) {
        String email = need(call, "email", "Please enter your e-mail address");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StandInError("Please enter a valid e-mail address");
        }
        if ("bind_email".equals(call.str("captcha_type"))) {
            notTaken(server.userByEmail(email), call, "This e-mail address is bound to another account");
        }
        return sendCode(email);
    }

    /** A new code for the address, kept until the next one: answered with it so the screen shows it. */
    private JsonObject sendCode(String address) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(address.toLowerCase(), code);
        JsonObject o = new JsonObject();
        o.addProperty("captcha_len", code.length());
        o.addProperty("captcha", code);
        o.addProperty("left_time", 60);
        return o;
    }

    private void checkCode(String address, String number) {
        String code = codes.get(address.toLowerCase());
        if (code == null || address.isEmpty() || !code.equals(number)) {
            throw new StandInError("Wrong verification code");
        }
    }

    /**
     * Deletion is confirmed with the code sent to the account's e-mail or phone; an account without
     * an e-mail was checked by its password (or has nothing to check) and sends no code.
     */
    private void deletionCode(StandInCall call) {
        StandInUser u = call.me();
        String captcha = call.str("captcha");
        boolean coded = captcha.equals(codes.get(u.email.toLowerCase())) || captcha.equals(codes.get(u.phone));
        if (!coded && (!captcha.isEmpty() || !u.email.isEmpty())) {
            throw new StandInError("Wrong verification code");
        }
    }

    private static String need(StandInCall call, String key, String message) {
        String v = call.str(key).trim();
        if (v.isEmpty()) {
            throw new StandInError(message);
        }
        return v;
    }

    private static void notTaken(StandInUser owner, StandInCall call, String message) {
        if (owner != null && owner != call.user()) {
            throw new StandInError(message);
        }
    }

    // ---- sign-in -------------------------------------------------------------------------------

    /** Code login: the account with that e-mail or phone, made on first use. */
    private JsonObject codeLogin(StandInCall call, String key) {
        String address = call.str(key).trim();
        checkCode(address, call.str("number"));
        StandInUser u = "email".equals(key) ? server.userByEmail(address) : server.userByPhone(address);
        boolean isNew = u == null;
        if (isNew) {
            u = server.createUser();
            if ("email".equals(key)) {
                u.email = address;
            } else {
                u.phone = address;
            }
            // No gender until the first-run screen sets one (neither 0 girl nor 1 boy is picked there).
            u.info.addProperty("gender", -1);
            Account a = account(u);
            a.hasGender = false;
            for (JsonElement line : configElement("new_user_guide_lines").getAsJsonArray()) {
                a.unfinishedLines.add(line);
            }
        }
        return signIn(call, u, isNew);
    }

    /** Password login: an unknown account is answered "unregistered" (the app offers the code login). */
    private JsonObject passwordLogin(StandInCall call, StandInUser u) {
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("login_type", "unregistered");
            return o;
        }
        if (u.password.isEmpty() || !u.password.equals(call.str("password"))) {
            throw new StandInError("Wrong account or password");
        }
        return signIn(call, u, false);
    }

    /** Binds the device to the user and answers the NewLoginModel of a successful login. */
    private JsonObject signIn(StandInCall call, StandInUser u, boolean isNew) {
        server.signIn(call.deviceId, u);
        JsonObject o = new JsonObject();
        o.addProperty("login_type", "normal");
        o.addProperty("auth_key", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("uid", String.valueOf(u.uid));
        o.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
        o.addProperty("is_new_user", isNew ? 1 : 0);
        o.addProperty("has_gender", account(u).hasGender ? 1 : 0);
        o.addProperty("xdp_gender", u.info.has("gender") ? u.info.get("gender").getAsInt() : 0);
        o.addProperty("is_force_guide_expire", 0);
        o.addProperty("need_bind_phone", 0);
        o.add("cloth_list", new JsonArray());
        JsonObject award = isNew ? server.handler(SchoolHandler.class).registerAward(u) : null;
        o.add("init_data", appInit(u));
        if (award != null) {
            o.getAsJsonObject("init_data").add("register_award_info", award);
        }
        return o;
    }

    // ---- the account ---------------------------------------------------------------------------

    private JsonObject bind(StandInCall call, String key) {
        StandInUser me = call.me();
        String address = call.str(key).trim();
        checkCode(address, call.str("number"));
        StandInUser owner = "email".equals(key) ? server.userByEmail(address) : server.userByPhone(address);
        notTaken(owner, call, "email".equals(key) ? "This e-mail address is bound to another account"
                : "This phone number is bound to another account");
        if ("email".equals(key)) {
            me.email = address;
        } else {
            me.phone = address;
        }
        return new JsonObject();
    }

    private JsonObject changePassword(StandInCall call, StandInUser u, String address) {
        checkCode(address, call.str("number"));
        if (u == null) {
            throw new StandInError("No account uses this address");
        }
        if (call.str("password").isEmpty()) {
            throw new StandInError("Please enter a password");
        }
        u.password = call.str("password");
        return new JsonObject();
    }

    private JsonObject setGender(StandInCall call) {
        StandInUser me = call.me();
        int gender = (int) call.num("gender", 0);
        me.info.addProperty("gender", gender);
        account(me).hasGender = true;
        JsonObject o = config("gender");
        o.getAsJsonObject("skeleton_info").addProperty("gender", gender);
        // The wardrobe for the new gender, as the start data carries it (kinds, clothes worn, suit number, count).
        for (Map.Entry<String, JsonElement> f : server.handler(EconomyHandler.class).pageWardrobe(me).entrySet()) {
            o.add(f.getKey(), f.getValue());
        }
        return o;
    }

    private JsonObject setTeenager(StandInCall call) {
        Account a = account(call.me());
        String password = call.str("password");
        if (call.num("is_open", 0) == 1) {
            a.teenPassword = password;
        } else if (a.teenPassword != null) {
            if (!a.teenPassword.equals(password)) {
                throw new StandInError("Wrong password");
            }
            a.teenPassword = null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_teenager", a.teenPassword != null ? 1 : 0);
        o.addProperty("default_tab", config("init").get("default_tab").getAsString());
        return o;
    }

    /** The appInit payload (UserPageModel and InitModel in one): the seed's defaults and the user's own state. */
    private JsonObject appInit(StandInUser u) {
        Account a = account(u);
        JsonObject o = config("init");
        server.handler(ProfileHandler.class).level(u);
        JsonObject info = u.userInfo();
        o.add("user_info", info);
        o.addProperty("sign", info.has("sign") ? info.get("sign").getAsString() : "");
        o.getAsJsonObject("skeleton_info").add("gender", info.get("gender"));
        o.add("wallet", u.wallet());
        o.addProperty("has_password", !u.password.isEmpty());
        o.addProperty("is_teenager", a.teenPassword != null ? 1 : 0);
        if (a.teenPassword == null) {
            o.remove("teenager_limit");
        }
        JsonObject guide = new JsonObject();
        guide.add("unfinished_line", a.unfinishedLines.deepCopy());
        guide.add("nodes_map", new JsonObject());
        o.add("guide_info", guide);
        for (Map.Entry<String, JsonElement> f : server.handler(EconomyHandler.class).pageWardrobe(u).entrySet()) {
            o.add(f.getKey(), f.getValue());
        }
        server.handler(SchoolHandler.class).addStartData(u, o);
        server.handler(ChatHandler.class).addStartData(o);
        return o;
    }

    private Account account(StandInUser u) {
        Account a = accounts.get(u.uid);
        if (a == null) {
            a = new Account();
            accounts.put(u.uid, a);
        }
        return a;
    }

    /** A copy of this area's part of seed.json under key. */
    private JsonElement configElement(String key) {
        return server.seed("account").getAsJsonObject().get(key);
    }

    private JsonObject config(String key) {
        JsonElement e = configElement(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
