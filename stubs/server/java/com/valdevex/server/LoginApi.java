/*
 * Stand-in backend (see StubServer): the SMS code and the log-in. The code sent is the data's
 * "sms_code", printed as the SMS would arrive; a log-in needs that code for that phone.
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class LoginApi {
    private final StubServer server;
    private final Map<String, String> codes = new HashMap<>();

    LoginApi(StubServer server) {
        this.server = server;
        server.on("mobile/padApi/sendMsg", this::sendMsg);
        server.on("app/homeApi/login", this::login);
    }

    private Object sendMsg(Map<String, String> q) {
        String phone = param(q, "phone");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String code = server.data.get("sms_code").getAsString();
        codes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 您的验证码是" + code);
        return ok(null);
    }

    private Object login(Map<String, String> q) {
        String phone = param(q, "user_name");
        if (phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String code = codes.get(phone);
        if (code == null || !code.equals(param(q, "user_code"))) {
            return fail("验证码错误");
        }
        JsonObject user = userByPhone(phone);
        Map<String, Object> userId = new LinkedHashMap<>();
        userId.put("user_id", user.get("user_id").getAsString());
        userId.put("user_phone", phone);
        return ok(userId);
    }

    /** The user with that phone; a phone not yet known becomes a new user. */
    private JsonObject userByPhone(String phone) {
        JsonArray users = server.data.getAsJsonArray("users");
        for (JsonElement user : users) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", "U" + (users.size() + 1));
        user.addProperty("phone", phone);
        users.add(user);
        return user;
    }
}
