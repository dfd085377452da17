package router.init;

/**
 * Stands where the route initialiser calls maps whose class names were lost; their routes are
 * registered by the maps in package a, so this adds none.
 */
public class RouteStub {
    public static void addRoute() {
    }
}
