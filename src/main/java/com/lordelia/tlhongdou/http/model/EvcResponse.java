package com.lordelia.tlhongdou.http.model;

/**
 * 后台（/QT/...）接口的统一返回：{"IsSuccess":..,"Data":{..},"ErrorMsg":..,"ErrorCode":..}
 * Gson 按字段名解析，所以字段名与 JSON 的键一致；IsSuccess 必须是基本类型 boolean
 * （HttpUtils 通过反射 getBoolean 读取它）。
 */
public class EvcResponse<T> {

    /**
     * Public fields named like the JSON keys. Renaming any of them, or boxing IsSuccess, breaks
     * parsing or the reflective read.
     */
    public boolean IsSuccess;
    public T Data;
    public String ErrorMsg;
    public int ErrorCode;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public T getData() {
        return Data;
    }
}
