package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that simply wraps a single non-null object; nothing is pooled or released.
 *
 * @param <T> The type of resource wrapped.
 */
public class SimpleResource<T> implements Resource<T> {

    public final T value;

    /**
     * Constructor
     *
     * @param value The non-null value.
     */
    public SimpleResource(@NonNull T value) {
        // getResourceClass() calls value.getClass(), so value must never be null.
        this.value = Preconditions.checkNotNull(value);
    }

    /**
     * Always reports a size of 1.
     */
    @Override
    public final int getSize() {
        // Fixed size, so a size-bounded cache counts each wrapped object as one unit whatever it
        // holds.
        return 1;
    }

    /**
     * Return the class of the wrapped resource.
     */
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public Class<T> getResourceClass() {
        // The unchecked cast returns the runtime class, so an ArrayList wrapped as T = List
        // reports ArrayList.class.
        return (Class<T>) value.getClass();
    }

    /**
     * Return the wrapped resource.
     */
    @NonNull
    @Override
    public final T get() {
        return value;
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void recycle() {
    }

}
