package com.mimelin.yemeksepeti.standin;

import static com.mimelin.yemeksepeti.standin.RestaurantCalls.price;
import static com.mimelin.yemeksepeti.standin.StandInServer.CATALOG;
import static com.mimelin.yemeksepeti.standin.StandInServer.INVALID_PARAMETER;
import static com.mimelin.yemeksepeti.standin.StandInServer.ORDER;
import static com.mimelin.yemeksepeti.standin.StandInServer.PAYMENT;
import static com.mimelin.yemeksepeti.standin.StandInServer.USER_SERVICE;
import static com.mimelin.yemeksepeti.standin.StandInServer.copy;
import static com.mimelin.yemeksepeti.standin.StandInServer.refused;
import static com.mimelin.yemeksepeti.standin.StandInServer.resultSet;
import static com.mimelin.yemeksepeti.standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mimelin.yemeksepeti.standin.StandInServer.Fault;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the services' stand-in ({@link StandInServer}): the basket, coupon, address, note, checkout, payment and order-history calls.
 * Baskets live in memory by id, their lines priced by the restaurant calls' product details; each
 * user's addresses, notes, saved cards and orders start from the data's entry for the user id.
 * Card payments are declined unless a test approves them with {@link #approveCards(boolean)}.
 */
public class OrderCalls {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final StandInServer server;
    private final Map<String, Basket> baskets = new HashMap<>();
    /** Per user id: addresses, notes, saved cards and orders (OrderDetailedHistory, oldest first). */
    private final Map<String, JsonArray> addresses = new HashMap<>();
    private final Map<String, JsonArray> notes = new HashMap<>();
    private final Map<String, JsonArray> cards = new HashMap<>();
    private final Map<String, JsonArray> orders = new HashMap<>();
    private int serial;
    private boolean approveCards;

    /** A basket: who holds it, its restaurant, its lines, its promo codes and their discounts. */
    private static class Basket {
        final String id;
        String owner;
        String category;
        String addressId;
        final List<JsonObject> lines = new ArrayList<>();
        final Map<String, JsonObject> promoCodes = new LinkedHashMap<>();
        final Map<String, Double> discounts = new HashMap<>();

        Basket(String id, String owner) {
            this.id = id;
            this.owner = owner;
        }

        void empty() {
            lines.clear();
            promoCodes.clear();
            discounts.clear();
            category = null;
        }
    }

    OrderCalls(StandInServer server) {
        this.server = server;
        server.handle(ORDER + "/GetNewBasketId", this::getNewBasketId);
        server.handle(ORDER + "/GetBasketInfo", this::getBasketInfo);
        server.handle(ORDER + "/AddProduct", this::addProduct);
        server.handle(ORDER + "/UpdateBasket", this::updateBasket);
        server.handle(ORDER + "/RemoveProductFromBasket", this::removeProduct);
        server.handle(ORDER + "/ClearBasket", this::clearBasket);
        server.handle(ORDER + "/MigrateBasket", this::migrateBasket);
        server.handle(ORDER + "/RepeatOrder", this::repeatOrder);
        server.handle(ORDER + "/GetAvailableCouponsForBasket", this::getAvailableCoupons);
        server.handle(ORDER + "/AddCouponCodeToBasket", this::addCouponCode);
        server.handle(ORDER + "/RemoveCouponCodeFromBasket", this::removeCouponCode);
        server.handle(ORDER + "/GetRestaurantForeignCouponCodeCampaigns", this::getForeignCoupons);
        server.handle(ORDER + "/ApplyForeignCouponCode", this::applyForeignCouponCode);
        server.handle(ORDER + "/GetUserAdressForCheckout", this::getUserAddressForCheckout);
        server.handle(ORDER + "/SetAddressForCheckout", this::setAddressForCheckout);
        server.handle(ORDER + "/ValidateBasket", this::validateBasket);
        server.handle(ORDER + "/Checkout", request -> placeOrder(request, false));
        server.handle(ORDER + "/CheckoutWithCreditCard", request -> placeOrder(request, true));
        server.handle(ORDER + "/CheckoutWithSavedCreditCard", request -> placeOrder(request, true));
        server.handle(ORDER + "/GetOrderDetail", this::getOrderDetail);
        server.handle(ORDER + "/GetOrderDetailedHistory", this::getOrderDetailedHistory);
        server.handle(USER_SERVICE + "/GetUserAdresses", request -> resultSet(addresses(request)));
        server.handle(USER_SERVICE + "/GetUserAdressById", this::getUserAddressById);
        server.handle(USER_SERVICE + "/AddUserAddress", this::addUserAddress);
        server.handle(USER_SERVICE + "/UpdateUserAddress", this::updateUserAddress);
        server.handle(USER_SERVICE + "/DeleteUserAdress", this::deleteUserAddress);
        server.handle(USER_SERVICE + "/GetUserNotes", request -> resultSet(list(notes, "notes", userId(request))));
        server.handle(USER_SERVICE + "/AddUserNote", this::addUserNote);
        server.handle(PAYMENT + "/GetCustomerCreditCards", this::getCustomerCreditCards);
        server.handle(PAYMENT + "/GetBinInformation", this::getBinInformation);
        server.handle(CATALOG + "/GetRestaurantDeliveryAreas", request -> resultSet(
                server.restaurants.restaurant(string(request, "categoryName")).get("DeliveryAreas")));
        server.handle(CATALOG + "/GetCampusAreas", this::getCampusAreas);
    }

    /** Card payments are declined unless a test approves them here. */
    public void approveCards(boolean approve) {
        approveCards = approve;
    }

    // ---- baskets ------------------------------------------------------------------------------

    private JsonElement getNewBasketId(JsonObject request) throws Fault {
        Basket basket = new Basket("B" + ++serial, server.userId(request));
        baskets.put(basket.id, basket);
        return resultSet(new JsonPrimitive(basket.id));
    }

    private Basket basket(String id) throws Fault {
        Basket basket = baskets.get(id);
        if (basket == null) {
            throw new Fault(404, INVALID_PARAMETER, "Basket not found.");
        }
        return basket;
    }

    /** Basket "" is no basket yet: an empty one without id. */
    private JsonElement getBasketInfo(JsonObject request) throws Fault {
        String id = string(request, "basketId");
        return resultSet(basketJson(id == null || id.isEmpty() ? new Basket("", server.userId(request)) : basket(id)));
    }

    private JsonObject basketJson(Basket basket) throws Fault {
        JsonObject json = new JsonObject();
        json.addProperty("BasketId", basket.id);
        json.addProperty("IsEmpty", basket.lines.isEmpty());
        json.addProperty("LineItemCount", basket.lines.size());
        JsonArray lineItems = new JsonArray();
        for (JsonObject line : basket.lines) {
            line.addProperty("Index", lineItems.size());
            lineItems.add(line);
        }
        json.add("LineItems", lineItems);
        JsonArray promoCodes = new JsonArray();
        basket.promoCodes.values().forEach(promoCodes::add);
        json.add("PromoCodes", promoCodes);
        if (basket.category != null) {
            JsonObject restaurant = addRestaurant(json, basket);
            json.addProperty("RestaurantImagePath", server.address + string(restaurant, "ImagePath"));
            addTotals(json, basket, restaurant);
        }
        return json;
    }

    private JsonObject addRestaurant(JsonObject json, Basket basket) throws Fault {
        JsonObject restaurant = server.restaurants.restaurant(basket.category);
        json.add("RestaurantCatalogName", restaurant.get("CatalogName"));
        json.add("RestaurantCategoryName", restaurant.get("CategoryName"));
        json.add("RestaurantDisplayName", restaurant.get("DisplayName"));
        json.add("RestaurantSlug", restaurant.get("Slug"));
        return restaurant;
    }

    /** The lines' prices as ListPriceTotal (with delivery), less the discounts as SubTotal; Total adds the delivery fee. */
    private static double addTotals(JsonObject json, Basket basket, JsonObject restaurant) {
        double discount = 0;
        for (double amount : basket.discounts.values()) {
            discount += amount;
        }
        double shipping = restaurant.get("DeliveryFee").getAsDouble();
        double subTotal = Math.max(0, itemsTotal(basket) - discount);
        json.addProperty("ListPriceTotal", price(itemsTotal(basket) + shipping));
        json.addProperty("SubTotal", price(subTotal));
        json.addProperty("ShippingTotal", price(shipping));
        json.addProperty("Total", price(subTotal + shipping));
        return subTotal + shipping;
    }

    private static double itemsTotal(Basket basket) {
        double total = 0;
        for (JsonObject line : basket.lines) {
            total += price(string(line, "ExtendedPrice"));
        }
        return total;
    }

    /**
     * A line of the product with the selection and quantity, priced by the restaurant's product
     * details; each Product and Select option needs a choice.
     */
    private JsonObject line(String category, String productId, JsonArray selectedItems, int quantity) throws Fault {
        if (quantity < 1) {
            throw new Fault(400, INVALID_PARAMETER, "The quantity must be at least 1.");
        }
        JsonObject details = server.restaurants.productDetails(category, productId, selectedItems, quantity);
        if (!details.get("ProductIsOpen").getAsBoolean()) {
            throw new Fault(400, INVALID_PARAMETER, details.get("Name").getAsString() + " is not available now.");
        }
        List<String> chosen = new ArrayList<>();
        for (JsonElement element : details.getAsJsonArray("Options")) {
            JsonObject option = element.getAsJsonObject();
            int before = chosen.size();
            for (JsonElement item : option.getAsJsonArray("Items")) {
                if (item.getAsJsonObject().get("Selected").getAsBoolean()) {
                    String name = string(item.getAsJsonObject(), "Name");
                    for (JsonElement sub : item.getAsJsonObject().getAsJsonArray("SubItems")) {
                        name += sub.getAsJsonObject().get("Selected").getAsBoolean() ? " (" + string(sub.getAsJsonObject(), "Name") + ")" : "";
                    }
                    chosen.add(name);
                }
            }
            String type = string(option, "OptionType");
            if (chosen.size() == before && ("Product".equals(type) || "Select".equals(type))) {
                throw new Fault(400, INVALID_PARAMETER, "Please choose: " + string(option, "Name") + ".");
            }
        }
        double total = price(string(details, "ExtendedPrice"));
        JsonObject line = new JsonObject();
        line.addProperty("LineItemId", "L" + ++serial);
        line.addProperty("ProductId", productId);
        line.add("ProductDisplayName", details.get("Name"));
        line.addProperty("ProductOptionsDescription", String.join(", ", chosen));
        line.addProperty("Quantity", quantity);
        line.addProperty("ListPrice", price(total / quantity));
        line.addProperty("ExtendedPrice", price(total));
        line.add("SelectedItems", selectedItems);
        return line;
    }

    private static int lineIndex(Basket basket, JsonObject request) throws Fault {
        int index = request.get("lineItemIndex").getAsInt();
        if (index < 0 || index >= basket.lines.size()) {
            throw new Fault(400, INVALID_PARAMETER, "This item is no longer in your basket.");
        }
        return index;
    }

    private JsonElement addProduct(JsonObject request) throws Fault {
        server.userId(request);
        Basket basket = basket(string(request, "basketId"));
        String category = string(request, "categoryName");
        if (!basket.lines.isEmpty() && !category.equals(basket.category)) {
            throw new Fault(400, INVALID_PARAMETER, "Your basket holds another restaurant's products.");
        }
        basket.lines.add(line(category, string(request, "productId"), request.getAsJsonArray("selectedItems"),
                Integer.parseInt(string(request, "quantity"))));
        basket.category = category;
        return resultSet(new JsonPrimitive(true));
    }

    private JsonElement updateBasket(JsonObject request) throws Fault {
        server.userId(request);
        Basket basket = basket(string(request, "basketId"));
        int index = lineIndex(basket, request);
        JsonObject old = basket.lines.get(index);
        JsonObject line = line(basket.category, string(old, "ProductId"), old.getAsJsonArray("SelectedItems"),
                request.get("quantitiy").getAsInt());
        line.add("LineItemId", old.get("LineItemId"));
        basket.lines.set(index, line);
        return resultSet(new JsonPrimitive(true));
    }

    private JsonElement removeProduct(JsonObject request) throws Fault {
        server.userId(request);
        Basket basket = basket(string(request, "basketId"));
        try {
            basket.lines.remove(lineIndex(basket, request));
        } catch (Fault fault) {
            return refused(new JsonPrimitive(false), fault.getMessage());
        }
        if (basket.lines.isEmpty()) {
            basket.empty();
        }
        return resultSet(new JsonPrimitive(true));
    }

    private JsonElement clearBasket(JsonObject request) throws Fault {
        server.userId(request);
        Basket basket = basket(string(request, "basketId"));
        if (basket.lines.isEmpty()) {
            return refused(new JsonPrimitive(false), "Your basket is already empty.");
        }
        basket.empty();
        return resultSet(new JsonPrimitive(true));
    }

    /** The anonymous user's basket moves into a new basket of the signed-in user. */
    private JsonElement migrateBasket(JsonObject request) throws Fault {
        String userId = userId(request);
        String id = string(request, "anonymousbasketId");
        Basket anonymous = id == null || id.isEmpty() ? new Basket("", userId) : basket(id);
        if (!anonymous.owner.equals(userId) && !anonymous.owner.equals(string(request, "anonymousUserId"))) {
            throw new Fault(403, INVALID_PARAMETER, "This basket belongs to someone else.");
        }
        Basket basket = new Basket(anonymous.id.isEmpty() ? "" : "B" + ++serial, userId);
        basket.category = anonymous.category;
        basket.lines.addAll(anonymous.lines);
        basket.promoCodes.putAll(anonymous.promoCodes);
        basket.discounts.putAll(anonymous.discounts);
        if (baskets.remove(anonymous.id) != null) {
            baskets.put(basket.id, basket);
        }
        return resultSet(basketJson(basket));
    }

    /** Fills the basket with the order's products at today's prices; another restaurant's products leave. */
    private JsonElement repeatOrder(JsonObject request) throws Fault {
        JsonObject order = null;
        for (JsonElement entry : list(orders, "orders", userId(request))) {
            JsonObject detail = entry.getAsJsonObject().getAsJsonObject("OrderDetail");
            order = string(detail, "OrderGroupId").equals(string(request, "orderGroupId")) ? detail : order;
        }
        if (order == null) {
            throw new Fault(404, INVALID_PARAMETER, "Order not found.");
        }
        Basket basket = basket(string(request, "basketId"));
        String category = string(order, "RestaurantCategoryName");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : order.getAsJsonArray("LineItems")) {
            JsonObject item = element.getAsJsonObject();
            lines.add(line(category, string(item, "ProductId"), item.getAsJsonArray("SelectedItems"), item.get("Quantity").getAsInt()));
        }
        if (!category.equals(basket.category)) {
            basket.empty();
        }
        basket.lines.addAll(lines);
        basket.category = category;
        return resultSet(new JsonPrimitive(true));
    }

    // ---- coupons ------------------------------------------------------------------------------

    /** The data's coupons for everyone and those of the user. */
    private List<JsonObject> coupons(String userId) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("coupons")) {
            String owner = string(element.getAsJsonObject(), "UserId");
            if (owner == null || owner.equals(userId)) {
                coupons.add(element.getAsJsonObject());
            }
        }
        return coupons;
    }

    private JsonElement getAvailableCoupons(JsonObject request) throws Fault {
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : coupons(server.userId(request))) {
            coupons.add(coupon.get("Coupon"));
        }
        return resultSet(coupons);
    }

    private JsonElement addCouponCode(JsonObject request) throws Fault {
        JsonObject coupon = null;
        for (JsonObject candidate : coupons(server.userId(request))) {
            coupon = string(candidate.getAsJsonObject("Coupon"), "PromotionCode")
                    .equalsIgnoreCase(string(request, "couponCode")) ? candidate : coupon;
        }
        Basket basket = basket(string(request, "basketId"));
        boolean hasCoupon = false;
        for (JsonObject promoCode : basket.promoCodes.values()) {
            hasCoupon |= promoCode.get("PromoCodeType").getAsInt() == 1;
        }
        String refusal = coupon == null ? "This coupon code is not valid."
                : hasCoupon ? "Only one coupon can be used on an order."
                : itemsTotal(basket) < coupon.get("MinimumAmount").getAsDouble()
                ? "This coupon needs a basket of at least " + price(coupon.get("MinimumAmount").getAsDouble()) + " TL."
                : null;
        if (refusal != null) {
            return refused(new JsonPrimitive(false), refusal);
        }
        JsonObject details = coupon.getAsJsonObject("Coupon");
        addPromoCode(basket, string(details, "PromotionCode"), string(details, "CouponDiscountName"), 1, coupon);
        return resultSet(new JsonPrimitive(true));
    }

    private static void addPromoCode(Basket basket, String key, String description, int type, JsonObject offer) {
        JsonObject promoCode = new JsonObject();
        promoCode.addProperty("PromoCodeKey", key);
        promoCode.addProperty("PromoCodeDescription", description);
        promoCode.addProperty("PromoCodeType", type);
        promoCode.add("AvailablePaymentMethods", new JsonArray());
        basket.promoCodes.put(key, promoCode);
        basket.discounts.put(key, offer.get("Discount").getAsDouble());
    }

    private JsonElement removeCouponCode(JsonObject request) throws Fault {
        server.userId(request);
        Basket basket = basket(string(request, "basketId"));
        String code = string(request, "couponCode");
        if (basket.promoCodes.remove(code) == null) {
            return refused(new JsonPrimitive(false), "This coupon is not in your basket.");
        }
        basket.discounts.remove(code);
        return resultSet(new JsonPrimitive(true));
    }

    private JsonElement getForeignCoupons(JsonObject request) throws Fault {
        server.userId(request);
        JsonArray campaigns = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("foreignCoupons")) {
            campaigns.add(element.getAsJsonObject().get("Campaign"));
        }
        return resultSet(campaigns);
    }

    /** A partner campaign's code (its promo code, or the PIN sent to the mobile number) gives its discount. */
    private JsonElement applyForeignCouponCode(JsonObject request) throws Fault {
        server.userId(request);
        JsonObject parameters = request.getAsJsonObject("applyForeignCouponCodeParameters");
        Basket basket = basket(string(parameters, "BasketId"));
        String code = string(parameters, "PromoCode") == null ? string(parameters, "PinCode") : string(parameters, "PromoCode");
        for (JsonElement element : server.data.getAsJsonArray("foreignCoupons")) {
            JsonObject campaign = element.getAsJsonObject();
            if (string(campaign.getAsJsonObject("Campaign"), "CampaignId").equals(string(parameters, "CampaignId"))
                    && campaign.getAsJsonArray("Codes").contains(new JsonPrimitive(String.valueOf(code)))
                    && !basket.lines.isEmpty()) {
                addPromoCode(basket, code, string(campaign.getAsJsonObject("Campaign"), "CampaignName"), 0, campaign);
                return resultSet(new JsonPrimitive(true));
            }
        }
        return refused(new JsonPrimitive(false), "This code is not valid for the campaign.");
    }

    // ---- addresses and notes --------------------------------------------------------------------

    private String userId(JsonObject request) throws Fault {
        return string(server.signedInUser(request), "UserId");
    }

    /** The user's list in the map, first filled from the data's entry for the user under the key. */
    private JsonArray list(Map<String, JsonArray> lists, String dataKey, String userId) {
        JsonArray list = lists.get(userId);
        if (list == null) {
            JsonElement seed = server.data.getAsJsonObject(dataKey).get(userId);
            list = seed == null ? new JsonArray() : copy(seed).getAsJsonArray();
            lists.put(userId, list);
        }
        return list;
    }

    private JsonArray addresses(JsonObject request) throws Fault {
        return list(addresses, "addresses", userId(request));
    }

    /** The position of the element whose key holds the value, or -1. */
    private static int indexOf(JsonArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get(key).getAsString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        int index = indexOf(list, key, value);
        return index < 0 ? null : list.get(index).getAsJsonObject();
    }

    /** The restaurant's delivery area of the region, or null. */
    private static JsonObject area(JsonObject restaurant, String regionId) {
        return find(restaurant.getAsJsonArray("DeliveryAreas"), "AreaId", String.valueOf(regionId));
    }

    private JsonElement getUserAddressById(JsonObject request) throws Fault {
        JsonObject address = find(addresses(request), "AddressId", string(request, "addressId"));
        if (address == null) {
            throw new Fault(404, INVALID_PARAMETER, "Address not found.");
        }
        return resultSet(address);
    }

    private static String addressRefusal(JsonObject address) {
        for (String key : new String[]{"AddressName", "FirstName", "LastName", "RegionId", "AddressLine1", "TelephoneNumber"}) {
            if (string(address, key) == null || string(address, key).trim().isEmpty()) {
                return "Please fill in all required fields.";
            }
        }
        return string(address, "TelephoneNumber").matches("\\d{10}") ? null : "Phone numbers must be 10 digits.";
    }

    private JsonElement addUserAddress(JsonObject request) throws Fault {
        JsonObject address = request.getAsJsonObject("address");
        String refusal = addressRefusal(address);
        if (refusal != null) {
            return refused(new JsonPrimitive(""), refusal);
        }
        address.addProperty("AddressId", "A" + ++serial);
        addresses(request).add(address);
        return resultSet(address.get("AddressId"));
    }

    private JsonElement updateUserAddress(JsonObject request) throws Fault {
        JsonObject address = request.getAsJsonObject("address");
        JsonArray addresses = addresses(request);
        int index = indexOf(addresses, "AddressId", String.valueOf(string(address, "AddressId")));
        String refusal = index < 0 ? "This address no longer exists." : addressRefusal(address);
        if (refusal != null) {
            return refused(new JsonPrimitive(false), refusal);
        }
        addresses.set(index, address);
        return resultSet(new JsonPrimitive(true));
    }

    private JsonElement deleteUserAddress(JsonObject request) throws Fault {
        JsonArray addresses = addresses(request);
        int index = indexOf(addresses, "AddressId", string(request, "addressId"));
        if (index < 0) {
            return refused(new JsonPrimitive(false), "This address no longer exists.");
        }
        addresses.remove(index);
        return resultSet(new JsonPrimitive(true));
    }

    /** The user's addresses the restaurant delivers to. */
    private JsonElement getUserAddressForCheckout(JsonObject request) throws Fault {
        JsonObject restaurant = server.restaurants.restaurant(string(request, "categoryName"));
        JsonArray deliverable = new JsonArray();
        for (JsonElement address : addresses(request)) {
            if (area(restaurant, string(address.getAsJsonObject(), "RegionId")) != null) {
                deliverable.add(address);
            }
        }
        return resultSet(deliverable);
    }

    private JsonElement addUserNote(JsonObject request) throws Fault {
        JsonObject note = request.getAsJsonObject("userNote");
        if (string(note, "Note") == null || string(note, "Note").trim().isEmpty()) {
            return refused(new JsonPrimitive(false), "Please write a note.");
        }
        JsonArray notes = list(this.notes, "notes", userId(request));
        if (!notes.contains(note)) {
            notes.add(note);
        }
        return resultSet(new JsonPrimitive(true));
    }

    private JsonElement getCampusAreas(JsonObject request) throws Fault {
        server.userId(request);
        JsonElement campuses = server.data.getAsJsonObject("campuses")
                .get(string(request.getAsJsonObject("ysRequest"), "CatalogName"));
        return resultSet(campuses == null ? new JsonArray() : campuses);
    }

    // ---- checkout -----------------------------------------------------------------------------

    private JsonElement setAddressForCheckout(JsonObject request) throws Fault {
        JsonObject parameters = request.getAsJsonObject("checkoutParameters");
        Basket basket = basket(string(parameters, "BasketId"));
        if (find(addresses(request), "AddressId", String.valueOf(string(parameters, "AddressId"))) == null) {
            throw new Fault(404, INVALID_PARAMETER, "Address not found.");
        }
        basket.addressId = string(parameters, "AddressId");
        return resultSet(basketJson(basket));
    }

    /** "" when the basket can be ordered to its checkout address, else why not. */
    private JsonElement validateBasket(JsonObject request) throws Fault {
        Basket basket = basket(string(request, "basketId"));
        String refusal = refusal(userId(request), basket, basket.addressId, "1".equals(string(request, "isFutureOrder")));
        return resultSet(new JsonPrimitive(refusal == null ? "" : refusal));
    }

    /** Why the basket cannot be ordered to the address, or null. */
    private String refusal(String userId, Basket basket, String addressId, boolean future) throws Fault {
        if (basket.lines.isEmpty()) {
            return "Your basket is empty.";
        }
        JsonObject restaurant = server.restaurants.restaurant(basket.category);
        JsonObject address = find(list(addresses, "addresses", userId), "AddressId", String.valueOf(addressId));
        JsonObject area = address == null ? null : area(restaurant, string(address, "RegionId"));
        if (area == null) {
            return "The restaurant does not deliver to this address.";
        }
        if (!future && !restaurant.get("IsOpen").getAsBoolean()) {
            return "The restaurant is closed now; you can order for a later time.";
        }
        double minimum = area.get("MinimumPrice").getAsDouble();
        return itemsTotal(basket) < minimum
                ? "The minimum order to " + string(area, "AreaName") + " is " + price(minimum) + " TL." : null;
    }

    /**
     * Places the order of the checkout parameters' basket: it must pass validation, and be paid
     * with one of the restaurant's methods (by card exactly when a card is given; none only when
     * free); cards are charged (see {@link #charge}). The basket is emptied; the order goes into
     * the user's history. The ResultSet is the tracking number, "" on refusal.
     */
    private JsonElement placeOrder(JsonObject request, boolean card) throws Fault {
        String userId = userId(request);
        JsonObject parameters = request.getAsJsonObject("checkoutParameters");
        Basket basket = basket(string(parameters, "BasketId"));
        boolean future = parameters.get("IsFutureOrder").getAsBoolean();
        String refusal = refusal(userId, basket, string(parameters, "AddressId"), future);
        if (refusal != null) {
            return refused(new JsonPrimitive(""), refusal);
        }
        JsonObject detail = new JsonObject();
        JsonObject restaurant = addRestaurant(detail, basket);
        double total = addTotals(detail, basket, restaurant);
        String methodId = string(parameters, "PaymentMethodId");
        JsonObject method = methodId == null ? null : find(restaurant.getAsJsonArray("PaymentMethods"), "PaymentMethodId", methodId);
        if (method == null) {
            refusal = methodId != null || total > 0 ? "Please choose a payment method." : null;
        } else if (flag(method, "IsOCC") || flag(method, "IsFastPay") ? !card : card) {
            refusal = "This payment method cannot be used here.";
        } else if (card) {
            refusal = charge(userId, parameters);
        }
        if (refusal != null) {
            return refused(new JsonPrimitive(""), refusal);
        }
        JsonArray history = list(orders, "orders", userId);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime delivery = future
                ? LocalDateTime.parse(string(parameters, "OrderDateTime"), DateTimeFormatter.ofPattern("yyyy-M-d H:m:ss"))
                : now.plusMinutes(restaurant.get("DeliveryTime").getAsInt());
        detail.addProperty("TrackingNumber", "T" + ++serial);
        detail.addProperty("OrderGroupId", "G" + serial);
        detail.addProperty("OrderDate", now.format(DAY));
        detail.addProperty("OrderTime", now.format(TIME));
        detail.addProperty("DeliveryDate", delivery.format(DAY));
        detail.addProperty("DeliveryTime", delivery.format(TIME));
        detail.addProperty("IsFutureOrder", future);
        detail.addProperty("IsFirstOrder", history.size() == 0);
        detail.add("Note", parameters.get("Note"));
        detail.add("OrderAddressId", parameters.get("AddressId"));
        detail.addProperty("PaymentMethodName", method == null ? "Free order" : string(method, "PaymentMethodName"));
        detail.add("LineItems", basketJson(basket).get("LineItems"));
        detail.addProperty("LineItemCount", basket.lines.size());
        JsonObject order = new JsonObject();
        order.add("OrderDetail", detail);
        order.add("RestaurantDisplayName", restaurant.get("DisplayName"));
        order.add("RestaurantImagePath", restaurant.get("ImagePath"));
        order.add("Total", detail.get("Total"));
        order.addProperty("Status", "Received");
        order.addProperty("Repeatable", true);
        order.addProperty("IsRateable", true);
        history.add(order);
        basket.empty();
        return resultSet(detail.get("TrackingNumber"));
    }

    /**
     * Why the card payment fails, or null once it is paid. The bank declines every card unless a
     * test has approved cards; a paid new card is saved when asked.
     */
    private String charge(String userId, JsonObject parameters) {
        JsonArray saved = list(cards, "savedCards", userId);
        String savedName = string(parameters, "SelectedCreditCard");
        if (savedName != null) {
            if (find(saved, "Name", savedName) == null) {
                return "This card is no longer saved.";
            }
            if (!String.valueOf(string(parameters, "Cvv")).matches("\\d{3}")) {
                return "Please enter the card's 3-digit security number.";
            }
        } else if (!String.valueOf(string(parameters, "CardNumber")).matches("\\d{16}")
                || !String.valueOf(string(parameters, "CardCvv2")).matches("\\d{3}")) {
            return "The card details are not valid.";
        }
        if (!approveCards) {
            return "Your card was declined by the bank.";
        }
        if (savedName == null && parameters.get("SaveCard").getAsBoolean()) {
            String number = string(parameters, "CardNumber");
            JsonObject card = new JsonObject();
            card.add("Name", parameters.get("CardName"));
            card.addProperty("Pan", number.substring(0, 6) + "******" + number.substring(12));
            saved.add(card);
        }
        return null;
    }

    private JsonElement getOrderDetail(JsonObject request) throws Fault {
        for (JsonElement order : list(orders, "orders", userId(request))) {
            JsonObject detail = order.getAsJsonObject().getAsJsonObject("OrderDetail");
            if (string(detail, "TrackingNumber").equals(string(request, "trackingNumber"))) {
                return resultSet(detail);
            }
        }
        throw new Fault(404, INVALID_PARAMETER, "Order not found.");
    }

    /** The user's orders, newest first. */
    private JsonElement getOrderDetailedHistory(JsonObject request) throws Fault {
        JsonArray history = list(orders, "orders", userId(request));
        JsonArray newestFirst = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            newestFirst.add(history.get(i));
        }
        return resultSet(newestFirst);
    }

    // ---- payment ------------------------------------------------------------------------------

    private JsonElement getCustomerCreditCards(JsonObject request) throws Fault {
        JsonArray saved = list(cards, "savedCards", userId(request));
        JsonObject result = new JsonObject();
        result.addProperty("AskCVV", true);
        result.addProperty("HasSavedCreditCard", saved.size() > 0);
        result.add("CreditCards", saved);
        return resultSet(result);
    }

    private JsonElement getBinInformation(JsonObject request) throws Fault {
        server.userId(request);
        JsonElement bin = server.data.getAsJsonObject("cardBins").get(string(request, "binNumber"));
        if (bin == null) {
            throw new Fault(404, INVALID_PARAMETER, "Unknown card number.");
        }
        return resultSet(bin);
    }

    private static boolean flag(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }
}
