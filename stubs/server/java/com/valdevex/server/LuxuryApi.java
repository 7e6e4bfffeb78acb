/*
 * Stand-in backend (see StubServer): luxury cars, rented by the day from a store. Cities, stores
 * (with their rule lines), cars (each with the fee-setting type its terms are listed by) and fee
 * settings (a store's terms for a type: days, rent, deposit, no-deductible) come from the data's
 * luxury_* keys. A booking makes an order in in_day_orders, as an in-day one with car_type 1, so
 * the long-rent orders, photos and horn find it. The user check answers from the wallet
 * (see WalletApi): its share deposit must cover the fee setting's deposit.
 */
package com.valdevex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.valdevex.server.StubServer.code;
import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.byId;
import static com.valdevex.server.StubServer.param;
import static com.valdevex.server.StubServer.text;

class LuxuryApi {
    private final StubServer server;

    LuxuryApi(StubServer server) {
        this.server = server;
        server.on("app/shareOil/luxuryCarAlreadyCityList", q -> ok(server.data.get("luxury_cities")));
        server.on("app/shareOil/getLuxuryCarStore",
                q -> ok(select(server, "luxury_stores", s -> text(s, "address_city").equals(param(q, "address_city")))));
        server.on("app/shareOil/luxuryCar", this::cars);
        server.on("app/shareOil/luxuryCarFeeSeeting", q -> ok(Map.of("feeSeetingList", select(server, "luxury_fee_settings",
                f -> text(f, "store_id").equals(param(q, "store_id")) && text(f, "car_type").equals(param(q, "car_type"))))));
        server.on("app/shareCarOrderLong/doLuxuryLongAppointV2", this::appoint);
    }

    /** The free cars of the store and the store's rule lines. */
    private Object cars(Map<String, String> q) {
        JsonObject store = byId(server, "luxury_stores", param(q, "store_id"));
        if (store == null) {
            return fail("门店不存在");
        }
        return ok(Map.of("list", select(server, "luxury_cars", c -> text(c, "store_id").equals(text(store, "id"))
                && openOrder("source_id", text(c, "id")) == null), "settingList", store.get("settingList")));
    }

    /** The check before a luxury booking (app/userApi/docheckuser with device_type, see ShareApi). */
    static Object checkUser(StubServer server, Map<String, String> q) {
        JsonObject wallet = server.data.getAsJsonObject("wallets").getAsJsonObject(param(q, "customer_id"));
        JsonObject fee = byId(server, "luxury_fee_settings", param(q, "fee_setting_id"));
        if (fee == null) {
            return code("101", "请先选择租车时长");
        }
        if (wallet == null || wallet.get("shareDeposit").getAsDouble() < fee.get("deposit_cost").getAsDouble()) {
            return code("007", "共享押金不足" + text(fee, "deposit_cost") + "元");
        }
        return code("100", "可以用车");
    }

    private Object appoint(Map<String, String> q) {
        JsonObject car = byId(server, "luxury_cars", param(q, "source_id"));
        JsonObject fee = byId(server, "luxury_fee_settings", param(q, "fee_setting_id"));
        if (openOrder("customer_id", param(q, "customer_id")) != null) {
            return fail("您有未完成的订单");
        }
        if (car == null || fee == null || !text(car, "store_id").equals(param(q, "fetch_store"))
                || !text(fee, "store_id").equals(param(q, "fetch_store"))
                || !text(car, "share_fee_long_setting_type").equals(text(fee, "car_type"))
                || openOrder("source_id", text(car, "id")) != null) {
            return fail("该车辆无法预约");
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "LX" + (20001 + server.data.getAsJsonArray("in_day_orders").size()));
        for (String name : new String[]{"customer_id", "source_id", "fetch_store", "fee_setting_id", "no_deductible"}) {
            order.addProperty(name, param(q, name));
        }
        order.addProperty("return_store", param(q, "fetch_store"));
        order.addProperty("cost", fee.get("single_cost").getAsDouble()
                + ("1".equals(param(q, "no_deductible")) ? fee.get("no_deductible").getAsDouble() : 0));
        order.addProperty("order_time", now);
        order.addProperty("order_state", 0);
        order.addProperty("car_type", 1);
        server.data.getAsJsonArray("in_day_orders").add(order);
        return ok(Map.of("order_no", text(order, "order_no"), "order_time", String.valueOf(now)));
    }

    /** The booked or running long-rent order (in-day or luxury) whose field has that value. */
    private JsonObject openOrder(String field, String value) {
        return select(server, "in_day_orders", o -> o.get("order_state").getAsInt() < 2 && text(o, field).equals(value))
                .stream().findFirst().orElse(null);
    }

    private static List<JsonObject> select(StubServer server, String key, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray(key)) {
            if (test.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }
}
