package com.zaltemex.tools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reads values out of a JSON text by dotted path ("data.list") and converts them with Gson, so
 * JSON keys match the models' field names. A path that is absent or null gives null.
 */
public class JSONUtil {
    private static final Gson GSON = new Gson();
    private final JsonElement root;

    public JSONUtil(String json) {
        root = JsonParser.parseString(json);
    }

    public <T> T getObject(Class<T> clazz, String path) {
        JsonElement element = find(path);
        if (element == null) {
            return null;
        }
        return GSON.fromJson(element, clazz);
    }

    /**
     * nestedClasses name the element types of lists inside T (e.g. a province's cities); Gson takes
     * them from the models' declared List&lt;X&gt; fields.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(Class<T> clazz, String path, Class... nestedClasses) {
        JsonElement element = find(path);
        if (element == null) {
            return null;
        }
        return (List<T>) GSON.fromJson(element, TypeToken.getParameterized(List.class, clazz).getType());
    }

    private JsonElement find(String path) {
        JsonElement element = root;
        for (String key : path.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(key);
        }
        return element == null || element.isJsonNull() ? null : element;
    }
}
