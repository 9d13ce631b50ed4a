/*
 * Shows each notice entry's title as a tappable row and forwards taps on that title to an optional
 * listener set by the owning screen. The constructor hands the row layout to the shared
 * RecyclerAdapter base, and onBindView fills one row at a time.
 */
package com.lordelia.tlhongdou.ui.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class ClassRoomAdapter extends RecyclerAdapter<NoticeListBean.ListBean>
{
    /**
     * Null until setOnItemClickListener is called, so taps made before then are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public ClassRoomAdapter(Context context, List<NoticeListBean.ListBean> dataList)
    {
        super(context, dataList, R.layout.item_class_room);
    }

    @Override
    public void onBindView(RecyclerHolder holder, NoticeListBean.ListBean itemData, final int position)
    {
        final TextView tvClass = holder.getTextView(R.id.tv_class);
        tvClass.setText(itemData.getTitle());
        // The listener gets the position captured when this row was bound, so the caller should
        // look the item up in its own list by that index.
        tvClass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onItemClickListener != null)
                {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(View v, int position);
    }


}
