package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.popup2.GrayscalePopupWindow;

import com.caldanor.icity.base.databinding.LayoutClearDataBinding;

/**
 * The "log out?" confirmation shown over the whole window: the message, and the confirm
 * (tv_clear_ok) and cancel (tv_clear_cancel) buttons, both handed to the caller's listener.
 * applyDarkMode greys the content when the app runs in its grey (dark) mode.
 */
public class LogoutDialog extends GrayscalePopupWindow {
    public final LayoutClearDataBinding binding;

    public LogoutDialog(Activity activity, View.OnClickListener listener, String msg) {
        super(activity);
        binding = LayoutClearDataBinding.inflate(LayoutInflater.from(activity));
        // The layout is shared with the clear-data prompt; its "also clear web data" box does not
        // belong to a logout.
        binding.cbWeb.setVisibility(View.GONE);
        binding.textView19.setText("提示");
        binding.tvClear.setText(msg);
        binding.tvClearOk.setText("确定");
        binding.tvClearCancel.setText("取消");
        binding.tvClearOk.setOnClickListener(listener);
        binding.tvClearCancel.setOnClickListener(listener);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void applyDarkMode(@NonNull View content, boolean darkMode) {
        setGrayscale(content, darkMode);
    }
}
