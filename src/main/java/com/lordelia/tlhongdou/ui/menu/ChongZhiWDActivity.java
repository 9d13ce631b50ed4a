/*
 * A recharge screen. initData fetches the recharge configuration (on/off switch, limits, step,
 * unit price, coin id) into fields, and each edit of the count recomputes the price as count ×
 * unitPrice. Submit checks the switch, then the step multiple, then the limits, and posts the
 * count and coin id. On success the server returns an order string that goes to Alipay's PayTask
 * on a worker thread; the result map comes back to mHandler on the main thread and is shown as a
 * toast. Until the configuration request succeeds, isSwitch stays false and submit only shows the
 * "unavailable" toast.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.menu.model.bean.GetRechargeOnlineConfig2Bean;
import com.lordelia.tlhongdou.ui.menu.model.bean.RealRZDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.PayResult;
import com.tuoluo.weibu.R;

import java.util.Map;

public class ChongZhiWDActivity extends BaseActivity {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    //充值金额代码
    String CoinOID="";
    //最大
    double max=0;
    //最小
    double min=0;
    //基数
    double radix=0;
    //单价
    double unitPrice=0;
    //最终通过算法换出的金额数目
    double money=0;

    /**
     * Copied from the configuration response. While it is false, submit rejects every attempt
     * before any other check runs.
     */
    boolean isSwitch=false;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_chongzhi_wd;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("充值");
        // Recomputes money on each edit from the trimmed text. For example, 5 with a unitPrice of
        // 1.2 gives 6.0. The limit and multiple checks later run on this money, not on the typed
        // count.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is empty after trimming resets money to 0 instead of being parsed.
                if (!TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    money=Double.parseDouble(editPhone.getText().toString().trim())*unitPrice;
                    tvMoney.setText("需付款：¥ " +money);
                }else {
                    money=0d;
                    tvMoney.setText("需付款：¥ " +money);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断充值做判断
                if (isSwitch) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                        // Both sides are scaled by 100 and rounded to whole cents before the
                        // remainder, so small float errors don't break the test. With radix 1.5,
                        // money 6.0 gives 600 % 150 = 0 and passes, while 6.1 gives 610 % 150 = 10
                        // and fails. With radix 0 the remainder is NaN, which never equals 0, so
                        // every amount fails.
                        if (Math.rint(money*100)%Math.rint(radix*100)==0) {//返回是否是基数倍数
                            Log.e("ChongZhiWDActivity","倍数通过");
                            //是基数倍数
                            if (money>max) {//超过最大
                                Toast.makeText(ChongZhiWDActivity.this, "超过最大可充值金额 " + max, Toast.LENGTH_SHORT).show();
                            }else if (money<min) {//小于最小
                                Toast.makeText(ChongZhiWDActivity.this, "超过最小可充值金额 " + min, Toast.LENGTH_SHORT).show();
                            }else {
                                // Sends the typed count rather than money, so the server does its
                                // own pricing.
                                RechargeOnlineSubmit();
                            }
                        } else {
                            Log.e("ChongZhiWDActivity","money"+money*100);
                            Log.e("ChongZhiWDActivity","radix"+radix*100);
                            Log.e("ChongZhiWDActivity","money % radix"+money*100%radix*100);
                            Toast.makeText(ChongZhiWDActivity.this, "充值金额必须是 "+radix+" 的倍数", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ChongZhiWDActivity.this, "请输入充值数量", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ChongZhiWDActivity.this, "暂不可充值", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // The configuration is loaded once here and is not refreshed later on this screen.
        GetRechargeOnlineConfig2();

    }

    /**
     * Sends the token and AppRq headers. JsonCallback parses the body into
     * GetRechargeOnlineConfig2Bean before onSuccess runs.
     */
    public void GetRechargeOnlineConfig2() {
        OkGo.<GetRechargeOnlineConfig2Bean>get("http://203.0.113.10/QT/FinanceF/GetRechargeOnlineConfig2")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .execute(new JsonCallback<GetRechargeOnlineConfig2Bean>(this) {
                    @Override
                    public void onSuccess(Response<GetRechargeOnlineConfig2Bean> response) {
                        // Submit is disabled while recharge is off. isSwitch, set next, guards the
                        // click handler as well.
                        if (response.body().getData().getRechargeCoins().isSwitch()) {
                            tvSubmit.setEnabled(true);
                        }else {
                            tvSubmit.setEnabled(false);
                        }
                        isSwitch=response.body().getData().getRechargeCoins().isSwitch();
                        max=response.body().getData().getRechargeCoins().getMax();
                        min=response.body().getData().getRechargeCoins().getMin();
                        radix=response.body().getData().getRechargeCoins().getRadix();
                        unitPrice=response.body().getData().getRechargeCoins().getUnitPrice();
                        // Sent with each submit to identify the coin being bought.
                        CoinOID=response.body().getData().getRechargeCoins().getCoinOID();
                    }
                });
    }

    //提交
    public void RechargeOnlineSubmit() {
        // Posts the count and CoinOID. Only a body that reports success passes its postForm string
        // on to goPay; a failure shows nothing here.
        OkGo.<EvcResponse<RealRZDateBean>>post("http://203.0.113.10/QT/FinanceF/RechargeOnlineSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq", "1")
                .params("Count", editPhone.getText().toString().trim()+"")
                .params("CoinOID", CoinOID)
                .execute(new JsonCallback<EvcResponse<RealRZDateBean>>(this) {
                    @Override
                    public void onSuccess(Response<EvcResponse<RealRZDateBean>> response) {
                        if (response.body().isSuccess()) {
                            goPay(response.body().getData().getPostForm());
                        }
                    }
                });
    }

    /**
     * 调用支付宝支付
     *
     * @param orderInfo
     */
    private void goPay(String orderInfo) {
        final String orderInfo2=orderInfo;
        // payV2 waits until the payment flow ends, so it runs on a new thread instead of the main
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongZhiWDActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo2, true);
                Message msg = new Message();
                // The what field lets handleMessage tell this result apart from other messages.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending the result to mHandler moves it back to the main thread, where toasts
                // may be shown.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A Handler built with no Looper attaches to the current thread's looper. This field is set
     * while the activity is constructed, which happens on the main thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw result map, and only its resultStatus is read below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultInfo){
                        // Each status code maps to a toast. Code 4000 and any unlisted code show
                        // nothing.
                        case "9000":
                            CommonUtil.showToast("支付成功！");
                            break;
                        case "8000":
                            CommonUtil.showToast("正在处理中");
                            break;
                        case "4000":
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
                        case "6004":
                            CommonUtil.showToast("正在处理中");
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
