/*
 * Stand-in backend (see StubServer): the lottery. A draw picks one of the data's
 * "lottery_prizes" at random and gives the user that coupon: a copy goes into the user's coupons in
 * the data's "wallets" (see WalletApi); it answers the coupon's coupon_id.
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
        JsonObject wallet = server.data.getAsJsonObject("wallets").getAsJsonObject(param(q, "customer_id"));
        if (wallet == null) {
            return fail("请先登录");
        }
        JsonArray prizes = server.data.getAsJsonArray("lottery_prizes");
        JsonObject coupon = prizes.get(random.nextInt(prizes.size())).getAsJsonObject().deepCopy();
        wallet.getAsJsonArray("coupons").add(coupon);
        return ok(Map.of("coupon_id", coupon.get("coupon_id").getAsInt()));
    }
}
