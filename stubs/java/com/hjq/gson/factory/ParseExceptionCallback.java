// Stand-in for the GsonFactory library (com.hjq.gson.factory), which is not served: only what this app calls.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * Told when a JSON value does not fit the type it is read into. The value is skipped (the field
 * keeps its default, the item or entry is null) and parsing goes on.
 */
public interface ParseExceptionCallback {
    /** A value of a field: typeToken is the field's type, jsonToken what the JSON held. */
    void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);

    /** An item of a list field named fieldName. */
    void onParseListItemException(TypeToken<?> typeToken, String fieldName, JsonToken listItemJsonToken);

    /** The entry mapItemKey of a map field named fieldName. */
    void onParseMapItemException(TypeToken<?> typeToken, String fieldName, String mapItemKey, JsonToken mapItemJsonToken);
}
