/*
 * Keeps app-wide state in one shared instance. Some values live only in fields; others are written
 * to SharedPreferences and cached in a field the first time they are read. For those, a getter
 * loads the stored value while its field is null and then returns the field, so each setter
 * updates both the field and storage. Complex objects are kept as Gson JSON strings: the chosen
 * catalog is serialized and written on a single background thread, the rest on the caller's thread
 * through apply(). getInstance must be called with preferences and Gson before any other use.
 */
package com.mimelin.yemeksepeti.app.manager;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.google.gson.Gson;
import com.mimelin.yemeksepeti.app.model.CuisineListItem;
import com.mimelin.yemeksepeti.app.model.YsUser;
import com.mimelin.yemeksepeti.app.rest.model.Area;
import com.mimelin.yemeksepeti.app.rest.model.BannerItem;
import com.mimelin.yemeksepeti.app.rest.model.Basket;
import com.mimelin.yemeksepeti.app.rest.model.CampusArea;
import com.mimelin.yemeksepeti.app.rest.model.Catalog;
import com.mimelin.yemeksepeti.app.rest.model.FastFormFilterData;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantSearchRequest;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppDataManager {
    /**
     * Used as the culture when none is stored, and compared against by isDefaultCulture.
     */
    public static final String DEFAULT_CULTURE = "tr-TR";
    public static final String CULTURE_EN = "en-US";

    /**
     * Set on the first getInstance call and then reused for the life of the process.
     */
    private static AppDataManager instance;
    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    /**
     * Runs tasks one at a time in submission order; only persist uses it.
     */
    private final Executor persistExecutor = Executors.newSingleThreadExecutor();

    /**
     * Loaded from the "bannerSearch" key on first read; the list fields on the next lines exist
     * only in memory and start out null.
     */
    private RestaurantSearchRequest bannerSearchRequest;
    private List<Catalog> catalogs;
    private List<Area> areas, userAreas;
    private List<CampusArea> campusAreas;
    /**
     * chosenAreaId and chosenAreaName are memory-only, while the three "first" values are cached
     * from the NewMemberFirst* keys.
     */
    private String chosenAreaId, firstAreaId, chosenAreaName, firstAreaName, firstCity;
    private FastFormFilterData filter;

    /**
     * These memory-only values are lost when the process ends; nothing here writes them to
     * preferences.
     */
    private RestaurantSearchRequest userSearchRequest;
    private List<CuisineListItem> filterCuisineItems;
    /**
     * For these cached strings, null means not yet loaded and an empty string means nothing was
     * stored or the value was cleared.
     */
    private String loginToken;
    private String anonymousLoginToken, anonymousUserId, liveSupportRequestId;
    private List<UserAddress> userAddresses;
    private List<BannerItem> userBanners;
    private Catalog chosenCatalog;
    private String catalogName;
    private String culture;

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public List<CampusArea> getCampusAreas() {
        return campusAreas;
    }

    public void setCampusAreas(List<CampusArea> campusAreas) {
        this.campusAreas = campusAreas;
    }

    public String getChosenAreaId() {
        return chosenAreaId;
    }

    public void setChosenAreaId(String chosenAreaId) {
        this.chosenAreaId = chosenAreaId;
    }

    public String getChosenAreaName() {
        return chosenAreaName;
    }

    public void setChosenAreaName(String chosenAreaName) {
        this.chosenAreaName = chosenAreaName;
    }

    public FastFormFilterData getFilter() {
        return filter;
    }

    public void setFilter(FastFormFilterData filter) {
        this.filter = filter;
    }

    public RestaurantSearchRequest getUserSearchRequest() {
        return userSearchRequest;
    }

    public void setUserSearchRequest(RestaurantSearchRequest userSearchRequest) {
        this.userSearchRequest = userSearchRequest;
    }

    public String getLiveSupportRequestId() {
        return liveSupportRequestId;
    }

    public void setLiveSupportRequestId(String liveSupportRequestId) {
        this.liveSupportRequestId = liveSupportRequestId;
    }

    public List<Area> getUserAreas() {
        return userAreas;
    }

    public void setUserAreas(List<Area> userAreas) {
        this.userAreas = userAreas;
    }

    public List<CuisineListItem> getFilterCuisineItems() {
        return filterCuisineItems;
    }

    public void setFilterCuisineItems(List<CuisineListItem> filterCuisineItems) {
        this.filterCuisineItems = filterCuisineItems;
    }

    public List<UserAddress> getUserAddresses() {
        return userAddresses;
    }

    public void setUserAddresses(List<UserAddress> userAddresses) {
        this.userAddresses = userAddresses;
    }

    public List<BannerItem> getUserBanners() {
        return userBanners;
    }

    public void setUserBanners(List<BannerItem> userBanners) {
        this.userBanners = userBanners;
    }

    /**
     * The arguments are used only on the first call; later calls return the existing instance and
     * ignore them.
     */
    public static AppDataManager getInstance(SharedPreferences sharedPreferences, Gson gson) {
        if (instance == null) {
            instance = new AppDataManager(sharedPreferences, gson);
        }

        return instance;
    }

    private AppDataManager(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        invalidateBanners();
        invalidateUserAddresses();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * read right after sees the new value.
     */
    private void putSharedString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private void putSharedBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getCulture() {
        // Read once and cached; a device with nothing stored gets tr-TR.
        if (culture == null) {
            culture = sharedPreferences.getString("culture", DEFAULT_CULTURE);
        }

        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
        putSharedString("culture", culture);
    }

    public String getLanguage() {
        // Returns the part before the first hyphen, e.g. "en-US" gives "en"; a culture with no
        // hyphen is returned whole.
        return getCulture().split("-")[0];
    }

    public void setCityName(String cityName) {
        // Stored only; no field caches it.
        putSharedString("CityName", cityName);
    }

    public String getCatalogName() {
        if (catalogName == null) {
            // Defaults to an empty string, so this returns "" rather than null when no name was
            // ever stored.
            catalogName = sharedPreferences.getString("CatalogName", "");
        }

        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
        putSharedString("CatalogName", catalogName);
    }

    public boolean isSingleBranch() {
        return sharedPreferences.getBoolean("singleBranch", false);
    }

    /**
     * Only ever stores true; nothing here sets the flag back to false.
     */
    public void setSingleBranch() {
        putSharedBoolean("singleBranch", true);
    }

    String getLoginToken() {
        if (loginToken == null) {
            loginToken = sharedPreferences.getString("LoginToken", "");
        }

        return loginToken;
    }

    private void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        putSharedString("LoginToken", loginToken);
    }

    void clearLoginToken() {
        // Stores an empty string rather than removing the key, so getLoginToken returns ""
        // afterwards.
        setLoginToken("");
    }

    String getAnonymousLoginToken() {
        if (anonymousLoginToken == null) {
            anonymousLoginToken = sharedPreferences.getString("AnonymousLoginToken", "");
        }

        return anonymousLoginToken;
    }

    void setAnonymousLoginToken(String anonymousLoginToken) {
        this.anonymousLoginToken = anonymousLoginToken;
        putSharedString("AnonymousLoginToken", anonymousLoginToken);
    }

    public String getFirstCity() {
        if (firstCity == null) {
            firstCity = sharedPreferences.getString("NewMemberFirstCity", "");
        }

        return firstCity;
    }

    /**
     * All three values go through a single editor, so they are applied together in one apply()
     * call.
     */
    public void setFirstSelections(String firstCity, String firstAreaId, String firstAreaName) {
        this.firstCity = firstCity;
        this.firstAreaId = firstAreaId;
        this.firstAreaName = firstAreaName;
        final Editor editor = sharedPreferences.edit();
        editor.putString("NewMemberFirstCity", firstCity);
        editor.putString("NewMemberFirstAreaId", firstAreaId);
        editor.putString("NewMemberFirstAreaName", firstAreaName);
        editor.apply();
    }

    public String getFirstAreaName() {
        if (firstAreaName == null) {
            firstAreaName = sharedPreferences.getString("NewMemberFirstAreaName", "");
        }

        return firstAreaName;
    }

    public String getFirstAreaId() {
        if (firstAreaId == null) {
            firstAreaId = sharedPreferences.getString("NewMemberFirstAreaId", "");
        }

        return firstAreaId;
    }

    public boolean isDefaultCulture() {
        return getCulture().equals(DEFAULT_CULTURE);
    }

    public Catalog getChosenCatalog() {
        if (chosenCatalog == null) {
            // read gives null when nothing is stored, leaving the field null, so the lookup
            // repeats on each call until a catalog is set.
            chosenCatalog = read("chosenCatalog", Catalog.class);
        }

        return chosenCatalog;
    }

    public void setChosenCatalog(Catalog chosenCatalog) {
        this.chosenCatalog = chosenCatalog;
        // The field is set first, so getChosenCatalog sees the new value at once even though the
        // stored JSON is written later.
        persist(chosenCatalog, "chosenCatalog");
    }

    /**
     * Serialization and the write run on one background thread in call order, so the last value
     * set is the one saved. This returns before the JSON is saved, and a read made right
     * afterwards may still see the previous value. The object is serialized in whatever state it
     * is in when the thread runs.
     */
    private <T> void persist(final T object, final String persistKey) {
        persistExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String objectJson = gson.toJson(object);
                sharedPreferences.edit().putString(persistKey, objectJson).apply();
            }
        });
    }

    private <T> T read(String persistKey, Class<T> clazz) {
        // With nothing stored, Gson parses the empty default to null; malformed JSON is logged and
        // also gives null.
        String objectJson = sharedPreferences.getString(persistKey, "");
        T object = null;
        try {
            object = gson.fromJson(objectJson, clazz);
        } catch (Exception e) {
            Log.e("AppDataManager", "", e);
        }

        return object;
    }

    public RestaurantSearchRequest getBannerSearchRequest() {
        if (bannerSearchRequest == null) {
            try {
                // With no stored value Gson returns null, the sort setter then throws, the
                // exception is logged, and the field stays null for the next try.
                bannerSearchRequest = gson.fromJson(sharedPreferences.getString("bannerSearch", null), RestaurantSearchRequest.class);
                // Any sort saved with the request is replaced by alphabetical ascending on load; a
                // request passed to the setter keeps its own sort until it is next loaded from
                // storage.
                bannerSearchRequest.setSortDirection(RestaurantSearchRequest.SortDirection.asc);
                bannerSearchRequest.setSortField(RestaurantSearchRequest.SortFieldType.Alphabet);
            } catch (Exception e) {
                Log.e("AppDataManager", "", e);
            }
        }

        return bannerSearchRequest;
    }

    public void setBannerSearchRequest(RestaurantSearchRequest bannerSearchRequest) {
        this.bannerSearchRequest = bannerSearchRequest;
        // Unlike setChosenCatalog, this serializes and writes on the caller's thread.
        putSharedString("bannerSearch", gson.toJson(bannerSearchRequest));
    }

    public boolean isCampusInfoShown() {
        return sharedPreferences.getBoolean("CAMPUS_INFO_SHOWN", false);
    }

    public void setCampusInfoShown(boolean isShown) {
        putSharedBoolean("CAMPUS_INFO_SHOWN", isShown);
    }

    public void incrementVersionCheckCount() {
        // Reads the count (0 when absent) and stores count + 1 under the same fixed key that
        // getVersionCheckCount reads.
        int count = sharedPreferences.getInt("VersionCheckAt_" + 22, 0);
        sharedPreferences.edit().putInt("VersionCheckAt_" + 22, count + 1).apply();
    }

    public int getVersionCheckCount() {
        return sharedPreferences.getInt("VersionCheckAt_" + 22, 0);
    }

    public void incrementRemoveSaveCardOptionCounter() {
        // Needs a stored user, since the key is built from that user's id, e.g. "RemoveSaveCard_"
        // followed by the id.
        String key = "RemoveSaveCard_" + getUser().getUserId();
        int count = sharedPreferences.getInt(key, 0);
        sharedPreferences.edit().putInt(key, count + 1).apply();
    }

    public int getRemoveSaveCardOptionCounter() {
        return sharedPreferences.getInt("RemoveSaveCard_" + getUser().getUserId(), 0);
    }

    /**
     * The user JSON is applied at the end through its own editor, while the token setters below
     * each apply their own separate edit first.
     */
    void storeUser(YsUser user) {

        Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString("YsUser", gson.toJson(user, YsUser.class));

        // Anonymous users update the anonymous token and id; other users update only the login
        // token, leaving the anonymous values as they were.
        if (user.isAnonymous()) {
            setAnonymousLoginToken(user.getToken());
            setAnonymousUserId(user.getUserId());
        } else {
            setLoginToken(user.getToken());
        }

        preferencesEditor.apply();
    }

    public YsUser getUser() {
        // Not cached: each call parses the stored JSON into a new object, so changes made to the
        // returned user are not saved unless storeUser is called again.
        String userJson = sharedPreferences.getString("YsUser", null);
        if (userJson == null) {
            return null;
        } else {
            return gson.fromJson(userJson, YsUser.class);
        }
    }

    void setAnonymousUserId(String anonymousUserId) {
        this.anonymousUserId = anonymousUserId;
        putSharedString("AnonymousUserId", anonymousUserId);
    }

    String getAnonymousUserId() {
        if (anonymousUserId == null) {
            anonymousUserId = sharedPreferences.getString("AnonymousUserId", "");
        }

        return anonymousUserId;
    }

    void storeBasket(Basket basket) {
        // Overwrites any previous basket; the JSON is written on the caller's thread.
        String basketJson = gson.toJson(basket, Basket.class);
        putSharedString("Basket", basketJson);
    }

    Basket readBasket() {
        // Missing data parses to null and malformed JSON is swallowed, so callers get null in both
        // cases with nothing logged.
        String basketJson = sharedPreferences.getString("Basket", "");
        Basket basket = null;
        try {
            basket = gson.fromJson(basketJson, Basket.class);
        } catch (Exception e) {
        }
        return basket;
    }

    /**
     * Only clears the in-memory list; getUserAddresses then returns null until setUserAddresses is
     * called again.
     */
    public void invalidateUserAddresses() {
        userAddresses = null;
    }

    /**
     * Like invalidateUserAddresses, this affects only the field and touches no stored preference.
     */
    public void invalidateBanners() {
        userBanners = null;
    }

    public String getGCMRegistrationId() {
        String regId = "";
        // The MIN_VALUE default can never equal 22, so when nothing was stored the method returns
        // an empty string.
        int storedAppVersion = sharedPreferences.getInt("gcmStoredAppVersion", Integer.MIN_VALUE);
        // Only return the stored id if it was stored by this app version
        if (storedAppVersion == 22) {
            regId = sharedPreferences.getString("gcmRegId", "");
        }

        return regId;
    }

    public void storeGCMRegistrationId(String regId) {
        Editor editor = sharedPreferences.edit();
        // The number is written in the same edit as the id, so getGCMRegistrationId accepts this
        // id only while that number still matches.
        editor.putInt("gcmStoredAppVersion", 22);
        editor.putString("gcmRegId", regId);
        editor.apply();
    }

    String getStoredPreviousStateName() {
        // Returns null, not an empty string, when nothing was stored.
        return sharedPreferences.getString("omniturePrevStateName", null);
    }

    void storePreviousStateName(String previousStateName) {
        putSharedString("omniturePrevStateName", previousStateName);
    }

    public boolean shouldShowRestaurantAdAtPosition(int position) {
        // Each position has its own key, e.g. "restaurantAd_3"; ads show by default until
        // hideRestaurantAdAtPosition stores false.
        return sharedPreferences.getBoolean("restaurantAd_" + position, true);
    }

    public void hideRestaurantAdAtPosition(int position) {
        putSharedBoolean("restaurantAd_" + position, false);
    }

    public String getAppId() {
        return sharedPreferences.getString("appId", "");
    }

    public void setAppId(String appId) {
        sharedPreferences.edit().putString("appId", appId).apply();
    }

    public String getCategoryName() {
        // Unlike the neighboring string getters, this defaults to null.
        return sharedPreferences.getString("categoryName", null);
    }

    public void setCategoryName(String categoryName) {
        sharedPreferences.edit().putString("categoryName", categoryName).apply();
    }

    public String getDisplayName() {
        // Not cached in a field; each call reads preferences directly, and an absent value gives
        // "".
        return sharedPreferences.getString("displayName", "");
    }

    public void setDisplayName(String displayName) {
        sharedPreferences.edit().putString("displayName", displayName).apply();
    }


    public String getSplashScreenUserName() {
        return sharedPreferences.getString("splashScreenUserName", "");
    }

    public void setSplashScreenUserName(String splashScreenUserName) {
        sharedPreferences.edit().putString("splashScreenUserName", splashScreenUserName).apply();
    }
}
