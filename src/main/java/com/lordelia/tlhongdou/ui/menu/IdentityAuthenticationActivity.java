/*
 * Collects a name and an ID number, sends them through PropertyImpl, and on a good answer starts
 * an Alipay payment with the returned PostForm string. The payment call blocks, so it runs on a
 * new thread, which posts its result map to a main-thread Handler. That handler turns the result
 * status into a toast and closes the screen only on status 9000.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alipay.sdk.app.PayTask;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.listener.GetRealRZListener;
import com.lordelia.tlhongdou.ui.menu.model.PropertyModel;
import com.lordelia.tlhongdou.ui.menu.model.bean.RealRZDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.PayResult;
import com.tuoluo.weibu.R;

import java.util.Map;

/**
 * 实名认证：填写真实姓名和身份证号提交，服务端返回认证费的支付宝订单串，随后拉起支付宝支付。
 * 是否认证以服务端确认的支付为准，这里只提示支付结果。
 */
public class IdentityAuthenticationActivity extends BaseActivity implements GetRealRZListener {

    /**
     * Marks the payment result message, so the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private Toolbar tlToolbarInclude;
    private TextView tvTitleInclude;
    private EditText etName;
    private EditText etIdCard;
    private TextView tvSubmit;
    private PropertyModel model;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected void initView() {
        tlToolbarInclude = findViewById(R.id.tl_toolbar_include);
        tvTitleInclude = findViewById(R.id.tv_title_include);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        tvSubmit = findViewById(R.id.tv_submit);
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("实名认证");
    }

    @Override
    protected void initEvent() {
        model = new PropertyImpl();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when CheckUtil accepts both fields, and both values are
                // trimmed before sending.
                if (CheckUtil.checkEditText(IdentityAuthenticationActivity.this, etName, etIdCard)) {
                    model.handlerRealSuccess(IdentityAuthenticationActivity.this,
                            etName.getText().toString().trim(), etIdCard.getText().toString().trim(),
                            IdentityAuthenticationActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void GetRealRZSuccess(EvcResponse<RealRZDateBean> response) {
        // Payment starts only when success is reported and Data is present; otherwise the server's
        // error message is shown.
        if (response.isSuccess() && response.getData() != null) {
            goPay(response.getData().getPostForm());
        } else {
            CommonUtil.showToast(response.ErrorMsg);
        }
    }

    /**
     * 调用支付宝支付（在子线程里）
     */
    private void goPay(final String orderInfo) {
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why this runs off the main
                // thread; true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(IdentityAuthenticationActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back through mHandler because toasts and finish belong on the
                // main thread.
                mHandler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    /**
     * Bound to the main looper, so messages from the payment thread are handled on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            // msg.obj is the result map set by the payment thread.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Statuses 8000 and 6004 share the in-progress toast, and any status not listed shows
            // the failure toast.
            switch (payResult.getResultStatus()) {
                case "9000":
                    CommonUtil.showToast("支付成功！");
                    // Only this status closes the screen; the others leave the form open so the
                    // user can try again.
                    finish();
                    break;
                case "8000":
                case "6004":
                    CommonUtil.showToast("正在处理中");
                    break;
                case "5000":
                    CommonUtil.showToast("重复请求");
                    break;
                case "6001":
                    CommonUtil.showToast("已取消支付");
                    break;
                case "6002":
                    CommonUtil.showToast("网络连接出错");
                    break;
                default:
                    CommonUtil.showToast("支付失败");
                    break;
            }
        }
    };
}
