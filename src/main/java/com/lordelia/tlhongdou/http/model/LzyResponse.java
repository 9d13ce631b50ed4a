/*
 * Generic envelope that carries a status code, a message and a list of T elements.
 */
package com.lordelia.tlhongdou.http.model;

import java.util.List;

/**
 * 视频服务（/api/...）接口的统一返回：{"code":0,"msg":"..","info":[..]}，code 为 0 表示成功
 */
public class LzyResponse<T> {

    public int code;
    public String msg;
    public List<T> info;
}
