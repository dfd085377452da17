/*
 * Shows a two-button dialog: one button just dismisses it, the other opens the
 * "/user/SafeCenterActivity" route through ClickHelper and then dismisses. Touching outside also
 * closes it, and it shares the frameless dialog style used by the fingerprint prompt.
 */
package com.caldanor.icity.ib.fingerprint;

import app.account.ClickHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caldanor.icity.ib.R;

public class FingerprintFirsttimeDialogFragment extends DialogFragment {


    public final static int REQUEST_CODE = 101;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.bicity_normal_dialog); // 设置对话框样式

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Unlike the fingerprint prompt, outside taps close this dialog.
        getDialog().setCanceledOnTouchOutside(true); // 点击外部区域关闭
        View view = inflater.inflate(R.layout.bicity_layout_dialog_fingerprint_first_time, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        view.findViewById(R.id.tv_sure).setOnClickListener(this::onSafeCenterClicked);

        return view;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSafeCenterClicked(View view) {
        ClickHelper.getInstance().openRoute("/user/SafeCenterActivity");
        dismiss();
    }

}
