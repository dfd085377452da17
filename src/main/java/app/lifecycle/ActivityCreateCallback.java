package app.lifecycle;

import android.app.Activity;

/**
 * Callback invoked when an activity with the given class name is created.
 */
public interface ActivityCreateCallback {

    /**
     * Event key under which the tracker stores these callbacks; they run from onActivityCreated.
     */
    String ON_CREATE = "onCreate";

    void handleActivity(Activity activity);

    /**
     * Compared exactly with activity.getClass().getName(), so subclasses do not match.
     */
    String getActivityClassName();

}
