/*
 * Collects options-picker settings into one PickerOptions object through chained setters, each of
 * which writes one or more config fields and returns this. The constructor creates the config with
 * argument 1 and records the context and the change listener. build then hands that same config to
 * a new OptionsPickerView. Setters can be called in any order before build, and when two setters
 * write the same field, the later call wins.
 */
package app.picker;

import listener.OnItemSelectedListener;
import listener.OnOptionsSelectChangeListener;
import listener.OnOptionsSelectListener;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import view.OptionsPickerView;

import com.contrarywind.view.WheelView;

import config.PickerOptions;

/**
 * <p>
 * 选项选择器构建器
 */
public class OptionsPickerBuilder {

    /**
     * Every setter and build use this one object; it is public, so callers may also edit fields
     * directly before build.
     */
    public PickerOptions config;

    /**
     * The change listener goes into optionsSelectChangeListener; the listener for the final
     * selection is set separately through setSelectionListener.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectChangeListener listener) {
        config = new PickerOptions(1);
        config.context = context;
        config.optionsSelectChangeListener = listener;
    }

    /**
     * Argument order matters: outside color first, then center, then inside.
     */
    public OptionsPickerBuilder setTextColors(int textOutsideColor, int textCenterColor, int textInsideColor) {
        config.textOutsideColor = textOutsideColor;
        config.textCenterColor = textCenterColor;
        config.textInsideColor = textInsideColor;
        return this;
    }

    public OptionsPickerBuilder setItemsPerPage(int spinnerRatio) {
        config.itemsPerPage = spinnerRatio;
        return this;
    }

    public OptionsPickerBuilder setTextColorSelected(int textColorSelected) {
        config.textColorSelected = textColorSelected;
        return this;
    }

    public OptionsPickerBuilder setTextSize(int textSize) {
        config.textSize = textSize;
        return this;
    }

    public OptionsPickerBuilder setSubmitLabel(String textContentConfirm) {
        config.textContentConfirm = textContentConfirm;
        return this;
    }

    public OptionsPickerBuilder setTypeface(Typeface font) {
        this.config.font = font;
        return this;
    }

    /**
     * The caller chooses the element type T. Nothing here checks that any setter was called, so
     * unset fields keep whatever PickerOptions starts with.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder setCancelable(boolean cancelable) {
        config.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setRequestFocus(boolean requestFocus) {
        config.requestFocus = requestFocus;
        return this;
    }

    /**
     * The value is stored in dividerWidth whatever the parameter is called.
     */
    public OptionsPickerBuilder setDividerWidth(int textSize) {
        config.dividerWidth = textSize;
        return this;
    }

    public OptionsPickerBuilder setLabelMargin(int labelTextXOffset) {
        config.labelMargin = labelTextXOffset;
        return this;
    }

    public OptionsPickerBuilder setItemGravity(int gravity) {
        config.itemGravity = gravity;
        return this;
    }


    public OptionsPickerBuilder setCancelLabel(String textContentCancel) {
        config.textContentCancel = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setDecorationId(int id) {
        config.decorationId = id;
        return this;
    }

    /**
     * One flag per column, assigned to linkage1, linkage2 and linkage3 in argument order.
     */
    public OptionsPickerBuilder setLinkage(boolean linkage1, boolean linkage2, boolean linkage3) {
        config.linkage1 = linkage1;
        config.linkage2 = linkage2;
        config.linkage3 = linkage3;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType = dividerType;
        return this;
    }

    /**
     * Each label maps to its column in order, and every call overwrites all three.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        config.label1 = label1;
        config.label2 = label2;
        config.label3 = label3;
        return this;
    }

    /**
     * Sets two fields at once, so changing only the listener still requires passing
     * continueScrollBothEnds again.
     */
    public OptionsPickerBuilder setSelectionListener(int continueScrollBothEnds,
                                                     OnOptionsSelectListener listener) {
        config.continueScrollBothEnds = continueScrollBothEnds;
        config.optionsSelectListener = listener;
        return this;
    }

    public OptionsPickerBuilder setLineSpacing(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * Only the item-selected listener field changes here; it is separate from the select and
     * change listeners.
     */
    public OptionsPickerBuilder setItemSelectedListener(OnItemSelectedListener continueScrollBothEndsListener) {
        config.itemSelectedListener = continueScrollBothEndsListener;
        return this;
    }

    public OptionsPickerBuilder setHighlightEnabled(boolean highlightEnabled) {
        config.labelHighlight = highlightEnabled;
        return this;
    }


    public OptionsPickerBuilder setBackgroundColor(int bgColorTimePicker) {
        config.option1 = bgColorTimePicker;
        return this;
    }

    /**
     * 设置默认选中项
     */
    public OptionsPickerBuilder setSelectedIndices(int option1, int option2) {
        // Leaves option3 at its previous value; setSelectedIndicesAll writes all three, and
        // whichever is called last decides option1 and option2.
        config.option1 = option1;
        config.option2 = option2;
        return this;
    }

    /**
     * 设置默认选中项
     */
    public OptionsPickerBuilder setSelectedIndicesAll(int option1, int option2, int option3) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        return this;
    }

    /**
     * The offset is stored as given, with no range enforced here.
     */
    public OptionsPickerBuilder setTextXOffset(int x) {
        config.textXOffset = x;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int titleColor) {
        config.titleColor = titleColor;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        config.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        config.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        config.textColorCancel = textColorCancel;
        return this;
    }
}
