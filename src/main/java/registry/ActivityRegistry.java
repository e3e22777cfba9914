package registry;

import android.app.Activity;

import com.hm.base.BaseApplication;

import java.util.Collections;

/**
 * The app's list of open activities (com.hm.base.BaseApplication's activity list), as a finished
 * activity leaves it.
 */
public final class ActivityRegistry {

    private ActivityRegistry() {
    }

    /**
     * Takes the activity off the list of open activities.
     */
    public static void unregister(Activity activity) {
        BaseApplication.getInstance().removeActivity(activity);
    }

    /**
     * Drops every reference the list still holds to the activity (it may have been added more
     * than once), so a destroyed activity is not kept alive by it.
     */
    public static void release(Activity activity) {
        BaseApplication.getInstance().activityList.removeAll(Collections.singleton(activity));
    }
}
