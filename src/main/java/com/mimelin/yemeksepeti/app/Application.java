/*
 * Builds the app-wide objects once when the process starts and hands them out through getters;
 * screens reach them with getApplication(context). onCreate must run its steps in order: the API
 * key is set before any request data is built, Gson is made before AppDataManager (which gets it
 * together with the "UserInfo" preferences), and AppDataManager, ServiceManager and the Bus must
 * exist before UserManager and BasketManager, which take them as arguments. The stored language is
 * then applied to the resources, and the instance joins the bus last. onTerminate undoes this,
 * letting the basket manager finish while the bus is still live.
 */
package com.mimelin.yemeksepeti.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.manager.UserManager;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

import java.util.Locale;

public class Application extends android.app.Application {

    private AppDataManager appDataManager;
    private BasketManager basketManager;
    private ServiceManager serviceManager;
    private UserManager userManager;
    private Bus bus;
    private Gson gson;

    public AppDataManager getAppDataManager() {
        return appDataManager;
    }

    public ServiceManager getServiceManager() {
        return serviceManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public BasketManager getBasketManager() {
        return basketManager;
    }

    public Bus getBus() {
        return bus;
    }

    public Gson getGson() {
        return gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Static field, so every request data object built from here on carries this key; it must
        // come before any manager that may send requests.
        BaseRequestData.API_KEY = getString(R.string.api_key);

        gson = new Gson();

        // Needs the Gson built just above; the same Gson is shared by every getter caller.
        appDataManager = AppDataManager.getInstance(getSharedPreferences("UserInfo", MODE_PRIVATE), gson);

        appDataManager.setAppId(getString(R.string.app_id));

        serviceManager = ServiceManager.getInstance();

        // Otto's MAIN enforcer makes posting or registering off the main thread throw, so every
        // bus call must run on the UI thread.
        bus = new Bus(ThreadEnforcer.MAIN);

        // Must follow the service manager and bus creation, since both managers keep the instances
        // passed here.
        userManager = UserManager.getInstance(serviceManager, appDataManager, bus);
        basketManager = BasketManager.getInstance(bus, serviceManager.getOrderService(), appDataManager);

        // Runs after appDataManager exists because it reads the saved language from it.
        updateConfigurationWithSelectedLanguage();

        // Done last so every field is set by the time the bus can reach this object.
        bus.register(this);
    }

    private void updateConfigurationWithSelectedLanguage() {
        // A language-only Locale such as one built from "en" has no country part, so
        // country-specific resources are not chosen.
        Locale localizedLocale = new Locale(appDataManager.getLanguage());
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = localizedLocale;
        resources.updateConfiguration(conf, metrics);
    }

    @Override
    public void onTerminate() {
        // The basket manager is shut down first, while the bus it was given is still usable; after
        // that getBus returns null.
        basketManager.onTerminate();
        bus.unregister(this);
        bus = null;
        super.onTerminate();
    }

    public static Application getApplication(Context context) {
        // Throws ClassCastException if the application context is not an instance of this class.
        return (Application) context.getApplicationContext();
    }

}
