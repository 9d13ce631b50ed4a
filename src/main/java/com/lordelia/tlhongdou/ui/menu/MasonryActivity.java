/*
 * Shows the user's diamond balance and a paged list of recharge records, both loaded through
 * PropertyModel, which reports back to this activity as listener. initData asks for the balance
 * once and for the first page of records. Pull-to-refresh sets pIndex back to 1, load-more raises
 * it by one, and both then call netWork again. pIndex is shared state between the refresh listener
 * and the record callback. GetRechargeRecordSuccess merges each page into dateList, which the
 * single PropertyAdapter holds, and then either creates that adapter or notifies it. The hidden
 * menu opens RechargeDialog with the last balance payload.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.adapter.PropertyAdapter;
import com.lordelia.tlhongdou.ui.menu.listener.GetHongDouListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetRechargeRecordListener;
import com.lordelia.tlhongdou.ui.menu.model.PropertyModel;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeRecordDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.view.RechargeDialog;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class MasonryActivity extends BaseActivity implements GetHongDouListener, View.OnClickListener, GetRechargeRecordListener {


    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenu;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_masonry_num)
    TextView tvMasonryNum;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private String TAG="MasonryActivity===";
    /**
     * 1-based page number sent with each record request; GetRechargeRecordSuccess reads it to
     * choose between replacing the list and appending to it.
     */
    private int pIndex=1;
    /**
     * Rows per page; also compared with the server's total count to tell whether every record fits
     * on one page.
     */
    private  int pSize=20;
    /**
     * Handed to PropertyAdapter by reference, so it is changed in place and never reassigned; the
     * adapter learns of changes through notifyDataSetChanged.
     */
    private List<RechargeRecordDateBean.ListBean> dateList=new ArrayList<>();
    private PropertyModel model=new PropertyImpl();
    /**
     * Stays null until a successful GetHongDouSuccess, and is passed unchanged to RechargeDialog.
     */
    private RechargeDateBean data;
    private PropertyAdapter adapter;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_masonry;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("钻石数量");
        tvMenu.setText("充值");
        tvMenu.setOnClickListener(this);
        tvMenu.setTextColor(getResources().getColor(R.color.color_FF2951));
        // The menu has a click listener but is hidden here, so onClick and the recharge dialog
        // cannot be reached while it stays GONE.
        tvMenu.setVisibility(View.GONE);

        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore runs right after netWork returns, without waiting for
                // GetRechargeRecordSuccess; the new page is appended later, when that callback
                // runs.
                pIndex++;
                netWork();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With pIndex at 1, the record callback clears dateList before adding the
                // response, so a refresh replaces the old rows.
                pIndex=1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

        // Balance and records are two separate requests, each reported to its own callback on this
        // activity.
        model.handlerProperty(this,this);
        netWork();

    }

    private  void netWork()
    {
        // Sends the current pIndex, so callers must set it before calling.
        model.handlerRechargeRecord(this,"ZS",pIndex,pSize,this);
    }

    @Override
    public void GetHongDouSuccess(EvcResponse<RechargeDateBean> data) {
        if (data.isSuccess()) {
            this.data=data.getData();
            // The balance is shown only for a successful response that carries ShowCoins; a
            // balance of 150 is turned into the text "150" by string concatenation.
            if (data.getData().getShowCoins()!=null){
                if (tvMasonryNum != null && this.data != null)
                    tvMasonryNum.setText("" + this.data.getShowCoins().getBalance());
            }

        }

    }

    @Override
    public void onClick(View v) {

        // data is still null here if no balance response has succeeded yet.
        new RechargeDialog(this,data).show();

    }

    @Override
    public void GetRechargeRecordSuccess(EvcResponse<RechargeRecordDateBean> info) {

        if (info.IsSuccess)
        {
            RechargeRecordDateBean data=info.getData();
            // When the total fits in one page (for example 12 records with pSize 20), load-more is
            // turned off while the content does not fill the screen.
            if (data.getTotalItemCount()<=pSize)
            {
                // A total of zero hides the refresh layout and shows the empty label in its place.
                if (data.getTotalItemCount()==0)
                {
                    if (smartRefresh!=null && tvEmpty!=null)
                    {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }else
                    {
                        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                        dateList.addAll(data.getList());
                    }
                }else
                {
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                    dateList.addAll(data.getList());
                }
            }
            // Pages after the first are appended. Example: a refresh loads 20 rows, load-more sets
            // pIndex to 2, and the next 20 rows are added for 40 in all.
            if (pIndex>1)
            {
                if (data.getTotalItemCount()!=0)
                {
                    dateList.addAll(data.getList());
                }
            }else
            {
                if (dateList!=null)
                    dateList.clear();
                dateList.addAll(data.getList());
            }
            // The adapter is built on the first response and reused; later responses only notify
            // it, because it already shares dateList.
            if (adapter==null)
            {
                adapter=new PropertyAdapter(this,dateList);
                if (recycler!=null)
                    recycler.setAdapter(adapter);
            }else
                adapter.notifyDataSetChanged();

        }else
        {
            // On failure the list stays as it was, and the server's error message is shown as a
            // toast.
            CommonUtil.showToast(info.ErrorMsg);
        }

    }
}
