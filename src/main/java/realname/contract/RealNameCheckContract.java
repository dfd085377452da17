package realname.contract;

/**
 * Contract of the real-name check used by the OAuth pages (OauthActivity, AutonymActivity): the
 * presenter loads the user's checked identity (masked) and records an app authorisation.
 */
public interface RealNameCheckContract {

    interface View {
        /** The checked identity: the real name and the masked id-card number. */
        void setTm(String realName, String maskedIdCard);

        /** Called when the identity was handed in (upload done). */
        void onUpLoad();
    }

    interface Presenter {
        void onStart();

        /** Loads the logged-in user's checked identity and passes it to View.setTm. */
        void loadCheckInfo();

        void onViewDetached();

        /** Records that the user authorised the app (appId = its gotoUrl with the city code). */
        void addAuthRecord(String appId);
    }
}
