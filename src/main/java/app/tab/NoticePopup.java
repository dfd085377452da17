package app.tab;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldanor.icity.base.databinding.LayoutClearDataBinding;

/**
 * A centred prompt with a message and ok (tv_clear_ok) / cancel (tv_clear_cancel) buttons; both
 * clicks go to the listener given.
 */
public class NoticePopup extends PopupWindow {
    public final LayoutClearDataBinding binding;

    public NoticePopup(Activity activity, View.OnClickListener listener, String msg) {
        super(activity);
        binding = LayoutClearDataBinding.inflate(activity.getLayoutInflater());
        binding.tvClear.setText(msg);
        binding.tvClearOk.setOnClickListener(listener);
        binding.tvClearCancel.setOnClickListener(listener);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Dark mode draws the prompt on a dark background with light text.
     */
    public void applyTheme(View contentView, boolean dark) {
        int background = dark ? 0xFF2B2B2B : Color.WHITE;
        int text = dark ? 0xFFE0E0E0 : 0xFF333333;
        contentView.setBackgroundColor(background);
        binding.tvClear.setTextColor(text);
    }
}
