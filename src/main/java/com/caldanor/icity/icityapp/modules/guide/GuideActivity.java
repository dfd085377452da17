/*
 * First-run guide screen that shows the swipeable image pages from GuideVpAdapter with a circle
 * indicator. A tap on the last page opens the login screen and closes the guide. When the request
 * with REQUEST_POSITION is denied or cancelled, the "is_has_opened" preference decides where to go
 * next. On a first launch the flag is set to "1" and the city chooser opens; otherwise
 * MainActivity starts. In both cases the guide finishes.
 */
package com.caldanor.icity.icityapp.modules.guide;

import app.account.ClickHelper;
import app.prefs.SharedPrefsHelper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.view.circleindicator.CircleIndicator;
import com.caldanor.icity.icityapp.R;
import com.caldanor.icity.icityapp.modules.main.view.MainActivity;
import com.therouter.TheRouter;

public class GuideActivity extends BaseActivity implements GuideVpAdapter.GuideClickListener
{
    public ViewPager viewPager;
    public CircleIndicator indicator;
    public static final int REQUEST_POSITION = 101;
    @Override
    public String getTitleName() {
        return getString(R.string.shell_guide_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.shell_activity_guide);
        initView();
    }

    public final void initView()
    {
        indicator=findViewById(R.id.viewpager_banner_indicator);
        viewPager=findViewById(R.id.guide_viewpager);
        GuideVpAdapter guideVpAdapter=new GuideVpAdapter(this);
        guideVpAdapter.setOnClickListener(this);
        viewPager.setAdapter(guideVpAdapter);
        // The indicator is bound to the pager only after the adapter is set, so it sees the pages.
        indicator.setViewPager(viewPager, 3, 1);
        // Registering the indicator's observer keeps its dots in step with any change to the
        // adapter's data.
        guideVpAdapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    @Override
    public void onclick()
    {
        // Passes "comefrom" = "splash" to the login route, then finishes so the guide is not left
        // in the back stack.
        TheRouter.build("/login/LoginActivity").withString("comefrom", "splash").navigation();
        finish();
    }

    /**
     * 是否第一次进入
     */
    public final boolean isFirstLaunch() {
        // True unless the stored value is exactly "1"; a missing key reads as "0", so a fresh
        // install counts as a first launch.
        return !SharedPrefsHelper.getInstance().getStringOrDefault("is_has_opened", "0").equals("1");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_POSITION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (isFirstLaunch()){
                        // The flag is written before leaving, so the next run takes the
                        // MainActivity branch.
                        SharedPrefsHelper.getInstance().putString("is_has_opened","1");
                        ClickHelper.openCityChoose("GuideActivity");
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        finish();
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        finish();
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }
}
