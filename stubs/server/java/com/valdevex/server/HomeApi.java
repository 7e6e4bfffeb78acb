/*
 * Stand-in backend (see StubServer): the banners of the app's screens, the data's "banners" of
 * the type asked for (1: the lease screen, 2: the sell screen), their pictures served as the
 * placeholder; the platform's phone ("consult_phone"); the sell requests, kept in
 * "sell_requests"; and the app's newest version ("version", its download page a path here).
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class HomeApi {
    private final StubServer server;

    HomeApi(StubServer server) {
        this.server = server;
        server.on("app/homeApi/getAppBanner", this::getAppBanner);
        server.on("app/homeApi/platformSetting", q -> ok(Map.of("phone", server.data.get("consult_phone").getAsString())));
        server.on("app/homeApi/sell/submit", this::sellSubmit);
        server.on("app/homeApi/getVersions", this::getVersions);
    }

    private Object getAppBanner(Map<String, String> q) {
        JsonArray banners = new JsonArray();
        for (JsonElement banner : server.data.getAsJsonArray("banners")) {
            if (param(q, "type").equals(banner.getAsJsonObject().get("type").getAsString())) {
                banners.add(banner);
            }
        }
        return ok(banners);
    }

    private Object sellSubmit(Map<String, String> q) {
        if (param(q, "phone").isEmpty()) {
            return fail("请输入手机号");
        }
        if (!server.data.has("sell_requests")) {
            server.data.add("sell_requests", new JsonArray());
        }
        server.data.getAsJsonArray("sell_requests").add(param(q, "phone"));
        return ok(null);
    }

    private Object getVersions(Map<String, String> q) {
        JsonObject version = server.data.getAsJsonObject("version").deepCopy();
        version.addProperty("download_url", server.baseUrl() + version.get("download_url").getAsString());
        return ok(version);
    }
}
