/*
 * Declares the catalog and restaurant endpoints as asynchronous Retrofit calls: each method posts
 * its request object as a JSON body to a fixed path and returns at once, and the reply arrives
 * later through the callback. Because RestResponseCallback implements Callback of
 * TypedRootResponse, each body is decoded as that wrapper around the named response type. A
 * callback built with an activity shows progress as soon as it is constructed, and one built in
 * silent mode drops failures, so the choice of constructor decides what the user sees.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.AddFavouriteRestaurantRequest;
import com.mimelin.yemeksepeti.app.rest.request.AreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.CampusAreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.CatalogRequest;
import com.mimelin.yemeksepeti.app.rest.request.CatalogsRequest;
import com.mimelin.yemeksepeti.app.rest.request.CuisinesRequest;
import com.mimelin.yemeksepeti.app.rest.request.DeleteFavouriteRestaurantRequest;
import com.mimelin.yemeksepeti.app.rest.request.DiscountsRequest;
import com.mimelin.yemeksepeti.app.rest.request.FastFormFilterDataRequest;
import com.mimelin.yemeksepeti.app.rest.request.FavouriteRestaurantsRequest;
import com.mimelin.yemeksepeti.app.rest.request.ProductDetailsRequest;
import com.mimelin.yemeksepeti.app.rest.request.RatePreviousOrderRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantAreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantCommentsRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantMainInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantMenuRequest;
import com.mimelin.yemeksepeti.app.rest.request.RestaurantStatusRequest;
import com.mimelin.yemeksepeti.app.rest.request.SearchProductsRequest;
import com.mimelin.yemeksepeti.app.rest.request.SearchRestaurantsRequest;
import com.mimelin.yemeksepeti.app.rest.request.ServiceRequest;
import com.mimelin.yemeksepeti.app.rest.request.StaticPagesDataRequest;
import com.mimelin.yemeksepeti.app.rest.request.VersionInfoRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddFavouriteRestaurantResponse;
import com.mimelin.yemeksepeti.app.rest.response.AreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.BannersForCityResponse;
import com.mimelin.yemeksepeti.app.rest.response.CampusAreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.CatalogResponse;
import com.mimelin.yemeksepeti.app.rest.response.CatalogsResponse;
import com.mimelin.yemeksepeti.app.rest.response.CuisinesResponse;
import com.mimelin.yemeksepeti.app.rest.response.DeleteFavouriteRestaurantResponse;
import com.mimelin.yemeksepeti.app.rest.response.DiscountsResponse;
import com.mimelin.yemeksepeti.app.rest.response.FastFormFilterDataResponse;
import com.mimelin.yemeksepeti.app.rest.response.FavouriteRestaurantsResponse;
import com.mimelin.yemeksepeti.app.rest.response.ProductDetailsResponse;
import com.mimelin.yemeksepeti.app.rest.response.RatePreviousOrderResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantAreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantCommentsResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantMainInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantMenuResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantPaymentMethodsResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantResponse;
import com.mimelin.yemeksepeti.app.rest.response.RestaurantStatusResponse;
import com.mimelin.yemeksepeti.app.rest.response.SearchProductsResponse;
import com.mimelin.yemeksepeti.app.rest.response.SearchRestaurantsResponse;
import com.mimelin.yemeksepeti.app.rest.response.StaticPagesDataResponse;
import com.mimelin.yemeksepeti.app.rest.response.VersionInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;

import retrofit.http.Body;
import retrofit.http.POST;

public interface CatalogService {
    /**
     * Shares RestaurantMainInfoRequest with getRestaurantPaymentMethods and getRestaurantMainInfo,
     * so one request object can feed all three calls.
     */
    @POST("/GetRestaurant")
    void getRestaurant(@Body RestaurantMainInfoRequest request, RestResponseCallback<RestaurantResponse> callback);

    /**
     * Fetches one catalog; getCatalogs further down fetches the list.
     */
    @POST("/GetCatalog")
    void getCatalog(@Body CatalogRequest request, RestResponseCallback<CatalogResponse> callback);

    /**
     * Detail lookup for a single product, decoded into ProductDetailsResponse.
     */
    @POST("/GetProductDetails")
    void getProductDetails(@Body ProductDetailsRequest request, RestResponseCallback<ProductDetailsResponse> callback);

    /**
     * The cuisine list comes back in CuisinesResponse.
     */
    @POST("/GetCuisines")
    void getCuisines(@Body CuisinesRequest request, RestResponseCallback<CuisinesResponse> callback);

    /**
     * General areas here; campus areas, restaurant delivery areas and user areas each use a
     * separate call.
     */
    @POST("/GetAreas")
    void getAreas(@Body AreasRequest request, RestResponseCallback<AreasResponse> callback);

    /**
     * Campus areas take their own request type, distinct from AreasRequest.
     */
    @POST("/GetCampusAreas")
    void getCampusAreas(@Body CampusAreasRequest request, RestResponseCallback<CampusAreasResponse> callback);

    /**
     * Takes the plain ServiceRequest rather than a dedicated subclass, and the path is the
     * singular GetBannerForCity even though the method name is plural.
     */
    @POST("/GetBannerForCity")
    void getBannersForCity(@Body ServiceRequest request, RestResponseCallback<BannersForCityResponse> callback);

    /**
     * The restaurant search reply decodes into SearchRestaurantsResponse.
     */
    @POST("/SearchRestaurants")
    void searchRestaurants(@Body SearchRestaurantsRequest request,
                           RestResponseCallback<SearchRestaurantsResponse> callback);

    /**
     * The path is singular SearchProduct, so renaming the method does not change the endpoint.
     */
    @POST("/SearchProduct")
    void searchProducts(@Body SearchProductsRequest request, RestResponseCallback<SearchProductsResponse> callback);

    /**
     * Paths use the Favorite spelling while the Java names use Favourite; the annotation string
     * alone sets the URL.
     */
    @POST("/AddFavoriteRestaurant")
    void addFavouriteRestaurant(@Body AddFavouriteRestaurantRequest request, RestResponseCallback
            <AddFavouriteRestaurantResponse> callback);

    /**
     * Removes a favourite restaurant through the DeleteFavoriteRestaurant path.
     */
    @POST("/DeleteFavoriteRestaurant")
    void deleteFavouriteRestaurant(@Body DeleteFavouriteRestaurantRequest request, RestResponseCallback
            <DeleteFavouriteRestaurantResponse> callback);

    /**
     * Lists favourite restaurants via the GetFavoriteRestaurants path.
     */
    @POST("/GetFavoriteRestaurants")
    void getFavouriteRestaurants(@Body FavouriteRestaurantsRequest request,
                                 RestResponseCallback<FavouriteRestaurantsResponse> callback);

    /**
     * Delivery areas for one restaurant, decoded into RestaurantAreasResponse.
     */
    @POST("/GetRestaurantDeliveryAreas")
    void getRestaurantDeliveryAreas(@Body RestaurantAreasRequest request,
                                    RestResponseCallback<RestaurantAreasResponse> callback);

    /**
     * Returns the set of catalogs, as opposed to the single one from getCatalog.
     */
    @POST("/GetCatalogs")
    void getCatalogs(@Body CatalogsRequest request,
                     RestResponseCallback<CatalogsResponse> callback);

    /**
     * Discounts are decoded into DiscountsResponse.
     */
    @POST("/GetDiscounts")
    void getDiscounts(@Body DiscountsRequest request, RestResponseCallback<DiscountsResponse> callback);

    /**
     * Reuses RestaurantMainInfoRequest, so the same restaurant identification drives payment
     * methods.
     */
    @POST("/GetRestaurantPaymentMethods")
    void getRestaurantPaymentMethods(@Body RestaurantMainInfoRequest request,
                                     RestResponseCallback<RestaurantPaymentMethodsResponse> callback);

    /**
     * Menu data comes from a separate call, not from getRestaurant.
     */
    @POST("/GetRestaurantMenu")
    void getRestaurantMenu(@Body RestaurantMenuRequest request, RestResponseCallback<RestaurantMenuResponse> callback);

    /**
     * Main restaurant info shares its request type with getRestaurant but decodes into its own
     * response.
     */
    @POST("/GetRestaurantMainInfo")
    void getRestaurantMainInfo(@Body RestaurantMainInfoRequest request, RestResponseCallback<RestaurantMainInfoResponse> callback);

    /**
     * Posts to AddUserComment, so the rating is sent as a user comment on the order.
     */
    @POST("/AddUserComment")
    void ratePreviousOrder(@Body RatePreviousOrderRequest request, RestResponseCallback<RatePreviousOrderResponse> callback);

    /**
     * Fetches comments for a restaurant into RestaurantCommentsResponse.
     */
    @POST("/GetRestaurantComments")
    void getRestaurantComments(@Body RestaurantCommentsRequest request, RestResponseCallback<RestaurantCommentsResponse> callback);

    /**
     * Static page content decodes into StaticPagesDataResponse.
     */
    @POST("/GetStaticPagesData")
    void getStaticPagesData(@Body StaticPagesDataRequest request, RestResponseCallback<StaticPagesDataResponse> callback);

    /**
     * The version check reply yields a VersionInfoResult through VersionInfoResponse.
     */
    @POST("/GetVersionInfo")
    void getVersionInfo(@Body VersionInfoRequest request,
                        RestResponseCallback<VersionInfoResponse> callback);

    /**
     * Restaurant status has its own request and response pair.
     */
    @POST("/GetRestaurantStatus")
    void getRestaurantStatus(@Body RestaurantStatusRequest request, RestResponseCallback<RestaurantStatusResponse> callback);

    /**
     * Returns filter data for the fast form in FastFormFilterDataResponse.
     */
    @POST("/GetFastFormFilterData")
    void getFastFormFilterData(@Body FastFormFilterDataRequest request, RestResponseCallback<FastFormFilterDataResponse> callback);
}
