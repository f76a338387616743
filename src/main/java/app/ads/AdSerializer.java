/*
 * Converts between JSON and objects by reflection over their public instance fields, keyed by
 * field name. toJson walks the fields recursively, turning lists into arrays and any other
 * non-primitive value into a nested object. fromJson builds a new instance with the no-arg
 * constructor and fills each field from the key of the same name, recursing into lists and nested
 * types.
 */
package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON form of the self ad records (SelfAdData, SelfImageInfo, MarketInfo) under their own public
 * field names, as the config carries them and the wall pages read them.
 */
public final class AdSerializer {

    public static String toJson(Object object) {
        return toJsonObject(object).toString();
    }

    private static JSONObject toJsonObject(Object object) {
        JSONObject json = new JSONObject();
        // getFields also returns inherited public fields; static ones are skipped so constants
        // stay out of the output.
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(object);
                if (value instanceof List) {
                    JSONArray array = new JSONArray();
                    for (Object item : (List<?>) value) {
                        array.put(toJsonObject(item));
                    }
                    value = array;
                } else if (value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                    value = toJsonObject(value);
                }
                // putOpt ignores a null value, so a null field is left out instead of being
                // written as JSON null.
                json.putOpt(field.getName(), value);
            } catch (Exception e) {
                AdLogger.logException(e);
            }
        }
        return json;
    }

    /**
     * Fields missing from the JSON keep their defaults; a value of the wrong kind throws.
     */
    public static <T> T fromJson(JSONObject json, Class<T> type) throws Exception {
        T object = type.newInstance();
        for (Field field : type.getFields()) {
            String name = field.getName();
            // isNull is true both for an absent key and for JSON null, so either case leaves the
            // field at its default.
            if (Modifier.isStatic(field.getModifiers()) || json.isNull(name)) {
                continue;
            }
            Class<?> fieldType = field.getType();
            if (fieldType == String.class) {
                field.set(object, json.getString(name));
            } else if (fieldType == int.class || fieldType == Integer.class) {
                field.set(object, json.getInt(name));
            } else if (fieldType == long.class) {
                field.set(object, json.getLong(name));
            } else if (fieldType == boolean.class) {
                field.set(object, json.getBoolean(name));
            } else if (fieldType == List.class) {
                // The item type comes from the field's declared generic, e.g. List<SelfImageInfo>
                // gives SelfImageInfo, and each array element must be a JSON object.
                Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                JSONArray array = json.getJSONArray(name);
                List<Object> list = new ArrayList<Object>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(fromJson(array.getJSONObject(i), itemType));
                }
                field.set(object, list);
            } else {
                field.set(object, fromJson(json.getJSONObject(name), fieldType));
            }
        }
        return object;
    }
}
