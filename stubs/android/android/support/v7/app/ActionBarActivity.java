package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's {@code ActionBarActivity} (appcompat is not on Maven Central): a
 * support-v4 {@link FragmentActivity} whose {@link #getSupportActionBar()} wraps the platform
 * action bar of the activity's theme.
 */
public class ActionBarActivity extends FragmentActivity {

    /**
     * @return the theme's action bar, wrapped, or null when the theme has none
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // This returns a new wrapper on every call, whereas appcompat returns the same action bar
        // object each time.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
