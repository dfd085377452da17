/*
 * Provides a value key made of two required classes and an optional third, for use in hash-based
 * maps. equals compares first and second directly and third null-safely, and hashCode combines all
 * three, so the two stay consistent. The fields are public and changeable through the setters, so
 * a key must not be altered while it is stored in a map.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

/**
 * description :(由两个或三个 Class 组成的键)
 */
public class ClassPairKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;
    public ClassPairKey() {
    }
    public ClassPairKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        setClassPair(first, second);
    }
    public ClassPairKey(@NonNull Class<?> first, @NonNull Class<?> second,
                        @Nullable Class<?> third) {
        setClassTriple(first, second, third);
    }

    public void setClassPair(@NonNull Class<?> first, @NonNull Class<?> second) {
        setClassTriple(first, second, null);
    }
    public void setClassTriple(@NonNull Class<?> first, @NonNull Class<?> second,
                               @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClassPairKey multiClassKey = (ClassPairKey) o;
        // first and second are dereferenced here and in hashCode, so they must be set, including
        // after the no-arg constructor.
        if (!first.equals(multiClassKey.first)) return false;
        if (!second.equals(multiClassKey.second)) return false;
        return Util.bothNullOrEqual(third, multiClassKey.third);
    }
    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third adds 0, so a pair key hashes to 31*(31*h1 + h2).
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
    @Override
    public String toString() {
        // Prints only first and second, so keys differing only in third print identically.
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
