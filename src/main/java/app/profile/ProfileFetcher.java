/*
 * Waits for an activity of a chosen class to be created, then posts a token-authenticated request
 * for personal data. On a success code it passes the response's data field to that activity if the
 * activity implements DirectJumpListener. The constructor registers the instance with
 * ActivityLifecycleTracker under "onCreate", and handleActivity starts the request for the created
 * activity. Every path through the response observer removes that registration, and each parse
 * failure, error code, mismatch, completion or error also disposes the observer.
 */
package app.profile;

import android.app.Activity;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.HttpRequest;
import app.lifecycle.ActivityCreateCallback;
import app.lifecycle.ActivityLifecycleTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfileFetcher implements ActivityCreateCallback {
    public Class<?> targetClass;

    public ProfileFetcher(Class<?> target) {
        this.targetClass = target;
        // Registration is a side effect of construction, so creating an instance is enough to
        // start listening. It stays registered until a response path or unregister removes it.
        ActivityLifecycleTracker.getInstance().addListener("onCreate", this);
    }

    public static void unregisterSafely(ProfileFetcher fetcher) {
        fetcher.unregister();
    }

    /**
     * The activity is held weakly so a pending request does not keep it alive. It is only resolved
     * once a response has been parsed.
     */
    public final void fetchPersonalData(final WeakReference<Activity> self) {

        // Results are moved to the main thread because onNext can call straight into the
        // activity's onDirectJump.
        new HttpRequest.PostRequest().url("https://server.example/usercenter/user/getPersonalData.V.2.0")
                .post()
                .jsonBody(new JSONObject()).withToken(true).observe().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String rawContent) {
                        if (!isDisposed()) {
                            JSONObject content;
                            try {
                                content = new JSONObject(rawContent);
                            } catch (JSONException cause) {
                                // An unparsable body counts as failure: the registration is
                                // removed and the observer disposed before returning.
                                cause.printStackTrace();

                                unregisterSafely(ProfileFetcher.this);
                                this.dispose();

                                return;
                            }
                            String respCode = content.optString("code");
                            switch (respCode) {
                                // Only the code "0000" counts as success. Any other value,
                                // including a missing code (optString then yields an empty
                                // string), falls to the default branch and ends the flow.
                                case "0000":
                                    Activity currentActivity = self.get();
                                    // If the activity was collected or does not implement
                                    // DirectJumpListener, the data is dropped and the flow is torn
                                    // down.
                                    if (currentActivity == null || !(currentActivity instanceof DirectJumpListener)) {
                                        unregisterSafely(ProfileFetcher.this);
                                        this.dispose();

                                    } else {
                                        String jumpD = content.optString("data");
                                        ((DirectJumpListener) currentActivity).onDirectJump(jumpD);
                                        // Removes the onCreate registration so the tracker no
                                        // longer holds this fetcher. Disposal is left to the
                                        // observer's terminal callbacks.
                                        ActivityLifecycleTracker.getInstance().removeListener("onCreate", ProfileFetcher.this);
                                    }
                                    break;
                                default:

                                    unregisterSafely(ProfileFetcher.this);
                                    this.dispose();
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onComplete() {

                        // Completion also unregisters, so a stream that completes without emitting
                        // still leaves no registration behind.
                        unregisterSafely(ProfileFetcher.this);
                        this.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                        unregisterSafely(ProfileFetcher.this);
                        this.dispose();
                    }
                });
    }

    public final void unregister() {
        ActivityLifecycleTracker.getInstance().removeListener("onCreate", this);
    }

    @Override
    public void handleActivity(Activity activity) {
        // Wraps the created activity weakly before starting the network call.
        WeakReference<Activity> reference = new WeakReference<>(activity);
        this.fetchPersonalData(reference);
    }

    @Override
    public String getActivityClassName() {
        return targetClass.getName();
    }
}
