package com.mimelin.yemeksepeti.standin;

import static com.mimelin.yemeksepeti.standin.StandInServer.CATALOG;
import static com.mimelin.yemeksepeti.standin.StandInServer.RESTAURANT_APP;
import static com.mimelin.yemeksepeti.standin.StandInServer.copy;
import static com.mimelin.yemeksepeti.standin.StandInServer.resultSet;
import static com.mimelin.yemeksepeti.standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mimelin.yemeksepeti.standin.StandInServer.Fault;

import java.time.LocalDate;
import java.util.Locale;

/**
 * Part of the services' stand-in ({@link StandInServer}): the restaurant calls: status, main info, menu, product details, about, contact and feedback.
 * The restaurants are those of data.json "restaurants", keyed by their branch's category name.
 */
class RestaurantCalls {

    private final StandInServer server;

    RestaurantCalls(StandInServer server) {
        this.server = server;
        server.handle(CATALOG + "/GetRestaurantStatus", this::getRestaurantStatus);
        server.handle(CATALOG + "/GetRestaurantMainInfo", this::getRestaurantMainInfo);
        server.handle(CATALOG + "/GetRestaurantMenu", this::getRestaurantMenu);
        server.handle(CATALOG + "/GetProductDetails", this::getProductDetails);
        server.handle(RESTAURANT_APP + "/GetBranchAboutInfo", this::getBranchAboutInfo);
        server.handle(RESTAURANT_APP + "/GetBranchContactInfo", this::getBranchContactInfo);
        server.handle(RESTAURANT_APP + "/SendFeedbackEmail", this::sendFeedbackEmail);
    }

    /**
     * The restaurant's data (DisplayName, CatalogName, CategoryName, ImagePath, DeliveryFee,
     * MinimumPrice, DeliveryAreas, PaymentMethods, WorkingHours, About, Contact, Menus...), as kept;
     * an unknown category fails.
     */
    JsonObject restaurant(String categoryName) throws Fault {
        JsonElement restaurant = categoryName == null ? null
                : server.data.getAsJsonObject("restaurants").get(categoryName);
        if (restaurant == null) {
            throw new Fault(404, StandInServer.INVALID_PARAMETER, "Restaurant not found.");
        }
        return restaurant.getAsJsonObject();
    }

