/*
 * Bridges Gson's tree-based JsonSerializer and JsonDeserializer callbacks into the streaming
 * TypeAdapter API. A SingleTypeFactory, built by one of the three static helpers, answers Gson's
 * create call for each requested type and returns a TreeTypeAdapter only when that type matches
 * its token or raw class. On read the adapter parses the stream into a JsonElement and passes it
 * to the deserializer; on write it builds a tree with the serializer and streams it out. If either
 * callback is missing, that direction falls back to the adapter Gson would choose after this
 * factory, which is looked up once and cached. GsonContext sends nested calls back to the same
 * Gson instance.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a serializer and/or deserializer to a TypeAdapter.
 */
 public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory factory;
    /**
     * Stays null until delegate() first needs it, so an adapter with both callbacks never looks
     * one up. It is volatile so other threads see the assigned reference; two threads racing may
     * both call getDelegateAdapter, and the last write wins.
     */
    public volatile TypeAdapter<T> delegate;

    /**
     * One context per adapter, passed to every serialize and deserialize call it makes.
     */
    public final GsonContext context = new GsonContext();

    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
        Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, exactType, false, null);
    }

    /**
     * Worked example: a token for List<String> has a type that differs from its raw List, so the
     * flag is false and only that exact parameterized type matches. A token for plain List.class
     * sets the flag, and in create List<String> and List<Integer> then both match, because their
     * raw type is List.class.
     */
    public static TypeAdapterFactory newFactoryWithMatchRawType(
        TypeToken<?> exactType, Object typeAdapter) {
        // match the raw type only if the exact type is the raw type itself
        boolean matchRawType = exactType.getType() == exactType.getRawType();
        return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
    }

    /**
     * No token is kept here; create matches any requested type whose raw class is rawType or a
     * subclass of it, so rawType Number also covers Integer.
     */
    public static TypeAdapterFactory newFactoryForRawType(Class<?> rawType, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, null, false, rawType);
    }

    public static final class SingleTypeFactory implements TypeAdapterFactory {
        public final TypeToken<?> typeToken;
        public final boolean matchRawType;
        public final Class<?> rawType;
        public final JsonSerializer<?> serializer;
        public final JsonDeserializer<?> deserializer;

        /**
         * One object may implement both interfaces and then fills both fields. The precondition
         * check throws when it implements neither, so every factory has at least one callback.
         */
        public SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken,
            boolean matchRawType, Class<?> rawType) {
            this.serializer = typeAdapter instanceof JsonSerializer
                ? (JsonSerializer<?>) typeAdapter : null;
            this.deserializer = typeAdapter instanceof JsonDeserializer
                ? (JsonDeserializer<?>) typeAdapter : null;
            $Gson$Preconditions.checkArgument(serializer != null || deserializer != null);
            this.typeToken = typeToken;
            this.matchRawType = matchRawType;
            this.rawType = rawType;
        }

        @SuppressWarnings("unchecked") // guarded by typeToken.equals() call
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // A null result tells Gson this factory does not handle the type, so Gson tries the
            // next one. rawType is only consulted when typeToken is null, which holds for
            // factories built by newFactoryForRawType.
            boolean matches = typeToken != null
                ? typeToken.equals(type) || matchRawType && typeToken.getType() == type.getRawType()
                : rawType.isAssignableFrom(type.getRawType());
            return matches
                ? new TreeTypeAdapter<T>((JsonSerializer<T>) serializer,
                    (JsonDeserializer<T>) deserializer,
                    gson, type, this)
                : null;
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // With no deserializer, reading goes straight to the delegate and the stream is never
        // turned into a tree.
        if (deserializer == null) {
            return delegate().read(in);
        }
        JsonElement value = Streams.parse(in);
        // A top-level JSON null becomes Java null without calling the deserializer, so the
        // deserializer never receives a top-level JsonNull.
        if (value.isJsonNull()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (serializer == null) {
            delegate().write(out, value);
            return;
        }
        // A null value is written as JSON null without calling the serializer.
        if (value == null) {
            out.nullValue();
            return;
        }
        // The type passed is the one requested from Gson, not the runtime class of value.
        JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
        Streams.write(tree, out);
    }

    /**
     * getDelegateAdapter skips this adapter's own factory, so the lookup cannot return this
     * adapter again and recurse.
     */
    public final TypeAdapter<T> delegate() {
        TypeAdapter<T> d = delegate;
        return d != null
            ? d
            : (delegate = gson.getDelegateAdapter(factory, typeToken));
    }

    /**
     * An inner class, so it uses the enclosing adapter's gson. Its calls go through the whole Gson
     * registry, so a nested value of the same type reaches this adapter again.
     */
    public final class GsonContext implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public <R> R deserialize(JsonElement json, Type type) throws JsonParseException {
            return gson.fromJson(json, type);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }
    }
}
