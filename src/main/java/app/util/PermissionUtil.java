/*
 * Wraps Android runtime permission checks and requests, and shows the user explanations for them.
 * Activity requests go through requestPermissions, which keeps only the permissions not yet
 * granted, shows a popup at the top of the screen that describes the first of them, and then asks
 * the system. The grant array later passed to the caller's result callback can be checked with
 * checkGrantedResults, isFirstGranted or allGranted. The popup and its two TextViews live in
 * static fields shared by showPermissionPopup and showPermissionDescription, so the views must be
 * created before descriptions are set. requestSinglePermission shows a dialog linking to the app's
 * settings instead when the system says a rationale should be shown.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.tab.CustomPopupWindow;

import com.caldanor.icity.base.R;
import com.caldanor.icity.base.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 权限申请相关控制
 */
public class PermissionUtil {

    // 电话权限
    public static final String PERMISSION_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    // 位置权限
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    // 存储权限
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    // 存储权限，相机权限
    public static final String[] STORAGE_CAMERA_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    // 相机权限
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;

    /**
     * Rebuilt on every showPermissionPopup call from the current top activity's layout;
     * showPermissionDescription writes into the two TextViews.
     */
    public static CustomPopupWindow permissionPopup;
    public static TextView permissionTitleView, permissionDesView;


