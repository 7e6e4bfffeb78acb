/*
 * Stand-in backend (see StubServer): oil-car sharing. Stores, cars, each store's rent types, the
 * general rule lines and the long-rent fee settings come from the data's oil_* keys. Short rent
 * goes through ShareApi's endpoints, which find oil cars, stores and orders too, so its orders are
 * kept in share_orders; a long-rent appointment makes an order in oil_orders (order_state 0 booked,
 * 1 in use, 2 ended), which the photos before use (ShareApi) and the unlock start and the return,
 * once the photos after use are in, ends (the lock, unlock and horn go through ShareApi). Before
 * the return the position is checked against the return store. The long-rent user check answers
 * from the user's share deposit in "wallets" (see WalletApi).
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

import static com.valdevex.server.StubServer.code;
import static com.valdevex.server.StubServer.fail;
import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.byId;
import static com.valdevex.server.StubServer.param;
import static com.valdevex.server.StubServer.text;

class OilApi {
    private final StubServer server;

    OilApi(StubServer server) {
        this.server = server;
        server.on("app/shareOil/listShareOil", q -> ok(Map.of("list", server.data.getAsJsonArray("oil_stores"))));
        server.on("app/shareOil/listRentType", this::rentTypes);
        server.on("app/shareCar/getOilCarByStoreId", this::shortCars);
        server.on("app/shareOilCarOrderLong/getOilCarByStoreId", this::longCars);
        server.on("app/shareOilCarOrderLong/getOilLongFeeSettingList", this::feeSettings);
        server.on("app/shareOilCarOrderLong/doOilLongAppoint", this::longAppoint);
        server.on("app/shareOilCarOrderLong/doOilLongUse", this::longUse);
        server.on("app/shareOilCarOrderLong/getChangeOilStore", this::changeStore);
        server.on("app/shareOilCarOrderLong/orderDetail", this::longDetail);
        server.on("app/shareOilCarOrderLong/checkPosition", this::checkPosition);
        server.on("app/shareOilCarOrderLong/doOilCarLongEndAppoint", this::longEnd);
    }

    /**
     * docheckuser of a long rent (ShareApi hands it over when fee_more_setting_id is given): "100"
     * when the user's share deposit covers the fee setting's deposit, "007" when it does not,
     * "102" when the car or the fee setting cannot be booked.
     */
    static Object longCheck(StubServer server, Map<String, String> q) {
        JsonObject fee = byId(server, "oil_fee_settings", "id", param(q, "fee_more_setting_id"));
        JsonObject car = byId(server, "oil_cars", "id", param(q, "car_id"));
        if (fee == null || car == null || busy(server, text(car, "id"))) {
            return code("102", "该车辆暂不可预约");
        }
        JsonObject wallet = server.data.getAsJsonObject("wallets").getAsJsonObject(param(q, "customer_id"));
        double deposit = fee.get("deposit_cost").getAsDouble();
        if (wallet == null || wallet.get("shareDeposit").getAsDouble() < deposit) {
            return code("007", String.format(Locale.US, "共享押金不足%.0f元", deposit));
        }
        return code("100", "可以用车");
    }

    /** The store's short and long rent types and the general rule lines. */
    private Object rentTypes(Map<String, String> q) {
        JsonObject types = server.data.getAsJsonObject("oil_rent_types").getAsJsonObject(param(q, "store_id"));
        if (types == null) {
            return fail("门店不存在");
        }
        JsonObject answer = types.deepCopy();
        JsonObject settings = new JsonObject();
        settings.add("settings", server.data.get("oil_settings"));
        answer.add("ruleSettings", settings);
        return ok(answer);
    }

    /** The free cars of the store, each with its short-rent rule lines. */
    private Object shortCars(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : freeCars(param(q, "store_id"))) {
            JsonArray rules = new JsonArray();
            rules.add(String.format(Locale.US, "时长费：%.2f元/分钟", car.get("single_cen").getAsDouble()));
            rules.add(String.format(Locale.US, "里程费：%.2f元/公里", car.get("single_km").getAsDouble()));
            rules.add("不计免赔：" + text(car, "no_deductible") + "元/次");
            rules.add("预约后保留车辆" + server.data.get("share_appoint_time").getAsInt() + "分钟");
            car.add("newSettingList", rules);
            list.add(car);
        }
        return ok(Map.of("list", list));
    }

    private Object longCars(Map<String, String> q) {
        return ok(Map.of("list", freeCars(param(q, "store_id")), "settingList", server.data.get("oil_settings")));
    }

    /** The long-rent durations of a car's fee-setting type. */
    private Object feeSettings(Map<String, String> q) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement fee : server.data.getAsJsonArray("oil_fee_settings")) {
            if (text(fee.getAsJsonObject(), "share_fee_more_setting_type").equals(param(q, "share_fee_more_setting_type"))) {
                list.add(fee);
            }
        }
        return ok(list);
    }

    private Object longAppoint(Map<String, String> q) {
        JsonObject car = byId(server, "oil_cars", "id", param(q, "source_id"));
        JsonObject fee = byId(server, "oil_fee_settings", "id", param(q, "share_fee_more_setting_id"));
        if (car == null || fee == null || !text(car, "store_id").equals(param(q, "fetch_store")) || busy(server, text(car, "id"))) {
            return fail("该车辆已被预约");
        }
        JsonArray orders = server.data.getAsJsonArray("oil_orders");
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", "OL" + (orders.size() + 1));
        order.addProperty("order_no", "OL" + (10001 + orders.size()));
        for (String name : new String[]{"customer_id", "source_id", "fetch_store", "return_store", "no_deductible", "share_fee_more_setting_id"}) {
            order.addProperty(name, param(q, name));
        }
        order.addProperty("order_time", now);
        order.addProperty("order_state", 0);
        orders.add(order);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("order_no", text(order, "order_no"));
        answer.put("order_time", String.valueOf(now));
        return ok(answer);
    }

    /** The unlock that starts a long rent, once the photos before use are in. */
    private Object longUse(Map<String, String> q) {
        JsonObject order = byId(server, "oil_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 0) {
            return fail("订单不在预约中");
        }
        if (!order.has("images_0")) {
            return fail("请先上传取车照片");
        }
        order.addProperty("order_state", 1);
        order.addProperty("use_time", System.currentTimeMillis());
        return ok(null);
    }

    private Object changeStore(Map<String, String> q) {
        JsonObject order = byId(server, "oil_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() > 1 || byId(server, "oil_stores", "id", param(q, "change_store")) == null) {
            return fail("无法修改还车网点");
        }
        order.addProperty("return_store", param(q, "change_store"));
        return ok(null);
    }

    private Object longDetail(Map<String, String> q) {
        JsonObject order = byId(server, "oil_orders", "order_no", param(q, "order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        return ok(OrderApi.longDetail(order, byId(server, "oil_cars", "id", text(order, "source_id")),
                byId(server, "oil_fee_settings", "id", text(order, "share_fee_more_setting_id")),
                byId(server, "oil_stores", "id", text(order, "fetch_store")),
                byId(server, "oil_stores", "id", text(order, "return_store")), server.data.get("oil_settings")));
    }

    /**
     * Within a kilometre of the return store; else the lines of "appointMsg" tell why not. An
     * order not in use is refused with no obj.
     */
    private Object checkPosition(Map<String, String> q) {
        JsonObject order = byId(server, "oil_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 1) {
            return fail("车辆未在使用中");
        }
        JsonObject store = byId(server, "oil_stores", "id", text(order, "return_store"));
        if (InDayApi.distance(store, q) > 1000) {
            return fail("不在还车网点", Map.of("appointMsg", List.of("您当前不在还车网点附近", "还车网点：" + text(store, "store_name"))));
        }
        return ok(null);
    }

    /** Ends a running long rent once the photos after use are in; else image_flag "0" asks for them. */
    private Object longEnd(Map<String, String> q) {
        JsonObject order = byId(server, "oil_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 1) {
            return fail("车辆未在使用中");
        }
        if (!order.has("images_1")) {
            return fail("请先上传还车照片", Map.of("image_flag", "0"));
        }
        order.addProperty("order_state", 2);
        byId(server, "oil_cars", "id", text(order, "source_id")).addProperty("store_id", text(order, "return_store"));
        return ok(Map.of("image_flag", "1"));
    }

    /** Copies of the store's cars that no booked or running order, short or long, holds. */
    private List<JsonObject> freeCars(String storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("oil_cars")) {
            JsonObject car = element.getAsJsonObject();
            if (text(car, "store_id").equals(storeId) && !busy(server, text(car, "id"))) {
                list.add(car.deepCopy());
            }
        }
        return list;
    }

    private static boolean busy(StubServer server, String carId) {
        for (String key : new String[]{"share_orders", "oil_orders"}) {
            for (JsonElement element : server.data.getAsJsonArray(key)) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("order_state").getAsInt() < 2 && text(order, "source_id").equals(carId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
