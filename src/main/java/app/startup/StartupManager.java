/*
 * Lazily created singleton that registers for activity lifecycle callbacks on the first init call.
 * It keeps a running count of started activities: onActivityStarted raises it and
 * onActivityStopped lowers it, and isForeground reads it. The other callbacks are left empty.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Set up once by the Application. It follows the activities' lifecycle and counts those that are
 * started, so the app can tell whether one of its own screens is in front.
 */
public class StartupManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static StartupManager instance;

    /**
     * Null until the first init. Once it is set, later init calls are ignored.
     */
    private Application application;

    /**
     * Counts starts minus stops and never goes below zero. Lifecycle callbacks arrive on the main
     * thread, so it is updated without locking.
     */
    private int startedActivities;

    private StartupManager() {
    }

    /**
     * synchronized, so two threads calling this for the first time at once still share one
     * instance.
     */
    public static synchronized StartupManager getInstance() {
        if (instance == null) {
            instance = new StartupManager();
        }
        return instance;
    }

    /**
     * Later calls do nothing, so the callbacks are registered once.
     */
    public void init(Application app) {
        if (application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * A new screen of the app starts before the one it covers stops, so this stays true while
     * the user moves between the app's screens.
     */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guards the count against a stop that has no matching start, such as a stop for an
        // activity that started before init registered the callbacks.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