    /**
     * 检查权限回调
     *
     * @param context
     * @param grantResults
     */
    public static final boolean checkGrantedResults(Context context, int[] grantResults, String functionName) {
        // An empty array counts as a denial and is the only case that shows a toast; a non-empty
        // array with any denied entry returns false without a toast.
        if (grantResults.length == 0) {
            ToastUtils.getInstance().showToast(context, "您没有授权" + functionName + "权限，请在设置中打开授权");
            return false;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取权限集合中所有未授权的权限
     *
     * @param context
     * @param permissions 权限集合
     * @return
     */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        // Keeps the input order and any duplicates; an empty input gives an empty array.
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        return (String[]) deniedPermissions.toArray(new String[0]);
    }

    /**
     * 检查权限回调
     *
     * @param context
     * @param grantResults
     */
    public static final boolean isFirstGranted(Context context, int[] grantResults, String functionName) {
        // Only the first result decides: {GRANTED, DENIED} returns true, while an empty array or a
        // denied first entry shows the toast and returns false.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ToastUtils.getInstance().showToast(context, "您没有授权" + functionName + "权限，请在设置中打开授权");
        return false;
    }

    /**
     * 检查权限回调
     *
     * @param grantResults
     */
    public static boolean allGranted(int[] grantResults) {
        // Same verdict as checkGrantedResults but without a toast: an empty array is false, and
        // any denied entry makes the result false.
        boolean grant = true;
        if (grantResults.length != 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    grant = false;
                }
            }
        } else {
            grant = false;
        }
        return grant;
    }

    /**
     * 申请悬浮框权限
     *
     * @param activity
     */
    @Deprecated
    public static void requestOverlayPermission(Activity activity) {
        // Acts only on M and later when overlay drawing is not yet allowed; the outcome comes back
        // to the activity's onActivityResult with request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 10);
        }
    }

    /**
     * 多个权限申请
     *
     * @param activity
     * @param permissions
     * @return
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        // Returns true only when every permission is already granted, in which case no popup or
        // request is made; false means a system request has just been started.
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            // The popup describes only the first denied permission, even when several are
            // requested together.
            showPermissionPopup(deniedPermissions.get(0));
            String[] updateDeniedPermissions = new String[deniedPermissions.size()];
            for (int i = 0; i < deniedPermissions.size(); i++) {
                updateDeniedPermissions[i] = deniedPermissions.get(i);
            }
            ActivityCompat.requestPermissions(activity, updateDeniedPermissions, requestCode);
            return false;
        }
        return true;
    }


    /**
     * 请求单个权限
     *
     * @param activity
     * @param permission
     * @param requestCode
     * @return
     */
    public static boolean requestPermission(Activity activity, String permission, int
            requestCode) {
        return requestPermissions(activity, requestCode, permission);
    }

    /**
     * @param activity
     * @param permission
     * @param requestCode
     * @param functionName
     * @return
     */
    public static boolean requestSinglePermission(Activity activity, String permission,
                                                  int requestCode, String functionName) {

        int checkPermission = ContextCompat.checkSelfPermission(activity, permission);

        // Below M permissions are granted at install time, so the method returns true without
        // checking further.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        //判断权限是否曾被拒绝，如果拒绝过则提示需要开通权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // When the system says a rationale should be shown, the method opens the settings
            // dialog and makes no new request; otherwise it asks the system directly. Both paths
            // return false.
            showPermissionDialog(activity, functionName);
            return false;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return false;
        }

    }

    /**
     * 多个权限申请
     *
     * @param fragment
     * @param permissions
     * @param perCode
     * @return
     */
    public static boolean requestFragmentPermissions(Fragment fragment, int perCode, String... permissions) {
        // Checks permissions against the fragment's activity but sends the request through the
        // fragment, so the result arrives in the fragment's callback. No popup is shown.
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.size() > 0) {
            // Below M the method returns true even if some permissions are reported as denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(
                        (String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]),
                        perCode);
                return false;
            }
        }
        return true;
    }

    /**
     * True when either the GPS or the network location provider is enabled.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGps || isNetwork;
    }


    /**
     * 判断是否已经获取权限
     *
     * @param activity
     * @param permission 权限字符串
     * @return
     */
    public static boolean hasPermission(Activity activity, String permission) {
        // 例如activity向获取位置权限，permission = Manifest.permission.ACCESS_FINE_LOCATION
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Deprecated
    public static final void sendSettingsBroadcast(Context context) {
        // Sends an explicit broadcast to the Settings widget provider through a PendingIntent sent
        // at once; any exception is printed and swallowed.
        final Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches only the first entry of LOCATION_PERMISSIONS and STORAGE_PERMISSIONS. For example,
     * ACCESS_FINE_LOCATION matches no branch and the views keep the layout's own text. This must
     * run after showPermissionPopup has assigned the TextView fields.
     */
    public static void showPermissionDescription(String permission) {
        if (TextUtils.equals(permission, PermissionUtil.PERMISSION_PHONE_STATE)) {
            permissionTitleView.setText("手机/电话权限使用说明");
            permissionDesView.setText("用于识别设备，进行信息推送、安全保证和一键登录功能");
        } else if (TextUtils.equals(permission, PermissionUtil.LOCATION_PERMISSIONS[0])) {
            permissionTitleView.setText("定位权限使用说明");
            permissionDesView.setText("提供精准城市服务");
        } else if (TextUtils.equals(permission, PermissionUtil.STORAGE_PERMISSIONS[0])) {
            permissionTitleView.setText("读取SD卡中的内容（读取存储空间/照片权限）");
            permissionDesView.setText("用于App写入/下载/读取图片、文件信息");
        } else if (TextUtils.equals(permission, PermissionUtil.PERMISSION_CAMERA)) {
            permissionTitleView.setText("相机权限使用说明");
            permissionDesView.setText("用于识别人脸，扫一扫以及拍照功能");
        }
    }

    public static void showPermissionPopup(String permission) {
        // The field is cleared before a new popup is built, so it never keeps a popup from an
        // earlier call.
        permissionPopup = null;
        // Inflates the layout from whatever activity BaseApplication reports as top, and both the
        // popup and its anchor come from that same activity.
        @SuppressLint("InflateParams") View permissionView = BaseApplication.getTopActivity().getLayoutInflater().inflate(R.layout.layout_permission_item, null);
        permissionTitleView = (TextView) permissionView.findViewById(R.id.tv_permission_phone);
        permissionDesView = (TextView) permissionView.findViewById(R.id.tv_permission_des);
        showPermissionDescription(permission);
        // A full-width popup of wrap-content height pinned to the top of the decor view with no
        // dimming, so the screen underneath stays visible while the system permission prompt
        // appears.
        permissionPopup = new CustomPopupWindow.Builder(BaseApplication.getTopActivity())
                .setView(permissionView).setFocusable(true)
                .setBackgroundDim(false).setOutsideTouchable(true)
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(BaseApplication.getTopActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; its single button opens this
     * app's details page in Settings, started as a new task.
     */
    public static void showPermissionDialog(final Activity activity, String functionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("友情提示");
        builder.setMessage("您没有授权" + functionName + "权限，请在设置中打开授权");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(localIntent);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
}
