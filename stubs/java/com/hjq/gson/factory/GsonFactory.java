// Stand-in for the GsonFactory library (com.hjq.gson.factory), which is not served: only what this app calls.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.Map;

/**
 * One shared Gson that tolerates JSON values of the wrong kind: such a value is skipped, reported
 * to the ParseExceptionCallback, and read as null (a primitive field keeps its default), instead
 * of failing the whole parse.
 */
public final class GsonFactory {
    private static volatile Gson singletonGson;
    private static volatile ParseExceptionCallback parseExceptionCallback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return singletonGson;
    }

    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        parseExceptionCallback = callback;
    }

    private static final int IN_OBJECT = 0;
    private static final int IN_LIST = 1;
    private static final int IN_MAP = 2;

    /** Kinds of the containers being read on this thread, innermost first. */
    private static final ThreadLocal<Deque<Integer>> CONTAINERS = ThreadLocal.withInitial(ArrayDeque::new);
    /** The last key read in a map on this thread (the JSON path does not hold map keys). */
    private static final ThreadLocal<String> MAP_KEY = new ThreadLocal<>();

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (raw == Object.class || JsonElement.class.isAssignableFrom(raw)) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        return delegate.read(in);
                    }
                    String path = in.getPath();
                    if (!accepts(raw, token)) {
                        in.skipValue();
                        report(type, path, token);
                        return null;
                    }
                    int kind = containerKind(raw);
                    if (kind < 0) {
                        // Read as a tree first, so that a value that does not convert, such as
                        // "abc" for an int, is consumed whole before it is reported.
                        JsonElement element = elementAdapter.read(in);
                        try {
                            T value = delegate.fromJsonTree(element);
                            Integer container = CONTAINERS.get().peek();
                            if (container != null && container == IN_MAP && element.isJsonPrimitive()) {
                                MAP_KEY.set(element.getAsString());
                            }
                            return value;
                        } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
                            report(type, path, token);
                            return null;
                        }
                    }
                    Deque<Integer> containers = CONTAINERS.get();
                    containers.push(kind);
                    try {
                        return delegate.read(in);
                    } finally {
                        containers.pop();
                    }
                }
            };
        }
    }

    /** The container kind the type reads as, or -1 for a scalar or an unknown library type. */
    private static int containerKind(Class<?> raw) {
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            return IN_LIST;
        }
        if (Map.class.isAssignableFrom(raw)) {
            return IN_MAP;
        }
        if (isScalar(raw) || isPlatformType(raw)) {
            return -1;
        }
        return IN_OBJECT;
    }

    private static boolean isScalar(Class<?> raw) {
        return raw.isPrimitive() || raw.isEnum() || CharSequence.class.isAssignableFrom(raw)
                || Number.class.isAssignableFrom(raw) || raw == Boolean.class || raw == Character.class;
    }

    private static boolean isPlatformType(Class<?> raw) {
        String name = raw.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.");
    }

    private static boolean accepts(Class<?> raw, JsonToken token) {
        boolean scalarToken = token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN;
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            return token == JsonToken.BEGIN_ARRAY;
        }
        if (Map.class.isAssignableFrom(raw)) {
            return token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY;
        }
        if (isScalar(raw)) {
            return scalarToken;
        }
        if (isPlatformType(raw)) {
            return true;
        }
        return token == JsonToken.BEGIN_OBJECT;
    }

    private static void report(TypeToken<?> type, String path, JsonToken token) {
        ParseExceptionCallback callback = parseExceptionCallback;
        if (callback == null) {
            return;
        }
        Integer container = CONTAINERS.get().peek();
        if (container != null && container == IN_LIST) {
            // path ends with "name[3]": the list is the field before the index.
            int bracket = path.lastIndexOf('[');
            callback.onParseListItemException(type, lastName(bracket < 0 ? path : path.substring(0, bracket)), token);
        } else if (container != null && container == IN_MAP) {
            // path ends with "name.": the map is the field before the last dot.
            int dot = path.lastIndexOf('.');
            callback.onParseMapItemException(type, lastName(dot < 0 ? "" : path.substring(0, dot)), MAP_KEY.get(), token);
        } else {
            callback.onParseObjectException(type, lastName(path), token);
        }
    }

    /** The last field name of a JSON path such as "$.data.items[2].name". */
    private static String lastName(String path) {
        int end = path.length();
        if (end > 0 && path.charAt(end - 1) == ']') {
            end = path.lastIndexOf('[');
        }
        String trimmed = path.substring(0, Math.max(end, 0));
        int dot = trimmed.lastIndexOf('.');
        return dot < 0 ? trimmed : trimmed.substring(dot + 1);
    }
}
