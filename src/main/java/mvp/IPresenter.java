package mvp;

/**
 * A presenter of the MVP pattern: start when its screen is ready, detachView when the screen goes.
 */
public interface IPresenter<V> {

    void start();

    void detachView();
}
