package app.router;

import com.therouter.TheRouter;

/**
 * Finds a module's service through TheRouter's service providers; null when no module provides
 * one.
 */
public class ServiceLocator {

    public static <T> T get(Class<T> type) {
        return TheRouter.get(type);
    }
}
