/*
 * Bottom sheet listing bank names from the list passed in. Tapping a row hands that name to the
 * registered SelectListener and dismisses the sheet. MyAdapter draws each entry with a recycled
 * ViewHoler, and setViewLocation anchors the window full-width at the bottom.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordelia.tlhongdou.ui.menu.model.bean.BankListDateBean;
import com.tuoluo.weibu.R;

import java.util.List;

public class SelectBnakDialog extends Dialog {
    private Activity activity;
    /**
     * Must be set through setOnListener before any row is tapped, because onItemClick calls it
     * without a null check.
     */
    public SelectListener listener;
    private List<BankListDateBean.ListBean> list;
    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only this constructor assigns activity and list, which onCreate, setViewLocation and
     * MyAdapter all read.
     */
    public SelectBnakDialog(@NonNull Activity activity,List<BankListDateBean.ListBean> list) {
        super(activity, R.style.bottom_dialog);
        this.activity=activity;
        this.list=list;
    }

    public SelectBnakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_bank);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        ImageView imgClose=findViewById(R.id.img_close);
        ListView listView=findViewById(R.id.listView);
        MyAdapter adapter=new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listView!=null){
                    // The tapped position indexes the same list the adapter draws from, so the
                    // name returned matches the row the user saw.
                    listener.resultActivity(list.get(i).getName());
                    dismiss();
                }

            }
        });
    }


    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        // A y offset of the full screen height rests the window on the bottom edge.
        params.y = screenHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    class MyAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHoler viewHoler;
            // A null view means there is no row to reuse, so one is inflated and its TextView is
            // cached in the tag; recycled rows take the cached holder and skip findViewById.
            if (view==null){
                viewHoler=new ViewHoler();
                // Inflated without a parent, so layout parameters on the root of item_bank are not
                // applied.
                view = LayoutInflater.from(activity).inflate(R.layout.item_bank, null);
                viewHoler.bankName=view.findViewById(R.id.tv_bank_name);
                view.setTag(viewHoler);
            }else {
                viewHoler=(ViewHoler) view.getTag();
            }
            viewHoler.bankName.setText(list.get(i).getName());
            return view;
        }

        class ViewHoler{
            TextView bankName;
        }
    }

    public interface SelectListener {
        void resultActivity(String typeName);
    }
}
