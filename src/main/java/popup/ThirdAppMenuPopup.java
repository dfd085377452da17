package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldanor.icity.busiweb.databinding.BwebPopupThirdappBinding;

/**
 * The more-menu of a third-party app page (bweb_popup_thirdapp): about, collect, share, shortcut and
 * cancel. A tap on an item's icon or label reaches the listener with the item's icon view
 * (iv_thirdapp_about / collect / share / shortcut); cancel closes the menu.
 */
public class ThirdAppMenuPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public final BwebPopupThirdappBinding binding;
    public final OnItemClickListener listener;

    public ThirdAppMenuPopup(Activity activity, OnItemClickListener listener) {
        super(activity);
        this.listener = listener;
        binding = BwebPopupThirdappBinding.inflate(activity.getLayoutInflater());
        bind(binding.aboutIcon, binding.aboutText);
        bind(binding.collectIcon, binding.collectText);
        bind(binding.shortcutIcon, binding.shortcutText);
        bind(binding.shareIcon, null);
        binding.cancelText.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void bind(View icon, View label) {
        icon.setOnClickListener(v -> listener.onItemClick(icon));
        if (label != null) {
            label.setOnClickListener(v -> listener.onItemClick(icon));
        }
    }

    /**
     * true offers "收藏" (the app is not collected), false offers "取消收藏".
     */
    public void setCollected(boolean offerCollect) {
        binding.collectText.setText(offerCollect ? "收藏" : "取消收藏");
        binding.collectIcon.setSelected(!offerCollect);
    }
}
