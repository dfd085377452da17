package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * JSON text to beans (Gson, field names as in the JSON).
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** A JSON array's text to a list; an empty text gives an empty list. */
    public static <T> ArrayList<T> parseList(String json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
