/*
 * Shows a confirm-style dialog whose title, message, button labels, colors, sizes and optional
 * text input are set through the nested Builder. When build() runs, the Builder's static getters
 * copy every setting into this fragment's public fields. onCreateDialog then inflates the layout
 * and applies each field; a zero or empty value generally keeps the layout's default or hides that
 * view. Button taps go through onClick to the positive or negative ButtonListener, which receives
 * the dialog itself, and getContentText reads back either the typed text or the fixed message.
 * Cancelling the dialog also finishes the hosting activity.
 */
package com.caldanor.icity.ib;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import dialog.BaseDialog;

public class HintTitleDialog extends DialogFragment implements View.OnClickListener {

    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public String hint;
    /**
     * Button label size in sp; 0 keeps the size from the layout.
     */
    public int buttonTextSize;
    /**
     * messageColor, positiveColor and negativeColor hold color resource IDs that are resolved with
     * getResources().getColor, not raw color values; 0 keeps the layout color.
     */
    public int messageColor;
    public int positiveColor;
    public int negativeColor;
    /**
     * Width in pixels given to the inner LinearLayout; 0 keeps the layout's own width.
     */
    public int dialogWidth;
    /**
     * A nonzero drawable resource here takes precedence over useDefaultBackground.
     */
    public int backgroundRes = 0;
    public boolean useDefaultBackground = false;
    public boolean titleBold;
    public boolean hideNegative;
    /**
     * Applied after messageColor, so when both are set this one is the color the message ends up
     * with.
     */
    public int messageColorOverride;
    /**
     * Dimension resource IDs: positivePadding sets both top and bottom padding of the positive
     * button, while messagePadding sets only the message's top padding and its bottom becomes
     * R.dimen.dp_40px.
     */
    public int positivePadding;
    public int messagePadding;
    /**
     * When true the message is shown in editText instead of the read-only text view.
     */
    public boolean editable = false;
    /**
     * Zero means no length limit; dialogs made by the Builder start with its default of 300.
     */
    public int maxLength = 0;

    public ButtonListener positiveListener,negativeListener;
    /**
     * Assigned in onCreateDialog, so it is null until the dialog has been created.
     */
    public EditText editText;

