/*
 * List adapter for gold recharge choices where at most one item is highlighted. Each row shows the
 * gold amount and its price, which is gold times the unit price given at construction. A
 * position-to-boolean map records the selection. changeState updates the map and calls
 * notifyDataSetChanged, after which getView repaints each visible row in the selected or plain
 * colours.
 */
package com.lordelia.tlhongdou.ui.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeDateBean;
import com.tuoluo.weibu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeAdapter extends BaseAdapter {

    /**
     * Selection flag per position, set to false for every index at construction. getView and
     * changeState unbox map.get(position), so they rely on an entry existing for that position.
     */
    private Map<Integer,Boolean> map = new HashMap<Integer,Boolean>();
    /**
     * -1 means nothing has been selected yet, so changeState has no previous item to clear.
     */
    private int lastPosition = -1;
    private Context context;
    private List<RechargeDateBean.GoldListBean> dateBeans;
    private double UnitPrice = 1;

    public RechargeAdapter(Context context, List<RechargeDateBean.GoldListBean> dateBeans,double UnitPrice) {
        this.context = context;
        this.dateBeans = dateBeans;
        this.UnitPrice = UnitPrice;
        for(int i=0;i<dateBeans.size();i++){
            map.put(i,false);
        }
    }

    @Override
    public int getCount() {
        return dateBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dateBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The row's views are found once when it is inflated and kept in the view's tag, so a
        // reused row skips the findViewById calls.
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.choice_item,null);

            viewHolder.Ll = (LinearLayout)view.findViewById(R.id.Ll);
            viewHolder.tvVirtual = (TextView) view.findViewById(R.id.tv_virtual_bi);
            viewHolder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if(!"".equals(dateBeans.get(position))){
            viewHolder.tvVirtual.setText(dateBeans.get(position).getGold()+"");
            // For example, gold 100 with UnitPrice 0.5 gives 50.0 followed by 元, because the
            // product is a double.
            viewHolder.tvMoney.setText(dateBeans.get(position).getGold()*UnitPrice+"元");
        }

        if (map.get(position)) {

            viewHolder.Ll.setBackgroundColor(context.getResources().getColor(R.color.color_FF2951));
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_F7F6FA));
        }else {

            viewHolder.Ll.setBackgroundColor(context.getResources().getColor(R.color.color_3B3E48));
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_666666));
        }



        return view;
    }


    /**
     * Clears the previous selection, then flips the tapped one. Selecting 2 then 5 leaves only 5
     * true. Selecting 5 again clears it first and then flips it back to true, so it stays
     * selected.
     */
    public void  changeState(int positon){
        if (lastPosition != -1) {
            //取消上一次选中的item
            map.put(lastPosition, false);
        }

        map.put(positon, !map.get(positon));

        lastPosition = positon;


        //刷新界面
        notifyDataSetChanged();

    }


    class ViewHolder{
        LinearLayout Ll;
        TextView tvVirtual, tvMoney;
    }
}
