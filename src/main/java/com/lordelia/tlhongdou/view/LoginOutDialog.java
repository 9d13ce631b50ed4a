/*
 * Shows a sign-out confirmation from a layout with ButterKnife bindings. Confirming posts a
 * sign-out request with the current token. Only when the callback reports success does it clear
 * the stored and in-memory token and the saved user, dismiss itself and replace the whole task
 * with the login screen. Cancelling just dismisses.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EmptyBean;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.loginbusiness.LoginActivity;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tuoluo.weibu.R;

/**
 * 退出登录确认框：确定后通知服务器退出，清除本地 token 和用户信息，回到登录页
 */
public class LoginOutDialog extends Dialog {

    @BindView(R.id.tv_hint_message)
    TextView tvHintMessage;

    /**
     * Held so the success callback can clear user data, start the login screen and finish this
     * activity.
     */
    private Activity activity;

    public LoginOutDialog(@NonNull Activity activity) {
        super(activity, R.style.VersionUpdateDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        // Binding must follow setContentView, or the bound views would not be found.
        ButterKnife.bind(this);
        tvHintMessage.setText("确定要退出登录吗？");
    }

    @OnClick(R.id.internal_alert_ok)
    public void internal_alert_ok(View view) {
        OkGo.<EvcResponse<EmptyBean>>post(Constants.LOGINOUT)
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<EvcResponse<EmptyBean>>(activity) {
                    @Override
                    public void onSuccess(Response<EvcResponse<EmptyBean>> response) {
                        SpUtil.getInstance().setStringValue("token", "");
                        // The static token is cleared as well as the stored one, since requests
                        // such as the one above read it directly.
                        Constants.TOKEN = "";
                        SPUtil.removeUser(activity);
                        dismiss();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // Together these flags empty the back stack, so LoginActivity is left as
                        // the only activity and back does not return to signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
    }

    @OnClick(R.id.internal_alert_cancel)
    public void internal_alert_cancel(View view) {
        dismiss();
    }
}
