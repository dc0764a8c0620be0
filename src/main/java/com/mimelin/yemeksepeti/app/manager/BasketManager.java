/*
 * Keeps the app's single shopping basket in step with the server. Each public operation sends a
 * request through OrderService, and on success usually calls syncBasket. syncBasket replaces the
 * cached Basket, stores it through AppDataManager and posts BasketUpdatedEvent on the Otto bus.
 * The cached basket is loaded lazily from storage on first use and falls back to an empty basket.
 * Its ID reads as an empty string until the server assigns one, which makes several flows fetch a
 * new ID first. Result events that must wait for fresh basket data are queued in a shared list and
 * flushed only after a successful sync.
 */
package com.mimelin.yemeksepeti.app.manager;

import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.mimelin.yemeksepeti.app.event.AddProductToBasketSuccessEvent;
import com.mimelin.yemeksepeti.app.event.ApplyCouponResultEvent;
import com.mimelin.yemeksepeti.app.event.BasketUpdatedEvent;
import com.mimelin.yemeksepeti.app.event.CouponsRemovedFromBasketEvent;
import com.mimelin.yemeksepeti.app.event.OpenProductRequestSuccessEvent;
import com.mimelin.yemeksepeti.app.event.SetAddressForCheckoutSuccessEvent;
import com.mimelin.yemeksepeti.app.event.ValidateBasketSuccessEvent;
import com.mimelin.yemeksepeti.app.rest.model.ApplyForeignCouponCodeParameters;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.Basket;
import com.mimelin.yemeksepeti.app.rest.model.CheckoutParameters;
import com.mimelin.yemeksepeti.app.rest.model.LineItem;
import com.mimelin.yemeksepeti.app.rest.model.PromoCode;
import com.mimelin.yemeksepeti.app.rest.model.PromoCodePaymentMethod;
import com.mimelin.yemeksepeti.app.rest.request.ApplyCouponRequest;
import com.mimelin.yemeksepeti.app.rest.request.ApplyForeignCouponRequest;
import com.mimelin.yemeksepeti.app.rest.request.BasketInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.ClearBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.MigrateBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.NewBasketIdRequest;
import com.mimelin.yemeksepeti.app.rest.request.RemoveCouponRequest;
import com.mimelin.yemeksepeti.app.rest.request.RemoveProductRequest;
import com.mimelin.yemeksepeti.app.rest.request.RepeatOrderRequest;
import com.mimelin.yemeksepeti.app.rest.request.SetAddressForCheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.request.UpdateBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.ValidateBasketRequest;
import com.mimelin.yemeksepeti.app.rest.response.ApplyCouponResponse;
import com.mimelin.yemeksepeti.app.rest.response.BasketInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.ClearBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.MigrateBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.NewBasketIdResponse;
import com.mimelin.yemeksepeti.app.rest.response.RemoveCouponResponse;
import com.mimelin.yemeksepeti.app.rest.response.RemoveProductResponse;
import com.mimelin.yemeksepeti.app.rest.response.RepeatOrderResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UpdateBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.ValidateBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles operations related to basket.
 */
public class BasketManager {

    public static final String ADD_TO_BASKET = "AddToBasket";
    public static final String REMOVE_PRODUCT = "RemoveProduct";
    public static final String SYNC_BASKET = "GetBasketInfo";
    public static final String NEW_BASKET_ID = "NewBasketId";
    public static final String CLEAR_BASKET = "ClearBasket";
    public static final String UPDATE_BASKET = "UpdateBasket";
    public static final String VALIDATE_BASKET = "ValidateBasket";
    public static final String SET_ADDRESS = "setAddressForCheckout";
    public static final String ADD_REQUEST = "AddRequest";
    public static final String MIGRATE_BASKET = "MigrateBasket";
    public static final String REMOVE_COUPON = "RemoveCoupon";

