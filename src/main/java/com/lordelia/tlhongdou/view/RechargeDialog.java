/*
 * Bottom sheet for buying gold. It shows the balance and a grid of gold amounts priced with the
 * coin's unit price, keeps the tapped option in evenSelect, and on confirm asks the server for an
 * order. The returned payment form goes to the Alipay SDK on a background thread, and its result
 * comes back through mHandler, which updates the label and toasts the status.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.menu.adapter.RechargeAdapter;
import com.lordelia.tlhongdou.ui.menu.model.bean.RealRZDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.PayResult;
import com.tuoluo.weibu.R;

import java.util.Map;

public class RechargeDialog extends Dialog {
    private Activity context;
    private RechargeDateBean dateBean;
    private TextView tvRecharge;
    /**
     * Index of the chosen option in the gold list; it starts at 0, so confirming without tapping
     * orders the first amount.
     */
    private int evenSelect=0;
    public RechargeDialog(@NonNull Activity context, RechargeDateBean dateBean) {
        super(context, R.style.bottom_dialog);
        this.context=context;
        this.dateBean=dateBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_dialog);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        tvRecharge=findViewById(R.id.tv_recharge);
        ImageView imgClose=findViewById(R.id.img_close);
        GridView gridView=findViewById(R.id.gridView);
        tvRecharge.setText(dateBean.getShowCoins().getBalance()+"");
        RechargeAdapter adapter=new RechargeAdapter(context,dateBean.getGoldList(),dateBean.getRechargeCoins().getUnitPrice());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the index for getOrderInfo and the success branch, and lets the adapter
                // redraw which cell is selected.
                evenSelect=i;
                adapter.changeState(i);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderInfo();
            }
        });
    }


    private void getOrderInfo() {
        // Requests an order for the selected gold count of this coin. Only a successful response
        // passes its postForm on to goPay; other responses end here with no message.
        OkGo.<EvcResponse<RealRZDateBean>>post("http://203.0.113.11/QT/FinanceF/RechargeOnlineSubmit")
                .headers("token", Constants.TOKEN)
                .headers("AppRq","1")
                .params("CoinOID", dateBean.getRechargeCoins().getCoinOID())
                .params("Count", dateBean.getGoldList().get(evenSelect).getGold())
                .execute(new JsonCallback<EvcResponse<RealRZDateBean>>() {
                    @Override
                    public void onSuccess(Response<EvcResponse<RealRZDateBean>> response) {
                        if (response.body().isSuccess()){
                            goPay(response.body().getData().getPostForm());
                        }
                    }
                });
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the dialog, so
     * handleMessage runs there and may update tvRecharge. It does not read msg.what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // resultStatus 为9000则代表支付成功
            switch (resultInfo) {
                case "9000": {
                    // On success the label shows the selected option's gold count; for example,
                    // choosing an option of 500 gold displays "500".
                    if (tvRecharge != null){
                        tvRecharge.setText(""+dateBean.getGoldList().get(evenSelect).getGold());
                    }
                    CommonUtil.showToast("支付成功！");
                    break;
                }
                case "8000":
                    CommonUtil.showToast("正在处理中");
                    break;
                // Status 4000 and any status not listed produce no toast.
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
        }
    };

    private void goPay(String postForm) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends and then returns the result map, which
                // is why it runs on its own thread. The true argument asks the SDK to show its
                // loading indicator.
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(postForm,true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Passes the result map to mHandler, which handles it on the dialog's creating
                // thread.
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
       context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        // A y offset of the full screen height places the window against the bottom edge, spanning
        // the full width.
        params.y = screenHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

}
