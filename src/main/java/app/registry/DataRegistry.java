/*
 * Keeps an ordered list of class-to-encoder entries; a lookup returns the encoder of the first
 * entry whose registered class is the requested class or one of its supertypes.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps data classes to the {@link Encoder Encoders} capable of encoding them.
 */
public class DataRegistry {
    public final List<DataEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        entries.add(new DataEntry<>(dataClass, encoder));
    }

    /**
     * Order settles overlaps: prepend puts an entry ahead of all existing ones, and append puts it
     * after them. Example: with Object registered before String, a String lookup gets the Object
     * encoder. Returns null when nothing matches.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (DataEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <T> void prepend(
            @NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        entries.add(0, new DataEntry<>(dataClass, encoder));
    }

    public static final class DataEntry<T> {
        public final Class<T> dataType;
        public final Encoder<T> encoder;

        public DataEntry(@NonNull Class<T> dataType, @NonNull Encoder<T> encoder) {
            this.dataType = dataType;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return dataType.isAssignableFrom(dataClass);
        }
    }
}
