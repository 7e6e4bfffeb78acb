/*
 * Stand-in backend (see StubServer): the lists of "my orders". Each answers a page of five of the
 * user's orders, newest first, with the number of pages: short-rent orders from share_orders
 * (ShareApi, OilApi), in-day and luxury ones from in_day_orders (InDayApi, LuxuryApi), oil-car
 * long-rent ones from oil_orders (OilApi), and lease orders from the data's lease_orders, as the
 * lease screens make none. It also shapes the detail of a long-rent order (in-day, luxury, oil).
 */
package com.valdevex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class OrderApi {
    private static final int PAGE_SIZE = 5;

    OrderApi(StubServer server) {
        server.on("app/leaseOrder/orderList", q -> page(server, "lease_orders", q));
        server.on("app/shareCarOrder/orderList", q -> page(server, "share_orders", q));
        server.on("app/shareCarOrderLong/orderList", q -> page(server, "in_day_orders", q));
        server.on("app/shareOilCarOrderLong/orderList", q -> page(server, "oil_orders", q));
    }

    /** Page pageIndex (from 1) of the user's orders: each one's car_type (0 unless set), number and state. */
    private static Object page(StubServer server, String key, Map<String, String> q) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray(key)) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("customer_id").getAsString().equals(param(q, "customer_id"))) {
                orders.add(0, Map.of("car_type", order.has("car_type") ? order.get("car_type").getAsInt() : 0,
                        "orderInfo", Map.of("order_no", order.get("order_no"), "order_state", order.get("order_state"))));
            }
        }
        int from = Math.min((Integer.parseInt(param(q, "pageIndex")) - 1) * PAGE_SIZE, orders.size());
        return ok(Map.of("data", orders.subList(from, Math.min(from + PAGE_SIZE, orders.size())),
                "pageCount", Math.max(1, (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
    }

    /**
     * A long-rent order as its detail screen shows it: order_state "1" while booked or in use,
     * lock_state "0" until the use starts, image_flag "0" while the pick-up photos are due; the
     * terms and the total (rent and the no-deductible taken) from its fee setting.
     */
    static Map<String, Object> longDetail(JsonObject order, JsonObject car, JsonObject fee, JsonObject fetch, JsonObject back,
                                          Object settings) {
        int state = order.get("order_state").getAsInt();
        double noDeductible = "1".equals(order.get("no_deductible").getAsString()) ? fee.get("no_deductible").getAsDouble() : 0;
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String name : new String[]{"order_no", "source_id", "fetch_store", "order_time"}) {
            shown.put(name, order.get(name));
        }
        shown.put("order_state", state < 2 ? "1" : String.valueOf(state));
        shown.put("lock_state", state == 0 ? "0" : "1");
        shown.put("is_exception", "0");
        for (String name : new String[]{"day_cost", "single_cost", "deposit_cost"}) {
            shown.put(name, fee.get(name));
        }
        shown.put("no_deductible", noDeductible);
        shown.put("add_usetime", 0);
        shown.put("add_cost", "0.00");
        shown.put("total_cost", fee.get("single_cost").getAsDouble() + noDeductible);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("shareCarMoreOrder", shown);
        answer.put("shareInformation", car);
        answer.put("storeFetch", fetch.get("store_name"));
        answer.put("storeReturn", back.get("store_name"));
        answer.put("settingList", settings);
        answer.put("image_flag", state == 0 && !order.has("images_0") ? "0" : "1");
        answer.put("exception_remark", List.of());
        return answer;
    }
}
