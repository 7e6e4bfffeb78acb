/*
 * Stand-in backend (see StubServer): the lottery. A draw picks one of the data's
 * "lottery_prizes" at random and gives the user that coupon: a copy with the user's user_id goes
 * into the data's "coupons" (the user's coupons); it answers the coupon's coupon_id.
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class LotteryApi {
    private final StubServer server;
    private final Random random = new Random();

    LotteryApi(StubServer server) {
        this.server = server;
        server.on("app/userApi/doLottery", this::doLottery);
    }

    private Object doLottery(Map<String, String> q) {
        if (param(q, "customer_id").isEmpty()) {
            return fail("请先登录");
        }
        JsonArray prizes = server.data.getAsJsonArray("lottery_prizes");
        JsonObject coupon = prizes.get(random.nextInt(prizes.size())).getAsJsonObject().deepCopy();
        coupon.addProperty("user_id", param(q, "customer_id"));
        if (!server.data.has("coupons")) {
            server.data.add("coupons", new JsonArray());
        }
        server.data.getAsJsonArray("coupons").add(coupon);
        return ok(Map.of("coupon_id", coupon.get("coupon_id").getAsInt()));
    }
}
