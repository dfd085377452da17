package contract;

import com.caldanor.comp_update.AppVersionBean;
import com.caldanor.user.mine.model.TenantBean;

/**
 * Contract of the mine tab (logout, version check) and of the user info screen (tenant).
 */
public interface MineContract {

    interface View {
        /**
         * newFlag: a newer online version exists; canInstall: its package is fully downloaded;
         * appVersionBean: that version (null when there is none).
         */
        void showUpdateDialog(boolean newFlag, boolean canInstall, AppVersionBean appVersionBean);

        /** Result of the logout request: pass when the server ended the session, else its message. */
        void onLoginCheckResult(boolean pass, String msg);
    }

    interface UseInfoView {
        /** Result of the tenant request: the tenant of the logged-in user, or the failure message. */
        void showTenant(Boolean isSuccess, String message, TenantBean userInfo);
    }

    interface Presenter {
        void logout();

        void checkVersion();
    }
}