    /**
     * Shared singleton, set by the first getInstance call and kept for the rest of the process.
     */
    private static BasketManager instance;
    private final Bus bus;
    // Required services
    private final OrderService orderService;
    /**
     * Supplies the persisted basket, the anonymous user ID and the data for each request's base
     * fields. It also stores every replaced basket.
     */
    private final AppDataManager appDataManager;
    /**
     * Events that must reach subscribers only after the basket has been refreshed. The coupon
     * flows fill this list, and processPostBasketUpdateEvents flushes it in order after a
     * successful syncBasket.
     */
    private final List<Object> postBasketUpdateEvents;
    /**
     * In-memory basket, null until getBasket first loads it, so read it through getBasket rather
     * than directly.
     */
    private Basket basket;

    private BasketManager(Bus bus, OrderService orderService, AppDataManager appDataManager) {
        this.bus = bus;
        this.orderService = orderService;
        this.appDataManager = appDataManager;
        postBasketUpdateEvents = new ArrayList<>();
        // Registration makes produceBasketUpdatedEvent live; onTerminate undoes it.
        this.bus.register(this);
    }

    /**
     * Only the first call's arguments are used. Later calls return the existing instance and
     * ignore the bus and services they pass.
     */
    public static BasketManager getInstance(Bus bus, OrderService orderService, AppDataManager appDataManager) {
        if (instance == null) {
            instance = new BasketManager(bus, orderService, appDataManager);
        }
        return instance;
    }

    /**
     * Syncs local basket with server.
     *
     * @param ownerActivity The activity owns the synchronization request
     */
    public void syncBasket(final BaseActivity ownerActivity, BasketInfoRequest.Bundle originRequestBundle) {

        // The basket ID comes from getBasketId, so it is an empty string when none has been
        // assigned yet. The other filters are copied from the caller's bundle, which the callers
        // in this class pass freshly constructed.
        BasketInfoRequest request = new BasketInfoRequest.Builder(getServiceRequest(), getBasketId())
                .setRegionCode(originRequestBundle.getRegionCode())
                .setPaymentMethodId(originRequestBundle.getPaymentMethodId())
                .isCampus(originRequestBundle.isCampus())
                .isTakeAway(originRequestBundle.isTakeAway())
                .setOrderDate(originRequestBundle.getOrderDate())
                .create();

        orderService.getBasketInfo(request, new RestResponseCallback<BasketInfoResponse>(ownerActivity) {
            @Override
            public void onSuccess(TypedRootResponse<BasketInfoResponse> rootResponse) {
                super.onSuccess(rootResponse);
                // Replacing the basket before flushing the queue means a queued coupon event
                // reaches subscribers after the basket that already holds the change.
                updateBasket(rootResponse.getRestResponse().getBasket());
                processPostBasketUpdateEvents();
            }
        });
    }

    public void getNewBasketId(final BaseActivity ownerActivity) {
        orderService.getNewBasketId(new NewBasketIdRequest(getServiceRequest()),
                new RestResponseCallback<NewBasketIdResponse>(ownerActivity) {
                    @Override
                    public void onSuccess(TypedRootResponse<NewBasketIdResponse> rootResponse) {
                        // Only the in-memory basket gets the new ID here. It is stored through
                        // AppDataManager once the following sync replaces the basket.
                        getBasket().setBasketId(rootResponse.getRestResponse().getBasketId());
                        syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                    }
                });
    }

    public void clearBasket(final BaseActivity ownerActivity) {
        ClearBasketRequest request = new ClearBasketRequest(getServiceRequest(), getBasketId());

        orderService.clearBasket(request, new RestResponseCallback<ClearBasketResponse>(ownerActivity) {
            @Override
            public void onSuccess(TypedRootResponse<ClearBasketResponse> rootResponse) {

                // On a confirmed clear, the basket is refetched from the server instead of being
                // emptied locally. Otherwise the base callback handles the response and the local
                // basket stays as it was.
                if (rootResponse.getRestResponse().isBasketCleared()) {
                    syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                } else {
                    super.onSuccess(rootResponse);
                }
            }
        });
    }

