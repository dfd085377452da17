package router;

/**
 * A registry of module objects (T) and classes (V) under string keys.
 */
public interface ClassRouter<T, V> {

    T invokT(String key);

    V invokV(String key);

    void routerT(String key, T value);

    void routerV(String key, V value);
}
