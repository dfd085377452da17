/*
 * Declares an empty view and presenter pair over the mvp base types.
 */
package app.main.contract;

public interface CommonContract {

    interface CommonView extends mvp.IView {
    }

    interface CommonPresenter extends mvp.IPresenter {
    }

}
