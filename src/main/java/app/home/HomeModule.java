package app.home;

/**
 * What the home module offers the main screen.
 */
public interface HomeModule {

    /** The home page's service: available while it handles Back itself. */
    interface HomeService {
        boolean isAvailable();
    }
}
