/*
 * Converts between JSON text and Java objects through one shared Gson instance obtained from
 * GsonFactoryHelper when the class loads. Single objects go through beanToString and stringToBean.
 * The three collection methods parse the text as a JSON array and convert each element on its own,
 * skipping elements that fail, so a bad element shortens the result instead of failing the whole
 * call. If the shared instance is null, each method returns null or an empty collection without
 * parsing.
 */
package com.prilaria.utils;

import com.prilaria.writing.helper.GsonFactoryHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * gson类
 */
public class GsonUtils {
    /**
     * Shared by every method; it is set once in the static block and never reassigned afterwards.
     */
    private static Gson sGson;

    static {
        if (sGson == null) {
            sGson = GsonFactoryHelper.getGson();
        }
    }

    private GsonUtils() {
    }

    public static String beanToString(Object obj) {
        String jsonString = null;
        if (sGson != null)
            jsonString = sGson.toJson(obj);
        return jsonString;
    }

    public static <T> T stringToBean(String json, Class<T> cls) {

        if (sGson != null) {
            T bean = sGson.fromJson(json, cls);
            return bean;
        }
        return null;
    }

    /**
     * list转化
     */
    public static <T> ArrayList<T> stringToList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<T>();
        if (sGson != null) {
            // Malformed text, or a top-level value that is not an array, throws here before the
            // loop and is not caught; only per-element conversion errors are swallowed below.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Iterator iterator = array.iterator();
            while (iterator.hasNext()) {
                JsonElement element = (JsonElement) iterator.next();
                try {
                    T entity = sGson.fromJson(element, cls);
                    list.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * set的转化
     */
    public static <T> HashSet<T> stringToHashSet(String json, Class<T> cls) {
        // Elements that are equal under the target type's equals and hashCode collapse to one
        // entry, so the set can hold fewer entries than the array.
        HashSet<T> list = new HashSet<T>();
        if (sGson != null) {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Iterator iterator = array.iterator();
            while (iterator.hasNext()) {
                JsonElement element = (JsonElement) iterator.next();
                try {
                    T entity = sGson.fromJson(element, cls);
                    list.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * LinkedHashSet转化
     */
    public static <T> LinkedHashSet<T> stringToLinkedHashSet(String json, Class<T> cls) {
        // Keeps array order and, for equal elements, only the first occurrence; for example
        // [3,1,3] read as Integer gives 3, 1.
        LinkedHashSet<T> list = new LinkedHashSet<T>();
        if (sGson != null) {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            Iterator iterator = array.iterator();
            while (iterator.hasNext()) {
                JsonElement element = (JsonElement) iterator.next();
                try {
                    T entity = sGson.fromJson(element, cls);
                    list.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
