package app.mvp;

/**
 * A screen driven by a presenter P.
 */
public interface BaseView<P> {
}
