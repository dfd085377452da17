/*
 * Sorts activities into three lists by lifecycle state: pending (created but not yet resumed),
 * visible (resumed) and stopped. Create adds an activity to pending. Resume moves it from pending
 * or stopped into visible. Stop moves it from visible or pending into stopped, and destroy removes
 * it from whichever list holds it. On create it also runs the listeners registered under ON_CREATE
 * whose class name matches the activity. The singleton and the background flag are static and
 * shared.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import app.util.Logger;

import com.caldanor.icity.base.app.BaseApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * activity lifecycle callBack
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "LifecycleListener";
    /**
     * Set to true when a stop leaves the visible list empty; this class never sets it back to
     * false.
     */
    public static boolean isBackground = false;
    public static ActivityLifecycleTracker instance = new ActivityLifecycleTracker();
    /**
     * Filled in onActivityCreated and emptied as each activity is resumed, stopped or destroyed.
     */
    public ArrayList<Activity> pendingActivities = new ArrayList<>();
    /**
     * Kept in resume order, so the last element is the most recently resumed activity.
     */
    public ArrayList<Activity> visibleActivities = new ArrayList<>();
    /**
     * Kept in stop order; entries leave it when resumed again or destroyed.
     */
    public ArrayList<Activity> stoppedActivities = new ArrayList<>();
    /**
     * Maps an event name to its listeners; only the ON_CREATE key is read, in onActivityCreated.
     */
    public ArrayMap<String, ArrayList<ActivityCreateCallback>>
            listenersByEvent = new ArrayMap<>();

    public static ActivityLifecycleTracker getInstance() {
        Logger.i(TAG, "ourInstance=" + instance);
        return instance;
    }

    public ActivityLifecycleTracker() {
    }

    public boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Finishes the visible and stopped activities, but not pending ones, and then ends the
     * process.
     */
    public void finishAllAndKill() {

        for (Activity activity : visibleActivities) {
            activity.finish();
        }

        for (Activity activity : stoppedActivities) {
            activity.finish();
        }

        // Kills this process right after the finish requests, so code after this call does not go
        // on running.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * 返回最上层的可见Activity,没有可见Activity时返回最后停止的Activity
     */
    public Activity getTopActivity() {
        if (hasVisibleActivityList()) {
            return visibleActivities.get(visibleActivities.size() - 1);
        } else if (stoppedActivities != null && stoppedActivities.size() > 0) {
            return stoppedActivities.get(stoppedActivities.size() - 1);
        } else {
            // Null when no activity has been resumed or stopped yet, even if some are still
            // pending.
            return null;
        }
    }

    public boolean isActivityVisible(Activity activity) {
        Logger.d(TAG, "isActivityVisable: " + activity.getClass().getName() + "=======" + visibleActivities.contains(activity));
        // Pending activities count as visible here, though the log reports only the visible list.
        return visibleActivities.contains(activity) || pendingActivities.contains(activity);
    }

    public boolean hasVisibleActivities() {
        Logger.i(TAG, "visableActivityList.size()=" + visibleActivities.size());
        return visibleActivities.size() != 0;
    }


    public boolean hasVisibleActivityList() {
        return visibleActivities != null && visibleActivities.size() > 0;
    }

    /**
     * Creates the event's list on first use; there is no duplicate check, so a listener added
     * twice is called twice.
     */
    public void addListener(String event,
                            ActivityCreateCallback listener) {
        if (listenersByEvent.get(event) != null) {
            listenersByEvent.get(event).add(listener);
        } else {
            ArrayList<ActivityCreateCallback> arrayList = new ArrayList<>();
            arrayList.add(listener);
            listenersByEvent.put(event, arrayList);
        }

    }

    /**
     * Launches clazz with the bundle under the "args" extra when something is visible; otherwise
     * it finishes all activities and kills the process instead.
     */
    public void startActivityWithArgs(Class<?> clazz,
                                      Bundle bundle) {
        if (visibleActivities.size() > 0) {
            Activity activity = visibleActivities.get(visibleActivities.size() - 1);
            Intent intent;
            if (getTopActivity() != null) {
                intent = new Intent(getTopActivity(), clazz);
            } else {
                intent = new Intent(activity, clazz);
            }
            if (bundle != null) {
                intent.putExtra("args", bundle);
            }
            if (getTopActivity() != null) {
                BaseApplication.getTopActivity().startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
        } else {
            finishAllAndKill();
        }
    }

    public void removeListener(String event,
                               ActivityCreateCallback listener) {

        ArrayList<ActivityCreateCallback> arrayList
                = listenersByEvent.get(event);

        // An unknown event or an empty list makes this a no-op.
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        for (ActivityCreateCallback callback : arrayList) {
            if (callback.equals(listener)) {
                // Only the first equal listener is removed, and the break ends the loop before it
                // steps past a changed list, which would throw.
                arrayList.remove(callback);
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.d(TAG, "onActivityCreated: " + activity.getClass().getName());
        // Every new activity waits in pending until it is resumed or stopped.
        pendingActivities.add(activity);

        ArrayList<ActivityCreateCallback> arrayList = listenersByEvent.get(ActivityCreateCallback.ON_CREATE);

        if (arrayList != null && arrayList.size() > 0) {
            String name = activity.getClass().getName();

            for (ActivityCreateCallback callback : arrayList) {
                // Compares against Class.getName(), so a callback must return the fully qualified
                // name, package included, not the simple name.
                if (callback.getActivityClassName().equals(name)) {
                    callback.handleActivity(activity);
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d(TAG, "onActivityDestroyed: " + activity.getClass().getName()
                + " " + visibleActivities.size());
        // Each activity sits in at most one list, so the first list that holds it is the only one
        // changed.
        if (stoppedActivities.contains(activity)) {
            stoppedActivities.remove(activity);
        } else if (visibleActivities.contains(activity)) {
            visibleActivities.remove(activity);
        } else if (pendingActivities.contains(activity)) {
            pendingActivities.remove(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.d(TAG, "onActivityPaused: " + activity.getClass().getName()
                + " " + visibleActivities.size());
    }


    @Override
    public void onActivityResumed(Activity activity) {

        // An activity that is already visible changes nothing here, so the visible list gets no
        // duplicates.
        if (pendingActivities.contains(activity)) {
            pendingActivities.remove(activity);
            visibleActivities.add(activity);
        } else if (stoppedActivities.contains(activity)) {
            stoppedActivities.remove(activity);
            visibleActivities.add(activity);
        }
        Logger.d(TAG, "onActivityResumed: "
                + activity.getClass().getName()
                + " " + visibleActivities.size());

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * Starting only logs; an activity joins the visible list on resume, not on start.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Logger.d(TAG, "onActivityStarted: " + activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Logger.d(TAG, "onActivityStopped: "
                + activity.getClass().getName()
                + " " + visibleActivities.size());

        // An activity stopped without ever being resumed still moves from pending to stopped.
        if (visibleActivities.contains(activity)) {
            visibleActivities.remove(activity);
            stoppedActivities.add(activity);
        } else if (pendingActivities.contains(activity)) {
            pendingActivities.remove(activity);
            stoppedActivities.add(activity);
        }

        // Checked after the move, so stopping the last visible activity marks the app as in the
        // background.
        if (visibleActivities.size() == 0) {
            isBackground = true;
        }

    }
}
