/*
 * Keeps the absolute addresses the app reaches as string constants, with a private constructor so
 * the class serves only as a namespace. The addresses fall into token-host services, api-host
 * services, an image base and two web pages; none is assembled at run time, so changing an address
 * means editing the constant here.
 */
package com.mimelin.yemeksepeti.app.util.config;

/**
 * Holds the urls, paths for the endpoints and base urls for the application. No other logic will reside in this class.
 */
public class Endpoints {
    private Endpoints() {
    }

    /**
     * Base url for image downloads.
     */
    public static final String IMAGE_DOWNLOAD_BASE_URL = "http://images.foodapp-images.example";

    /**
     * The two token-host entries end in a service file name, like the five api-host entries below,
     * so each names one service root.
     */
    public static final String OAUTH_SERVICE_ENDPOINT_JSON = "https://token.foodapp.example/OpenAuthentication/OAuthService.svc";

    public static final String OAUTH_USER_SERVICE_ENDPOINT_JSON = "https://token.foodapp.example/OpenAuthentication/UserService.svc";

    public static final String CATALOG_SERVICE_ENDPOINT_JSON = "https://api.foodapp.example/App.WebServices/CatalogService.svc";

    public static final String ORDER_SERVICE_ENDPOINT_JSON = "https://api.foodapp.example/App.WebServices/OrderService.svc";

    public static final String PAYMENT_SERVICE_ENDPOINT_JSON = "https://api.foodapp.example/App.WebServices/PaymentService.svc";

    public static final String USER_SERVICE_ENDPOINT_JSON = "https://api.foodapp.example/App.WebServices/UserService.svc";

    public static final String RESTAURANT_APP_SERVICE_ENDPOINT_JSON = "https://api.foodapp.example/App.WebServices/RestaurantAppService.svc";

    /**
     * This entry and the next point to web pages rather than service roots.
     */
    public static final String FORGOT_PASSWORD_URL = "https://password.foodapp.example/ResetPassword.aspx";

    public static final String PRODUCT_DETAIL_URL = "https://food.foodapp.example/newservice/fooddetail.aspx";

    /**
     * A bare name rather than an address.
     */
    public static final String LIVE_SUPPORT_DOMAIN = "foodapp";
}
