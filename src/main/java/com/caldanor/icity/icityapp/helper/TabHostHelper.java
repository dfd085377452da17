/*
 * Drives a four-tab bottom bar. It binds the tab views, creates one fragment per tab through
 * TheRouter paths, and swaps the visible fragment in R.id.shell_container. createDefaultFragments
 * must run first: it fills the fragment map, attaches the click listener and caches the icon and
 * text views, then selects the home tab. A tab click, or a direct call to setTabSelect, notifies
 * the listener, clears the old tab's selected text and icon, shows the new fragment through
 * setFragmentShow, which updates selectId, and then draws the new tab's icon and status-bar style.
 * Fragments are added once and afterwards only shown or hidden, which mSelected tracks.
 */
package com.caldanor.icity.icityapp.helper;

import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.Logger;

import com.gyf.immersionbar.ImmersionBar;
import com.caldanor.icity.ib.ref.BaseObjectParameterBean;
import com.caldanor.icity.ib.ref.RouterClassUtil;
import com.caldanor.icity.icityapp.R;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@Keep
public class TabHostHelper {
    public interface OnTabSelectedListener{
        public void onTabSelected(int index);
    }

    public static final int TAB_HOME = 0;
    public static final int TAB_MONITORING = 1;
    public static final int TAB_SQUARE = 2;
    public static final int TAB_USER = 3;
    public static final String TAG = "TabHostHelper";

    private final LinearLayout tabHost;
    private final FragmentActivity activity;
    /**
     * Called on every setTabSelect, even when the tab is already selected.
     */
    private OnTabSelectedListener listener;
    /**当前选中*/
    private int selectId = -1;
    /**是否加载过*/
    private HashSet<Integer> mSelected = new HashSet<>();
    /**陈列Fragment*/
    private ArrayMap<Integer,Fragment> mFragments = new ArrayMap<>();
    /***加载的id*/
    private ArrayList<Integer> mFragmentIds = new ArrayList<>();
    /**
     * Gates only clicks from the tab bar; direct calls to setTabSelect ignore it.
     */
    private boolean canSelected = true;

