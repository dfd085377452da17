/*
 * A content-less home fragment that supplies fixed title and subtitle text and leaves building its
 * view to BaseFragment. On pause, on detach and on any hide or show change it calls the base
 * class's dismissProgressDialog, and it logs the main lifecycle points.
 */
package com.caldanor.icity.icityapp.modules.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Logger;

import com.caldanor.icity.base.BaseFragment;

/**
 * @describ : 空白页面
 */

public class EmptyHomeFragment extends BaseFragment {

    @Override
    public String getTitleName() {
        return "空白界面";
    }

    @Override
    public String getSubTitleName() {
        // The subtitle is the simple class name, "EmptyHomeFragment".
        return EmptyHomeFragment.class.getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log("EmptyHomeFragment", "onCreateView--->");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        Logger.log("EmptyHomeFragment", "onDetach--->");
        // The dialog dismissal runs before the base-class detach logic.
        dismissProgressDialog();
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden flag is not checked, so this runs both when the fragment is hidden and when
        // it is shown again.
        dismissProgressDialog();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        dismissProgressDialog();
        super.onPause();
        Logger.log("EmptyHomeFragment", "onPause--->");
    }
}
