package com.mimelin.yemeksepeti.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.resetSingletons();
    }

    @Test
    public void manifestApplicationBuildsItsManagers() {
        Application app = (Application) RuntimeEnvironment.getApplication();

        assertNotNull(app.getBus());
        assertNotNull(app.getServiceManager().getOAuthService());
        assertNotNull(app.getUserManager());
        assertNotNull(app.getBasketManager());
        assertSame(app, Application.getApplication(app.getBaseContext()));
        assertEquals(app.getString(R.string.api_key), BaseRequestData.API_KEY);
        assertEquals(app.getString(R.string.app_id), app.getAppDataManager().getAppId());
    }
}
