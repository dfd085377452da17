/*
 * Declares the splash screen's view and presenter pair. The view shows an ad image, reports
 * token-check results and exposes its Context. The presenter checks and refreshes tokens, checks
 * the ad configuration and loads or requests ad images.
 */
package splash;

import android.content.Context;

import mvp.IPresenter;
import mvp.IView;

import com.caldanor.icity.icityapp.modules.splash.model.AdImageBean;

/**
 * 启动页面
 */
public interface SplashContract {

    interface SplashView extends IView<SplashPresenter> {

        void showAdView(AdImageBean adImage, boolean hasCache);

        void onCheckTokenRes(boolean success, Throwable e);

        Context getContext();

        void checkCer();
    }

    interface SplashPresenter extends IPresenter<SplashView> {
        void checkToken();

        void refreshToken(boolean isCheck);

        void checkAdConfig(boolean isCheck);

        void loadAd();

        void requestAdImage(String fileName);

        void showAd(boolean hasCache);

        void checkCer();
    }
}
