/*
 * Maps resource classes to ResourceEncoders in an ordered, synchronized list, returning the first
 * entry whose class is the requested class or one of its supertypes.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void append(@NonNull Class<Z> dataClass, @NonNull ResourceEncoder<Z> encoder) {
        encoders.add(new EncoderEntry<>(dataClass, encoder));
    }

    /**
     * Scans by index from the front, so an entry added with prepend shadows any later match, such
     * as a CharSequence entry answering a String lookup. Null means no entry fits.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(dataClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void prepend(
            @NonNull Class<Z> dataClass, @NonNull ResourceEncoder<Z> encoder) {
        // Index 0 gives this entry precedence over everything already registered.
        encoders.add(0, new EncoderEntry<>(dataClass, encoder));
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
