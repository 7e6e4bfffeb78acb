/*
 * Stand-in backend (see StubServer): the wallet. Each user's balance, deposits, points, reminders,
 * coupons and least share deposit are in the data's "wallets"; a recharge makes an unpaid order in
 * "recharge_orders" (no payment ever completes here: Alipay's stand-in answers unpaid and WeChat
 * has no app), and a withdrawal lowers what it takes from.
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class WalletApi {
    /** The wallet field each withdraw type takes from. */
    private static final Map<String, String> WITHDRAW_FIELDS = Map.of("lease", "sxcDeposit", "share", "shareDeposit",
            "balance", "balance");
    private final StubServer server;

    WalletApi(StubServer server) {
        this.server = server;
        server.on("app/userApi/getUserBalanceDeposit", q -> wallet(q) == null ? fail("用户不存在") : ok(wallet(q)));
        server.on("app/userApi/checkCanWithdraw", this::checkCanWithdraw);
        server.on("app/userApi/doWithdraw", this::withdraw);
        server.on("app/userApi/getMyCouponList", q -> wallet(q) == null ? fail("用户不存在") : ok(wallet(q).get("coupons")));
        server.on("app/userApi/getNeedShareDeposit", this::needShareDeposit);
        server.on("app/userApi/creatShareDepositNo", q -> order(q, "sharedeposit"));
        server.on("app/userApi/creatBalanceRechargeNo", q -> order(q, "balance"));
        server.on("app/payApi/getAliSign", this::aliSign);
        server.on("app/payApi/getPrepayId", this::prepayId);
    }

    private JsonObject wallet(Map<String, String> q) {
        JsonObject wallets = server.data.getAsJsonObject("wallets");
        String user = param(q, "customer_id");
        return wallets.has(user) ? wallets.getAsJsonObject(user) : null;
    }

    /** The amount parameter, -1 when it is no number. */
    private static double money(Map<String, String> q) {
        try {
            return Double.parseDouble(param(q, "money"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** type 0 the lease deposit, 1 the share deposit: allowed while there is some. */
    private Object checkCanWithdraw(Map<String, String> q) {
        JsonObject wallet = wallet(q);
        if (wallet == null) {
            return fail("用户不存在");
        }
        String field = "0".equals(param(q, "type")) ? "sxcDeposit" : "shareDeposit";
        return wallet.get(field).getAsDouble() > 0 ? ok(null) : fail("押金不足,无法提现");
    }

    private Object withdraw(Map<String, String> q) {
        JsonObject wallet = wallet(q);
        String field = WITHDRAW_FIELDS.get(param(q, "type"));
        double money = money(q);
        if (wallet == null || field == null || money <= 0 || money > wallet.get(field).getAsDouble()) {
            return fail("提现金额有误");
        }
        wallet.addProperty(field, wallet.get(field).getAsDouble() - money);
        return ok(null);
    }

    /** What is still to pay up to the least share deposit, the least and what the user has. */
    private Object needShareDeposit(Map<String, String> q) {
        JsonObject wallet = wallet(q);
        if (wallet == null) {
            return fail("用户不存在");
        }
        double least = wallet.get("share_rental").getAsDouble();
        double has = wallet.get("shareDeposit").getAsDouble();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("car_rental", Math.max(0, least - has));
        info.put("share_rental", least);
        info.put("customer_rental", has);
        return ok(info);
    }

    private Object order(Map<String, String> q, String type) {
        double money = money(q);
        if (wallet(q) == null || money <= 0) {
            return fail("充值金额有误");
        }
        JsonArray orders = server.data.getAsJsonArray("recharge_orders");
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "R" + (1001 + orders.size()));
        order.addProperty("customer_id", param(q, "customer_id"));
        order.addProperty("type", type);
        order.addProperty("money", money);
        order.addProperty("payType", param(q, "payType"));
        order.addProperty("paid", false);
        orders.add(order);
        return ok(Map.of("order_no", order.get("order_no").getAsString()));
    }

    private Object aliSign(Map<String, String> q) {
        return ok(Map.of("payInfo", "out_trade_no=" + param(q, "order_no") + "&total_amount=" + param(q, "money")
                + "&subject=" + param(q, "subject")));
    }

    private Object prepayId(Map<String, String> q) {
        Map<String, Object> prepay = new LinkedHashMap<>();
        prepay.put("appid", "WECHAT_APP_ID_PLACEHOLDER");
        prepay.put("partnerid", "stub-partner");
        prepay.put("prepayid", "wx" + param(q, "order_no"));
        prepay.put("noncestr", Long.toHexString(System.nanoTime()));
        prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        prepay.put("sign", "stub-sign");
        return ok(prepay);
    }
}
