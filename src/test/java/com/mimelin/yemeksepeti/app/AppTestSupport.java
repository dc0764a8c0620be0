package com.mimelin.yemeksepeti.app;

import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.manager.UserManager;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static state between tests while it builds a new Application for each one:
 * the managers' singletons are dropped after every test so the next Application builds its own.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void resetSingletons() throws Exception {
        for (Class<?> manager : new Class<?>[]{AppDataManager.class, BasketManager.class,
                ServiceManager.class, UserManager.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
