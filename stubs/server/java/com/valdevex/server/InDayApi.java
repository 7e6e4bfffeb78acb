/*
 * Stand-in backend (see StubServer): electric in-day (long) rent. Cities, stores with
 * coordinates, car types, fee settings (a store's terms for a car type: days, rent, deposit,
 * no-deductible) and cars come from the data's in_day_* keys. A booking makes an order in
 * in_day_orders (order_state 0 booked, 1 in use), which the photos (ShareApi) and the unlock,
 * allowed only near the pick-up store, change; luxury orders (LuxuryApi, car_type 1) are kept
 * there too, with their cars, stores and fee settings in the luxury_* lists. The lock, horn and
 * end go through ShareApi. The user check answers from the wallet (see WalletApi): its share
 * deposit must cover the fee setting's deposit.
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.valdevex.server.StubServer.code;
import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.byId;
import static com.valdevex.server.StubServer.param;
import static com.valdevex.server.StubServer.text;

class InDayApi {
    /** How far from the pick-up store (metres) a car still unlocks. */
    private static final double UNLOCK_DISTANCE = 1000;
    private final StubServer server;

    InDayApi(StubServer server) {
        this.server = server;
        server.on("app/shareCar/alreadyCityList", q -> ok(array("in_day_cities")));
        server.on("app/shareCar/getStoreLongByCity",
                q -> ok(select("in_day_stores", s -> text(s, "address_city").equals(param(q, "address_city")))));
        server.on("app/shareCar/getLongCarByStore", q -> ok(select("in_day_car_types",
                t -> !select("in_day_fee_settings", f -> text(f, "store_id").equals(param(q, "store_id"))
                        && text(f, "type_id").equals(text(t, "id"))).isEmpty())));
        server.on("app/shareCar/getLongListByStoreCar", q -> ok(Map.of("list", select("in_day_fee_settings",
                f -> text(f, "store_id").equals(param(q, "store_id"))
                        && text(byId(server, "in_day_car_types", text(f, "type_id")), "type").equals(param(q, "type"))))));
        server.on("app/shareCar/getStoreLongByFeeSetting", q -> ok(select("in_day_stores",
                s -> text(s, "address_city").equals(param(q, "address_city"))
                        && !select("in_day_fee_settings", f -> text(f, "store_id").equals(text(s, "id"))
                        && text(f, "type_id").equals(param(q, "id"))).isEmpty())));
        server.on("app/shareCarOrderLong/getLongCarByStoreId", this::cars);
        server.on("app/shareCarOrderLong/doLongAppointV2", this::appoint);
        server.on("app/shareCarOrderLong/doLongUseV2", this::unlock);
        server.on("app/shareCarOrderLong/orderDetail", this::detail);
    }

    /** The free cars of the store of the fee setting's type, with the setting's terms. */
    private Object cars(Map<String, String> q) {
        JsonObject fee = byId(server, "in_day_fee_settings", param(q, "fee_setting_id"));
        if (fee == null) {
            return fail("租车方案不存在");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", select("in_day_cars", c -> text(c, "store_id").equals(param(q, "store_id"))
                && text(c, "type_id").equals(text(fee, "type_id")) && openOrder("source_id", text(c, "id")) == null));
        answer.put("settingList", terms(fee));
        answer.put("no_deductible", text(fee, "no_deductible"));
        return ok(answer);
    }

    /** The check before an in-day booking (app/userApi/docheckuser with fee_setting_id, see ShareApi). */
    static Object checkUser(StubServer server, Map<String, String> q) {
        JsonObject wallet = server.data.getAsJsonObject("wallets").getAsJsonObject(param(q, "customer_id"));
        JsonObject fee = byId(server, "in_day_fee_settings", param(q, "fee_setting_id"));
        if (wallet == null || fee == null) {
            return code("101", "无法租用该车型");
        }
        if (wallet.get("shareDeposit").getAsDouble() < fee.get("deposit_cost").getAsDouble()) {
            return code("007", "共享押金不足" + text(fee, "deposit_cost") + "元");
        }
        return code("100", "可以用车");
    }

    private Object appoint(Map<String, String> q) {
        JsonObject car = byId(server, "in_day_cars", param(q, "source_id"));
        JsonObject fee = byId(server, "in_day_fee_settings", param(q, "fee_setting_id"));
        if (openOrder("customer_id", param(q, "customer_id")) != null) {
            return fail("您有未完成的订单");
        }
        if (car == null || fee == null || !text(car, "store_id").equals(param(q, "fetch_store"))
                || !text(car, "type_id").equals(text(fee, "type_id")) || openOrder("source_id", text(car, "id")) != null) {
            return fail("该车辆无法预约");
        }
        JsonArray orders = array("in_day_orders");
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "LD" + (20001 + orders.size()));
        for (String name : new String[]{"customer_id", "source_id", "fetch_store", "return_store", "fee_setting_id", "no_deductible"}) {
            order.addProperty(name, param(q, name));
        }
        order.addProperty("cost", fee.get("single_cost").getAsDouble()
                + ("1".equals(param(q, "no_deductible")) ? fee.get("no_deductible").getAsDouble() : 0));
        order.addProperty("order_time", now);
        order.addProperty("order_state", 0);
        orders.add(order);
        return ok(Map.of("order_no", text(order, "order_no"), "order_time", String.valueOf(now)));
    }

    /** Starts the use: once the pick-up photos are in and the user stands at the pick-up store. */
    private Object unlock(Map<String, String> q) {
        JsonObject order = select("in_day_orders", o -> text(o, "order_no").equals(param(q, "order_no"))).stream()
                .findFirst().orElse(null);
        if (order == null || order.get("order_state").getAsInt() != 0) {
            return fail("订单不在预约中");
        }
        if (!order.has("images_0")) {
            return fail("请先上传取车照片");
        }
        JsonObject store = byId(server, kind(order) + "stores", text(order, "fetch_store"));
        if (distance(store, q) > UNLOCK_DISTANCE) {
            return fail("请到取车门店开锁");
        }
        order.addProperty("order_state", 1);
        order.addProperty("use_time", System.currentTimeMillis());
        return ok(null);
    }

    /** An in-day or luxury order with its car, stores, terms and rule lines. */
    private Object detail(Map<String, String> q) {
        JsonObject order = select("in_day_orders", o -> text(o, "order_no").equals(param(q, "order_no"))).stream()
                .findFirst().orElse(null);
        if (order == null) {
            return fail("订单不存在");
        }
        String kind = kind(order);
        JsonObject fee = byId(server, kind + "fee_settings", text(order, "fee_setting_id"));
        JsonObject fetch = byId(server, kind + "stores", text(order, "fetch_store"));
        return ok(OrderApi.longDetail(order, byId(server, kind + "cars", text(order, "source_id")), fee, fetch,
                byId(server, kind + "stores", text(order, "return_store")),
                order.has("car_type") ? fetch.get("settingList") : terms(fee)));
    }

    /** The lists of the order's cars, stores and fee settings: luxury_* for a luxury order. */
    private static String kind(JsonObject order) {
        return order.has("car_type") ? "luxury_" : "in_day_";
    }

    private static List<String> terms(JsonObject fee) {
        return List.of(
                String.format(Locale.US, "租期%d天,租金%.2f元", fee.get("day_cost").getAsInt(), fee.get("single_cost").getAsDouble()),
                String.format(Locale.US, "押金%.2f元,还车后退回", fee.get("deposit_cost").getAsDouble()),
                "请到取车门店拍照开锁");
    }

    /** Metres from the store to the request's latitude and longitude. */
    static double distance(JsonObject store, Map<String, String> q) {
        double lat = Double.parseDouble(param(q, "latitude"));
        double lng = Double.parseDouble(param(q, "longitude"));
        double north = (lat - store.get("latitude").getAsDouble()) * 111195;
        double east = (lng - store.get("longitude").getAsDouble()) * 111195 * Math.cos(Math.toRadians(lat));
        return Math.hypot(north, east);
    }

    private JsonObject openOrder(String field, String value) {
        return select("in_day_orders", o -> o.get("order_state").getAsInt() < 2 && text(o, field).equals(value)).stream()
                .findFirst().orElse(null);
    }

    private List<JsonObject> select(String key, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array(key)) {
            if (test.test(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonArray array(String key) {
        return server.data.getAsJsonArray(key);
    }
}
