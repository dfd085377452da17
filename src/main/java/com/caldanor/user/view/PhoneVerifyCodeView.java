package com.caldanor.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldanor.user.databinding.UserCenterPhoneVerifyCodeBinding;

/**
 * Four boxes for an SMS verification code. The digits are typed into one hidden-looking edit box
 * (et_code, at most four digits); each digit shows in its box (tv_code1..4) and the underline of
 * the box to fill next (v1..v4) is the one lit.
 */
public class PhoneVerifyCodeView extends RelativeLayout {
    public static final int CODE_LENGTH = 4;
    private UserCenterPhoneVerifyCodeBinding binding;
    private TextView[] boxes;
    private View[] lines;

    public PhoneVerifyCodeView(Context context) {
        super(context);
        init(context);
    }

    public PhoneVerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneVerifyCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = UserCenterPhoneVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true);
        boxes = new TextView[]{binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4};
        lines = new View[]{binding.v1, binding.v2, binding.v3, binding.v4};
        binding.etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // A tap on any box puts the cursor back into the edit box.
        binding.llCode.setOnClickListener(v -> binding.etCode.requestFocus());
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            lines[i].setSelected(i == Math.min(code.length(), CODE_LENGTH - 1));
        }
    }
}
