/*
 * Downloads a file from a URL into a fixed folder under the base storage path and then hands it to
 * another app, either through a share chooser or a view intent. Both download methods build the
 * target path from the title and type. They give up silently if the path resolves outside that
 * folder. The HttpRequest download runs on the io scheduler and results arrive on the main thread,
 * with a progress dialog shown when the activity is a BaseActivity. When the download reports
 * LOAD_STATE 1 and the file exists, startShare or startView builds the intent, using a
 * FileProvider content URI on API 24 and above and a plain file URI below that.
 */
package app.storage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import app.config2.HttpRequest;
import app.util.DateTimeUtil;
import app.util.FileNameUtils;
import app.util.Logger;
import app.util.PathUtils;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import com.caldanor.icity.base.BaseActivity;
import com.caldanor.icity.base.R;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 针对文件管理的帮助类
 */
public class FileHelper {
    /**
     * The one shared instance, created lazily by getInstance and never reset here.
     */
    public static FileHelper instance;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads that both saw null from each creating
     * one.
     */
    public static FileHelper getInstance() {
        if (instance == null) {
            synchronized (FileHelper.class) {
                if (instance == null) {
                    instance = new FileHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 下载并且分享文件
     *
     * @param title    标题
     */
    public void downloadAndShare(String url, Activity activity, String type, String title) {
        // The url argument is not requested as given: its bytes from FileNameUtils.decode, turned
        // into a String with the platform default charset, become the request URL.
        byte[] decoder = FileNameUtils.decode(url);
        String s_url = new String(decoder);
        // The timestamp suffix separates repeated shares of one title, e.g. title "report" and
        // type "pdf" give report-<timestamp>.pdf in the folder, so two shares only collide if
        // their timestamps match.
        final String path = PathUtils.getBasePath() + "iCity"
                + File.separator + title + "-" + DateTimeUtil.getCurrentTimestamp() + "." + type;
        // A title containing separators or ".." can resolve outside the folder; the canonical
        // check then returns before any request is made or dialog shown.
        if (!isInsideFolder(PathUtils.getBasePath() + "iCity", path)) {
            return;
        }
        // A GET download written to path, with one retry; the observable emits JSONObject results
        // whose LOAD_STATE field the subscriber reads.
        Observable<JSONObject> observable = new HttpRequest.Builder().url(s_url)
                .get()
                .savePath(path)
                .download()
                .retryCount(1)
                .observe();
        // Only BaseActivity offers the progress dialog; any other activity downloads without one.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        }

        // The request is subscribed on the io scheduler and results are delivered on the main
        // thread, which the dialog calls and startActivity below need.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // optInt gives 0 when LOAD_STATE is missing, so only an emission with
                        // state 1 hides the dialog and moves on to sharing.
                        int state = jsonObject.optInt("LOAD_STATE");
                        if (state == 1) {
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideProgressDialog();
                            }
                            File file = new File(path);
                            // The file is checked on disk before sharing; if it is absent nothing
                            // further happens.
                            if (file.exists()) {
                                //此处开启分享的界面
                                startShare(activity, file);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the dialog is hidden and nothing is shown to the user.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * 开启分享
     */
    public final void startShare(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);//分享类型为发送,可以发文本、图片
        intent.setType("*/*");//任意类型

        // 把文件转换成URI对象,这个uri真实存在于手机中，uri对象这个作用是用来访问手机中的文件，所以也可以用来向外分享文件
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, "cn.incredit.zsyx.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent destIntent = Intent.createChooser(intent, "分享");
        // 使用系统默认分享窗口分享
        ComponentName componentName = destIntent.resolveActivity(activity.getPackageManager());
        // resolveActivity returns null when nothing can handle the chooser, and the share is then
        // dropped without a message.
        if (componentName != null) {
            activity.startActivity(destIntent);
        }
    }

    /**
     * 下载并且查看文件
     */
    public void downloadAndView(String url, Activity activity, String type, String title,@Nullable String token) {
        // Unlike the share path there is no timestamp, so viewing the same title and type again
        // downloads to the same file.
        final String path = PathUtils.getBasePath() + "iCity"
                + File.separator + title + "." + type;
        if (!isInsideFolder(PathUtils.getBasePath() + "iCity", path)) {
            return;
        }
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.customHeader(true);
        // TextUtils.isEmpty treats null and "" alike, so the token header is added only for a
        // non-empty token.
        if (!TextUtils.isEmpty(token)){
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("token", token);
            builder.headers(arrayMap);
        }
        // The url is used as passed, without the decode step that downloadAndShare applies.
        final Observable<JSONObject> observable = builder.url(
                url).get()
                .savePath(path)
                .download()
                .retryCount(1)
                .observe();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        int state = jsonObject.optInt("LOAD_STATE");
                        if (state == 1) {
                            if (activity instanceof BaseActivity) {
                                ((BaseActivity) activity).hideProgressDialog();
                            }
                            File file = new File(path);
                            if (file.exists()) {
                                // The requested type is forwarded so startView can pick a MIME
                                // type for the viewer.
                                startView(activity, file, type);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Canonical paths remove ".." segments and resolve links before comparing. Requiring the base
     * plus a separator as prefix rejects the folder itself and same-prefix siblings. E.g. base
     * /x/iCity with title "../a" and type "pdf" gives /x/a.pdf, which fails. Any IOException
     * counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 开启文件查看
     */
    public final void startView(Activity activity, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // Same URI rule and authority as startShare, so both paths need the same provider
            // entry.
            uri = FileProvider.getUriForFile(activity, "cn.incredit.zsyx.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // 添加分类
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 添加标志位
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The MIME type is chosen by substring tests in this order, e.g. type "pdf" gives
        // application/pdf, while "png" matches none and the URI is set with no type.
        if (type.contains("docx") || type.contains("doc")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (type.contains("xlsx")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (type.contains("pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (type.contains("txt") || type.contains("text")) {
            intent.setDataAndType(uri, "text/plain");
        } else {
            // 设置Intent 数据（数据和类型描述）
            intent.setData(uri);
        }
        try {
            // If no app handles the typed intent, a second intent with only the URI and the same
            // flags is started.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                // 没有找到能打开该类型的应用，不带类型再打开
                Intent intentFail = new Intent(Intent.ACTION_VIEW);
                intentFail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intentFail.setData(uri);
                activity.startActivity(intentFail);
            }
        } catch (Exception e) {
            // 出错时不带类型再尝试打开
            Intent intentThird = new Intent();
            intentThird.setAction(Intent.ACTION_VIEW);
            intentThird.setData(uri);
            intentThird.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intentThird);
            } catch (ActivityNotFoundException e1) {
                StringBuilder builder = new StringBuilder();
                builder.append("Activity was not found for intent, ")
                        .append(intentThird.toString());
                Logger.error("FileHelper", builder.toString(), e1);
                ToastUtils.getInstance().showTextMessage(activity, ResourceUtil.getStringById(activity, R.string.base_no_install));
            }
        }
    }
}
