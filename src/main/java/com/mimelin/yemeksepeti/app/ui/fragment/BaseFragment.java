/*
 * Base class for fragments hosted by a BaseActivity. On attach it caches the host and the
 * application's shared managers, Gson instance and Otto bus in protected fields for subclasses,
 * and on detach it clears them all. Subclasses can rely on these fields only between onAttach and
 * onDetach.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.Application;
import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.manager.UserManager;
import com.mimelin.yemeksepeti.app.ui.activity.BaseActivity;

public class BaseFragment extends Fragment {
    protected BaseActivity activity;
    protected AppDataManager appDataManager;
    protected ServiceManager serviceManager;
    protected UserManager userManager;
    protected BasketManager basketManager;
    protected Gson gson;
    protected Bus bus;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is the only check of the host type; a mismatch is rethrown as a
            // ClassCastException that names the offending activity.
            this.activity = (BaseActivity) activity;
            Application application = Application.getApplication(this.activity);
            appDataManager = application.getAppDataManager();
            serviceManager = application.getServiceManager();
            userManager = application.getUserManager();
            bus = application.getBus();
            gson = application.getGson();
            basketManager = application.getBasketManager();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must be extended from BaseActivity");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the references keeps a detached fragment from holding the old activity and its
        // services; any later use of these fields gets null.
        activity = null;
        appDataManager = null;
        serviceManager = null;
        userManager = null;
        basketManager = null;
        bus = null;
        gson = null;
    }
}
