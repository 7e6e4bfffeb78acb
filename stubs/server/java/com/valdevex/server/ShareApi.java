/*
 * Stand-in backend (see StubServer): electric short-rent sharing. Stores, cars with their fee
 * rules and the users with a share deposit come from the data's share_* keys. An appointment makes
 * an order in share_orders (order_state 0 booked, 1 in use, 2 ended, 3 cancelled), which the
 * photos, unlock, lock, change of return store, cancel and end change; the cost comes from the
 * car's rules, the minutes since the unlock and the order's use_km. Photos (Base64 text) are kept
 * in the order, feedback in share_feedback. The same paths serve oil cars (see OilApi), and the
 * lock, unlock, horn and end in-day and luxury orders (see InDayApi, LuxuryApi): a car, store or
 * order is looked up in the oil_*, in_day_* and luxury_* lists as well.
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
import static com.valdevex.server.StubServer.param;
import static com.valdevex.server.StubServer.text;

class ShareApi {
    private static final String[] SIDES = {"right_image", "left_image", "driverseat_image", "behind_image"};
    private final StubServer server;

    ShareApi(StubServer server) {
        this.server = server;
        server.on("app/shareCar/listShare", q -> ok(Map.of("list", array("share_stores"))));
        server.on("app/shareCar/storeReturnList", q -> ok(array(byId("oil_stores", param(q, "store_id")) == null ? "share_stores" : "oil_stores")));
        server.on("app/shareCar/getCarByStoreId", this::cars);
        server.on("app/userApi/docheckuser", this::checkUser);
        server.on("app/shareCarOrder/doappointV2", this::appoint);
        server.on("app/shareCar/getUsingOrderV2", this::usingOrder);
        server.on("app/shareCarOrder/cancelAppoint", this::cancel);
        server.on("app/shareCarOrder/orderAuditImage", this::photos);
        server.on("app/shareCar/getUnlockCarV2", this::startUse);
        server.on("app/shareCarHandle/unlockCar", q -> lock(q, false));
        server.on("app/shareCarHandle/lockCar", q -> lock(q, true));
        server.on("app/shareCarOrder/findCar", this::findCar);
        server.on("app/shareCar/getChangeStore", this::changeStore);
        server.on("app/shareCarOrder/getPreCost", this::cost);
        server.on("app/shareCarOrder/endAppointV2", this::end);
        server.on("app/feedbackApi/doFeedback", this::feedback);
        server.on("app/shareCarOrder/orderDetail", this::detail);
    }

    /** The free cars of the store, each with its rule lines. */
    private Object cars(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array("share_cars")) {
            JsonObject car = element.getAsJsonObject();
            if (text(car, "store_id").equals(param(q, "store_id")) && openOrderOf("source_id", text(car, "id")) == null) {
                JsonObject shown = car.deepCopy();
                shown.add("newSettingList", rules(car));
                list.add(shown);
            }
        }
        return ok(Map.of("list", list));
    }

    private Object checkUser(Map<String, String> q) {
        // One path for every user check: the parameters tell oil long rent, luxury, then in-day rent.
        if (!param(q, "fee_more_setting_id").isEmpty()) {
            return OilApi.longCheck(server, q);
        }
        if (q.containsKey("device_type")) {
            return LuxuryApi.checkUser(server, q);
        }
        if (q.containsKey("fee_setting_id")) {
            return InDayApi.checkUser(server, q);
        }
        // A user may book once the wallet (see WalletApi) holds a share deposit.
        JsonObject wallet = server.data.getAsJsonObject("wallets").getAsJsonObject(param(q, "customer_id"));
        if (wallet != null && wallet.get("shareDeposit").getAsDouble() > 0) {
            return code("100", "可以用车");
        }
        return code("101", "请先缴纳共享押金");
    }

    private Object appoint(Map<String, String> q) {
        String customer = param(q, "customer_id");
        JsonObject car = byId("share_cars", param(q, "source_id"));
        if (openOrderOf("customer_id", customer) != null) {
            return fail("您有未完成的订单");
        }
        if (car == null || !text(car, "store_id").equals(param(q, "fetch_store")) || openOrderOf("source_id", text(car, "id")) != null) {
            return fail("该车辆已被预约");
        }
        JsonArray orders = array("share_orders");
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", "O" + (orders.size() + 1));
        order.addProperty("order_no", "SC" + (10001 + orders.size()));
        order.addProperty("customer_id", customer);
        order.addProperty("source_id", text(car, "id"));
        order.addProperty("fetch_store", param(q, "fetch_store"));
        order.addProperty("return_store", param(q, "return_store"));
        order.addProperty("order_time", now);
        order.addProperty("order_state", 0);
        order.addProperty("no_deductible", param(q, "no_deductible"));
        order.addProperty("use_km", 0);
        orders.add(order);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("order_no", text(order, "order_no"));
        answer.put("order_time", String.valueOf(now));
        answer.put("appoint_time", server.data.get("share_appoint_time").getAsInt());
        return ok(answer);
    }

    /** The open order of the user with its car and stores, or none. */
    private Object usingOrder(Map<String, String> q) {
        JsonObject order = openOrderOf("customer_id", param(q, "customer_id"));
        if (order == null) {
            return ok(null);
        }
        JsonObject back = byId("share_stores", text(order, "return_store"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("shareCarOrder", order);
        answer.put("shareInformation", byId("share_cars", text(order, "source_id")));
        answer.put("storeFetch", text(byId("share_stores", text(order, "fetch_store")), "store_name"));
        answer.put("storeReturn", text(back, "store_name"));
        answer.put("returnLatitude", back.get("latitude"));
        answer.put("returnLongitude", back.get("longitude"));
        answer.put("appoint_time", server.data.get("share_appoint_time").getAsInt());
        return ok(answer);
    }

    private Object cancel(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 0) {
            return fail("订单无法取消");
        }
        order.addProperty("order_state", 3);
        return ok(null);
    }

    /** Photos of the four sides, before use (type 0) or after (type 1). */
    private Object photos(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject images = new JsonObject();
        for (String side : SIDES) {
            if (param(q, side).isEmpty()) {
                return fail("请拍摄车辆四个方位的照片");
            }
            images.addProperty(side, param(q, side));
        }
        order.add("images_" + param(q, "type"), images);
        return ok(null);
    }

    private Object startUse(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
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

    /** Locks or unlocks the car of a running order. */
    private Object lock(Map<String, String> q, boolean locked) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 1) {
            return fail("车辆未在使用中");
        }
        order.addProperty("locked", locked);
        return ok(null);
    }

    private Object findCar(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        return order != null && open(order) ? ok(null) : fail("订单已结束");
    }

    private Object changeStore(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        // Before a booking there is no order to change: the store goes with the booking.
        if (param(q, "order_no").isEmpty() && byId("share_stores", param(q, "change_store")) != null) {
            return ok(null);
        }
        if (order == null || !open(order) || byId("share_stores", param(q, "change_store")) == null) {
            return fail("无法修改还车网点");
        }
        order.addProperty("return_store", param(q, "change_store"));
        return ok(null);
    }

    private Object cost(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 1) {
            return fail("车辆未在使用中");
        }
        return ok(costOf(order));
    }

    private Object end(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        if (order == null || order.get("order_state").getAsInt() != 1) {
            return fail("车辆未在使用中");
        }
        if (!order.has("images_1")) {
            return fail("请先上传还车照片", Map.of("image_flag", "0"));
        }
        // In-day and luxury orders were paid at booking (their "cost").
        if (!order.has("cost")) {
            Map<String, Object> cost = costOf(order);
            order.addProperty("total_cost", (Double) cost.get("total_cost"));
            order.addProperty("use_cen", (String) cost.get("use_cen"));
        }
        order.addProperty("order_state", 2);
        byId("share_cars", text(order, "source_id")).addProperty("store_id", text(order, "return_store"));
        return ok(null);
    }

    private Object feedback(Map<String, String> q) {
        if (param(q, "userId").isEmpty()) {
            return fail("请先登录");
        }
        if (param(q, "problem_type_id").isEmpty()) {
            return fail("请选择问题类型");
        }
        JsonObject feedback = new JsonObject();
        for (String name : new String[]{"userId", "license_plate_number", "problem_explains", "problem_image", "problem_type_id"}) {
            feedback.addProperty(name, param(q, name));
        }
        array("share_feedback").add(feedback);
        return ok(null);
    }

    /** A short-rent order with its car, stores and the car's rules. */
    private Object detail(Map<String, String> q) {
        JsonObject order = byId("share_orders", "order_no", param(q, "order_no"));
        if (order == null) {
            return fail("订单不存在");
        }
        JsonObject car = byId("share_cars", text(order, "source_id"));
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String name : new String[]{"order_time", "order_state", "source_id", "fetch_store", "return_store"}) {
            shown.put(name, order.get(name));
        }
        shown.put("no_deductible", "1".equals(text(order, "no_deductible")) ? text(car, "no_deductible") : "");
        shown.put("total_cost", order.has("total_cost") ? String.format(Locale.US, "%.2f", order.get("total_cost").getAsDouble()) : "");
        shown.put("use_time", order.has("use_cen") ? text(order, "use_cen") + "分钟" : "");
        shown.put("is_exception", "0");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("shareCarOrder", shown);
        answer.put("shareInformation", car);
        answer.put("storeFetch", text(byId("share_stores", text(order, "fetch_store")), "store_name"));
        answer.put("storeReturn", text(byId("share_stores", text(order, "return_store")), "store_name"));
        answer.put("settingList", rules(car));
        answer.put("exception_remark", List.of());
        return ok(answer);
    }

    private JsonArray rules(JsonObject car) {
        JsonArray rules = new JsonArray();
        rules.add(String.format(Locale.US, "时长费：%.2f元/分钟", car.get("single_cen").getAsDouble()));
        rules.add(String.format(Locale.US, "里程费：%.2f元/公里", car.get("single_km").getAsDouble()));
        rules.add("不计免赔：" + text(car, "no_deductible") + "元/次");
        rules.add("预约后保留车辆" + server.data.get("share_appoint_time").getAsInt() + "分钟");
        return rules;
    }

    /** Minutes since the unlock (begun ones count) and kilometres driven, at the car's rates. */
    private Map<String, Object> costOf(JsonObject order) {
        JsonObject car = byId("share_cars", text(order, "source_id"));
        long minutes = (System.currentTimeMillis() - order.get("use_time").getAsLong() + 59999) / 60000;
        double km = order.get("use_km").getAsDouble();
        double cenCost = minutes * car.get("single_cen").getAsDouble();
        double kmCost = km * car.get("single_km").getAsDouble();
        String noDeductible = "1".equals(text(order, "no_deductible")) ? text(car, "no_deductible") : "";
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("car_type", text(car, "fuel_type").contains("电") ? 1 : 2);
        cost.put("power", Integer.parseInt(text(car, "dump_energy")));
        cost.put("remainMileage", text(car, "life_km"));
        cost.put("use_cen", String.valueOf(minutes));
        cost.put("single_cen", car.get("single_cen").getAsDouble());
        cost.put("cen_cost", cenCost);
        cost.put("use_km", km);
        cost.put("single_km", car.get("single_km").getAsDouble());
        cost.put("km_cost", kmCost);
        cost.put("no_deductible", noDeductible);
        cost.put("total_cost", cenCost + kmCost + (noDeductible.isEmpty() ? 0 : Double.parseDouble(noDeductible)));
        return cost;
    }

    private JsonArray array(String key) {
        return server.data.getAsJsonArray(key);
    }

    private JsonObject byId(String key, String id) {
        return byId(key, "id", id);
    }

    private JsonObject byId(String key, String field, String value) {
        // The oil, in-day and luxury cars, stores and orders are served by the same paths.
        for (String kind : new String[]{"share_", "oil_", "in_day_", "luxury_"}) {
            JsonArray list = array(key.replace("share_", kind));
            for (JsonElement element : list == null ? new JsonArray() : list) {
                if (text(element.getAsJsonObject(), field).equals(value)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The booked or running order whose field has that value. */
    private JsonObject openOrderOf(String field, String value) {
        for (JsonElement element : array("share_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (open(order) && text(order, field).equals(value)) {
                return order;
            }
        }
        return null;
    }

    private static boolean open(JsonObject order) {
        return order.get("order_state").getAsInt() < 2;
    }
}
