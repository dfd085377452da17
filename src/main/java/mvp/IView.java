package mvp;

/**
 * A screen of the MVP pattern, driven by a presenter of type P.
 */
public interface IView<P> {
}
