/*
 * Shows the balances of the HD and SDHD wallets from the member bean in the arguments, with a
 * paged list of HD records below them. initData writes the balances and requests page 1. Each
 * load-more gesture raises pIndex and requests the next page through PropertyImpl, with this
 * fragment as the listener. GetRechargeRecordSuccess stops the footer and then either sets up the
 * list or the empty message for page 1, or appends a later page to the adapter. pIndex is shared
 * between the request side and the response handler.
 */
package com.lordelia.tlhongdou.ui.menu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.adapter.PropertyAdapter;
import com.lordelia.tlhongdou.ui.menu.listener.GetRechargeRecordListener;
import com.lordelia.tlhongdou.ui.menu.model.PropertyModel;
import com.lordelia.tlhongdou.ui.menu.model.bean.RechargeRecordDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class HongDouFragment extends BaseFragment implements GetRechargeRecordListener{


    /**
     * Page number of the most recent request, starting at 1. The response handler uses it to tell
     * the first page from later ones.
     */
    private int pIndex = 1;
    /**
     * Number of records asked for per page.
     */
    private int pSize = 20;
    /**
     * Created in initView and used by initData and netWork, so initView has to run before either
     * of them.
     */
    private PropertyModel model;
    private RechargeRecordDateBean data;
    private PropertyAdapter adapter;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<RechargeRecordDateBean.ListBean> dateList = new ArrayList<>();

    public static Fragment getInstance(UserInfoDateBean.MemberBean data) {
        HongDouFragment fragment = new HongDouFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", data);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void initView(View view) {

        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh is disabled, leaving only load-more at the bottom active.
        smartRefresh.setEnableRefresh(false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        model = new PropertyImpl();


        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                // pIndex is incremented before the request, so the response handler sees the page
                // that was asked for; the spinner stays until that response, so no second page
                // request can move pIndex on before it arrives.
                pIndex++;

                netWork();
            }
        });


    }

    private void netWork() {
        // Later pages always use the literal key "HD", the same key initData matched for the first
        // page.
        model.handlerRechargeRecord(getActivity(),"HD",pIndex,pSize,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {

            UserInfoDateBean.MemberBean data =  (UserInfoDateBean.MemberBean) bundle.getSerializable("user");

            // Scans every wallet entry. The HD entry fills tvProperty and triggers the page-1
            // request, the SDHD entry fills tvLock, and other entries are ignored.
            for(int i=0;i< data.getWalletList().size();i++) {
                if (data.getWalletList().get(i).getMapKey().equals("HD")) {
                    if(tvProperty != null){
                        tvProperty.setText(data.getWalletList().get(i).getBalance()+"");
                    }

                    model.handlerRechargeRecord(getActivity(),data.getWalletList().get(i).getMapKey(),pIndex,pSize,HongDouFragment.this);
                }else if(data.getWalletList().get(i).getMapKey().equals("SDHD")){
                    if(tvLock != null){
                        tvLock.setText(data.getWalletList().get(i).getBalance()+"");
                    }

                }
            }
        }
    }

    @Override
    public void GetRechargeRecordSuccess(EvcResponse<RechargeRecordDateBean> response) {

        // The footer spinner is stopped before anything else, so it also stops on a failed
        // response.
        if (smartRefresh != null)
            smartRefresh.finishLoadMore();
        if(response.IsSuccess){
            data = response.getData();
            // The adapter is built once, around the list from the first successful response. Later
            // pages are appended to it rather than replacing it.
            if (adapter == null) {
                adapter = new PropertyAdapter(getActivity(), data.getList());
            }

            if (pIndex == 1) {
                // An empty first page hides the refresh layout, shows tvEmpty, and returns without
                // attaching the adapter.
                if (data.getList().size() == 0) {
                    if(smartRefresh != null && tvEmpty != null){
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    return;

                } else {
                    if(smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }

                    if(recycler != null){
                        recycler.setAdapter(adapter);
                    }

                }

            } else if (pIndex > 1) {

                // A later page is appended only when the requested page does not exceed the page
                // index the server reports. For example, with pIndex 3 and currentPageIndex 2,
                // nothing is added.
                if (pIndex <= data.getCurrentPageIndex()) {
                    adapter.addAll(data.getList());
                }
            }

        }else{
            // On failure, the error message from the response is shown as a toast.
            CommonUtil.showToast(response.ErrorMsg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_hd_property;
    }
}
