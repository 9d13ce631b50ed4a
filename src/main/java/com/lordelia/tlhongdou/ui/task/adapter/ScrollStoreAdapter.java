/*
 * Lists store scroll items. Each row shows the item's name, its required and total counts, a
 * background picked by grade, and an action icon chosen from the grade and a receive flag fixed at
 * construction. Taps on the detail text and on the action icon both go to the same optional
 * listener with the row position. The listener tells the two apart by the view it is passed.
 */
package com.lordelia.tlhongdou.ui.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.task.bean.ScrollStoreBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class ScrollStoreAdapter extends RecyclerAdapter<ScrollStoreBean.ListBean> {
    public OnItemClickListener onItemClickListener;
    /**
     * Set once from the constructor argument. Only the value 1 counts as received; any other value
     * takes the not-received branch.
     */
    private int receive = -1;
    /**
     * Overwritten on every bind, so it refers to the action icon of the most recently bound row
     * rather than any particular item.
     */
    private ImageView ivGet;

    public ScrollStoreAdapter(Context context, List<ScrollStoreBean.ListBean> dataList, int iReceive) {
        // The receive value is also passed to the base constructor, then kept here for the icon
        // choice in onBindView.
        super(context, dataList, R.layout.item_scroll_store, iReceive);
        receive = iReceive;
    }

    @Override
    public void onBindView(RecyclerHolder holder, ScrollStoreBean.ListBean itemData, final int position) {
        TextView tv_start_scroll_name = holder.getTextView(R.id.tv_start_scroll_name);
        TextView tv_scroll_detail = holder.getTextView(R.id.tv_scroll_detail);
        TextView tv_hd_need_num = holder.getTextView(R.id.tv_hd_need_num);
        TextView tv_complete_hd_num = holder.getTextView(R.id.tv_complete_hd_num);
        ivGet = holder.getImageView(R.id.iv_get);
        tv_start_scroll_name.setText(itemData.getInvestName());
        tv_hd_need_num.setText(itemData.getInvestCount() + "颗");
        tv_complete_hd_num.setText(itemData.getTotalCount() + "颗");
        // Worked cases: receive 1 with grade 0 shows the get icon, receive 0 with grade 0 shows
        // the no-get icon, and any nonzero grade shows the conversion icon whatever receive is.
        if (receive == 1 && itemData.getGrade() == 0) {
            ivGet.setImageResource(R.mipmap.icon_get);
        } else if (receive != 1 && itemData.getGrade() == 0) {
            ivGet.setImageResource(R.mipmap.icon_no_get);
        } else if (itemData.getGrade() != 0) {
            ivGet.setImageResource(R.mipmap.icon_conversion);
        }

        tv_scroll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        ImageView ivScrollBg = (ImageView) holder.getView(R.id.iv_scroll_bg);
        // Only grades 0 to 8 have a background; other grades set none, so the view keeps its
        // previous image.
        if (itemData.getGrade() == 0) {
            ivScrollBg.setImageResource(R.mipmap.bg_happy_scroll);
        } else if (itemData.getGrade() == 1) {
            ivScrollBg.setImageResource(R.mipmap.bg_1start_scroll);
        } else if (itemData.getGrade() == 2) {
            ivScrollBg.setImageResource(R.mipmap.bg_2start_scroll);
        } else if (itemData.getGrade() == 3) {
            ivScrollBg.setImageResource(R.mipmap.bg_3start_scroll);
        } else if (itemData.getGrade() == 4) {
            ivScrollBg.setImageResource(R.mipmap.bg_4start_scroll);
        } else if (itemData.getGrade() == 5) {
            ivScrollBg.setImageResource(R.mipmap.bg_5start_scroll);
        } else if (itemData.getGrade() == 6) {
            ivScrollBg.setImageResource(R.mipmap.bg_6start_scroll);
        } else if (itemData.getGrade() == 7) {
            ivScrollBg.setImageResource(R.mipmap.bg_7start_scroll);
        } else if (itemData.getGrade() == 8) {
            ivScrollBg.setImageResource(R.mipmap.bg_8start_scroll);
        }

        // This uses the same callback as the detail text, so compare v.getId() with R.id.iv_get or
        // R.id.tv_scroll_detail to know which was tapped.
        ivGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