    /**
     * lineItemIndex and quantity go to the server unchanged. The local basket changes only through
     * the resync that follows a confirmed update.
     */
    public void updateBasket(final BaseActivity ownerActivity, int lineItemIndex, int quantity) {
        UpdateBasketRequest updateBasketRequest = new UpdateBasketRequest(getServiceRequest(),
                getBasket().getBasketId(), lineItemIndex, quantity);

        orderService.updateBasket(updateBasketRequest, new RestResponseCallback<UpdateBasketResponse>(ownerActivity) {
            @Override
            public void onSuccess(TypedRootResponse<UpdateBasketResponse> rootResponse) {
                if (rootResponse.getRestResponse().isBasketUpdated()) {
                    syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                } else {
                    super.onSuccess(rootResponse);
                }
            }
        });
    }

    /**
     * Sends the anonymous user ID with the current basket ID. The response basket replaces the
     * local one directly, with no further sync, so queued post-update events are not flushed here.
     */
    public void migrateBasket(final BaseActivity ownerActivity) {
        MigrateBasketRequest request = new MigrateBasketRequest(getServiceRequest(),
                appDataManager.getAnonymousUserId(), getBasketId());

        orderService.migrateBasket(request, new RestResponseCallback<MigrateBasketResponse>(ownerActivity) {
            @Override
            public void onSuccess(TypedRootResponse<MigrateBasketResponse> rootResponse) {
                super.onSuccess(rootResponse);
                updateBasket(rootResponse.getRestResponse().getBasket());
            }
        });
    }

    /**
     * Add all products of a completed order/history group into the basket. Basket is synchronized with the server,
     * after products are added.
     *
     * @param ownerActivity          The activity which requests the repeat order
     * @param orderGroupId           orderGroupId which can be found in historic order response
     * @param restaurantCategoryName Category name of the restaurant which is the owner of the basket
     */
    public boolean repeatOrder(final BaseActivity ownerActivity, final String restaurantCategoryName, final String orderGroupId) {

        // Stays true for both paths that send requests, even while a new basket ID is still
        // pending. False means nothing was sent and the caller has to ask the user, then call
        // forceRepeatOrder.
        boolean canRepeatDirectly = true;

        if (needToFetchNewBasketId()) {
            // No basket ID yet: request a new one, then repeat the order with it
            orderService.getNewBasketId(new NewBasketIdRequest(getServiceRequest()),
                    new RestResponseCallback<NewBasketIdResponse>(ownerActivity) {
                        @Override
                        public void onSuccess(TypedRootResponse<NewBasketIdResponse> rootResponse) {
                            getBasket().setBasketId(rootResponse.getRestResponse().getBasketId());
                            // getBasketId now returns the ID just set on the in-memory basket.
                            repeatOrderWithBasketId(ownerActivity, getBasketId(), orderGroupId);
                        }
                    });
        } else if (!isBasketEmpty() && !basketContainsRestaurant(restaurantCategoryName)) {
            // Basket holds another restaurant's products: ask user for new basket creation
            canRepeatDirectly = false;
        } else {
            repeatOrderWithBasketId(ownerActivity, getBasketId(), orderGroupId);
        }

        return canRepeatDirectly;
    }

    public void forceRepeatOrder(final BaseActivity ownerActivity, final String orderGroupId) {
        // Skips the empty-ID and restaurant checks that repeatOrder makes. It reads the ID with
        // getBasket().getBasketId(), which, unlike getBasketId(), does not turn null into an empty
        // string.
        repeatOrderWithBasketId(ownerActivity, getBasket().getBasketId(), orderGroupId);
    }

