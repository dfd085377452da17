/*
 * DialogFragment whose whole content is a newly built SafeKeyBoardView; keyboardView stays null
 * until onCreateView runs.
 */
package com.caldanor.icity.ib.safekeyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class SafeKeyBoardDialog extends DialogFragment {
    public SafeKeyBoardView keyboardView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        keyboardView = new SafeKeyBoardView(requireActivity());
        setCancelable(true);
        return keyboardView;
    }

}
