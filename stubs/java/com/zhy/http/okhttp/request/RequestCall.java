// Stand-in for okhttputils (com.zhy.http.okhttp): a built request; execute sends it with OkHttp
// and reports to the callback on the main looper (onBefore, then onResponse or onError, then
// onAfter).
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /**
     * Every callback gets id 0 here; okhttputils passes the id set on the builder.
     */
    private static final int ID = 0;

    private final Callable<Request> requestFactory;

    public RequestCall(Callable<Request> requestFactory) {
        this.requestFactory = requestFactory;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            request = requestFactory.call();
        } catch (Exception e) {
            main.post(() -> {
                callback.onError(null, e, ID);
                callback.onAfter(ID);
            });
            return;
        }
        // onBefore is posted to the main looper here, while okhttputils calls it directly on the
        // thread that calls execute.
        main.post(() -> callback.onBefore(request, ID));
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.post(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }

            private void fail(final Call call, final Exception e) {
                main.post(() -> {
                    callback.onError(call, e, ID);
                    callback.onAfter(ID);
                });
            }
        });
    }
}
