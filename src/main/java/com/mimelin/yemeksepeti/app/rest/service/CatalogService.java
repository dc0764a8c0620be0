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
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback2;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit endpoints; each call is asynchronous, and a callback built with an activity shows
 * progress as soon as it is created.
 */
public interface CatalogService {
    @POST("/GetRestaurant")
    void getRestaurant(@Body RestaurantMainInfoRequest request, RestResponseCallback2<RestaurantResponse> callback);

    @POST("/GetCatalog")
    void getCatalog(@Body CatalogRequest request, RestResponseCallback2<CatalogResponse> callback);

    @POST("/GetProductDetails")
    void getProductDetails(@Body ProductDetailsRequest request, RestResponseCallback2<ProductDetailsResponse> callback);

    @POST("/GetCuisines")
    void getCuisines(@Body CuisinesRequest request, RestResponseCallback2<CuisinesResponse> callback);

    /**
     * Note the callback parameter is named response here and in later methods, but it is still the
     * callback.
     */
    @POST("/GetAreas")
    void getAreas(@Body AreasRequest request, RestResponseCallback2<AreasResponse> response);

    @POST("/GetCampusAreas")
    void getCampusAreas(@Body CampusAreasRequest request, RestResponseCallback2<CampusAreasResponse> response);

    @POST("/GetBannerForCity")
    void getBannersForCity(@Body ServiceRequest request, RestResponseCallback2<BannersForCityResponse> callback);

    @POST("/SearchRestaurants")
    void searchRestaurants(@Body SearchRestaurantsRequest request,
                           RestResponseCallback2<SearchRestaurantsResponse> response);

    @POST("/SearchProduct")
    void searchProducts(@Body SearchProductsRequest request, RestResponseCallback2<SearchProductsResponse> response);

    @POST("/AddFavoriteRestaurant")
    void addFavouriteRestaurant(@Body AddFavouriteRestaurantRequest request, RestResponseCallback2
            <AddFavouriteRestaurantResponse> response);

    @POST("/DeleteFavoriteRestaurant")
    void deleteFavouriteRestaurant(@Body DeleteFavouriteRestaurantRequest request, RestResponseCallback2
            <DeleteFavouriteRestaurantResponse> response);

    @POST("/GetFavoriteRestaurants")
    void getFavouriteRestaurants(@Body FavouriteRestaurantsRequest request,
                                 RestResponseCallback2<FavouriteRestaurantsResponse> response);

    @POST("/GetRestaurantDeliveryAreas")
    void getRestaurantDeliveryAreas(@Body RestaurantAreasRequest request,
                                    RestResponseCallback2<RestaurantAreasResponse> response);

    @POST("/GetCatalogs")
    void getCatalogs(@Body CatalogsRequest request,
                     RestResponseCallback2<CatalogsResponse> response);

    @POST("/GetDiscounts")
    void getDiscounts(@Body DiscountsRequest request, RestResponseCallback2<DiscountsResponse> response);

    /**
     * Reuses RestaurantMainInfoRequest, the same body type as getRestaurant and
     * getRestaurantMainInfo.
     */
    @POST("/GetRestaurantPaymentMethods")
    void getRestaurantPaymentMethods(@Body RestaurantMainInfoRequest request,
                                     RestResponseCallback2<RestaurantPaymentMethodsResponse> response);

    @POST("/GetRestaurantMenu")
    void getRestaurantMenu(@Body RestaurantMenuRequest request, RestResponseCallback2<RestaurantMenuResponse> response);

    @POST("/GetRestaurantMainInfo")
    void getRestaurantMainInfo(@Body RestaurantMainInfoRequest request, RestResponseCallback2<RestaurantMainInfoResponse> response);

    /**
     * Rating a previous order posts to the AddUserComment endpoint.
     */
    @POST("/AddUserComment")
    void ratePreviousOrder(@Body RatePreviousOrderRequest request, RestResponseCallback2<RatePreviousOrderResponse> response);

    @POST("/GetRestaurantComments")
    void getRestaurantComments(@Body RestaurantCommentsRequest request, RestResponseCallback2<RestaurantCommentsResponse> response);

    @POST("/GetStaticPagesData")
    void getStaticPagesData(@Body StaticPagesDataRequest request, RestResponseCallback2<StaticPagesDataResponse> response);

    @POST("/GetVersionInfo")
    void getVersionInfo(@Body VersionInfoRequest request,
                        RestResponseCallback2<VersionInfoResponse> response);

    @POST("/GetRestaurantStatus")
    void getRestaurantStatus(@Body RestaurantStatusRequest request, RestResponseCallback2<RestaurantStatusResponse> response);

    @POST("/GetFastFormFilterData")
    void getFastFormFilterData(@Body FastFormFilterDataRequest request, RestResponseCallback2<FastFormFilterDataResponse> response);
}