    private void repeatOrderWithBasketId(final BaseActivity ownerActivity, String newBasketId, String orderGroupId) {

        // newBasketId names the basket the order's products go into. After a successful repeat,
        // the local basket is resynced by its own ID, not by this argument.
        RepeatOrderRequest request = new RepeatOrderRequest(getServiceRequest(), orderGroupId, newBasketId);

        orderService.repeatOrder(request, new RestResponseCallback<RepeatOrderResponse>(ownerActivity) {
            @Override
            public void onSuccess(TypedRootResponse<RepeatOrderResponse> rootResponse) {
                // A refused repeat only hides the progress indicator; the basket is not resynced.
                // The notification check below runs in both cases.
                if (rootResponse.getRestResponse().isRepeatSuccess()) {
                    syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                } else {
                    ownerActivity.hideProgress();
                }
                // Show the server's notification when it asks for one
                if (rootResponse.getRestResponse().isShowNotification()) {
                    BaseActivity.showCentralToast(ownerActivity,
                            rootResponse.getRestResponse().getFriendlyNotification(), false);
                }
            }
        });
    }

    public void removeProduct(final BaseActivity ownerActivity, int lineItemIndex) {

        RemoveProductRequest removeProductRequest = new RemoveProductRequest(getServiceRequest(),
                getBasketId(), lineItemIndex);

        orderService.removeProductFromBasket(removeProductRequest, new RestResponseCallback<RemoveProductResponse>(ownerActivity) {
            @Override
            public void onSuccess(TypedRootResponse<RemoveProductResponse> rootResponse) {
                // Same pattern as clearBasket: a confirmed removal triggers a full resync, so line
                // item indexes in the local basket are refreshed from the server.
                if (rootResponse.getRestResponse().isRemoveSuccess()) {
                    syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                } else {
                    super.onSuccess(rootResponse);
                }
            }
        });
    }

    public void requestOpenProductDetail(final BaseActivity ownerActivity, String restaurantCategoryName) {
        requestProductAddition(ownerActivity, restaurantCategoryName, AddProductType.PRODUCT_DETAIL);
    }

    public void requestAddProductToBasket(final BaseActivity ownerActivity, String restaurantCategoryName) {
        requestProductAddition(ownerActivity, restaurantCategoryName, AddProductType.ADD_PRODUCT);
    }

    /**
     * Decides which basket a product addition targets, then notifies subscribers. With no basket
     * ID, a new ID is fetched, that basket is loaded and stored as the local basket, and
     * subscribers get a null temporary ID. When the local basket holds another restaurant's
     * products, a new ID is fetched but the local basket is kept, and the new ID goes to
     * subscribers as a temporary basket. Otherwise subscribers are notified at once,
     * synchronously, with null.
     */
    private void requestProductAddition(final BaseActivity ownerActivity, final String restaurantCategoryName, final AddProductType type) {
        if (needToFetchNewBasketId()) {
            orderService.getNewBasketId(new NewBasketIdRequest(getServiceRequest()),
                    new RestResponseCallback<NewBasketIdResponse>(ownerActivity) {
                        @Override
                        public void onSuccess(TypedRootResponse<NewBasketIdResponse> rootResponse) {
                            BasketInfoRequest request = new BasketInfoRequest
                                    .Builder(getServiceRequest(), rootResponse.getRestResponse().getBasketId()).create();
                            orderService.getBasketInfo(request, new RestResponseCallback<BasketInfoResponse>(ownerActivity) {
                                @Override
                                public void onSuccess(TypedRootResponse<BasketInfoResponse> rootResponse) {
                                    super.onSuccess(rootResponse);
                                    updateBasket(rootResponse.getRestResponse().getBasket());
                                    notifyProductAdditionSubscribers(type, null);
                                }
                            });
                        }
                    });

        } else if (!getBasket().isEmpty() && !basketContainsRestaurant(restaurantCategoryName)) {

            orderService.getNewBasketId(new NewBasketIdRequest(getServiceRequest()),
                    new RestResponseCallback<NewBasketIdResponse>(ownerActivity) {
                        @Override
                        public void onSuccess(TypedRootResponse<NewBasketIdResponse> rootResponse) {
                            super.onSuccess(rootResponse);
                            // The local basket stays on its restaurant; the new ID travels only
                            // inside the event.
                            notifyProductAdditionSubscribers(type, rootResponse.getRestResponse().getBasketId());
                        }
                    });

        } else {
            notifyProductAdditionSubscribers(type, null);
        }
    }

