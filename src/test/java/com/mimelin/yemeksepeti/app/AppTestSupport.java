package com.mimelin.yemeksepeti.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mimelin.yemeksepeti.app.manager.AppDataManager;
import com.mimelin.yemeksepeti.app.manager.BasketManager;
import com.mimelin.yemeksepeti.app.manager.ServiceManager;
import com.mimelin.yemeksepeti.app.manager.UserManager;
import com.mimelin.yemeksepeti.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the services' stand-in, started once on a free local port with the app
 * pointed at it; a bounded wait for the main looper's callbacks; and the reset of the static state
 * (the managers' singletons) that Robolectric keeps between the Applications of two tests.
 */
public final class AppTestSupport {

    /**
     * Static, so every later call returns this same server instead of starting another.
     */
    private static StandInServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in (once) and points the app's service hosts at it. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer();
            // Port 0 asks for any free port; the value start returns becomes the host property the
            // app's services read.
            System.setProperty(ServiceManager.HOST_PROPERTY, server.start(0));
        }
        return server;
    }

    public static void resetSingletons() throws Exception {
        for (Class<?> manager : new Class<?>[]{AppDataManager.class, BasketManager.class,
                ServiceManager.class, UserManager.class}) {
            // Every manager must keep its singleton in a static field named exactly "instance", or
            // getDeclaredField throws NoSuchFieldException.
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            // The receiver is null because the field is static.
            instance.set(null, null);
        }
        // ButterKnife ignores taps until a posted runnable enables them again; one that a test's
        // end left unrun would silence the next test's taps.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Runs the main looper (callbacks of the service calls, and the animations, whose clock moves
     * on 100 ms a round) until the condition holds, 15 s at most.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, because idleFor moves the looper's clock and so cannot
        // measure real time.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets the main looper's clock run, so that the screens' animations end. */
    public static void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Creates, starts and resumes the manifest's launcher activity, as the launcher does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<T> launcher = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(launcher, intent).create();
        // Names the networks after create, when the activity exists, and before start and resume
        // run.
        connect(controller.get());
        return controller.start().postCreate(null).resume().visible();
    }

    /** Robolectric's networks carry no type name: names them as a device does. */
    private static void connect(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            // Any network type other than WIFI is named MOBILE.
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }
}
