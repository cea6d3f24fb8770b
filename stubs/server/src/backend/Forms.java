package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Reading the stand-in's request forms and seed objects: a missing value reads as "" or 0.
 */
final class Forms {

    private Forms() {
    }

    static String text(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }

    static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * A positive whole number of the form, else the fallback.
     */
    static int intOf(Map<String, String> form, String key, int fallback) {
        int value = parseInt(text(form, key));
        return value > 0 ? value : fallback;
    }
}
