/*
 * Converts JSON text or readers into typed objects and objects back into JSON, all through one
 * shared Gson returned by create(). The two formatJson helpers pretty-print through Chuck's
 * JsonConvertor and swallow every failure. The other methods let Gson's JsonSyntaxException or
 * JsonIOException propagate.
 */
package com.lordelia.tlhongdou.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 数据转换器
 */
public class Convert {

    /**
     * The holder class is initialised only on this first call, and JVM class initialisation builds
     * the Gson once even with concurrent callers.
     */
    private static Gson create(){
        return GsonHolder.gson;
    }

    private static class GsonHolder{
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String jsonStr, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonStr, clazz);
    }  public static <T> T fromJson(String jsonStr, Type type)  {
        return create().fromJson(jsonStr, type);
    }

    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader reader, Class<T> type) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    public static String toJson(Object obj) {
        return create().toJson(obj);
    }

    public static String toJson(Object obj, Type type){
        return create().toJson(obj, type);
    }

    /**
     * 格式化 json  字符串
     *
     * @param jsonString
     */
    public static String formatJson(String jsonString) {
        // The text is parsed into a JsonElement tree so the convertor can emit it again formatted;
        // any exception, such as invalid JSON, returns the input unchanged.
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(jsonString);
            return JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception ex) {
            return jsonString;
        }
    }

    public static String formatJson(Object obj){
        try {
            // The object is serialised with the shared Gson and then parsed again for formatting;
            // on failure the exception message is returned in place of the JSON.
            String json = toJson(obj);
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(json);
            return JsonConvertor.getInstance().toJson(jsonElement);
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }
}
