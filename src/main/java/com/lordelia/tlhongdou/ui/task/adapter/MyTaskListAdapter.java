/*
 * Fills each task row with the item's name, expiry time, activity value, output cycle, claim time
 * and how much of its output has been produced. The produced share appears both as a two-decimal
 * percentage text and as a progress bar. The item's grade picks the scroll icon, and no click
 * handling is attached.
 */
package com.lordelia.tlhongdou.ui.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.task.bean.TaskListBean;
import com.tuoluo.weibu.R;

import java.text.DecimalFormat;
import java.util.List;

public class MyTaskListAdapter extends RecyclerAdapter<TaskListBean.ListBean> {
    public MyTaskListAdapter(Context context, List<TaskListBean.ListBean> dataList) {
        super(context, dataList, R.layout.item_task);
    }

    /**
     * The suppression covers locale-sensitive formatting: DecimalFormat built from a pattern uses
     * the device's default locale, so the decimal separator can differ by region.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(RecyclerHolder holder, TaskListBean.ListBean itemData, int position) {
        ImageView imgScroll = holder.getImageView(R.id.img_scroll);
        TextView tvScrollName = holder.getTextView(R.id.tv_scroll_name);
        TextView tvLiveness = holder.getTextView(R.id.tv_liveness);
        TextView tvEndDate = holder.getTextView(R.id.tv_end_date);
        TextView tvLiveness_end_time = holder.getTextView(R.id.tv_liveness_end_time);
        TextView tv_get_date = holder.getTextView(R.id.tv_get_date);
        TextView tv_set_out = holder.getTextView(R.id.tv_set_out);

        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress);
        tvScrollName.setText(itemData.getInvestName());
        tvEndDate.setText("到期时间：" + itemData.getRefundTime());
        tvLiveness.setText("活跃度" + itemData.getRebateRatio());

        // The output cycle label shows the total rebate count, which is also the divisor for the
        // percentage below.
        tvLiveness_end_time.setText("产出周期：" + itemData.getRebateCountTotal());
        tv_get_date.setText("领取时间：" + itemData.getInvestTime());
        // The cast applies to the already-produced count before dividing, so the division happens
        // in float rather than int; for example, 3 of 8 gives 0.375 * 100 = 37.5, where int
        // division would give 0.
        float percent = (float) itemData.getRebateCountAlready() / itemData.getRebateCountTotal() * 100;
        // The pattern always prints two decimals but no leading zero, so 37.5 becomes "37.50" and
        // 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat(".00");
        //格式化小数，不足的补0
        String percentText = df.format(percent);
        tv_set_out.setText("已产出:" + percentText+"%");
        // The cast truncates toward zero, so 37.5 sets the bar to 37 while the text still shows
        // 37.50.
        progressBar.setProgress((int) percent);

        // Grades 0 to 8 each map to their own icon. Any other grade sets no image here, so the
        // view keeps whatever it last showed.
        if (itemData.getInvestGrade() == 0) {
            imgScroll.setImageResource(R.mipmap.icon_scroll);
        } else if (itemData.getInvestGrade() == 1) {
            imgScroll.setImageResource(R.mipmap.icon_1start_scroll);
        } else if (itemData.getInvestGrade() == 2) {
            imgScroll.setImageResource(R.mipmap.icon_2start_scroll);
        } else if (itemData.getInvestGrade() == 3) {
            imgScroll.setImageResource(R.mipmap.icon_3start_scroll);
        } else if (itemData.getInvestGrade() == 4) {
            imgScroll.setImageResource(R.mipmap.icon_4start_scroll);
        } else if (itemData.getInvestGrade() == 5) {
            imgScroll.setImageResource(R.mipmap.icon_5start_scroll);
        } else if (itemData.getInvestGrade() == 6) {
            imgScroll.setImageResource(R.mipmap.icon_6start_scroll);
        } else if (itemData.getInvestGrade() == 7) {
            imgScroll.setImageResource(R.mipmap.icon_7start_scroll);
        } else if (itemData.getInvestGrade() == 8) {
            imgScroll.setImageResource(R.mipmap.icon_8start_scroll);
        }
    }
}
