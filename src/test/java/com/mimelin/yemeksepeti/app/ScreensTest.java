package com.mimelin.yemeksepeti.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Every activity that the manifest declares finds its class and opens with its layouts, after the
 * start has signed the user in anonymously, with the extras that its callers give.
 */
public class ScreensTest extends StandInTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyManifestActivityOpens() throws Exception {
        AppTestSupport.launch();
        AppTestSupport.waitUntil(() -> data.getUser() != null);

        StringBuilder failures = new StringBuilder();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(app, screen)
                    .putExtra("user_agreement", "<b>Terms</b>")
                    .putExtra("totalAmount", "12.50")
                    .putExtra("orderNumber", "T-1");
            try {
                Robolectric.buildActivity(screen, intent).create().start().resume().visible();
            } catch (RuntimeException e) {
                failures.append(info.name).append(": ").append(e).append('\n');
            }
        }
        if (failures.length() > 0) throw new AssertionError(failures.toString());
    }
}
