// Stand-in for OkGo 3 (com.lzy.okgo): a POST sending its params as a urlencoded form, or as a
// multipart form when isMultipart(true) was asked or a file was added.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final List<MultipartBody.Part> fileParts = new ArrayList<>();
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file, String fileName, MediaType type) {
        if (key != null && file != null) {
            fileParts.add(MultipartBody.Part.createFormData(key, fileName,
                    RequestBody.create(type, file)));
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest(Headers headers) {
        RequestBody body;
        // Here isMultipart(true) with no params and no file still sends a urlencoded form; OkGo 3
        // builds a multipart body whenever isMultipart(true) was set.
        if ((multipart && !params.isEmpty()) || !fileParts.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
            for (MultipartBody.Part part : fileParts) {
                builder.addPart(part);
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.add(e.getKey(), e.getValue());
            }
            body = builder.build();
        }
        return new okhttp3.Request.Builder().url(url).headers(headers).post(body).build();
    }
}
