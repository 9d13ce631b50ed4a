/*
 * Shows the paged list fetched with the flag "false", 20 items per page, using the same page logic
 * as AuthenticationFragment but without item clicks. initView creates the model and initData sends
 * the first request directly, so initView must run first or netWork has no model to call. Refresh
 * resets pIndex to 1, and load-more advances it while the last response reports more pages.
 * GetAuthenticaSuccess rebuilds the adapter for page 1 or appends later pages.
 */
package com.lordelia.tlhongdou.ui.task.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lordelia.tlhongdou.ui.task.adapter.UnRZAdapter;
import com.lordelia.tlhongdou.ui.task.bean.AuthenticationBean;
import com.lordelia.tlhongdou.ui.task.listener.GetAuthenticaListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

public class AuthenticationNoFragment extends BaseFragment implements GetAuthenticaListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private TaskListModel model;
    private int pIndex = 1;
    private int pSize = 20;
    /**
     * Last successful response; the callback's parameter of the same name shadows it, so the
     * callback reaches the field as this.data.
     */
    private AuthenticationBean data;
    private UnRZAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_authentication_no;
    }

    @Override
    protected void initView(View view) {

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        model = new TaskListImpl();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The first load happens here, before the refresh listener is registered, so no refresh
        // animation goes with it.
        netWork();

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is null until the first successful response.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("无更多数据~");
                }
                // Ends the footer on both branches, including when no further page is requested.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback rebuild the adapter from the new first page.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });


    }

    private void netWork() {
        // Same request as AuthenticationFragment but with the flag "false"; the response arrives
        // in GetAuthenticaSuccess.
        model.handlerAuthentica(getActivity(), "false", pIndex, pSize, this);
    }

    @Override
    public void GetAuthenticaSuccess(EvcResponse<AuthenticationBean> data) {
        if (data.IsSuccess) {
            this.data = data.getData();

            // Built anew from each page-1 list, so a refresh replaces the shown items.
            if (adapter == null || pIndex == 1) {
                // data.getData() here is the same object just stored in this.data.
                adapter = new UnRZAdapter(getContext(), data.getData().getList());
            }

            if (pIndex == 1) {
                // An empty first page hides the list and shows the empty text; a non-empty one
                // attaches the newly built adapter instead.
                if (this.data.getList().size() == 0) {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (recycler != null) {
                        recycler.setAdapter(adapter);
                    }
                }
            } else if (pIndex > 1 && pIndex <= this.data.getCurrentPageIndex()) {
                // Later pages are appended only when the reported current page is at least pIndex,
                // e.g. pIndex 3 with getCurrentPageIndex 3.
                adapter.addAll(this.data.getList());
            }

        } else {
            CommonUtil.showToast(data.ErrorMsg);
        }

    }
}