    /**
     * A null tempBasketId means the product goes to the local basket. A non-null one names the
     * separate basket fetched for a different restaurant.
     */
    private void notifyProductAdditionSubscribers(AddProductType type, String tempBasketId) {
        if (type == AddProductType.ADD_PRODUCT) {
            bus.post(new AddProductToBasketSuccessEvent(tempBasketId));
        } else if (type == AddProductType.PRODUCT_DETAIL) {
            bus.post(new OpenProductRequestSuccessEvent(tempBasketId));
        }
    }

    /**
     * Otto calls this whenever a BasketUpdatedEvent subscriber registers, so a new subscriber
     * receives one event straight away and can read the current basket.
     */
    @Produce
    public BasketUpdatedEvent produceBasketUpdatedEvent() {
        return new BasketUpdatedEvent();
    }

    /**
     * Loads the basket with the given ID, which may differ from the local one, and makes it the
     * local basket through updateBasket. That stores it and posts BasketUpdatedEvent.
     */
    public void onProductAddedByProductDetail(String basketId) {
        BasketInfoRequest request = new BasketInfoRequest.Builder(getServiceRequest(), basketId).create();

        orderService.getBasketInfo(request, new RestResponseCallback<BasketInfoResponse>(true) {
            @Override
            public void onSuccess(TypedRootResponse<BasketInfoResponse> rootResponse) {
                super.onSuccess(rootResponse);
                updateBasket(rootResponse.getRestResponse().getBasket());
            }
        });
    }

    /**
     * After this, the bus delivers nothing to this instance and its producer stops answering,
     * though the static singleton reference is kept.
     */
    public void onTerminate() {
        bus.unregister(this);
    }

    /**
     * Turns a null ID into an empty string, so requests never carry null and callers can compare
     * with equals. needToFetchNewBasketId relies on that.
     */
    public String getBasketId() {
        String basketId = getBasket().getBasketId();
        if (basketId == null) {
            basketId = "";
        }
        return basketId;
    }

    public boolean needToFetchNewBasketId() {
        return getBasketId().equals("");
    }

    public boolean isBasketEmpty() {
        return getBasket().isEmpty();
    }

    /**
     * Every basket taken from a server response in this class passes through here, which keeps
     * memory, storage and BasketUpdatedEvent in step. This private overload differs from the
     * public updateBasket, which sends a quantity change to the server.
     */
    private void updateBasket(Basket basket) {
        this.basket = basket;
        appDataManager.storeBasket(this.basket);
        notifyBasketUpdated();
    }

    /**
     * Notifies UI components that Basket is updated. Any component that shows total value of basket,
     * item count, etc. can resync it's view with local basket.
     */
    private void notifyBasketUpdated() {
        bus.post(new BasketUpdatedEvent());
    }

    /**
     * Called afresh for every request rather than cached, so each request's base fields reflect
     * AppDataManager at that moment.
     */
    private BaseRequestData getServiceRequest() {
        return Utils.createBaseRequestData(appDataManager);
    }

    /**
     * equals is called on the argument, so a null name throws NullPointerException, while a null
     * restaurant name in the basket simply yields false.
     */
    public boolean basketContainsRestaurant(String restaurantCategoryName) {
        return restaurantCategoryName.equals(getBasket().getRestaurantCategoryName());
    }

    /**
     * This and the getters below delegate to getBasket, so whichever runs first may load the
     * stored basket or create an empty one.
     */
    public int getLineItemCount() {
        return getBasket().getLineItemCount();
    }

    public String getRestaurantDisplayName() {
        return getBasket().getRestaurantDisplayName();
    }

    public List<LineItem> getLineItems() {
        return getBasket().getLineItems();
    }

    public String getRestaurantCategoryName() {
        return getBasket().getRestaurantCategoryName();
    }

    public String getRestaurantImagePath() {
        return getBasket().getRestaurantImagePath();
    }

    public String getTotal() {
        return getBasket().getTotal();
    }

    public String getRestaurantCatalogName() {
        return getBasket().getRestaurantCatalogName();
    }

