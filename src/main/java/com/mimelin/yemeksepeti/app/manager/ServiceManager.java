/*
 * Builds one Retrofit REST adapter per remote service and hands out the generated service proxies
 * through getters. Every adapter shares a single request interceptor, which adds a JSON
 * Content-Type header, and a single Gson converter. Each adapter gets its own HTTP client from
 * getClient. Each endpoint is host(default) plus a fixed service path, so one system property can
 * redirect every service at once. The private constructor runs all of this on the first
 * getInstance call, and the shared interceptor and converter have to exist before any adapter is
 * built.
 */
package com.mimelin.yemeksepeti.app.manager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.mimelin.yemeksepeti.app.rest.service.CatalogService;
import com.mimelin.yemeksepeti.app.rest.service.OAuthService;
import com.mimelin.yemeksepeti.app.rest.service.OAuthUserService;
import com.mimelin.yemeksepeti.app.rest.service.OrderService;
import com.mimelin.yemeksepeti.app.rest.service.PaymentService;
import com.mimelin.yemeksepeti.app.rest.service.RestaurantAppService;
import com.mimelin.yemeksepeti.app.rest.service.UserService;

import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * The ServiceManager is where we create our {@link retrofit.RestAdapter} instances.
 */
public class ServiceManager {

    /**
     * System property key read by host(); when it is set, the OAuth and web-services adapters all
     * point at that one host, each with its own path appended.
     */
    public static final String HOST_PROPERTY = "ordering.services.host";

    private UserService userService;
    private CatalogService catalogService;
    /**
     * Shared by every adapter built below; it is assigned in the constructor before any
     * provide*Service call reads it.
     */
    private RequestInterceptor requestInterceptor;
    /**
     * Shared JSON converter for all adapters; with UPPER_CAMEL_CASE a Java field firstName is
     * written and read as the JSON key FirstName.
     */
    private GsonConverter gsonConverter;
    private OAuthService oAuthService;
    private OAuthUserService oAuthUserService;
    private OrderService orderService;
    private PaymentService paymentService;
    private RestaurantAppService restaurantAppService;

    public UserService getUserService() {
        return userService;
    }

    public CatalogService getCatalogService() {
        return catalogService;
    }

    public OAuthService getOAuthService() {
        return oAuthService;
    }

    public OAuthUserService getOAuthUserService() {
        return oAuthUserService;
    }

    public OrderService getOrderService() {
        return orderService;
    }

    public PaymentService getPaymentService() {
        return paymentService;
    }

    public RestaurantAppService getRestaurantAppService() {
        return restaurantAppService;
    }

    private static ServiceManager instance;
    /**
     * Lazy singleton: the first call builds all seven adapters in the constructor, and later calls
     * return that same instance without rebuilding anything.
     */
    public static ServiceManager getInstance() {

        if(instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /**
     * Interceptor and converter come first because each provide*Service method passes those fields
     * to its builder; reversing the order would hand the builders null.
     */
    private ServiceManager() {

        provideRequestInterceptor();
        provideGsonConverter();

        provideUserService();
        provideCatalogService();
        provideOAuthService();
        provideOAuthUserService();
        provideOrderService();
        providePaymentService();
        provideRestaurantAppService();
    }

    private void provideRequestInterceptor() {

        // Runs before every request of every adapter, so each call is sent with a JSON
        // Content-Type header.
        requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Content-Type", "application/json");
            }
        };
    }

    private void provideGsonConverter() {

        gsonConverter = new GsonConverter(new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create());
    }

    private void provideUserService() {

        // Endpoint is host(default) + service path; with the property set to a host H, this
        // becomes H followed by the UserService path. LogLevel NONE keeps requests and responses
        // out of the log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://api.mealorders.example") + "/YS.WebServices/UserService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        userService = restAdapter.create(UserService.class);
    }

    private void provideCatalogService() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://api.mealorders.example") + "/YS.WebServices/CatalogService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        catalogService = restAdapter.create(CatalogService.class);
    }

    private void provideOAuthService() {

        // The two OAuth adapters default to a different host from the web-services adapters, but
        // the same system property overrides both defaults.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://token.mealorders.example") + "/OpenAuthentication/OAuthService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        oAuthService = restAdapter.create(OAuthService.class);
    }

    private void provideOAuthUserService() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://token.mealorders.example") + "/OpenAuthentication/UserService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        oAuthUserService = restAdapter.create(OAuthUserService.class);
    }

    private void provideOrderService() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://api.mealorders.example") + "/YS.WebServices/OrderService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        orderService = restAdapter.create(OrderService.class);
    }

    private void providePaymentService() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://api.mealorders.example") + "/YS.WebServices/PaymentService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        paymentService = restAdapter.create(PaymentService.class);
    }

    private void provideRestaurantAppService() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(host("https://api.mealorders.example") + "/YS.WebServices/RestaurantAppService.svc")
                .setLogLevel(RestAdapter.LogLevel.NONE) // FULL: Log Http Requests
                .setRequestInterceptor(requestInterceptor)
                .setConverter(gsonConverter)
                .setClient(getClient())
                .build();

        restaurantAppService = restAdapter.create(RestaurantAppService.class);
    }

    /**
     * The scheme and host of a service or image host: the system property {@value #HOST_PROPERTY}
     * when set (it then names the token, web-services and image hosts alike), else the given default.
     */
    public static String host(String defaultHost) {
        // getProperty returns the default only when the property is absent; a property set to an
        // empty string is returned as is, leaving only the path in the endpoint.
        return System.getProperty(HOST_PROPERTY, defaultHost);
    }

    /**
     * Called once per adapter, so each adapter receives a new client instance instead of sharing
     * one.
     */
    public OkClient getClient() {


        OkHttpClient okHttpClient = new OkHttpClient();

        // 60 * 1000 ms is 60 seconds for connecting and 60 seconds for reading; a slower server
        // makes Retrofit fail the call, and the error reaches the callback's failure method.
        okHttpClient.setConnectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(60 * 1000, TimeUnit.MILLISECONDS);

        return new OkClient(okHttpClient);
    }
}
