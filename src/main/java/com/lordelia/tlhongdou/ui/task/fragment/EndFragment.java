/*
 * Shows the paged task list fetched from the model with status argument 1, 20 items per page,
 * inside a pull-to-refresh layout. The first load comes from autoRefresh in initView, and a
 * pull-down reloads page 1. Load-more advances pIndex while the last response reports more pages,
 * and becoming the visible tab reloads page 1 again. Every response arrives in GetTaskListSuccess,
 * which switches between the list and the empty text on page 1, rebuilds the adapter, or appends
 * later pages.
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
import com.lordelia.tlhongdou.ui.task.adapter.MyTaskListAdapter;
import com.lordelia.tlhongdou.ui.task.bean.TaskListBean;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskListListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class EndFragment extends BaseFragment implements GetTaskListListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private TaskListModel model;
    /**
     * 1-based page of the latest request, shared by the listeners, setUserVisibleHint and the
     * response callback.
     */
    private int pIndex = 1;
    private int pSize = 20;
    /**
     * Last successful response; its total page count decides whether load-more requests another
     * page.
     */
    private TaskListBean data;
    private List<TaskListBean.ListBean> listBeans = new ArrayList<>();
    private MyTaskListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_end;
    }

    @Override
    protected void initView(View view) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        // Triggers onRefresh through the listener registered in initData, which gives the initial
        // page-1 load.
        smartRefresh.autoRefresh();

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        model = new TaskListImpl();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is null until the first successful response, so before then load-more only
                // shows the toast.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("无更多数据~");
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so the callback treats the result as page 1 and replaces the adapter.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void netWork() {

        // The second argument is 1 here and 0 in IngFragment; the result arrives in
        // GetTaskListSuccess.
        model.handlerTaskList(getActivity(), 1, pIndex, pSize, this);

    }

    /**
     * Can run before initView sets model; then initView's autoRefresh loads the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && model != null) {
            // Each time the tab becomes visible page 1 is loaded again, in addition to the
            // autoRefresh load.
            pIndex = 1;
            netWork();
        }
    }

    @Override
    public void GetTaskListSuccess(EvcResponse<TaskListBean> data) {
        if (data.IsSuccess) {
            this.data = data.getData();
            if (pIndex == 1) {
                // Empty first page: hide the list and show the empty text; a later non-empty page
                // 1 reverses this in the else branch.
                if (this.data.getList().size() == 0) {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }
                    // A fresh adapter on every page-1 result, so refreshed data replaces the old.
                    adapter = new MyTaskListAdapter(getActivity(), this.data.getList());
                    if (recycler != null) {
                        recycler.setAdapter(adapter);
                    }
                }
            } else if (pIndex > 1 && pIndex <= this.data.getCurrentPageIndex()) {
                // Appends only when the response's current page has reached pIndex; with pIndex 2
                // and getCurrentPageIndex 1 the items are dropped.
                adapter.addAll(this.data.getList());
            }
        } else {
            // On failure the previous response and the shown list stay in place.
            CommonUtil.showToast(data.ErrorMsg);
        }
    }
}
