/*
 * Collects the string names used to save and look up values kept between runs, such as login
 * tokens, basket, chosen catalog, culture and first-city choices for new members. The class holds
 * no logic, and its private constructor blocks instantiation. Callers elsewhere pair these names
 * with their stored values.
 */
package com.mimelin.yemeksepeti.app.util.config;

/**
 * Holds the storage information for the application. No other logic will reside in this class.
 */
public class StorageInfo {
    private StorageInfo() {
    }

    /**
     * Unlike every other entry, this is an empty value, not a key name.
     */
    public static final String DEFAULT_STRING = "";
    public static final String GCM_REG_ID = "gcmRegId";
    /**
     * The strings mix casing styles, so each must be used exactly as written; changing one string
     * means anything saved under the old string is no longer matched.
     */
    public static final String YS_USER = "YsUser";
    public static final String AUTH_USER = "OAuthUser";
    public static final String DISPLAY_NAME = "displayName";
    public static final String CITY_NAME = "CityName";
    public static final String USER_GENERAL_INFO_FOLDER_NAME = "UserInfo";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String CATALOG = "chosenCatalog";
    public static final String CATALOG_NAME = "CatalogName";
    public static final String BASKET = "Basket";
    public static final String BASKET_ID = "BasketId";
    public static final String GCM_STORED_APP_VERSION = "gcmStoredAppVersion";
    public static final String LOGIN_TOKEN = "LoginToken";
    public static final String ANONYMOUS_LOGIN_TOKEN = "AnonymousLoginToken";
    public static final String APP_ID = "appId";
    public static final String ANONYMOUS_USER_ID = "AnonymousUserId";
    public static final String CULTURE = "culture";
    /**
     * Here the string differs from the constant's name, as it does for CAMPUS_INFO.
     */
    public static final String PREVIOUS_STATE_NAME_KEY = "omniturePrevStateName";
    public static final String IS_ENGLISH = "isEnglish";
    public static final String CAMPUS_INFO = "CAMPUS_INFO_SHOWN";
    public static final String IS_FAV_BASKET = "isFavBasket";
    public static final String SPLASH_SCREEN_USER_NAME = "splashScreenUserName";
    public static final String NEW_MEMBER_FIRST_CITY = "NewMemberFirstCity";
    public static final String NEW_MEMBER_FIRST_AREA_NAME = "NewMemberFirstAreaName";
    public static final String NEW_MEMBER_FIRST_AREA_ID = "NewMemberFirstAreaId";
}
