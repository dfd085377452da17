/*
 * Gathers date and time picker settings into a PickerOptions created with argument 2, where
 * OptionsPickerBuilder uses 1. The constructor records the context and the selection listener.
 * Every setter writes config fields and returns this for chaining, and build passes the same
 * config to a new TimePickerView. Values are stored as given with no validation here, so any check
 * of ranges, indices or the default date is left to the code that reads the config.
 */
package app.picker;

import listener.OnOptionsSelectListener;
import listener.OnTimeSelectChangeListener;
import listener.OnTimeSelectListener;

import android.content.Context;
import android.view.ViewGroup;

import view.TimePickerView;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import config.PickerOptions;

public class TimePickerBuilder {

    /**
     * This is the single settings holder that every setter writes and build reads; it is public,
     * so fields can also be set directly.
     */
    public PickerOptions config;

    /**
     * timeSelectListener receives the final choice; the change listener is optional and is set
     * through setTimeSelectChangeListener.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new PickerOptions(2);
        config.context = context;
        config.timeSelectListener = listener;
    }

    /**
     * 时间选择回调设置
     */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        // This is optional and leaves the timeSelectListener set by the constructor untouched.
        config.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * 显示的列表数量
     */
    public TimePickerBuilder setItemsPerPage(int spinnerRatio) {
        // The value is stored in itemsPerPage with no lower or upper bound applied.
        config.itemsPerPage = spinnerRatio;
        return this;
    }

    /**
     * 选中文字颜色
     */
    public TimePickerBuilder setTextColorSelected(int textColorSelected) {
        config.textColorSelected = textColorSelected;
        return this;
    }

    /**
     * 文字大小
     */
    public TimePickerBuilder setTextSize(int textSize) {
        config.textSize = textSize;
        return this;
    }

    /**
     * 确认文字
     */
    public TimePickerBuilder setSubmitLabel(String textContentConfirm) {
        config.textContentConfirm = textContentConfirm;
        return this;
    }

    /**
     * Stores the array reference itself, so later edits to the caller's array are visible through
     * config.type.
     */
    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    /**
     * Unlike OptionsPickerBuilder.build, the result is not generic.
     */
    public TimePickerView build() {
        return new TimePickerView(config);
    }

    /**
     * 是否循环滚动
     * @param cyclic true 循环 false 反之
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLabelVisible(boolean labelVisible) {
        config.labelVisible = labelVisible;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        config.cancelable = cancelable;
        return this;
    }

    /**
     * 设置分割线宽度
     *
     * @param dividerWidth 分割线宽度
     */
    public TimePickerBuilder setDividerWidth(int dividerWidth) {
        config.dividerWidth = dividerWidth;
        return this;
    }

    public TimePickerBuilder setLabelMargin(int labelTextXOffset) {
        config.labelMargin = labelTextXOffset;
        return this;
    }

    public TimePickerBuilder setItemGravity(int gravity) {
        config.itemGravity = gravity;
        return this;
    }


    public TimePickerBuilder setCancelLabel(String textContentCancel) {
        config.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerBuilder setDecorationId(int id) {
        config.decorationId = id;
        return this;
    }

    /**
     * 设置其默认时间
     * @param date 设置默认选中的日期
     * @return TimePickerBuilder
     */
    public TimePickerBuilder setDate(Calendar date) {
        // Keeps the Calendar reference rather than a copy, so changing the caller's Calendar
        // afterwards also changes config.date.
        config.date = date;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setLabelIndex(int labelIndex) {
        config.labelIndex = labelIndex;
        return this;
    }

    /**
     * Six labels, assigned in order year, month, day, hours, minutes, seconds; every call replaces
     * all six.
     */
    public TimePickerBuilder setLabels(String label_year, String label_month, String label_day, String label_hours, String label_minutes, String label_seconds) {
        config.labelYear = label_year;
        config.labelMonth = label_month;
        config.labelDay = label_day;
        config.labelHours = label_hours;
        config.labelMinutes = label_minutes;
        config.labelSeconds = label_seconds;
        return this;
    }

    /**
     * Writes continueScrollBothEnds and optionsSelectListener together, so updating one means
     * passing the other again.
     */
    public TimePickerBuilder setSelectionListener(int continueScrollBothEnds, OnOptionsSelectListener listener) {
        config.continueScrollBothEnds = continueScrollBothEnds;
        config.optionsSelectListener = listener;
        return this;
    }

    public TimePickerBuilder setLineSpacing(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 设置label是否高亮
     * @param isHighlight true 高亮 false 反之
     * @return TimePickerBuilder
     */
    public TimePickerBuilder setHighlightEnabled(boolean isHighlight) {
        config.labelHighlight = isHighlight;
        return this;
    }

    /**
     * The boolean goes into backgroundCancel regardless of the parameter name.
     */
    public TimePickerBuilder setBackgroundCancel(boolean lineSpacingMultiplier) {
        config.backgroundCancel = lineSpacingMultiplier;
        return this;
    }

    /**
     * 设置可滚动的日期范围
     * @param startDate Calendar对象
     * @param endDate Calendar对象
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as given; nothing here checks that startDate comes before endDate
        // or that either is non-null.
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    /**
     * 水平偏移
     * @param x 水平偏移的位移量
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setTextXOffset(int x) {
        config.textXOffset = x;
        return this;
    }

    /**
     * 标题颜色
     * @param titleColor 颜色
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setTitleColor(int titleColor) {
        config.titleColor = titleColor;
        return this;
    }

    /**
     * 标题提示文字
     * @param textContentTitle 文字内容
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setTitleText(String textContentTitle) {
        config.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 确认按钮颜色
     * @param textColorConfirm 颜色
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        config.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * 取消按钮颜色
     * @param textColorCancel 颜色
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setCancelColor(int textColorCancel) {
        config.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 设置默认时间
     * @param year Int
     * @param month Int
     * @param day Int
     * @param hours Int
     * @param minutes Int
     * @param seconds Int
     * @return TimePickerBuilder对象
     */
    public TimePickerBuilder setTimeIndices(int year, int month, int day, int hours, int minutes, int seconds) {
        // Six index fields are set in argument order. Unlike setDate, these are plain ints, so
        // later changes by the caller do not reach config.
        config.yearIndex = year;
        config.monthIndex = month;
        config.dayIndex = day;
        config.hoursIndex = hours;
        config.minutesIndex = minutes;
        config.secondsIndex = seconds;
        return this;
    }
}