    /**
     * The local basket is not updated here; subscribers receive only the basket ID taken from the
     * response.
     */
    public void setAddressForCheckout(final BaseActivity ownerActivity, CheckoutParameters checkoutParameters) {
        orderService.setAddressForCheckout(new SetAddressForCheckoutRequest(getServiceRequest(), checkoutParameters),
                new RestResponseCallback<BasketInfoResponse>(ownerActivity) {
                    @Override
                    public void onSuccess(TypedRootResponse<BasketInfoResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        bus.post(new SetAddressForCheckoutSuccessEvent(rootResponse.getRestResponse().getBasket().getBasketId()));
                    }
                });
    }

    /**
     * Triggered when user checkouts current basket.
     * Update local basket object by executing proper server requests.
     */
    public void onCheckout() {
        // The local basket is emptied and stored before any request is sent. The checked-out items
        // disappear even if the new-ID request fails, but no BasketUpdatedEvent is posted until
        // the refetch succeeds.
        clearBasketData();
        orderService.getNewBasketId(new NewBasketIdRequest(getServiceRequest()),
                new RestResponseCallback<NewBasketIdResponse>(true) {
                    @Override
                    public void onSuccess(TypedRootResponse<NewBasketIdResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        BasketInfoRequest request = new BasketInfoRequest
                                .Builder(getServiceRequest(), rootResponse.getRestResponse().getBasketId()).create();
                        orderService.getBasketInfo(request, new RestResponseCallback<BasketInfoResponse>(true) {
                            @Override
                            public void onSuccess(TypedRootResponse<BasketInfoResponse> rootResponse) {
                                super.onSuccess(rootResponse);
                                updateBasket(rootResponse.getRestResponse().getBasket());
                            }
                        });
                    }
                });
    }

    public void onUserInfoChanged() {
        // Drops the basket in memory and in storage without contacting the server or posting
        // BasketUpdatedEvent.
        clearBasketData();
    }

    private void clearBasketData() {
        basket = getEmptyBasket();
        appDataManager.storeBasket(basket);
    }

    /**
     * Validates the basket named by basketId, not necessarily the local one. The server's result
     * is passed on in ValidateBasketSuccessEvent and no local state changes.
     */
    public void validateBasket(final BaseActivity ownerActivity, String basketId, String orderDate, boolean isFutureOrder) {
        orderService.validateBasket(new ValidateBasketRequest(getServiceRequest(), basketId, orderDate, isFutureOrder),
                new RestResponseCallback<ValidateBasketResponse>(ownerActivity) {
                    @Override
                    public void onSuccess(TypedRootResponse<ValidateBasketResponse> rootResponse) {
                        super.onSuccess(rootResponse);
                        bus.post(new ValidateBasketSuccessEvent(rootResponse.getRestResponse().getResult()));
                    }
                });

    }

    public void applyCouponCode(final BaseActivity ownerActivity, String couponCode) {

        orderService.applyCouponCode(new ApplyCouponRequest(getServiceRequest(),
                        couponCode, getBasketId()),
                new RestResponseCallback<ApplyCouponResponse>(ownerActivity) {

                    @Override
                    public void onSuccess(TypedRootResponse<ApplyCouponResponse> rootResponse) {
                        // On a refusal nothing is queued, so the queue only ever holds successes.
                        // The progress indicator is hidden on that path because no sync follows to
                        // end it.
                        boolean success = rootResponse.getRestResponse().isCouponApplied();

                        if (success) {
                            // The result event is posted once the basket has been synced.
                            postBasketUpdateEvents.add(new ApplyCouponResultEvent("Kupon", true, null));
                            syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                        } else {
                            ownerActivity.hideProgress();
                            String message = rootResponse.getRestResponse().getFriendlyNotification();
                            bus.post(new ApplyCouponResultEvent(
                                    "Kupon",
                                    false,
                                    message));
                        }
                    }
                });
    }

