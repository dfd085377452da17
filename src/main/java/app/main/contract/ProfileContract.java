/*
 * Declares a profile view and presenter that reference each other through the mvp type parameters;
 * both presenter methods take the same cust, phone and validate strings.
 */
package app.main.contract;

public interface ProfileContract {

    interface ProfileView extends mvp.IView<ProfilePresenter> {

        void showProfileResult(boolean isBind, String responseCode);

        void showProfileLoading();

        void hideProfileLoading();

        void showProfileState(boolean load, String append);
    }

    interface ProfilePresenter extends mvp.IPresenter<ProfileView> {

        void updateProfile(String cust, String phone, String validate);

        void saveProfile(String cust, String phone, String validate);
    }

}
