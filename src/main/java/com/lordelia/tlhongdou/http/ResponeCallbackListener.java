/*
 * Success delivers a parsed result and error a message; HttpUtils chooses the parsing by the
 * concrete Result type.
 */
package com.lordelia.tlhongdou.http;

/**
 * 作用：

 将回调函数的方法抽取封装到这个接口里面
 */
public interface ResponeCallbackListener<Result> {
    public void success(Result resultData);

    public void error(String msg);
}
