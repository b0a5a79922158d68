/*
 * Turns objects into JSON strings and back through one shared Gson instance. Gson instances are
 * thread-safe, so every caller uses the same one.
 */
package com.ua.selvirex.antitheft.json;

import com.google.gson.Gson;

/** The v1 code's JSON converter (settings between phone and watch, nodes in the log), on Gson. */
public class JsonConverter {
    private static final JsonConverter instance = new JsonConverter();

    private final Gson gson = new Gson();

    public static JsonConverter getInstance() {
        return instance;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        // Malformed JSON ends in Gson's JsonSyntaxException.
        return gson.fromJson(json, type);
    }
}
