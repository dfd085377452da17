/*
 * Caches LoadPath lookups keyed by the triple of data, resource and transcode classes. get fills a
 * reusable ClassPairKey taken from keyRef, reads the map under a lock on it, and hands the key
 * back for the next call. put stores a new key, so keys held by the map are never refilled. A null
 * path is stored as EMPTY_PATH, which lets callers tell an uncached triple (null from get) from
 * one known to have no path (isEmptyPath).
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.imageload.ClassPairKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath(Object.class, Object.class,
                            Object.class, Collections.emptyList(),
                            new UnitTranscoder<>(), null)),
                    null);

    public final ArrayMap<ClassPairKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<ClassPairKey> keyRef = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        ClassPairKey key = getKey(dataClass, resourceClass, transcodeClass);

        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back for reuse only after the map lookup has finished using its contents.
        keyRef.set(key);
        return result;
    }

    public final ClassPairKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) gives one caller sole use of the spare key; a concurrent caller that
        // finds null builds its own, so two threads never fill the same key.
        ClassPairKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new ClassPairKey();
        }
        key.setClassTriple(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * Returns true if the given {@link com.bumptech.glide.load.engine.LoadPath} represents no
     * available decode or transcode paths for the given classes.
     */
    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> loadPath) {
        synchronized (cache) {
            cache.put(
                    new ClassPairKey(dataClass, resourceClass, transcodeClass),
                    loadPath == null ? EMPTY_PATH : loadPath);
        }
    }
}
