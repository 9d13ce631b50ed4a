/*
 * Implements TaskListModel by sending one OkGo HTTP request per method and passing the reply body
 * to the caller's listener. Every request carries a token header taken from Constants.TOKEN and an
 * AppRq header of 1, and the reply reaches onSuccess as a Response wrapping EvcResponse of the
 * matching bean type. Each method returns as soon as the request is queued; the listener is called
 * later, only from onSuccess, so a failed request never reaches it. No state is kept between
 * calls, and the Activity is only handed on to the callback.
 */
package com.lordelia.tlhongdou.ui.task.model;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.DialogCallback;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.task.bean.AuthenticationBean;
import com.lordelia.tlhongdou.ui.task.bean.ScrollStoreBean;
import com.lordelia.tlhongdou.ui.task.bean.TaskCompleteBean;
import com.lordelia.tlhongdou.ui.task.bean.TaskListBean;
import com.lordelia.tlhongdou.ui.task.bean.TeamInfoBean;
import com.lordelia.tlhongdou.ui.task.listener.GetAuthenticaListener;
import com.lordelia.tlhongdou.ui.task.listener.GetInvesListener;
import com.lordelia.tlhongdou.ui.task.listener.GetScrollTaskListener;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskCompleteListener;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskListListener;
import com.lordelia.tlhongdou.ui.task.listener.GetTeamInfoListener;

public class TaskListImpl implements TaskListModel {
    @Override
    public void handlerTaskList(Activity activity, int type, int pIndex, int pSize, GetTaskListListener listener) {
        // Paged GET: type goes out as Status, pIndex as pageIndex and pSize as pageSize, so a call
        // with (2, 1, 10) sends Status=2, pageIndex=1, pageSize=10.
        OkGo.<EvcResponse<TaskListBean>>get("http://203.0.113.10/QT/InvestF/GetMyInvestRecordList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("Status", type)
                .params("pageIndex", pIndex)
                .params("pageSize", pSize)
                .execute(new JsonCallback<EvcResponse<TaskListBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<TaskListBean>> response) {
                        // The body is passed on unchanged and nothing in it is checked here, so
                        // the listener must look at the response's own fields itself.
                        listener.GetTaskListSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerScrollStore(Activity activity, GetScrollTaskListener listener) {
        // Unpaged GET with only the two headers; it and handlerTaskComplete use DialogCallback,
        // while the other four methods use JsonCallback.
        OkGo.<EvcResponse<ScrollStoreBean>>get("http://203.0.113.10/QT/InvestF/GetsysInvestList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new DialogCallback<EvcResponse<ScrollStoreBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<ScrollStoreBean>> response) {
                        listener.GetScrollSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerGetInvest(Activity activity, String oid, GetInvesListener listener) {
        // The only POST in this class: oid is sent as the InvestOID parameter, and the reply's
        // payload type is EmptyDateBean.
        OkGo.<EvcResponse<EmptyDateBean>>post("http://203.0.113.10/QT/InvestF/BuyInvest")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("InvestOID", oid)
                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                        listener.GetInvesSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerTeamInfo(Activity activity, GetTeamInfoListener listener) {
        // Unpaged GET with no parameters beyond the two headers.
        OkGo.<EvcResponse<TeamInfoBean>>get("http://203.0.113.10/QT/MemberF/MyTeamInfo")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<TeamInfoBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<TeamInfoBean>> response) {
                        listener.GetTeamInfoSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerAuthentica(Activity activity, String verified, int pIndex, int pSize, GetAuthenticaListener listener) {
        // Paged GET where the verified string is sent unchanged as IsRz, alongside pageIndex and
        // pageSize.
        OkGo.<EvcResponse<AuthenticationBean>>get("http://203.0.113.10/QT/MemberF/MyNewsTeamList")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("IsRz", verified)
                .params("pageIndex", pIndex)
                .params("pageSize", pSize)
                .execute(new JsonCallback<EvcResponse<AuthenticationBean>>(activity) {

                    @Override
                    public void onSuccess(Response<EvcResponse<AuthenticationBean>> response) {
                        listener.GetAuthenticaSuccess(response.body());
                    }
                });
    }

    @Override
    public void handlerTaskComplete(Activity activity, GetTaskCompleteListener listener) {
        // Unpaged GET handled through DialogCallback, like handlerScrollStore.
        OkGo.<EvcResponse<TaskCompleteBean>>get("http://203.0.113.10/QT/InvestF/GetTaskH5")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new DialogCallback<EvcResponse<TaskCompleteBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<TaskCompleteBean>> response) {
                        listener.GetTaskCompleteSuccess(response.body());
                    }
                });
    }
}
