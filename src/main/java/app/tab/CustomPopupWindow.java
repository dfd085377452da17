/*
 * Wraps a PopupWindow whose settings come from a Builder chain. It can dim the whole activity
 * window while the popup shows. The constructor creates the PopupWindow once, and the dismiss
 * listener undoes the dim however the popup closes: outside touch, Back, or onPermissionResult.
 * Call create() first, then showAtLocation. onPermissionResult closes a popup shown to explain a
 * permission request once the request has its answer.
 */
package app.tab;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain; the permission description popup closes when the permission
 * request it explains has its answer.
 */
public class CustomPopupWindow {

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final boolean backgroundDim;

    private CustomPopupWindow(Builder builder) {
        activity = builder.activity;
        backgroundDim = builder.backgroundDim;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setInputMethodMode(builder.inputMethodMode);
        // Resets the window to full opacity on any dismissal, so a dimmed screen never stays dark
        // after the popup goes.
        popupWindow.setOnDismissListener(() -> setDim(1f));
    }

    /**
     * Changes the alpha of the host activity's entire window, not just the popup. 0.5 dims it
     * while the popup shows, and 1 restores it.
     */
    private void setDim(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing, so the popup appears over an already darkened screen.
        if (backgroundDim) {
            setDim(0.5f);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void onPermissionResult() {
        // The guard makes a second call, or a call before showAtLocation, a no-op.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Activity activity;
        private View view;
        private boolean focusable;
        private boolean backgroundDim;
        private boolean outsideTouchable;
        /**
         * Width and height stay 0 unless setSize is called. All values go unchanged to the
         * PopupWindow constructor and setters in create().
         */
        private int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
        private int width;
        private int height;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setBackgroundDim(boolean backgroundDim) {
            this.backgroundDim = backgroundDim;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setInputMethodMode(int inputMethodMode) {
            this.inputMethodMode = inputMethodMode;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