    /**
     * Same flow as applyCouponCode, but the caller builds the request parameters and the result
     * event carries a different label.
     */
    public void applyForeignCouponCode(final BaseActivity ownerActivity, ApplyForeignCouponCodeParameters params) {
        orderService.applyForeignCouponCode(new ApplyForeignCouponRequest(
                        getServiceRequest(),
                        params),
                new RestResponseCallback<ApplyCouponResponse>(ownerActivity) {

                    @Override
                    public void onSuccess(TypedRootResponse<ApplyCouponResponse> rootResponse) {
                        boolean success = rootResponse.getRestResponse().isCouponApplied();

                        if (success) {
                            // The result event is posted once the basket has been synced.
                            postBasketUpdateEvents.add(new ApplyCouponResultEvent("Indirim", true, null));
                            syncBasket(ownerActivity, new BasketInfoRequest.Bundle());
                        } else {
                            ownerActivity.hideProgress();
                            String message = rootResponse.getRestResponse().getFriendlyNotification();
                            bus.post(new ApplyCouponResultEvent(
                                    "Indirim",
                                    false,
                                    message));
                        }
                    }
                });
    }

    /**
     * Checks memory first, then storage, then creates a fresh empty basket. It therefore never
     * returns null, and later calls reuse the cached object.
     */
    private Basket getBasket() {
        if (basket == null) {
            basket = appDataManager.readBasket();
            if (basket == null) {
                basket = getEmptyBasket();
            }
        }
        return basket;
    }

    /**
     * Gets whether basket has applied promo codes or not.
     *
     * @return {@code true} if basket has at least on promo code associated with it, {@code false}
     * otherwise.
     */
    public boolean isPromoCodeApplied() {
        // Calls isEmpty on the basket's promo code list, so that list must be non-null, even for
        // an empty basket.
        return !getBasket().getPromoCodes().isEmpty();
    }

    /**
     * Gets whether basket has a joker discount or not.
     *
     * @return {@code true} if basket has a discount resulting from an active joker, {@code false}
     * otherwise.
     */
    public boolean hasJokerDiscount() {
        return getBasket().isJokerAppliedToBasket();
    }

    /**
     * Gets whether basket is in joker mode or not. To learn that an order resulting from currently
     * active basket will be accepted as joker order or not, refer to {@link #hasJokerDiscount()}.
     *
     * @return {@code true} if basket is in joker mode, {@code false} otherwise.
     */
    public boolean isJokerMode() {
        return getBasket().isJokerMode();
    }

    /**
     * Gets duration remaining until active joker expires.
     *
     * @return Remaining duration.
     */
    public long getRemainingJokerDuration() {
        return getBasket().getRemainingJokerDuration();
    }

    public String getListPriceTotal() {
        return getBasket().getListPriceTotal();
    }

    /**
     * Merges the payment methods of all applied promo codes into one map keyed by payment method
     * ID. For example, code A listing methods 1 and 2 and code B listing method 2 give keys 1 and
     * 2, with 2 holding B's object because later puts overwrite. With no methods at all, an
     * immutable empty map is returned instead of null.
     */
    public Map<String, PromoCodePaymentMethod> getAvailablePaymentMethods() {

        Map<String, PromoCodePaymentMethod> availablePaymentMethods = null;

        for (PromoCode promoCode : getBasket().getPromoCodes()) {
            for (PromoCodePaymentMethod paymentMethod : promoCode.getAvailablePaymentMethods()) {
                // The map is created only once the first method is found.
                if (availablePaymentMethods == null) {
                    availablePaymentMethods = new HashMap<>();
                }
                availablePaymentMethods.put(paymentMethod.getPaymentMethodId(), paymentMethod);
            }
        }

        if (availablePaymentMethods == null) {
            availablePaymentMethods = Collections.emptyMap();
        }
        return availablePaymentMethods;
    }

    public boolean promoCodesContain(PromoCode.PromoCodeType promoCodeType) {
        // Linear scan that stops at the first code of the requested type; an empty list gives
        // false.
        boolean promoCodesContain = false;
        for (PromoCode aPromoCode : getBasket().getPromoCodes()) {
            if (aPromoCode.getPromoCodeType() == promoCodeType) {
                promoCodesContain = true;
                break;
            }
        }

        return promoCodesContain;
    }

