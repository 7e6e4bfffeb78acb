/*
 * Stand-in backend (see StubServer): the banners of the app's screens, the data's "banners" of
 * the type asked for (1: the lease screen). Their pictures are served as the placeholder.
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class HomeApi {
    private final StubServer server;

    HomeApi(StubServer server) {
        this.server = server;
        server.on("app/homeApi/getAppBanner", this::getAppBanner);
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
}
