package com.mimelin.yemeksepeti.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not a test: starts the services' stand-in on a free local port,
 * launches the manifest's launcher activity under Robolectric, waits for the start's calls and
 * animations, prints the texts on the screen and writes a PNG of the window to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        AppTestSupport.resetSingletons();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        View window = activity.getWindow().getDecorView();
        // parent is looked up again each round because it can be absent at first, and the cast
        // needs it to be non-null.
        AppTestSupport.waitUntil(() -> window.findViewById(R.id.parent) != null
                && ((ViewGroup) window.findViewById(R.id.parent)).findViewById(R.id.later_layout) != null);
        // Lets the animations finish, so the texts and the picture show the views where they come
        // to rest.
        AppTestSupport.runAnimations();

        System.out.println("---- " + activity.getClass().getSimpleName() + " ----");
        printTexts(window, window.getWidth());

        // Real pixels come from the NATIVE graphics mode on the class.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // Creates target/ if it is missing. The path is relative to the working directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- window written to " + png.getAbsolutePath());
    }

    /** Prints the texts of the views that are shown within the window's width. */
    private static void printTexts(View view, int windowWidth) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Skips hidden views and views wholly outside the window's width. In a 1080 px window, a
        // panel at x = 1080 is skipped, and so are all of its children.
        if (view.getVisibility() != View.VISIBLE || location[0] >= windowWidth || location[0] + view.getWidth() <= 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), windowWidth);
            }
        }
    }
}
