/*
 * Parses each response body straight from its character stream into T with Convert.fromJson on
 * OkGo's background thread, and logs failed requests. The target type is found at runtime by
 * walking up from the concrete subclass to the first generic superclass that has a concrete type
 * argument.
 */
package com.lordelia.tlhongdou.http.callback;

import android.app.Activity;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.lordelia.tlhongdou.http.Convert;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.ResponseBody;

/**
 * 把返回的 json 转成泛型 T（EvcResponse<X>、LzyResponse<X> 或普通 bean）。
 * 用法：new JsonCallback<EvcResponse<X>>(activity) { onSuccess(...) }，
 * T 从匿名子类的泛型父类里取，所以必须以（匿名）子类的形式使用。
 * 业务上的失败（IsSuccess=false、code!=0）照常交给 onSuccess，由调用方判断。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final String TAG = "JsonCallback";

    public JsonCallback() {
    }

    /**
     * activity 只是调用方的写法，解析用不到它。
     * 注意：这里不保存成字段——匿名子类里继承来的字段会遮住外层同名的变量（如 GiftBottomDialog.activity）。
     */
    public JsonCallback(Activity activity) {
    }

    /**
     * 在子线程执行
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        try {
            ResponseBody body = response.body();
            if (body == null) {
                throw new IllegalStateException("response body is null");
            }
            JsonReader jsonReader = new JsonReader(body.charStream());
            T data = Convert.fromJson(jsonReader, getBodyType());
            // A null parse result is turned into an exception instead of being returned as data.
            if (data == null) {
                throw new IllegalStateException("response body is empty");
            }
            return data;
        } finally {
            // The response is closed in every case, which also releases the body stream after a
            // read or a failure.
            response.close();
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Log.e(TAG, "request failed, code=" + response.code(), response.getException());
    }

    /**
     * 取匿名子类写在 JsonCallback/DialogCallback 上的类型参数，支持 EvcResponse<List<X>> 这样的嵌套泛型
     */
    private Type getBodyType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A TypeVariable argument, as in DialogCallback<T> extends JsonCallback<T>, is not
                // concrete, so the walk moves one class up. For example, with new
                // DialogCallback<EvcResponse<X>>(a){} the anonymous class's superclass
                // DialogCallback<EvcResponse<X>> yields EvcResponse<X> at the first step.
                if (!(type instanceof TypeVariable)) {
                    return type;
                }
            }
            clazz = clazz.getSuperclass();
        }
        // This is reached when no concrete argument exists, for example with a raw new
        // JsonCallback(activity){}.
        throw new IllegalStateException("JsonCallback needs a type argument, e.g. new JsonCallback<EvcResponse<X>>() {}");
    }
}
