/*
 * Stores ResourceDecoders in named buckets, each an ordered list of entries tagged with the data
 * class they accept and the resource class they produce. Lookups walk the buckets in bucketOrder
 * and each bucket's entries in list order, so bucket order and prepend or append placement
 * together decide which decoder comes first. getBucket creates buckets on demand and adds new
 * names to the end of the order, and setOrder rearranges that order. Every registry method is
 * synchronized.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A registry for providing a list of {@link load.ResourceDecoder ResourceDecoders} and their
 * output types given a data class and resource class to be decoded into.
 */
public class TranscoderRegistry {
    /**
     * bucketOrder may name buckets that have no list in the map, because setOrder accepts unknown
     * names; lookups skip those names.
     */
    public final List<String> bucketOrder = new ArrayList<>();
    public final Map<String, List<TranscoderEntry<?, ?>>> buckets = new HashMap<>();

    public synchronized <T, R> void append(@NonNull String bucket,
                                           @NonNull ResourceDecoder<T, R> transcoder, @NonNull Class<T> dataClass,
                                           @NonNull Class<R> resourceClass) {
        getBucket(bucket).add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
    }

    /**
     * Collects every matching decoder rather than only the first, in priority order; the result is
     * an empty list, never null, when nothing matches.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(@NonNull Class<T> dataClass,
                                                                       @NonNull Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> decoders = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }
            for (TranscoderEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    decoders.add((ResourceDecoder<T, R>) entry.decoder);
                }
            }
        }

        return decoders;
    }

    @NonNull
    public final synchronized List<TranscoderEntry<?, ?>> getBucket(@NonNull String bucket) {
        // A bucket name joins the order only the first time it is seen, so repeated appends keep
        // its original position.
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    /**
     * Returns a list of resource classes that we have
     * {@link load.ResourceDecoder decoders} capable of transcoding the
     * given data class and transcode class to.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> dataClass,
                                                                 @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<TranscoderEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }

            for (TranscoderEntry<?, ?> entry : entries) {
                // A resource class produced by several decoders is listed once, at the position of
                // its first match.
                if (entry.handles(dataClass, resourceClass)
                        && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }

        return result;
    }

    public synchronized <T, R> void prepend(@NonNull String bucket,
                                            @NonNull ResourceDecoder<T, R> transcoder, @NonNull Class<T> dataClass,
                                            @NonNull Class<R> resourceClass) {
        getBucket(bucket).add(0, new TranscoderEntry<>(dataClass, resourceClass, transcoder));
    }

    /**
     * Example: order a, b, c followed by setOrder(c, x) becomes c, x, a, b, and x has no list
     * until a decoder is added to it.
     */
    public synchronized void setOrder(@NonNull List<String> order) {
        // Copy the old order; buckets missing from the new order are appended after it.
        final List<String> oldOrder = new ArrayList<>(bucketOrder);
        bucketOrder.clear();
        for (String item : order) {
            bucketOrder.add(item);
        }
        for (String item : oldOrder) {
            if (!order.contains(item)) {
                bucketOrder.add(item);
            }
        }
    }

    public static class TranscoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public TranscoderEntry(
                @NonNull Class<T> dataClass,
                @NonNull Class<R> resourceClass,
                ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * The data must be the entry's class or a subtype, and the entry's output must be the
         * requested resource class or a subtype, so a request for Object matches every entry that
         * accepts the data.
         */
        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);

        }
    }
}
