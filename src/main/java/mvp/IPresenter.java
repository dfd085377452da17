package mvp;

/**
 * A presenter of the MVP pattern: start when its screen is ready, detachView when the screen goes,
 * release when it lets go of what it holds.
 * Presenters with nothing to do at either point need not implement them.
 */
public interface IPresenter<V> {

    default void start() {
    }

    default void detachView() {
    }

    default void release() {
    }
}