    /**
     * Empty constructor the fragment framework calls when it recreates the dialog; an instance
     * made this way keeps the field defaults above.
     */
    public HintTitleDialog() {}

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Any cancel of the dialog also ends the hosting activity; the fragment must still be
        // attached here for getActivity() to return it.
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID. The dialog is not dismissed here, so each listener decides
        // whether to close it, and a button without a listener does nothing when tapped.
        int id = v.getId();
        if (id == R.id.hint_dialog_btn1) {
            if (positiveListener != null) {
                positiveListener.onButtonClick(HintTitleDialog.this);
            }
        } else if (id == R.id.hint_dialog_btn2) {
            if (negativeListener != null) {
                negativeListener.onButtonClick(HintTitleDialog.this);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BaseDialog(getActivity(), R.style.HintDialogStyle);
        View dialogView = null;
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated without a parent; the view becomes the dialog content through setContentView
        // further down.
        dialogView = layoutInflater.inflate(R.layout.layout_hint_dialog_title,
                null);
        //变更背景
        if (backgroundRes != 0){
            dialogView.findViewById(R.id.rl_hint_background).setBackgroundResource(backgroundRes);
        } else if (useDefaultBackground){
            dialogView.findViewById(R.id.rl_hint_background).setBackgroundResource(R.drawable.check_login_dialog_bg);
        }
        LinearLayout line_layout = (LinearLayout) dialogView.findViewById(R.id.dialog_ll);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.hint_dialog_title);
        TextView contentTv = dialogView.findViewById(R.id.hint_dialog_content);
        contentTv.setText(String.format(getString(R.string.bicity_logout_note), getString(R.string.bicity_tel)));
        TextView okTv = dialogView.findViewById(R.id.hint_dialog_btn1);
        TextView cancelTv = dialogView.findViewById(R.id.hint_dialog_btn2);
        editText = dialogView.findViewById(R.id.et_hint_dialog_content);
        // Editable mode swaps the views: the read-only text is hidden and the input is shown. The
        // hint and length limit below take effect only in this mode.
        if (editable){
            contentTv.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }
        if (editable && !TextUtils.isEmpty(hint)){
            editText.setHint(hint);
        }
        // Example: maxLength 300 installs a LengthFilter that stops input at 300 characters; 0 or
        // a negative value leaves input unlimited.
        if (editable && maxLength > 0){
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Also hides the divider btn_line, whereas an empty negativeText further down hides only
        // the button and leaves the divider visible.
        if (hideNegative) { //只有正向按钮
            cancelTv.setVisibility(View.GONE);
            dialogView.findViewById(R.id.btn_line).setVisibility(View.GONE);
        }

        // Both buttons share this fragment as click listener; onClick tells them apart by view ID.
        okTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        if(dialogWidth != 0) {
            // The new RelativeLayout params replace the layout's own, giving the requested pixel
            // width, wrapped height and centered placement; this cast assumes dialog_ll sits
            // inside a RelativeLayout.
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
            line_layout.setLayoutParams(layoutParams);
        }
        // A null or empty title hides the title view rather than leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (titleBold) {
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The message goes into both views so either mode shows it; in editable mode it becomes
        // the input's starting text.
        contentTv.setText(message);
        editText.setText(message);
        // A button with null or empty text is hidden, so a dialog built without positiveText has
        // no confirm button.
        if (TextUtils.isEmpty(positiveText)) {
            okTv.setVisibility(View.GONE);
        } else {
            okTv.setText(positiveText);
        }
        if (TextUtils.isEmpty(negativeText)) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setText(negativeText);
        }
        if(buttonTextSize != 0) {
            okTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
            cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        }
        if(messageColor != 0) {
            contentTv.setTextColor(getResources().getColor(messageColor));
        }
        // Button colors apply only as a pair: if either resource ID is 0, both buttons keep their
        // layout colors.
        if(positiveColor != 0 && negativeColor != 0) {
            okTv.setTextColor(getResources().getColor(positiveColor));
            cancelTv.setTextColor(getResources().getColor(negativeColor));
        }
        if(messageColorOverride != 0) {
            contentTv.setTextColor(getResources().getColor(messageColorOverride));
        }
        if (positivePadding != 0){
            okTv.setPadding(0, getResources().getDimensionPixelOffset(positivePadding), 0, getResources().getDimensionPixelOffset(positivePadding));
        }
        if (messagePadding != 0){
            // Only the top padding comes from messagePadding; the bottom is always the fixed
            // dp_40px dimension, and left and right become 0.
            contentTv.setPadding(0, getResources().getDimensionPixelOffset(messagePadding), 0,
                    getResources().getDimensionPixelOffset(R.dimen.dp_40px));
        }
        dialog.setContentView(dialogView);
        // Taps outside the dialog do not cancel it, so they never reach onCancel or finish the
        // activity.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        // The window fills the screen and centers its content; the visible box size comes from the
        // inflated layout and dialogWidth.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * In editable mode this returns the user's current input and needs onCreateDialog to have run;
     * otherwise it returns the message as configured, which may be null.
     */
    public String getContentText(){
        if (editable){
            return editText.getText().toString();
        } else {
            return message;
        }
    }

    /**
     * Copies every Builder setting into this fragment. The values live only in fields, so a dialog
     * the framework recreates through the empty constructor comes back with the field defaults.
     */
    @SuppressLint("ValidFragment")
    public HintTitleDialog(Builder builder) {
        this.title = Builder.getTitle(builder);
        this.message = Builder.getMessage(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.buttonTextSize = Builder.getButtonTextSize(builder);
        this.messageColor = Builder.getMessageColor(builder);
        this.positiveColor = Builder.getPositiveColor(builder);
        this.negativeColor = Builder.getNegativeColor(builder);

        this.dialogWidth = Builder.getDialogWidth(builder);

        this.positiveListener = Builder.getPositiveListener(builder);
        this.negativeListener = Builder.getNegativeListener(builder);

        this.backgroundRes = Builder.getBackgroundRes(builder);
        this.useDefaultBackground = Builder.getUseDefaultBackground(builder);
        this.titleBold = Builder.getTitleBold(builder);
        this.hideNegative = Builder.getHideNegative(builder);
        this.messageColorOverride = Builder.getMessageColorOverride(builder);
        this.positivePadding = Builder.getPositivePadding(builder);
        this.messagePadding = Builder.getMessagePadding(builder);
        this.editable = Builder.getEditable(builder);
        this.maxLength = Builder.getMaxLength(builder);
        this.hint = Builder.getHint(builder);
    }

    /**
     * Collects settings through chainable setters. The resource-ID overloads resolve strings
     * through context right away, so the context is used only while building. Defaults: all sizes,
     * colors and paddings 0, all flags false, and maxLength 300.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public int buttonTextSize = 0;
        public int messageColor = 0;
        public int positiveColor = 0;
        public int negativeColor = 0;
        public int dialogWidth  = 0;
        
        public ButtonListener positiveListener,negativeListener;

        public int backgroundRes = 0;
        public boolean useDefaultBackground = false;
        public boolean  titleBold = false;
        public boolean hideNegative = false;
        public int messageColorOverride = 0;
        public int positivePadding = 0;
        public int messagePadding = 0;
        public String hint;
        public boolean editable = false;
        public int maxLength = 300;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors read by the dialog constructor; each returns the field as it is,
         * including null for texts that were never set.
         */
        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static ButtonListener getNegativeListener(Builder builder) {
            return builder.negativeListener;
        }

        public static int getBackgroundRes(Builder builder) {
            return builder.backgroundRes;
        }

        public static boolean getUseDefaultBackground(Builder builder) {
            return builder.useDefaultBackground;
        }

        public static boolean getTitleBold(Builder builder) {
            return builder.titleBold;
        }

        public static boolean getHideNegative(Builder builder) {
            return builder.hideNegative;
        }

        public static int getMessageColorOverride(Builder builder) {
            return builder.messageColorOverride;
        }

        public static int getPositivePadding(Builder builder) {
            return builder.positivePadding;
        }

        public static int getMessagePadding(Builder builder) {
            return builder.messagePadding;
        }

        public static boolean getEditable(Builder builder) {
            return builder.editable;
        }

        public static int getMaxLength(Builder builder) {
            return builder.maxLength;
        }

        public static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        public static String getHint(Builder builder) {
            return builder.hint;
        }

        public static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static int getButtonTextSize(Builder builder) {
            return builder.buttonTextSize;
        }

        public static int getMessageColor(Builder builder) {
            return builder.messageColor;
        }

        public static int getPositiveColor(Builder builder) {
            return builder.positiveColor;
        }

        public static int getNegativeColor(Builder builder) {
            return builder.negativeColor;
        }

        public static int getDialogWidth(Builder builder) {
            return builder.dialogWidth;
        }

        public static ButtonListener getPositiveListener(Builder builder) {
            return builder.positiveListener;
        }

        /**
         * Sets a button's text and listener together; with a null listener the button stays
         * visible but does nothing when tapped.
         */
        public Builder setNegativeButton(int negativeTextResId, ButtonListener negativeListener) {
            this.negativeText = context.getString(negativeTextResId);
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, ButtonListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = context.getString(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColorOverride(int color) {
            this.messageColorOverride = color;
            return this;
        }

        public Builder setMessagePadding(int padding) {
            this.messagePadding = padding;
            return this;
        }

        /**
         * Width in pixels; onCreateDialog uses it as the layout params width.
         */
        public Builder setDialogWidth(int dialogWidth) {
            this.dialogWidth = dialogWidth;
            return this;
        }

        public Builder setUseDefaultBackground(boolean useDefaultBackground) {
            this.useDefaultBackground = useDefaultBackground;
            return this;
        }

        public Builder setHint(String hint){
            this.hint = hint;
            return this;
        }

        /**
         * Takes effect only together with setEditable(true); a value of 0 or less removes the
         * limit.
         */
        public Builder setMaxLength(int maxLength){
            this.maxLength = maxLength;
            return this;
        }

        public Builder setEditable(boolean editable){
            this.editable = editable;
            return this;
        }

        public Builder setHideNegative(boolean hideNegative) {
            this.hideNegative = hideNegative;
            return this;
        }

        /**
         * Both arguments must be nonzero color resource IDs, or neither color is applied.
         */
        public Builder setButtonColors(int positiveColor, int negativeColor) {
            this.positiveColor = positiveColor;
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        /**
         * onCreateDialog applies this value in sp units.
         */
        public Builder setButtonTextSize(int pt) {
            this.buttonTextSize = pt;
            return this;
        }
        
        public Builder setPositiveButton(int positiveTextResId, ButtonListener positiveListener) {
            this.positiveText = context.getString(positiveTextResId);
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, ButtonListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }
        
        public Builder setTitle(int titleResId) {
            this.title = context.getString(titleResId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The flag can only be turned on; once called, the title is drawn bold.
         */
        public Builder setTitleBold(){
            this.titleBold = true;
            return this;
        }

        /**
         * A nonzero drawable resource ID; it overrides setUseDefaultBackground.
         */
        public Builder setBackgroundRes(int BackgroundRes){
            this.backgroundRes = BackgroundRes;
            return this;
        }

        public Builder setPositivePadding(int padding){
            this.positivePadding = padding;
            return this;
        }


        /**
         * Each call returns a new fragment holding the settings as they are now; setter calls made
         * later change only the Builder, not dialogs already built.
         */
        public HintTitleDialog build(){
            HintTitleDialog dialog = new HintTitleDialog(this);
            return dialog;
        }
    }

    /**
     * Shared callback for both buttons; it receives the dialog so the handler can dismiss it or
     * call getContentText.
     */
    public interface ButtonListener{
        void onButtonClick(HintTitleDialog dialog);
    }
}
