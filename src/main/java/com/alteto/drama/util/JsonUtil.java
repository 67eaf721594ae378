/*
 * Turns the text of a JSON array into a list of objects of the given class, decoding each element
 * separately with one shared Gson instance.
 */
package com.alteto.drama.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtil {
    private static JsonParser parser = new JsonParser();
    private static Gson gson = new GsonBuilder().create();

    /**
     * 解析成泛型集合
     *
     * @param json   待转换的json数据
     * @param tClass 实体类class
     */
    public static <T> List<T> parseList(String json, Class<T> tClass) {
        List<T> list = new ArrayList<>();
        try {
            for (final JsonElement element : parser.parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, tClass));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

}