    public List<PromoCode> getAppliedPromoCodes() {
        return getBasket().getPromoCodes();
    }

    /**
     * The set holds the keys whose removal is still pending. Each success removes one key, and the
     * completion event is posted only when the set becomes empty. A repeated key counts once, so
     * one request is sent for it. A removal the server refuses posts the event with its message; a
     * failed request leaves the set unemptied and posts no event. With no YS_COUPON codes, no
     * request is sent and no event is posted.
     */
    public void removeYsCouponCodes(final BaseActivity activity) {
        List<PromoCode> promoCodes = getBasket().getPromoCodes();
        final Set<String> couponCodes = new HashSet<>();
        for (final PromoCode promoCode : promoCodes) {
            if (promoCode.getPromoCodeType() == PromoCode.PromoCodeType.YS_COUPON) {
                couponCodes.add(promoCode.getPromoCodeKey());
            }
        }

        // This sends one request per distinct key. The basket is not resynced afterwards, so local
        // promo codes stay stale until the next sync.
        for (final String couponCode : new ArrayList<>(couponCodes)) {
            // The loop walks a copy of the set because each success callback removes its own key
            // from the original set.
            orderService.removeCouponCode(
                    new RemoveCouponRequest(
                            getServiceRequest(),
                            couponCode,
                            getBasket().getBasketId()),
                    new RestResponseCallback<RemoveCouponResponse>(activity) {

                        @Override
                        public void onSuccess(TypedRootResponse<RemoveCouponResponse> rootResponse) {
                            // A refusal returns before touching the set. For example, with two
                            // keys where the first is refused and the second succeeds, one key
                            // remains, so no event with a null message follows.
                            if (!rootResponse.getRestResponse().isCouponRemoved()) {
                                activity.hideProgress();
                                bus.post(new CouponsRemovedFromBasketEvent(rootResponse.getRestResponse().getFriendlyNotification()));
                                return;
                            }
                            couponCodes.remove(couponCode);
                            if (couponCodes.isEmpty()) {
                                activity.hideProgress();
                                bus.post(new CouponsRemovedFromBasketEvent(null));
                            }
                        }
                    });
        }
    }

    /**
     * Unlike removeYsCouponCodes, a success here resyncs the basket. The completion event is
     * queued, so subscribers get it only after the refreshed basket is in place.
     */
    public void removeYsCouponCode(final BaseActivity activity, String couponCode) {
        orderService.removeCouponCode(
                new RemoveCouponRequest(
                        getServiceRequest(),
                        couponCode,
                        getBasket().getBasketId()),
                new RestResponseCallback<RemoveCouponResponse>(activity) {

                    @Override
                    public void onSuccess(TypedRootResponse<RemoveCouponResponse> rootResponse) {
                        if (rootResponse.getRestResponse().isCouponRemoved()) {
                            postBasketUpdateEvents.add(new CouponsRemovedFromBasketEvent(null));
                            syncBasket(activity, new BasketInfoRequest.Bundle());
                        } else {
                            activity.hideProgress();
                            bus.post(new CouponsRemovedFromBasketEvent(rootResponse.getRestResponse().getFriendlyNotification()));
                        }
                    }
                });
    }

    /**
     * Returns a fresh object on each call, flagged empty, so callers never share one empty basket.
     */
    private Basket getEmptyBasket() {
        Basket emptyBasket = new Basket();
        emptyBasket.setEmpty(true);
        return emptyBasket;
    }

    /**
     * Posts queued events in the order they were added, then clears the list so each one is
     * delivered once.
     */
    private void processPostBasketUpdateEvents() {
        for (Object event : postBasketUpdateEvents) {
            bus.post(event);
        }
        postBasketUpdateEvents.clear();
    }

    /**
     * Selects which success event notifyProductAdditionSubscribers posts.
     */
    private enum AddProductType {
        PRODUCT_DETAIL, ADD_PRODUCT
    }
}
