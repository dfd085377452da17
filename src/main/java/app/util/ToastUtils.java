/*
 * Shows short messages to the user. showToastOnUi posts a long toast on the activity's UI thread
 * and cancels it after a given delay. showToast reuses one static Toast and does not re-show
 * identical text within the same millisecond. showTextMessage and showTextWithDuration pass
 * non-empty text to MessageUtils.show, and onShareSuccess builds a share message only for type
 * "1". The static fields are shared by every caller.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Toast;

import message.MessageUtils;

/**
 * Toast公共类
 */

public class ToastUtils {

    public static ToastUtils instance;
    public static Toast toast;
    public static long lastShowTime = 0;
    public static long currentTime = 0;
    public static String lastMessage;

    public static ToastUtils getInstance() {

        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public static void showToastOnUi(final Activity activity, final String message, final long delayMillis) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast.show();
                // The Handler is created inside the UI-thread runnable, so it binds to that
                // thread's looper; the cancel runs there after delayMillis, cutting the toast
                // short when the delay is shorter.
                new Handler().postDelayed(new Runnable() {              //使用Handler类的postDelayed()方法

                    public void run() {
                        toast.cancel();
                    }
                    //delayMillis为传递过来的毫秒
                }, delayMillis);
            }
        });

    }

    public void onMessageShow(String message) {}

    public void onSpannableShow(String message, SpannableString spanString) {}

    public void onShareSuccess(String message, String type, Context context) {

        // TextUtils.equals accepts a null type; any type other than "1" shows nothing.
        if (TextUtils.equals("1", type)) {
            showTextMessage(context, "分享成功，五彩石 + " + message);
        }

    }

    public void showTextMessage(Context ctx, String message) {

        // A null context or a null or empty message returns without showing anything.
        if (ctx == null || message == null || "".equals(message)) {
            return;
        }

        MessageUtils.show(message);

    }

    public void showTextWithDuration(Context ctx, String message, int duration) {

        if (ctx == null || message == null || "".equals(message)) {
            return;
        }

        MessageUtils.show(message);

    }

    public void showToast(Context context, String message) {

        // The static toast is built on the first call's application context and reused for every later message.
        // message must be non-null once the toast exists, since equals is called on it.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // lastMessage is not set when the toast is created, so a second call with the same
            // text "A" finds it unequal to null, sets the text and shows it.
            if (message.equals(lastMessage)) {                //当前吐司信息与上一吐司信息相等

                // A repeat is shown only when the clock has advanced past lastShowTime; two
                // identical calls within the same millisecond show it once.
                if (currentTime - lastShowTime > 0) { //两次吐司时间间隔大于0时才重新显示

                    toast.show();
                }
            } else {                   //当前提示与上一条吐司不同时，更新最后一条吐司信息及提示内容并显示
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        // Stores this call's time as the reference for the next repeat check; on the branch that
        // creates the toast, currentTime still holds the previous call's reading.
        lastShowTime = currentTime;
    }

}
