/*
 * A centered prompt dialog with a message and up to two text buttons, each hidden when its label
 * is null or empty. newInstance puts the message and labels in the arguments, onCreate copies them
 * into fields, and onCreateDialog builds the view from those fields. A click goes to the
 * ButtonClickListener with index 1 or 2 when one is set, and otherwise to that button's own
 * DialogClickListener. Builder gathers labels and listeners and creates the dialog through
 * newInstance. Cancelling the dialog finishes the hosting activity.
 */
package com.caldanor.icity.base.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldanor.icity.base.R;

import dialog.BaseDialog;

public class HintDialog extends DialogFragment implements View.OnClickListener {

    public String content;
    public String firstButtonText;
    public String secondButtonText;
    /**
     * When set, this takes priority over both DialogClickListeners, and they are not called.
     */
    public ButtonClickListener clickCallback;
    public DialogClickListener firstListener;
    public DialogClickListener secondListener;

    public void setOnClickListener(ButtonClickListener callback) {
        this.clickCallback = callback;
    }

    public final void setSecondListener(DialogClickListener listener){
        secondListener = listener;
    }

    public final void setFirstListener(DialogClickListener listener){
        firstListener = listener;
    }
    /**
     * A null or empty label hides its button; a null content shows as empty text.
     */
    public static HintDialog newInstance(String content, String buttonText1, String buttonText2) {
        final Bundle args = new Bundle();
        final HintDialog fragment = new HintDialog();
        args.putString("content", content);
        args.putString("btn1", buttonText1);
        args.putString("btn2", buttonText2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example with a back press since outside touches are disabled below, also
        // closes the host activity; a plain dismiss does not reach this method.
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // No branch dismisses the dialog, and with no listener set a tap does nothing.
        if (v.getId() == R.id.hint_dialog_btn1) {
            if (clickCallback != null) {
                clickCallback.onButtonClick(1);
            } else {
                if (firstListener != null) {
                    firstListener.onDialogClick(HintDialog.this);
                }
            }
        } else if (v.getId() == R.id.hint_dialog_btn2) {
            if (clickCallback != null) {
                clickCallback.onButtonClick(2);
            } else {
                if (secondListener != null) {
                    secondListener.onDialogClick(HintDialog.this);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and both buttons end up hidden.
        if (getArguments() != null) {
            content = getArguments().getString("content");
            firstButtonText = getArguments().getString("btn1");
            secondButtonText = getArguments().getString("btn2");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseDialog materialDialog = new BaseDialog(getActivity(), R.style.HintDialogStyle);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hint_dialog, null);
        TextView contentTV = (TextView) dialogView.findViewById(R.id.hint_dialog_content);
        TextView btn1 = (TextView) dialogView.findViewById(R.id.hint_dialog_btn1);
        TextView btn2 = (TextView) dialogView.findViewById(R.id.hint_dialog_btn2);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        contentTV.setText(content);
        // TextUtils.isEmpty treats null and "" alike, so a button whose label was never given
        // hides under either default.
        if (TextUtils.isEmpty(firstButtonText)) {
            btn1.setVisibility(View.GONE);
        } else {
            btn1.setText(firstButtonText);
        }
        if (TextUtils.isEmpty(secondButtonText)) {
            btn2.setVisibility(View.GONE);
        } else {
            btn2.setText(secondButtonText);
        }
        materialDialog.setContentView(dialogView);
        // Only outside touches are blocked; the back key still cancels and reaches onCancel.
        materialDialog.setCanceledOnTouchOutside(false);
        Window window = materialDialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // The width is fixed from a dimension resource, and the window is centered on both axes.
        param.width = getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_550px);
        param.gravity = Gravity.CENTER;
        window.setAttributes(param);

        return materialDialog;
    }

    public interface ButtonClickListener {
        public void onButtonClick(int index);
    }

    public interface DialogClickListener{
        void onDialogClick(HintDialog dialog);
    }

    /**
     * Every string starts as "", so unset buttons are hidden and the content is blank. build sends
     * the texts through newInstance's arguments, while the listeners are set directly on the
     * instance.
     */
    public static class Builder {
        public String content;
        public String firstButtonText;
        public String secondButtonText;
        public DialogClickListener firstListener;
        public DialogClickListener secondListener;

        public Builder() {
            content = "";
            firstButtonText = "";
            secondButtonText = "";
        }

        public HintDialog build() {
            HintDialog backDialog = HintDialog.newInstance(content, firstButtonText, secondButtonText);
            backDialog.setFirstListener(firstListener);
            backDialog.setSecondListener(secondListener);
            return backDialog;
        }
        /**
         * A label with a null listener shows a button that does nothing on tap, unless
         * setOnClickListener is also used.
         */
        public Builder secondButton(String text, DialogClickListener listener) {
            secondButtonText = text;
            secondListener = listener;
            return this;
        }
        public Builder firstButton(String text, DialogClickListener listener) {
            firstButtonText = text;
            firstListener = listener;
            return this;
        }

        public Builder content(String text) {
            content = text;
            return this;
        }
    }
}
