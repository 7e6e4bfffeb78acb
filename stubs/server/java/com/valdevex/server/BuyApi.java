/*
 * Stand-in backend (see StubServer): the used cars, the data's "old_cars" (records of the app's
 * OldVechileInformation; owner_quote in 万), those of the brand (brand_name), price range
 * ("10-20", "20-": from, below) and keyword (in allBrandInfoName) asked for, "" for any.
 */
package com.valdevex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.valdevex.server.StubServer.ok;
import static com.valdevex.server.StubServer.param;

class BuyApi {
    private final StubServer server;

    BuyApi(StubServer server) {
        this.server = server;
        server.on("app/oldCarApi/getOldCarList", this::getOldCarList);
    }

    private Object getOldCarList(Map<String, String> q) {
        String brand = param(q, "brand");
        String[] price = param(q, "price").split("-", -1);
        JsonArray cars = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("old_cars")) {
            JsonObject car = element.getAsJsonObject();
            double quote = car.get("owner_quote").getAsDouble();
            if ((brand.isEmpty() || brand.equals(car.get("brand_name").getAsString()))
                    && (price[0].isEmpty() || quote >= Double.parseDouble(price[0]))
                    && (price.length < 2 || price[1].isEmpty() || quote < Double.parseDouble(price[1]))
                    && car.get("allBrandInfoName").getAsString().contains(param(q, "keyword"))) {
                cars.add(car);
            }
        }
        return ok(cars);
    }
}
