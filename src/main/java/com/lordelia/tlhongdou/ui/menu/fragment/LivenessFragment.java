/*
 * Shows the HYD wallet balance, the member's team performance and the two joined together,
 * followed by a paged list of HYD records. The member bean comes from the "user" argument stored
 * by getInstance. initData fills the three text views and requests page 1. Each load-more raises
 * pIndex and requests the next page through the model, with this fragment as the listener.
 * GetRechargeRecordSuccess stops the footer, then either attaches the adapter or shows the empty
 * message for page 1, or appends a later page.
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

public class LivenessFragment extends BaseFragment implements GetRechargeRecordListener{

    /**
     * Created at construction, unlike in HongDouFragment, so initData can call it without
     * depending on initView.
     */
    PropertyModel model = new PropertyImpl();
    private List<RechargeRecordDateBean.ListBean> dateList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. The response handler compares it with 1 to
     * choose between first-page setup and appending.
     */
    private int pIndex = 1;
    private int pSize = 20;
    @BindView(R.id.tv_mine_liveness)
    TextView tvMineLiveness;
    @BindView(R.id.tv_base_liveness)
    TextView tvBaseLiveness;
    @BindView(R.id.tv_addition_liveness)
    TextView tvAdditionLiveness;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private RechargeRecordDateBean data;
    private PropertyAdapter adapter;


    public static Fragment getInstance(UserInfoDateBean.MemberBean data) {
        LivenessFragment fragment = new LivenessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(View view) {


        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is switched off, leaving only load-more at the bottom.
        smartRefresh.setEnableRefresh(false);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page number advances before the request, so the callback sees the page it
                // asked for; the footer stays until that response, so no second page request can
                // move pIndex on before it arrives.
                pIndex++;

                netWork();
            }
        });

    }

    private void netWork() {
        // Load-more requests always use the literal key "HYD", matching the key initData looks
        // for.
        model.handlerRechargeRecord(getActivity(),"HYD",pIndex,pSize,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {

            UserInfoDateBean.MemberBean data =  (UserInfoDateBean.MemberBean) bundle.getSerializable("user");

            // Only the entry whose key is HYD is used, and every other wallet entry is skipped.
            for(int i=0;i< data.getWalletList().size();i++) {

                if (data.getWalletList().get(i).getMapKey().equals("HYD")) {
                    if (tvMineLiveness != null) {
                        // Joins the two values as text rather than adding them. For example, a
                        // balance printed as 12 and a team performance of 3 show "12+3".
                        tvMineLiveness.setText(data.getWalletList().get(i).getBalance()+"+"+data.getTeamPerformance());
                    }

                    if(tvBaseLiveness != null){
                        tvBaseLiveness.setText(data.getWalletList().get(i).getBalance()+"");
                    }
                    if(tvAdditionLiveness != null){
                        tvAdditionLiveness.setText(data.getTeamPerformance()+"");
                    }
                    // Requests the first page for the matched key, which is HYD.
                    model.handlerRechargeRecord(getActivity(),data.getWalletList().get(i).getMapKey(),pIndex,pSize,LivenessFragment.this);
                }
            }
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_liveness;
    }

    @Override
    public void GetRechargeRecordSuccess(EvcResponse<RechargeRecordDateBean> response) {
        // Ending the footer first means it also stops on failed responses.
        if (smartRefresh != null)
            smartRefresh.finishLoadMore();
        if(response.IsSuccess){
            data = response.getData();
            // Built once, around the list from the first successful response. Later pages are
            // added to this same adapter.
            if (adapter == null) {
                adapter = new PropertyAdapter(getActivity(), data.getList());
            }

            if (pIndex == 1) {
                // An empty first page hides the refresh layout, shows tvEmpty, and returns before
                // any adapter is attached. A non-empty first page attaches the adapter without
                // changing visibility.
                if (data.getList().size() == 0) {
                    if(smartRefresh != null && tvEmpty != null){
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    return;

                } else {
                    if(recycler != null){
                        recycler.setAdapter(adapter);
                    }

                }

            } else if (pIndex > 1) {

                // Appends only when the requested page is within the page index the server
                // reports. For example, pIndex 2 with currentPageIndex 2 appends, but pIndex 3
                // with 2 does not.
                if (pIndex <= data.getCurrentPageIndex()) {
                    adapter.addAll(data.getList());
                }
            }

        }else{
            // A failed response only shows its error message as a toast.
            CommonUtil.showToast(response.ErrorMsg);
        }
    }
}
