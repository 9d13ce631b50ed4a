/*
 * Implements NoticeModel with OkGo: each method builds one HTTP request, reads the session token
 * from Constants.TOKEN at call time, runs the request asynchronously and hands the parsed body to
 * the given listener from onSuccess. The requests fall into two groups. Those parsed as
 * EvcResponse, along with the upload, add an AppRq header of 1. Those parsed as LzyResponse add a
 * deviceNum header from DeviceUtils.getUniqueId(activity). The Activity goes to each callback's
 * constructor, and the two video list calls use DialogCallback where the rest use JsonCallback. No
 * code here calls a listener outside onSuccess.
 */
package com.lordelia.tlhongdou.ui.userinfo.model.impl;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.DialogCallback;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.lordelia.tlhongdou.ui.minefragment.listener.GetCollectListener;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentDateBean;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentZanDateBean;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.lordelia.tlhongdou.ui.userinfo.bean.UpLoadImageDateBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetCommentListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetCommentZanListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetNoticeListListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetReleaseVideoListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpLoadImageListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpdateNickListener;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpdateSignListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.utils.DeviceUtils;

import java.io.File;

import okhttp3.MediaType;

public class NoticeImpl implements NoticeModel {
    /**
     * Fetches one page of notices filtered by newsType; pageIndex and pageSize are sent as query
     * parameters exactly as given, with no range check in this code.
     */
    @Override
    public void handlerNoticeList(final Activity activity, int pageSize, int pageIndex, String newsType, final GetNoticeListListener listListener) {
        OkGo.<EvcResponse<NoticeListBean>>get("http://203.0.113.10/QT/NoticeF/GetNewsList")
                .headers("Token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("NewsType", newsType)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<EvcResponse<NoticeListBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<NoticeListBean>> response) {
                        // The parsed envelope is passed through without inspecting its contents,
                        // so any status it carries is left for the listener to check.
                        listListener.GetNoticeListSuccess(response.body());
                    }
                });
    }

    /**
     * Fetches one page of the comment-like list; the page number is sent as the string parameter
     * p, so page 2 becomes "2".
     */
    @Override
    public void handlerCommentZan(final Activity activity, int page, final GetCommentZanListener listener) {
        OkGo.<LzyResponse<CommentZanDateBean>>get("http://203.0.113.20/api/message/like")
                .headers("Token", Constants.TOKEN)
                .params("p", page + "")
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<CommentZanDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommentZanDateBean>> response) {
                        listener.GetCommentZanSuccess(response.body());
                    }
                });
    }

    /**
     * Saves a new nickname by POSTing it as the NiName form field; nickName is passed through with
     * no null or empty check here.
     */
    @Override
    public void handlerUpdateNick(final Activity activity, String nickName, final GetUpdateNickListener listener) {
        OkGo.<EvcResponse<EmptyDateBean>>post("http://203.0.113.10/QT/MemberF/SaveNiName")
                .headers("AppRq", "1")
                .headers("Token", Constants.TOKEN)
                .params("NiName", nickName)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetUpdateNickSuccess(response.body());
                    }
                });
    }

    /**
     * Uploads one image as a POST; file.getName() runs while the request is being built, so a null
     * file throws NullPointerException before any network call.
     */
    @Override
    public void handlerUpLoadimg(final Activity activity, File file, final GetUpLoadImageListener listener) {
        OkGo.<UpLoadImageDateBean>post("http://203.0.113.10/QT/common/uploadimg")
                .headers("AppRq", "1")
                .headers("Token", Constants.TOKEN)
                .params("", file, file.getName(), MediaType.parse("image/png;charset=utf-8"))
                .isMultipart(true)
                .execute(new JsonCallback<UpLoadImageDateBean>(activity) {
                    @Override
                    public void onSuccess(Response<UpLoadImageDateBean> response) {
                        // The body is the bean itself with no envelope, matching the
                        // GetUpLoadImageListener signature.
                        listener.GetUpLoadImageSuccess(response.body());
                    }
                });
    }

    /**
     * Fetches one page of comment messages, using the same headers and string p parameter as
     * handlerCommentZan; only the endpoint and the parsed bean differ.
     */
    @Override
    public void handlerComment(final Activity activity, int page, final GetCommentListener listener) {
        OkGo.<LzyResponse<CommentDateBean>>get("http://203.0.113.20/api/message/talk")
                .headers("Token", Constants.TOKEN)
                .params("p", page + "")
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .execute(new JsonCallback<LzyResponse<CommentDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommentDateBean>> response) {
                        listener.GetCommentSuccess(response.body());
                    }
                });
    }

    /**
     * Fetches one page of a given user's videos; unlike the comment calls, page and uid are passed
     * as ints and OkGo converts them to form values.
     */
    @Override
    public void handlerRelaseVideo(final Activity activity, int page, int uid, final GetReleaseVideoListener listener) {
        OkGo.<LzyResponse<MineVideoListDateBean>>post("http://203.0.113.20/api/user/getHomeMyVideo")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .params("uid", uid)
                .execute(new DialogCallback<LzyResponse<MineVideoListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetReleaseVideoSuccess(response.body());
                    }
                });
    }

    /**
     * Builds the same request as handlerRelaseVideo against another endpoint, but hands the result
     * to GetCollectListener.GetCollectSuccess instead of a userinfo listener.
     */
    @Override
    public void handlerCollectVideo(final Activity activity, int page, int uid, final GetCollectListener listener) {
        OkGo.<LzyResponse<MineVideoListDateBean>>post("http://203.0.113.20/api/user/getHomeLikeVideos")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("p", page)
                .params("uid", uid)
                .execute(new DialogCallback<LzyResponse<MineVideoListDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MineVideoListDateBean>> response) {
                        listener.GetCollectSuccess(response.body());
                    }
                });
    }

    /**
     * Saves the signature as the Signature form field; the header is spelled token in lowercase
     * here, which HTTP treats the same as Token because header names are case-insensitive.
     */
    @Override
    public void handlerUpdateSign(final Activity activity, String signature, final GetUpdateSignListener listener) {
        OkGo.<EvcResponse<EmptyDateBean>>post("http://203.0.113.10/QT/MemberF/SaveSignature")
                .headers("AppRq", "1")
                .headers("token", Constants.TOKEN)
                .params("Signature", signature)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetUpdateSignSuccess(response.body());
                    }
                });
    }
}
