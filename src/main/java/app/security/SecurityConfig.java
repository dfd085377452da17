package app.security;

import app.prefs.SharedPrefsHelper;
import app.util.JsonUtils;

import com.caldanor.icity.ib.fingerprint.FingerprintUserBean;

/**
 * How strictly apps marked with a security level are guarded: 0 not at all, 1 password only,
 * 2 password and fingerprint. intOpen is the user's fingerprint setting (FingerprintUserBean),
 * kept under KEY_FINGERPRINT_USER in the store that holds the logged-in user.
 */
public class SecurityConfig {

    private static final SecurityConfig instance = new SecurityConfig();
    public int intOpen;

    public static SecurityConfig getInstance() {
        String setting = SharedPrefsHelper.getInstance().userStore.decodeString(FingerprintUserBean.KEY_FINGERPRINT_USER, "{}");
        instance.intOpen = JsonUtils.fromJson(setting, FingerprintUserBean.class).intOpen;
        return instance;
    }
}
