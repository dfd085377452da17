package com.caldanor.icity.square.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.square.R;

/**
 * The square as a screen of its own (route /square/SquareActivity, opened by the "more" cells of
 * the home page). It hosts a SquareFragment, whose back button finishes this screen.
 */
public class SquareActivity extends BaseActivity {

    @Override
    public String getTitleName() {
        return getString(R.string.sq_tab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sq_activity_new_square);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_frame, SquareFragment.newInstance())
                    .commit();
        }
    }

    /**
     * A screen opened from here may report a changed collection (extra isCollectionStateChanged);
     * the square then loads again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_frame);
        if (fragment instanceof SquareFragment) {
            ((SquareFragment) fragment).onCollectionResult(data);
        }
    }
}
