package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes values with the type adapter of their runtime type when that type is more specific
 * than the declared one.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = context;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // JSON carries no runtime type, so reading always uses the declared-type adapter.
        return delegate.read(in);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type
        // Fourth preference: reflective type adapter for the declared type

        TypeAdapter chosen = delegate;
        Type runtimeType = getRuntimeType(declaredType, value);
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            // A reflective adapter counts as no registered adapter here, which produces the
            // preference order listed above.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the runtime type, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The user registered a type adapter for the declared type, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the reflective type adapter for the runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    public final Type getRuntimeType(Type type, Object value) {
        // Only Object, type variables and plain classes are replaced by the value's class, so
        // parameterized and other generic types keep their type arguments. A declared Animal with
        // a Dog value gives Dog.class; a null value keeps the declared type.
        if (value != null && (type == Object.class || type instanceof TypeVariable
            || type instanceof Class)) {
            type = value.getClass();
        }
        return type;
    }
}
