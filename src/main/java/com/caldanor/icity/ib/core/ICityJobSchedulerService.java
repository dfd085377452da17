/*
 * Runs named countdown timers for bound clients and forwards their ticks and completion, along
 * with connectivity changes, to Android Handlers as messages. A client binds, takes the service
 * from LocalBinder and calls startTimer with a key. Each timer is stored in the timers map under
 * that key and sends messages to its own current handler. Network changes go instead to the single
 * service-wide handler set through setHandler. Starting an existing key again only swaps that
 * timer's handler, so a new client can pick up a running countdown; detachTimer mutes a timer but
 * keeps it counting, and cancelTimer mutes it and drops its key.
 */
package com.caldanor.icity.ib.core;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.util.Logger;

import java.lang.ref.WeakReference;

public class ICityJobSchedulerService extends Service {
    // Message codes sent to the registered handlers
    public static final int MSG_TICK = 0;
    public static final int MSG_FINISH = 1;
    /**
     * These two codes go to the service-wide handler from networkReceiver, never to a timer's
     * handler.
     */
    public static final int MSG_NETWORK_LOST = 17;
    public static final int MSG_NETWORK_RESTORED = 18;
    public static final String TAG = "ICityJobSchedulerServic";

    public LocalBinder binder;
    /**
     * The service is reached through a WeakReference, so a running timer does not keep it
     * reachable; once it has been collected, onFinish just skips the map cleanup.
     */
    public static class KeyedCountDownTimer extends CountDownTimer {
        public String key;
        public Handler handler;
        public String payload;

        /**
         * Must be set before the timer can finish, as onFinish dereferences serviceRef without a
         * null check; startTimer sets it before calling start.
         */
        public void setService(WeakReference<ICityJobSchedulerService> serviceRef) {
            this.serviceRef = serviceRef;
        }

        public WeakReference<ICityJobSchedulerService> serviceRef;
        public KeyedCountDownTimer(long millisInFuture, long countDownInterval, String key, Handler handler, String payload) {
            super(millisInFuture, countDownInterval);
            this.key = key;
            this.handler = handler;
            this.payload = payload;
        }

        public void setHandler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onFinish() {
            // A null handler means the timer was cancelled or detached, so nothing is sent. The map
            // entry is removed only while it still refers to this timer. Clearing the handler after
            // finishing makes any repeat call a no-op.
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_FINISH));
                handler = null;
            }
            ICityJobSchedulerService service = serviceRef.get();
            if (service != null && service.timers.get(key) == this) {
                service.timers.remove(key);
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (handler != null) {
                Message message = Message.obtain();
                message.what = MSG_TICK;
                // Whole seconds left, truncated: 59,400 ms gives 59 and 999 ms gives 0.
                message.arg1 = (int) (millisUntilFinished / 1000);
                message.obj = payload;
                handler.sendMessage(message);
            }
        }
    }

    public class LocalBinder extends Binder {
        public Service getService() {
            return ICityJobSchedulerService.this;
        }
    }

    public Handler handler;
    public ArrayMap<String, KeyedCountDownTimer> timers = new ArrayMap<>();

    public boolean hasTimer(String key) {
        return timers.get(key) != null;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * For a key already in the map, millisInFuture, countDownInterval and payload are ignored: a
     * timer started for 60 s and restarted 20 s later keeps its remaining 40 s and old payload,
     * and only the new handler receives its messages.
     */
    public void startTimer(String key, Handler handler, long millisInFuture,
                           long countDownInterval, String payload) {
        if (hasTimer(key)) {
            timers.get(key).setHandler(handler);
        } else {
            KeyedCountDownTimer timer = new KeyedCountDownTimer(millisInFuture, countDownInterval, key, handler, payload);
            timer.setService(new WeakReference<ICityJobSchedulerService>(this));
            timers.put(key, timer);
            timer.start();
        }

    }

    /**
     * Nulling the handler first keeps a still-counting timer from sending any further tick or
     * finish; removing the key lets a later startTimer with it build a fresh timer, which the old
     * timer's onFinish then leaves in the map.
     */
    public void cancelTimer(String key) {
        KeyedCountDownTimer timer = timers.get(key);
        if (timer != null) {
            timer.setHandler(null);
        }

        timers.remove(key);
    }

    /**
     * The entry stays, so hasTimer keeps returning true and startTimer with the same key
     * reattaches a handler; the timer still finishes and removes itself.
     */
    public void detachTimer(String key) {
        KeyedCountDownTimer timer = timers.get(key);
        if (timer != null) {
            timer.setHandler(null);
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(networkReceiver, mFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handlers are cleared before each cancel so nothing reaches a client after destruction.
        for (int i = 0; i < timers.size(); i++) {
            timers.valueAt(i).setHandler(null);
            timers.valueAt(i).cancel();
        }
        timers.clear();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Logger.log(TAG, "onStartCommand: ");
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(TAG, "Net Work CHANGE onReceive: ");
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info, or one arriving while no handler is set, is
            // ignored.
            if (info != null) {
                if (info.isConnected()) {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(MSG_NETWORK_RESTORED));
                    }
                } else {
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage(MSG_NETWORK_LOST));
                    }
                }

            }
        }
    };
}
