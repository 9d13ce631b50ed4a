/*
 * Shows each completed-task record as a row with its duration in seconds and the leading part of
 * its creation time, with no click handling.
 */
package com.lordelia.tlhongdou.ui.task.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.task.bean.TaskCompleteBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class TaskCompleteAdapter extends RecyclerAdapter<TaskCompleteBean.ListBean> {
    public TaskCompleteAdapter(Context context, List<TaskCompleteBean.ListBean> dataList) {
        super(context, dataList, R.layout.item_task_complete);
    }

    @Override
    public void onBindView(RecyclerHolder holder, TaskCompleteBean.ListBean itemData, int position) {
        TextView textTime = holder.getTextView(R.id.tv_time);
        TextView textDate = holder.getTextView(R.id.tv_date);
        textTime.setText(itemData.getSecond() + "秒");
        // substring(0, 10) keeps only the first ten characters, so getCreateTime must be non-null
        // and at least ten characters long, or this bind throws.
        textDate.setText(itemData.getCreateTime().substring(0, 10));
    }
}
