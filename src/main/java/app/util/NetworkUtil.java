/*
 * Reports the device's connectivity through static queries against the system ConnectivityManager
 * and WifiManager, and looks up the SIM operator through SimTypeUtils and SimOperatorUtils.
 * getNetworkType returns one of the string constants declared below: it first requires an
 * available active network, then checks Wi-Fi, mobile and Ethernet in that order, so the first
 * transport found connected or connecting decides the answer. The boolean checks each query the
 * system on their own and share no state. The operator methods need READ_PHONE_STATE and
 * initialise the SimTypeUtils singleton with the context before asking SimOperatorUtils for the
 * operator code.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.caldanor.icity.base.util.SimOperatorUtils;
import com.caldanor.icity.base.util.SimTypeUtils;

/**
 * @desc 网络工具类
 */
public class NetworkUtil {
    /**
     * Values returned by getNetworkType; each _LABEL constant holds the same text as the constant
     * it is paired with.
     */
    public static final String NET_WIFI = "WIFI";
    public static final String NET_WIFI_LABEL = "WIFI";
    public static final String NET_2G = "2G";
    public static final String NET_3G = "3G";
    public static final String NET_4G = "4G";
    public static final String NET_MOBILE = "mobile";
    public static final String NET_MOBILE_LABEL = "mobile";
    public static final String NET_NONE = "none";

    /**
     * Returns an empty string when context is null; otherwise returns whatever the current
     * connection info reports as BSSID, read through the application context's WifiManager.
     */
    public static String getWifiBssid(Context context) {
        String bssid = "";
        if (context != null) {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            bssid = wifiInfo.getBSSID();
        }
        return bssid;
    }

    /**
     * Classifies the current connection as WIFI, 2G, 3G, 4G, mobile or none, checking the
     * transports in a fixed order so that Wi-Fi wins over mobile and mobile wins over Ethernet.
     */
    public static String getNetworkType(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NET_NONE;
        }
        NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();

        // Without an available active network the result is none, even if a per-transport entry
        // below would report CONNECTING.
        if (netWorkInfo == null || !netWorkInfo.isAvailable()) {
            return NET_NONE;
        }

        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
            NetworkInfo.State state = networkInfo.getState();
            if (state != null) {
                // CONNECTING counts the same as CONNECTED, so a Wi-Fi link that is still being set
                // up already yields WIFI.
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return NET_WIFI;
                }
            }
        }
        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
            // The subtype name comes from the TYPE_MOBILE entry, while the switch below reads the
            // numeric subtype from the active network entry fetched earlier.
            String subName = networkInfo.getSubtypeName();
            NetworkInfo.State state = networkInfo.getState();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    // Maps the numeric radio subtype to a generation; for example an active
                    // subtype of NETWORK_TYPE_LTE returns 4G and NETWORK_TYPE_UMTS returns 3G.
                    switch (netWorkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        // GPRS, EDGE and CDMA have no statement of their own and fall through to
                        // the IDEN and 1xRTT cases, so all five return 2G.
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            //2G
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            return NET_2G;

                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            return NET_3G;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return NET_4G;

                        default:
                            // Unlisted subtypes are decided by name, compared case-insensitively:
                            // for example "wcdma" returns 3G, and any other name returns mobile.
                            if (subName.equalsIgnoreCase("TD-SCDMA") || subName.equalsIgnoreCase("WCDMA") || subName.equalsIgnoreCase("CDMA2000")) {
                                return NET_3G;
                            } else {
                                return NET_MOBILE;
                            }
                    }
                }
            }
        }

        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo != null) {
            NetworkInfo.State state = networkInfo.getState();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    // A connected or connecting Ethernet link is reported as NET_MOBILE, because
                    // the class has no constant of its own for Ethernet.
                    return NET_MOBILE;
                }
            }
        }

        return NET_NONE;
    }


    /**
     * Returns a fixed not-found text when READ_PHONE_STATE is missing or when the operator code is
     * anything other than 1, 2 or 3; those three codes map to fixed operator labels.
     */
    public static String getSimOperator(Context context){
        String simInfo = "没有获取到sim卡信息";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            SimTypeUtils util = SimTypeUtils.getInstance();
            // The SimTypeUtils singleton is initialised with this context before SimOperatorUtils
            // is queried.
            util.init(context);
            int simType = SimOperatorUtils.getOperatorType(context);
            if (simType == 1) {
                simInfo = "CMCC-中国移动";
            } else if (simType == 2) {
                simInfo = "CUCC-中国联通";
            } else if (simType == 3) {
                simInfo = "CTCC-中国电信";
            }
        }

        return simInfo;
    }

    /**
     * 得到当前网络使用的运营商
     */
    public static int getSimOperatorType(Context context) {
        // Returns -1 without READ_PHONE_STATE; otherwise returns the raw operator code, the same
        // code getSimOperator turns into text.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        SimTypeUtils util = SimTypeUtils.getInstance();
        util.init(context);
        return SimOperatorUtils.getOperatorType(context);
    }

    /**
     * 获取当前网络SSID
     */
    public static String getWifiSsid(Context context) {
        // Like getWifiBssid: returns an empty string for a null context, otherwise the SSID from
        // the current connection info.
        String ssid = "";
        if (context != null) {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            ssid = wifiInfo.getSSID();
        }
        return ssid;
    }

    /**
     * True only when the active network's type is TYPE_MOBILE; the connection state is not
     * checked.
     */
    public static boolean isMobileNetwork(Context context) {
        boolean isMobileNetWork = false;
        ConnectivityManager connect = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connect != null) {
            networkInfo = connect.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            isMobileNetWork = true;
        }
        return isMobileNetWork;
    }

    /**
     * True when the active network is connected or still connecting; a null ConnectivityManager or
     * no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = false;
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        if (connect != null) {
            info = connect.getActiveNetworkInfo();
        }
        if (info != null && info.isConnectedOrConnecting()) {
            isNetworkConnected = true;
        }
        return isNetworkConnected;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isAnyNetworkConnected(Context context) {
        // Scans every network entry, not just the active one, and returns true on the first entry
        // that is CONNECTED; unlike isNetworkConnected, CONNECTING does not count. Each entry
        // visited up to that point has its state and type name logged.
        boolean isNetworkConnected = false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            return false;
        }
        NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
        if (mNetworkInfo != null) {
            for (int i = 0; i < mNetworkInfo.length; i++) {
                Logger.log("NetStateUtil", i + "===状态===" + mNetworkInfo[i].getState());
                Logger.log("NetStateUtil", i + "===类型===" + mNetworkInfo[i].getTypeName());
                // 判断当前网络状态是否为连接状态
                if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    isNetworkConnected = true;
                    break;
                }
            }
        }
        return isNetworkConnected;
    }

    /**
     * True only when the active network's type is TYPE_WIFI; the connection state is not checked.
     */
    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        ConnectivityManager connect = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connect != null) {
            networkInfo = connect.getActiveNetworkInfo();
        }
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            isWifiConnected = true;
        }
        return isWifiConnected;
    }

    /**
     * An instance method, unlike the rest of the class, so it needs a NetworkUtil object. It
     * reports whether the mobile entry is available, whether or not mobile is the active network.
     */
    public boolean isMobileAvailable(Context context) {
        boolean isMobileNetWork = false;
        if (context != null) {
            ConnectivityManager connect = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connect != null) {
                networkInfo = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            }
            if (networkInfo != null) {
                isMobileNetWork = networkInfo.isAvailable();
            }
        }
        return isMobileNetWork;
    }
}