    /**
     * The GetProductDetails ResultSet of a product of the restaurant, with the given selection
     * ({Key: option id, Value: item id or "itemId|itemName|subId|subName|optionId"}) marked
     * Selected, and ExtendedPrice ("51,00 TL") the price of the quantity with the chosen items'
     * AdditionalPrice. An unknown product fails.
     */
    JsonObject productDetails(String categoryName, String productId, JsonArray selectedItems, int quantity)
            throws Fault {
        JsonObject product = product(categoryName, productId);
        JsonObject details = new JsonObject();
        details.addProperty("Id", productId);
        details.add("Name", product.get("DisplayName"));
        details.add("Description", product.get("Description"));
        details.add("ImagePath", product.get("ImagePath"));
        details.addProperty("ProductIsOpen", product.get("IsOpen").getAsBoolean());
        double unit = price(effectivePrice(product));
        details.addProperty("DefaultPrice", price(unit));
        JsonArray options = product.has("Options") ? copy(product.getAsJsonArray("Options")).getAsJsonArray() : new JsonArray();
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject();
            for (JsonElement item : option.getAsJsonArray("Items")) {
                unit += select(item.getAsJsonObject(), string(option, "Id"), selectedItems);
            }
        }
        details.add("Options", options);
        quantity = Math.max(1, quantity);
        details.addProperty("Quantity", quantity);
        details.addProperty("ExtendedPrice", price(unit * quantity) + " TL");
        return details;
    }

    /** "25,50" (a trailing " TL" is allowed) as a number. */
    static double price(String commaDecimal) {
        return Double.parseDouble(commaDecimal.replace("TL", "").trim().replace(',', '.'));
    }

    /** A number as "25,50". */
    static String price(double value) {
        return String.format(Locale.ROOT, "%.2f", value).replace('.', ',');
    }

    private JsonObject product(String categoryName, String productId) throws Fault {
        for (JsonElement menu : restaurant(categoryName).getAsJsonArray("Menus")) {
            for (JsonElement product : menu.getAsJsonObject().getAsJsonArray("Products")) {
                if (product.getAsJsonObject().get("ProductId").getAsString().equals(productId)) {
                    return product.getAsJsonObject();
                }
            }
        }
        throw new Fault(404, StandInServer.INVALID_PARAMETER, "Product not found.");
    }

    /** The discounted price where there is one, else the list price. */
    private static String effectivePrice(JsonObject product) {
        return product.has("ExtendedPrice") ? string(product, "ExtendedPrice") : string(product, "ListPrice");
    }

    /**
     * Marks the item (and its sub-items) Selected as the selection names them, filling in the
     * fields the app reads; returns the additional price of what is selected.
     */
    private static double select(JsonObject item, String optionId, JsonArray selectedItems) {
        String itemId = string(item, "Id");
        String subId = null;
        boolean selected = false;
        for (JsonElement pair : selectedItems) {
            String[] value = string(pair.getAsJsonObject(), "Value").split("\\|");
            if (optionId.equals(string(pair.getAsJsonObject(), "Key")) && value[0].equals(itemId)) {
                selected = true;
                subId = value.length > 2 ? value[2] : subId;
            }
        }
        item.addProperty("Selected", selected);
        item.addProperty("ParentOptionId", optionId);
        double additional = selected ? item.get("AdditionalPrice").getAsDouble() : 0;
        JsonArray subItems = item.has("SubItems") ? item.getAsJsonArray("SubItems") : new JsonArray();
        for (JsonElement element : subItems) {
            JsonObject sub = element.getAsJsonObject();
            boolean subSelected = selected && (string(sub, "Id").equals(subId) || subItems.size() == 1);
            sub.addProperty("Selected", subSelected);
            sub.add("SubItems", new JsonArray());
            additional += subSelected ? sub.get("AdditionalPrice").getAsDouble() : 0;
        }
        item.add("SubItems", subItems);
        return additional;
    }

    private JsonElement getRestaurantStatus(JsonObject request) throws Fault {
        server.userId(request);
        JsonObject restaurant = restaurant(string(request, "categoryName"));
        JsonObject status = new JsonObject();
        for (String key : new String[]{"CatalogName", "CategoryName", "CloseMessage", "IsOpen"}) {
            status.add(key, restaurant.get(key));
        }
        status.add("IsRestaurantOpen", restaurant.get("IsOpen"));
        status.add("IsAvailableForOrder", restaurant.get("IsOpen"));
        return resultSet(status);
    }

    private JsonElement getRestaurantMainInfo(JsonObject request) throws Fault {
        server.userId(request);
        JsonObject info = copy(restaurant(string(request, "categoryName"))).getAsJsonObject();
        for (String key : new String[]{"Menus", "About", "Contact", "MinimumPrice"}) {
            info.remove(key);
        }
        info.add("IsAvailableForOrder", info.get("IsOpen"));
        int today = LocalDate.now().getDayOfWeek().getValue();
        for (JsonElement day : info.getAsJsonArray("WorkingHours")) {
            day.getAsJsonObject().addProperty("IsToday", day.getAsJsonObject().get("DayOfWeek").getAsInt() == today);
        }
        return resultSet(info);
    }

    private JsonElement getRestaurantMenu(JsonObject request) throws Fault {
        server.userId(request);
        JsonArray menus = copy(restaurant(string(request, "restaurantCategoryName")).get("Menus")).getAsJsonArray();
        for (JsonElement menu : menus) {
            for (JsonElement element : menu.getAsJsonObject().getAsJsonArray("Products")) {
                JsonObject product = element.getAsJsonObject();
                product.remove("Options");
                product.addProperty("ProductIsOpen", product.get("IsOpen").getAsBoolean() ? "acik" : "kapali");
            }
        }
        return resultSet(menus);
    }

    private JsonElement getProductDetails(JsonObject request) throws Fault {
        server.userId(request);
        return resultSet(productDetails(string(request, "categoryName"), string(request, "productId"),
                request.getAsJsonArray("selectedItems"), request.get("quantity").getAsInt()));
    }

    private JsonElement getBranchAboutInfo(JsonObject request) throws Fault {
        server.userId(request);
        JsonObject restaurant = restaurant(string(request, "categoryName"));
        JsonObject about = copy(restaurant.get("About")).getAsJsonObject();
        JsonArray gallery = new JsonArray();
        about.getAsJsonArray("Gallery").forEach(path -> gallery.add(new JsonPrimitive(server.address + path.getAsString())));
        about.add("Gallery", gallery);
        about.add("DeliveryTime", restaurant.get("DeliveryTime"));
        about.add("IsOpen", restaurant.get("IsOpen"));
        JsonArray hours = restaurant.getAsJsonArray("WorkingHours");
        about.add("WorkingHours", hours.get(LocalDate.now().getDayOfWeek().getValue() - 1)
                .getAsJsonObject().get("WorkingHours"));
        return resultSet(about);
    }

    private JsonElement getBranchContactInfo(JsonObject request) throws Fault {
        server.userId(request);
        return resultSet(restaurant(string(request, "categoryName")).get("Contact"));
    }

    private JsonElement sendFeedbackEmail(JsonObject request) throws Fault {
        server.userId(request);
        restaurant(string(request, "categoryName"));
        String body = string(request, "body");
        if (body == null || body.trim().length() < 5) {
            throw new Fault(400, StandInServer.INVALID_PARAMETER, "Please write your message.");
        }
        if (string(request, "username") == null || string(request, "username").trim().isEmpty()) {
            throw new Fault(400, StandInServer.INVALID_PARAMETER, "Please enter your name.");
        }
        return resultSet(new JsonPrimitive(true));
    }
}
