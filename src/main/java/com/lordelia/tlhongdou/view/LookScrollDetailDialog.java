/*
 * Shows a full-width sheet at the bottom of the screen with the details of one scroll-store entry.
 * onCreate places the window through setViewLocation, then fills each label from the bean given to
 * the constructor, adding unit suffixes to the counts and day values. It derives a ratio label
 * from the total and invest counts, and the close icon dismisses the sheet.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordelia.tlhongdou.ui.task.bean.ScrollStoreBean;
import com.tuoluo.weibu.R;

public class LookScrollDetailDialog extends Dialog {
    private Activity activity;
    public SelectListener listener;
    private ScrollStoreBean.ListBean datebean;
    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    public LookScrollDetailDialog(@NonNull Activity activity, ScrollStoreBean.ListBean datebean) {
        super(activity, R.style.bottom_dialog);
        this.activity=activity;
        this.datebean=datebean;
    }

    /**
     * onCreate and setViewLocation read activity and datebean, and only the other constructor
     * assigns them.
     */
    public LookScrollDetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scroll_detail);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        ImageView imgClose=findViewById(R.id.img_close);
        TextView tvScrollGrade=findViewById(R.id.tv_scroll_grade);
        TextView tvHdNum=findViewById(R.id.tv_hd_num);
        TextView tvShouyi=findViewById(R.id.tv_shouyi);
        TextView tvProportion=findViewById(R.id.tv_proportion);
        TextView tvLiveness=findViewById(R.id.tv_liveness);
        TextView tvMeanwhileGet=findViewById(R.id.tv_meanwhile_get);
        TextView tvEffectiveTime=findViewById(R.id.tv_effective_time);
        TextView tvLivenEffectiveTime=findViewById(R.id.tv_liven_effective_time);
        tvScrollGrade.setText(datebean.getInvestName());
        tvHdNum.setText(datebean.getInvestCount()+"个");
        tvShouyi.setText(datebean.getTotalCount()+"个");
        tvLiveness.setText(datebean.getContribution()+"");
        tvMeanwhileGet.setText(datebean.getMaxBuyCount()+"");
        tvEffectiveTime.setText(datebean.getInvestCycle()+"天");
        tvLivenEffectiveTime.setText(datebean.getMaxInvestCycle()+"天");

        // Both counts are widened to double so the division keeps its fraction: total 10 and
        // invest 40 give 10/40*100 = 25.0, shown as "25.0%".
        double  shouyi=datebean.getTotalCount();
        double  hdnum=datebean.getInvestCount();
        // Dividing doubles by zero gives Infinity or NaN instead of throwing, so working this out
        // before the check cannot crash; the check only decides what is shown.
        double proportion=shouyi/hdnum*100;
        // When the invest count is zero, a fixed label replaces the computed ratio.
        if (hdnum==0){
            tvProportion.setText("150%");
        }else {
            tvProportion.setText(proportion+"%");
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        // A y offset of the full screen height pushes the window against the bottom edge;
        // MATCH_PARENT spans the width and WRAP_CONTENT fits the layout height.
        params.y = screenHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    public interface SelectListener {
        void resultActivity(String typeName);
    }
}
