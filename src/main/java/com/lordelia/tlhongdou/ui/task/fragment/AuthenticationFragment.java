/*
 * Shows a paged list of authentication entries, fetched with the flag "true" and 20 items per
 * page, inside a pull-to-refresh layout. A pull-down or the initial autoRefresh goes back to page
 * 1. Load-more moves to the next page while the last response reports more pages. Each request
 * goes through netWork to the model, and its result comes back in GetAuthenticaSuccess. That
 * callback uses the shared pIndex to decide whether to rebuild the adapter for page 1 or append a
 * later page, and shows the empty text when page 1 has no items.
 */
package com.lordelia.tlhongdou.ui.task.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.lordelia.tlhongdou.ui.task.adapter.RZAdapter;
import com.lordelia.tlhongdou.ui.task.bean.AuthenticationBean;
import com.lordelia.tlhongdou.ui.task.listener.GetAuthenticaListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationFragment extends BaseFragment implements GetAuthenticaListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private TaskListModel model;
    /**
     * 1-based page number of the latest request; the refresh and load-more listeners set it and
     * the response callback reads it.
     */
    private int pIndex = 1;
    private int pSize = 20;
    private AuthenticationBean date;
    /**
     * Items the click listener indexes into; replaced with each page-1 list.
     */
    private List<AuthenticationBean.ListBean> list = new ArrayList<>();
    private RZAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragmeng_authentication;
    }

    @Override
    protected void initView(View view) {

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        // Starts a refresh from code, which reaches onRefresh through the listener set in
        // initData, so the first page-1 load comes from here.
        smartRefresh.autoRefresh();


        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        model = new TaskListImpl();

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // date is null until the first successful response; the page count comes from
                // the latest response.
                if (date != null && date.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("无更多数据~");
                }
                // Called on both branches, so the footer stops even when no request is sent.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so the callback rebuilds the adapter instead of appending.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });


    }

    private void netWork() {
        // Passes this as the listener, so the response arrives in GetAuthenticaSuccess;
        // AuthenticationNoFragment sends "false" in the same position.
        model.handlerAuthentica(getActivity(), "true", pIndex, pSize, this);
    }

    @Override
    public void GetAuthenticaSuccess(EvcResponse<AuthenticationBean> data) {
        if (data.IsSuccess) {
            date = data.getData();

            // Built anew from each page-1 list, so a refresh shows the new page; later pages are
            // added to it.
            if (adapter == null || pIndex == 1) {
                adapter = new RZAdapter(getActivity(), date.getList());
                list = date.getList();
            }

            if (pIndex == 1) {
                // An empty first page hides the list and shows the empty text; returning here
                // skips setting the click listener.
                if (date.getList().size() == 0) {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    if (recycler != null) {
                        recycler.setAdapter(adapter);
                    }
                }
            } else if (pIndex > 1 && pIndex <= date.getCurrentPageIndex()) {
                // Reached only when the server's current page has reached the requested one: with
                // pIndex 2 and getCurrentPageIndex 2 the items are added, with getCurrentPageIndex
                // 1 they are dropped.
                adapter.addAll(date.getList());
            }

            // Tapping an entry opens the dialer with that entry's phone number
            adapter.setOnItemClickListener(new RZAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Looks up pos in the adapter's list, which later pages are added to.
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(pos).getTel()));
                    // ACTION_DIAL only fills the number into the dialer, so no call permission is
                    // needed.
                    call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(call);
                }
            });

        } else {
            // On failure the stored response and the shown list stay as they were.
            CommonUtil.showToast(data.ErrorMsg);
        }
    }
}
