/*
 * Runs the splash screen's startup work: it checks the client certificate, refreshes the login
 * token and loads the advert, reporting each result back to the view through checkCer,
 * onCheckTokenRes or showAdView. The certificate flow begins in checkCer, which sends the local
 * certificate to the server. When the server returns a download address, requestAdImage downloads
 * the new certificate to the same file and loads it into CacheManager. Every Rx subscription is
 * added to the shared disposables container so that detachView can cancel any request still
 * pending. Callbacks other than the certificate ones check view for null because detachView clears
 * it.
 */
package app.startup;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import io.reactivex.functions.Consumer;

import cache.CacheManager;

import com.caldanor.icity.base.app.BaseApplication;
import com.alibaba.fastjson.JSON;
import com.caldanor.icity.icityapp.modules.splash.model.AdImageBean;

import app.config2.HttpRequest;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import splash.SplashContract;

import app.prefs.SharedPrefsHelper;
import app.util.FileNameUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PathUtils;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class StartupPresenter implements SplashContract.SplashPresenter {

    public static final String TAG = "StartupPresenter";
    /**
     * Set by the constructor and cleared by detachView; the token and advert callbacks test it for
     * null before use.
     */
    public SplashContract.SplashView view ;
    /**
     * Holds every subscription this presenter starts; detachView disposes it and then sets the
     * field to null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public StartupPresenter(SplashContract.SplashView view) {
        this.view = view;
    }


    @Override
    public void requestAdImage(String url) {
        // This is the same path that checkCer reads, so a completed download replaces the
        // certificate sent on the next check.
        final String fileName = PathUtils.getRootPath()+"icity.cer";
        // Downloads on one thread over any existing file; the stream emits JSONObject progress
        // events, observed on the main thread.
        Disposable disposable = new HttpRequest.Builder()
                .url(url)
                .download()
                .savePath(fileName)
                .overwrite(true)
                .threadCount(1)
                .observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        Logger.log(TAG,"progress: "+jsonObject.optInt("VALUE"));
                        // Only an event with LOAD_STATE 1 is acted on as finished; other events
                        // are just logged with their VALUE.
                        if(jsonObject.optInt("LOAD_STATE")==1){
                            File file = new File(fileName);
                            Logger.log(TAG,"file.exists: "+file.exists());
                            // The certificate is loaded only if the file is really there, but the
                            // view is told to go on in both branches so the splash never waits on
                            // this.
                            if(file.exists()){
                                CacheManager.getInstance().loadCertificate(fileName);
                                view.checkCer();
                            }else {
                                view.checkCer();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log(TAG,"accept: "+"");
                        // A failed download still lets the splash continue, keeping whatever
                        // certificate was loaded before.
                        view.checkCer();
                    }

                });
        disposables.add(disposable);
    }

    @Override
    public void checkCer() {
        // With no network the check is skipped: a toast is shown and the view continues straight
        // away.
        if(NetworkUtil.isNetworkConnected(view.getContext())){
            final String fileName = PathUtils.getRootPath()+"icity.cer";
            final File file = new File(fileName);
            String fileValue;
            // A downloaded certificate takes priority over the one bundled in assets; if the asset
            // can't be read, an empty sign is sent.
            if(file.exists()){
                fileValue =FileNameUtils.readFile(file);
            }else {
                try {
                    fileValue = FileNameUtils.readStream(BaseApplication.getInstance().getAssets().open("icity.cer"));
                } catch (IOException e) {
                    e.printStackTrace();
                    fileValue = "";
                }
            }
            ArrayMap<String, String> params = new ArrayMap<>();
            //当前文件的令牌
            params.put("sign", fileValue);
            try {
                // Only the host part of this fixed address is sent; the catch supplies a literal
                // host instead.
                URL url = new URL("https://cloud.backend.example");
                String host = url.getHost();
                params.put("cpdHost", host);
            } catch (MalformedURLException e) {
                params.put("cpdHost", "new3.portal.example");
            }
            // The certificate query is posted with the token, signed, and with encryptType 1.
            HttpRequest.PostRequest request = new HttpRequest.PostRequest();
            request.url("https://s.portal.example/getCrt")
                    .post()
                    .params(params)
                    .withToken(true)
                    .signed(true)
                    .encryptType(1);
            Disposable disposable = request.observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response ->  {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.optString("code");
                        // On code "0000" a non-empty data field is the address of a new
                        // certificate to download; empty data means the current one stays, so the
                        // file on disk is loaded if present.
                        if(TextUtils.equals("0000", code)){
                            String data = jsonObject.optString("data");
                            if(!TextUtils.isEmpty(data)){
                                requestAdImage(data);
                            }else {
                                if(file.exists()){
                                    CacheManager.getInstance().loadCertificate(fileName);
                                }
                                view.checkCer();
                            }
                        }else {
                            view.checkCer();
                        }
                    },this::onCertError);
            disposables.add(disposable);


        }else {
            ToastUtils.getInstance().showTextMessage(view.getContext(),"当前网络不可用，请检查网络");
            view.checkCer();
        }
    }

    private void onCertError(Throwable th) throws Exception{
        view.checkCer();
    }

    @Override
    public void checkToken() {
        // Only calls getUserInfo; nothing is reported to the view here.
        BaseApplication.getUserInfo();
    }

    @Override
    public void refreshToken(boolean isCheck) {
        // Posts an empty JSON body with the token, unsigned; offline it reports failure at once
        // with no error.
        if(NetworkUtil.isNetworkConnected(view.getContext())) {
            HttpRequest.PostRequest request = new HttpRequest.PostRequest();
            request.url("https://cloud.backend.example/prod-api/auth/refresh")
                    .post()
                    .jsonBody(new JSONObject())
                    .withToken(true)
                    .signed(false)
                    .encryptType(1);
            Disposable disposable = request.observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.optString("code");
                        // Success here is the string "200", unlike the "0000" used by the
                        // certificate and advert calls.
                        if ("200".equals(code)){
                            if(view!=null) {
                                view.onCheckTokenRes(true,null);
                            }
                        }else {
                            if(view!=null) {
                                view.onCheckTokenRes(false,null);
                            }
                        }
                    },this::onTokenError);
            disposables.add(disposable);
        } else {
            if(view!=null) {
                view.onCheckTokenRes(false,null);
            }
        }
    }

    /**
     * A network or parsing failure is passed on with its throwable, so the view can tell it apart
     * from a refused refresh, which passes null.
     */
    private void onTokenError( Throwable th) throws Exception {
        if(view!=null) {
            view.onCheckTokenRes(false, th);
        }
    }

    /**
     * Refreshes the stored token (the answer goes to onCheckTokenRes) and asks for the advert.
     */
    @Override
    public void checkAdConfig(boolean isCheck) {
        // Both requests start at once and answer through separate callbacks, so their results may
        // arrive in either order.
        refreshToken(isCheck);
        showAd(false);
    }

    /**
     * When hasCache, shows the first advert the splash keeps (the list it writes under
     * icity_splash_ad_download, with fastjson) in the kept dark mode; else loads the current one.
     */
    @Override
    public void showAd(boolean hasCache) {
        if (hasCache) {
            String cached = SharedPrefsHelper.getInstance().getString(SharedPrefsHelper.SPLASH_AD_DOWNLOAD_KEY);
            // A missing or empty stored string yields no list, and then showAdView gets null with
            // the kept dark-mode flag.
            List<AdImageBean> ads = TextUtils.isEmpty(cached) ? null : JSON.parseArray(cached, AdImageBean.class);
            if (view != null) {
                view.showAdView(ads == null || ads.isEmpty() ? null : ads.get(0),
                        SharedPrefsHelper.getInstance().isDarkMode());
            }
        } else {
            loadAd();
        }
    }

    @Override
    public void loadAd() {
        // The request carries the user's city code; offline, or on any error, the view gets no
        // advert and false.
        if(NetworkUtil.isNetworkConnected(view.getContext())){
            HttpRequest.PostRequest request = new HttpRequest.PostRequest();
            ArrayMap<String,String> params = new ArrayMap<>();
            params.put("cityCode", BaseApplication.getUserInfo().getCityCode());
            request.url("https://app.backend.example/operation/advert/findAdvert.v.2.0")
                    .post()
                    .params(params)
                    .withToken(true);
            Disposable disposable = request.observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response ->  handleAdResponse(response),this::onAdError);
            disposables.add(disposable);
        }else {
            if(view!=null) {
                view.showAdView(null,false);
            }
        }
    }

    private void onAdError(Throwable th) throws Exception {
        if(view!=null) {
            view.showAdView(null,false);
        }
    }

    /**
     * For code "0000" only the first item of data is shown. The second argument is true only when
     * appBgColor is exactly "0": "0" gives true, while "1" or a missing value gives false.
     */
    private void handleAdResponse( String response) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        // Any other code is treated as no advert.
        switch (jsonObject.optString("code")){
            case "0000" :
                JSONArray data = jsonObject.optJSONArray("data");
                String appBgColor = jsonObject.optString("appBgColor");
                if(data!=null&&data.length()>0){
                    //获取第一个
                    JSONObject adObject = data.optJSONObject(0);
                    AdImageBean adImageBean = JsonUtils.fromJson(adObject.toString(), AdImageBean.class);
                    if(view!=null) {
                        view.showAdView(adImageBean,TextUtils.isEmpty(appBgColor) ?
                                false: TextUtils.equals(appBgColor,"0"));

                    }
                }else {
                    if(view!=null) {
                        view.showAdView(null,false);
                    }
                }
                break;
            default:
                if(view!=null) {
                    view.showAdView(null,false);
                }
                break;
        }
    }

    @Override
    public void detachView() {
        // Clearing view makes the null-checked callbacks skip the view, and disposing cancels
        // requests still pending.
        this.view = null;
        if(disposables!=null){
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Nothing is needed at start; the view calls the check methods itself.
     */
    @Override
    public void start() {

    }
}
