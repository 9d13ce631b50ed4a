/*
 * Binds one recharge-record entry per row for the record lists in HongDouFragment and
 * LivenessFragment. It passes the item_property layout to the base adapter and fills the time,
 * amount and type text views of each row.
 */
package com.lordelia.tlhongdou.ui.menu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeRecordDateBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class PropertyAdapter extends RecyclerAdapter<RechargeRecordDateBean.ListBean> {


    public PropertyAdapter(Context context, List<RechargeRecordDateBean.ListBean> datas) {
        super(context, datas, R.layout.item_property);
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, RechargeRecordDateBean.ListBean bean, int position) {


        TextView tvTime = viewHolder.getTextView(R.id.tv_time);
        TextView tvAddProperty = viewHolder.getTextView(R.id.tv_add_property);
        TextView tvGettype = viewHolder.getTextView(R.id.tv_get_type);


        // A null bean leaves all three text views untouched rather than clearing them.
        if(bean != null){
            tvGettype.setText(bean.getOrderType());
            tvTime.setText(bean.getChangeTime());
            tvAddProperty.setText(bean.getChangMoney());
        }
    }
}
