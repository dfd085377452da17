package app.mvp;

/**
 * A presenter of a screen V: told when the screen starts and when it lets go of the presenter.
 */
public interface BasePresenter<V> {

    void onStart();

    void onViewDetached();
}
