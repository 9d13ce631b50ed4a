/*
 * Sends GET, form POST, JSON POST and multipart requests through OkHttpUtils and turns each text
 * response into a callback on a ResponeCallbackListener. Every request path funnels into
 * onSuccess_ or onError_, which post their work to the shared handler. onSuccess then reads the
 * listener's own generic type argument to choose one result: the raw string, a JSONArray, a
 * JSONObject, or a Gson bean that must carry IsSuccess and msg fields. Call getInstance before
 * anything else, because it also creates the static Gson used for bean parsing. Downloads bypass
 * this chain and report straight to a DownloadCallbackListener.
 */
package com.lordelia.tlhongdou.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lordelia.common.utils.Logger;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用:
 * 这个类 提供了很多的接口
 * 用于不用的方式请求网络
 * 然后把请求回来的数据经过处理,做成回调方式的接口
 */
public class HttpUtils {
    /**
     * Lazily created by getInstance and returned on every later call.
     */
    private static HttpUtils httpUtils;
    /**
     * Static, and assigned only inside getInstance; toBeanType dereferences it, so bean parsing
     * needs getInstance to have run first.
     */
    private static Gson gson;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the instance, and every success and error callback runs on that thread.
     * handleMessage adds nothing, and the shown code only uses post().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    /**
     * HTTP status codes plus two local codes (-1 for a parse failure, 1 for a timeout), used as
     * keys for getFailMsg.
     */
    private final int SERVER_BAD_GATE = 502;
    private final int PAGE_NO_FOUNT = 404;
    private final int SERVER_ERROR = 500;
    private final int SERVER_REFUSE = 403;
    private final int BIG＿FILE = 413;
    private final int REDIRECT = 302;//重定向
    private final int SERVER_MAPPING_ERROR = 400;
    private final int PARSE_ERROR = -1;//解析失败
    private final int TIME_OUT = 1;//网络不好

    /**
     * 获取当前类对象
     *
     * @return
     */
    public static HttpUtils getInstance() {
        // The first call builds both the Gson and the instance; later calls return the same
        // object.
        if (httpUtils == null) {
            gson = new Gson();
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    /**
     * 发送 以get方式,请求网络
     *
     * @param context
     * @param url
     * @param map
     * @param l
     */
    public void sendGet(Context context, String url, Map<String, String> map, final ResponeCallbackListener l) {
        // The Context is attached as the request tag and also supplies the device id for the
        // header below.
        GetBuilder builder = OkHttpUtils.get().tag(context).url(url);
        // The Token and deviceNum headers are read at each call, so a changed Constants.TOKEN
        // applies from the next request on.
        builder.params(map)
                .addHeader("Token", Constants.TOKEN)
                .addHeader("deviceNum", DeviceUtils.getUniqueId(context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onError_(call, e, l);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSuccess_(response, l);
                    }
                });


    }

    /**
     * 发送以 post方式,在请求网络
     *
     * @param context
     * @param url
     * @param map
     *         请求参数
     * @param l
     */
    public void sendPost(Context context, String url, Map<String, String> map, final ResponeCallbackListener l) {
        // Same flow and headers as sendGet, but the map goes out as a form body.
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(context);
        builder.params(map)
                .addHeader("Token", Constants.TOKEN)
                .addHeader("deviceNum", DeviceUtils.getUniqueId(context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onError_(call, e, l);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSuccess_(response, l);
                    }
                });


    }

    /**
     * 发送json数据,到服务器
     *
     * @param url
     * @param obj
     * @param listener
     */
    public void sendPostJson(Context context, String url, Object obj, final ResponeCallbackListener listener) {
        // Unlike sendGet and sendPost, this method adds no Token or deviceNum header.
        OkHttpUtils.postString()
                .tag(context)
                .url(url)
                .content(new Gson().toJson(obj))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                        super.onBefore(request, id);

                    }