    View.OnClickListener noDoubleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canSelected) return;
            // Maps each tab view id to its TAB_ index; clicks on other views are ignored.
            switch (v.getId()){
                case R.id.home_tab:
                    setTabSelect(TAB_HOME);
                    break;
                case R.id.monitoring_tab:
                    setTabSelect(TAB_MONITORING);
                    break;
                case R.id.square_tab:
                    setTabSelect(TAB_SQUARE);
                    break;
                case R.id.mine_tab:
                    setTabSelect(TAB_USER);
                    break;
            }
        }
    };

    public TabHostHelper(FragmentActivity activity, LinearLayout tabHostRootView) {
        this.activity = activity;
        // A null root fails at once, because every later view lookup goes through tabHost.
        if (tabHostRootView==null) throw new RuntimeException("tabs should not null...");
        this.tabHost = tabHostRootView;
    }

    /**
     * The parameter selectId, not the field, picks the icon prefix and is then reused to hold the
     * drawable resource id. The user tab gets light status-bar text and the other three get dark
     * text. Each prefix needs drawables named prefix+"select" and prefix+"default", because
     * getIdentifier gives 0 for a missing name and getDrawable(0) throws.
     */
    private void dealTabAnimation(int selectId,boolean isSelect,ImageView imageView) {
        String iconPrefix="";
        switch (selectId){
            case TAB_HOME:
                iconPrefix="shell_home_tab_";
                ImmersionBar.with(activity).statusBarDarkFont(true).init();
                break;
            case TAB_MONITORING:
                iconPrefix="shell_monitoring_tab_";
                ImmersionBar.with(activity).statusBarDarkFont(true).init();
                break;
            case TAB_SQUARE:
                iconPrefix="shell_square_tab_";
                ImmersionBar.with(activity).statusBarDarkFont(true).init();
                break;
            case TAB_USER:
                iconPrefix="shell_user_tab_";
                ImmersionBar.with(activity).statusBarDarkFont(false).init();
                break;
        }
        if (isSelect) {
            selectId = activity.getResources().getIdentifier(iconPrefix + "select", "drawable", activity.getPackageName());
            imageView.setImageDrawable(activity.getResources().getDrawable(selectId));
        } else {
            selectId = activity.getResources().getIdentifier(iconPrefix + "default", "drawable", activity.getPackageName());
            imageView.setImageDrawable(activity.getResources().getDrawable(selectId));
        }
    }

    /**
     * 创建默认的Fragment
     */
    public void createDefaultFragments() {
        // The maps are reset so repeated calls rebuild the fragments from scratch. mSelected is
        // not reset.
        mFragments.clear();
        mFragmentIds.clear();
        //首页
        Fragment homeFragment = TheRouter.build("/home/HomeFragment").createFragment();
        // A route that yields no fragment is skipped, so that tab has no content and selecting it
        // only hides the previous fragment.
        if (homeFragment!=null) {
            mFragments.put(TAB_HOME, homeFragment);
            mFragmentIds.add(TAB_HOME);
        }

        //监管
        Fragment monitoringFragment = TheRouter.build("/monitoring/MonitoringFragment").createFragment();
        if (monitoringFragment!=null){
            mFragments.put(TAB_MONITORING,monitoringFragment);
            mFragmentIds.add(TAB_MONITORING);
        }

        //社区
        Fragment squareFragment = TheRouter.build("/square/SquareFragment").createFragment();
        if (squareFragment!=null){
            mFragments.put(TAB_SQUARE,squareFragment);
            mFragmentIds.add(TAB_SQUARE);
        }

        //我的
        Fragment mineFragment = TheRouter.build("/mine/MineFragment").createFragment();
        if (mineFragment!=null) {
            mFragments.put(TAB_USER, mineFragment);
            mFragmentIds.add(TAB_USER);
        }

        tabHost.findViewById(R.id.home_tab).setOnClickListener(noDoubleClickListener);
        tabHost.findViewById(R.id.monitoring_tab).setOnClickListener(noDoubleClickListener);
        tabHost.findViewById(R.id.square_tab).setOnClickListener(noDoubleClickListener);
        tabHost.findViewById(R.id.mine_tab).setOnClickListener(noDoubleClickListener);

        mHomeIv = (ImageView) tabHost.findViewById(R.id.image_home);
        mMonitoringIv = (ImageView) tabHost.findViewById(R.id.image_monitoring);
        mSquareIv = (ImageView) tabHost.findViewById(R.id.image_square);
        mMineIv = (ImageView) tabHost.findViewById(R.id.image_mine);

        mHomeTv = tabHost.findViewById(R.id.tv_home);
        mMonitoringTv = tabHost.findViewById(R.id.tv_monitoring);
        mSquareTv = tabHost.findViewById(R.id.tv_square);
        mMineTv = tabHost.findViewById(R.id.tv_mine);

        // Runs last because setTabSelect needs the cached text and icon views set just above.
        setTabSelect(TAB_HOME);
    }

    /**
     * Loads the floating-button presenter class by name. It registers the class under
     * "isFloatingViewShow" and then calls that module method with the single String argument
     * country. If the class is not on the classpath, the failure is only logged.
     */
    @Deprecated
    public void isFloatingViewShow(String country){
        try {
            RouterClassUtil.getInstance().routerV("isFloatingViewShow", Class.forName("com.caldanor.icity.hover.presenter.FloatingBtnPresenter"));
                List<BaseObjectParameterBean> list = new ArrayList<>();
                list.add(new BaseObjectParameterBean(String.class, country));
                RouterClassUtil.getInstance().callMethodInModule("isFloatingViewShow", "com.caldanor.icity.hover.presenter.FloatingBtnPresenter", "isFloatingViewShow", list);
        } catch (ClassNotFoundException e) {
            Logger.log(TAG, "con't find FloatBtnMainApi module");
        }
    }

    public void setCanSelected(boolean select){
        canSelected = select;
    }

    public void setFragmentShow(int index){
        if (index<0) throw new RuntimeException("index should not < 0");
        Fragment preFragment = null;
        Fragment needShowFragment;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Showing the tab that is already current does nothing.
        if (selectId==index) return;
        if (selectId!=-1) preFragment = mFragments.get(selectId);
        needShowFragment = mFragments.get(index);
        Logger.log(TAG,"selectId=" + selectId + ",preFragment=" + preFragment + ",pos=" + index+",needShowFragment="+needShowFragment);
        // The first time a tab is shown its fragment is added to the container; later it is only
        // shown. Example: switching from home (0) to monitoring (1) for the first time adds
        // monitoring, hides home, sets selectId to 1 and leaves mSelected as {0, 1}.
        if (needShowFragment != null && !mSelected.contains(index)) {
            transaction.add(R.id.shell_container, needShowFragment);
        }
        else if (needShowFragment != null)
            transaction.show(needShowFragment);
        if (preFragment!=null) {
            transaction.hide(preFragment);
        }
        // Allows state loss so that a switch while the activity is saving state does not throw.
        transaction.commitAllowingStateLoss();
        selectId = index;
        if (!mSelected.contains(selectId)){
            //第一次选中
            mSelected.add(selectId);
        }
    }

    public void setOnItemClickListener(OnTabSelectedListener l){
        listener = l;
    }

    private TextView mHomeTv;
    private ImageView mHomeIv;
    private TextView mMonitoringTv;
    private ImageView mMonitoringIv;
    private TextView mSquareTv;
    private ImageView mSquareIv;
    private TextView mMineTv;
    private ImageView mMineIv;

    /**
     * Notifies the listener, then returns early if the tab is unchanged. Otherwise it deselects
     * the old tab, which does nothing while selectId is -1, and selects the new one. The
     * status-bar style of the new tab wins because it is applied last.
     */
    public void setTabSelect(int selectedIndex){
        if (listener!=null) {
            listener.onTabSelected(selectedIndex);
        }
        if (selectId==selectedIndex) return;
         // selectId still holds the previous tab here, so these cases reset its text and draw its
         // "default" icon.
         switch (selectId){
            case TAB_HOME:
                mHomeTv.setSelected(false);
                dealTabAnimation(selectId,false,mHomeIv);
                break;
            case TAB_MONITORING:
                mMonitoringTv.setSelected(false);
                dealTabAnimation(selectId,false,mMonitoringIv);
                break;
            case TAB_SQUARE:
                mSquareTv.setSelected(false);
                dealTabAnimation(selectId,false,mSquareIv);
                break;
            case TAB_USER:
                mMineTv.setSelected(false);
                dealTabAnimation(selectId,false,mMineIv);
                break;
        }

        switch (selectedIndex){
            case TAB_HOME:
                mHomeTv.setSelected(true);
                // setFragmentShow must run before dealTabAnimation, because it sets selectId to
                // selectedIndex and the icon lookup below reads selectId for the "select"
                // drawable.
                setFragmentShow(selectedIndex);
                dealTabAnimation(selectId,true,mHomeIv);
                break;
            case TAB_MONITORING:
                mMonitoringTv.setSelected(true);
                setFragmentShow(selectedIndex);
                dealTabAnimation(selectId,true,mMonitoringIv);
                break;
            case TAB_SQUARE:
                mSquareTv.setSelected(true);
                setFragmentShow(selectedIndex);
                dealTabAnimation(selectId,true,mSquareIv);
                break;
            case TAB_USER:
                mMineTv.setSelected(true);
                setFragmentShow(selectedIndex);
                dealTabAnimation(selectId,true,mMineIv);
                break;
        }
    }
}