                    @Override
                    public void onAfter(int id) {

                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onError_(call, e, listener);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onSuccess_(response, listener);
                    }
                });

    }


    /**
     * 下载 文件
     *
     * @param context
     */
    public void download(Context context, String fileUrl, String destFileDir, String destFileName, final DownloadCallbackListener listener) {
        // Writes the body to destFileDir/destFileName through FileCallBack and reports to the
        // listener directly, skipping the handler and the generic parsing; no Token header is
        // sent.
        OkHttpUtils
                .get()
                .tag(context)
                .url(fileUrl)
                .build()
                .execute(new FileCallBack(destFileDir, destFileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // A null listener is detected when progress is reported and raises
                        // IllegalArgumentException there.
                        if (listener == null) {
                            throw new IllegalArgumentException("DownloadCallbackListener cannot null!");
                        }
                        listener.onProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the Call reaches the listener; the exception is not passed on.
                        listener.onError(call);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        listener.onResponse(response);
                    }
                });

    }

    /**
     * 发送请求 + 文件
     *
     * @param context
     * @param url
     * @param file
     * @param listener
     */
    public void sendPostFile(Context context, String url, File file, final ResponeCallbackListener listener) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.tag(context);
        postFormBuilder.url(url);
        // A null file sends a form POST with no file part; otherwise the file goes under the field
        // name FileName, with its own name as the filename.
        if (file != null) {
            postFormBuilder.addFile("FileName", file.getName(), file);
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onError_(call, e, listener);
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess_(response, listener);
            }
        });
    }

    /**
     * 发送 文件+参数 两种同时发送
     */
    public void sendPostParamsAndFile(Context context, String url, Map<String, String> map, File file, final ResponeCallbackListener listener) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.tag(context);
        postFormBuilder.url(url);
        // The file part is added before the params; a null file leaves only the params in the
        // body.
        if (file != null) {
            postFormBuilder.addFile("", file.getName(), file);
        }
        postFormBuilder.params(map);
        postFormBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onError_(call, e, listener);
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess_(response, listener);
            }
        });
    }

    private void onSuccess_(final String response, final ResponeCallbackListener l) {
        // Every raw body is logged at error level before any parsing.
        Logger.e(response);
        // A null body produces no callback at all, so the listener hears neither success nor
        // error.
        if (response != null) {
            // Parsing and the listener call are posted to the handler, so they run on its Looper
            // thread and not on the network callback thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(response, l);

                }
            });
        }
    }

    /**
     * 网络获取失败
     * @param call
     * @param e
     * @param listener
     */
    private void onError_(final Call call, Exception e, final ResponeCallbackListener listener) {
        // The post is made from a new short-lived thread, and every failure, whatever the call or
        // exception, reaches the listener as the same fixed network-error text on the handler's
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.error("网络出错啦！");
                    }
                });
            }
        }).start();
    }

    /**
     * 以 get方式 获取网络数据
     *
     * @param url
     * @param listener
     */
    public void sendGet(String url, final ResponeCallbackListener listener) {
        // Unlike the Context overload, this request has no tag and no headers; the body is logged
        // here and again in onSuccess_.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {

                        super.onBefore(request, id);

                    }

                    @Override
                    public void onAfter(int id) {

                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onError_(call, e, listener);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        onSuccess_(response, listener);
                    }
                });
    }

    /**
     * 发送 以get方式,请求网络,成功时不回调数据
     *
     * @param url 网络地址
     * @param listener listener
     */
    public void sendGetCache(String url, final ResponeCallbackListener listener) {
        // Only failures reach the listener; a successful body is discarded in onResponse below, so
        // success is never called.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {

                        super.onBefore(request, id);

                    }

                    @Override
                    public void onAfter(int id) {

                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onError_(call, e, listener);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }


    /**
     * 根据回调接口的泛型类型,把返回的数据转换后回调
     */

    private void onSuccess(final String response, final ResponeCallbackListener l) {

        // The listener's type argument decides the shape of the result. For example, an anonymous
        // new ResponeCallbackListener<JSONObject>(){...} yields JSONObject.class and goes to
        // toJsonObjectType.
        final Type type = getGenericType(l);
        if (type == String.class) {
            toStringType(response, l);
        } else if (type == JSONArray.class) {
            toJsonArrayType(response, l);
        } else if (type == JSONObject.class) {
            toJsonObjectType(response, l);
        } else {
            // Any other type is bound by Gson as a bean and checked for its IsSuccess flag.
            toBeanType(response, type, l);
        }
    }

    /**
     * 获取泛型
     *
     * @param l
     */
    private Type getGenericType(ResponeCallbackListener l) {
        // Only the first interface of the listener's own class is examined, so the listener must
        // implement ResponeCallbackListener directly with a concrete argument. A raw
        // implementation, a subclass of an implementing class or a lambda ends in
        // IllegalArgumentException.
        Type[] gType = l.getClass().getGenericInterfaces();
        if (gType == null || gType.length == 0 || !(gType[0] instanceof ParameterizedType)) {
            throw new IllegalArgumentException("you don't have a actual genericType Param(你没有填泛型)");
        }
        // Index 0 of the type arguments is Result, for example String.class for
        // ResponeCallbackListener<String>.
        ParameterizedType pType = (ParameterizedType) l.getClass().getGenericInterfaces()[0];
        return pType.getActualTypeArguments()[0];
    }

    /**
     * 把json数据转换成String类型
     *
     * @param response
     * @param l
     */
    private void toStringType(final String response, final ResponeCallbackListener l) {
        // The body is passed through as is, without checking any success flag.
        l.success(response);
    }

    /**
     * 把json数据转换成Bean类型
     *
     * @param response
     * @param l
     */
    private void toBeanType(final String response, final Type type, final ResponeCallbackListener l) {

        // Gson returns null for an empty body; malformed JSON is a parse failure too.
        final Object bean;
        try {
            // Uses the static gson, which getInstance must have created; malformed JSON becomes
            // the parse-failure message instead of an exception.
            bean = gson.fromJson(response, type);
        } catch (JsonSyntaxException e) {
            l.error(getFailMsg(PARSE_ERROR));
            return;
        }
        if (bean == null) {
            l.error(getFailMsg(PARSE_ERROR));
            return;
        }
        try {
            //判断请求是否成功
            Field field = bean.getClass().getDeclaredField("IsSuccess");
            field.setAccessible(true);//强制性,防止下面函数get获取不到值
            // IsSuccess must be declared as a primitive boolean, because getBoolean does not unbox
            // a Boolean field.
            boolean IsSuccess = field.getBoolean(bean);
            if (IsSuccess == false) {
                field = bean.getClass().getDeclaredField("msg");
                field.setAccessible(true);
                // msg must hold a String, and its value is passed to error as is, null included.
                String msg = (String) field.get(bean);
                l.error(msg);
            } else if (IsSuccess == true) {
                l.success(bean);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            l.error(getFailMsg(PARSE_ERROR));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            l.error(getFailMsg(PARSE_ERROR));
        }
    }

    /**
     * 把json数据转换成JSONObject类型
     *
     * @param response
     * @param listener
     */
    private void toJsonObjectType(String response, ResponeCallbackListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The body must be an object with an integer code; a missing or non-numeric code
            // throws JSONException and becomes the parse-failure message.
            int code = jsonObject.getInt("code");
            // Only 0 and 1 are handled: 0 sends msg to error, 1 sends the whole object to success,
            // and any other code, such as 2, produces no callback.
            if (code == 0) {
                listener.error(jsonObject.getString("msg"));
            } else if (code == 1) {
                listener.success(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            listener.error(getFailMsg(PARSE_ERROR));
        }
    }

    /**
     * 把json数据转换成JSONArray类型
     *
     * @param response
     * @param listener
     */
    private void toJsonArrayType(String response, ResponeCallbackListener listener) {
        try {
            // The body must be a top-level JSON array; no code or flag is checked, and an object
            // body fails parsing.
            listener.success(new JSONArray(response));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.error(getFailMsg(PARSE_ERROR));
        }

    }


    /**
     * Maps a status or local code to a user-facing message. For example, getFailMsg(404) gives the
     * wrong-path text and getFailMsg(-1) gives the parse-failure text.
     */
    private String getFailMsg(int code) {
        // This is the default for any code without a case, such as 401.
        String error = "网络连接失败";
        switch (code) {
            case PARSE_ERROR://解析失败
                error = "解析失败";
                break;
            case TIME_OUT:
                error = "网络连接不给力,请稍后再试!";
                break;
            case SERVER_BAD_GATE:
                error = "服务器繁忙!";
                break;
            case SERVER_ERROR:
                error = "服务器繁忙,请稍后再试!";
                break;
            case REDIRECT://重定向
                error = "重定向";
                break;
            case PAGE_NO_FOUNT:
                error = "请求路径错误";
                break;
            case SERVER_REFUSE:
                error = "服务器拒绝";
                break;
            case BIG＿FILE:
                error = "图片过大!";
                break;
            case SERVER_MAPPING_ERROR:
                error = "服务器无法映射到该方法";
                break;
        }
        return error;
    }
}
