/*
 * Shows the paged task list fetched with status argument 0, 20 items per page, and reloads it when
 * an "ok" SendMessagesEvent is posted on the EventBus. initView creates the model and registers
 * for events, initData sends the first request, and onDestroy unregisters. Refresh resets pIndex
 * to 1, and load-more advances it while the last response reports more pages. Every response goes
 * to GetTaskListSuccess, which switches between the list and the empty text on page 1, rebuilds
 * the adapter, or appends later pages.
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
import com.lordelia.tlhongdou.http.model.SendMessagesEvent;
import com.lordelia.tlhongdou.ui.task.adapter.MyTaskListAdapter;
import com.lordelia.tlhongdou.ui.task.bean.TaskListBean;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskListListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IngFragment extends BaseFragment implements GetTaskListListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private TaskListModel model;
    /**
     * 1-based page of the latest request; onEvent reloads whatever page it holds.
     */
    private int pIndex = 1;
    private int pSize = 20;
    private TaskListBean data;
    private List<TaskListBean.ListBean> listBeans = new ArrayList<>();
    private MyTaskListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_ing;
    }

    @Override
    protected void initView(View view) {


        // Must be set before initData's first netWork call, which uses it.
        model = new TaskListImpl();

        // Paired with the unregister in onDestroy; until then onEvent receives posted
        // SendMessagesEvents.
        EventBus.getDefault().register(this);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The first load runs without waiting for a pull; netWork also starts the refresh header.
        netWork();

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data stays null until a response succeeds.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("没有更多数据~");
                }
                // Ends the footer on both branches.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so the callback rebuilds the adapter from page 1.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }


    // Reloads the list when an "ok" message is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessagesEvent event) {
        // Any other content is ignored. pIndex is not reset, so if it is 3, the request asks for
        // page 3 and the callback appends it.
        if (event.getSendContent().equals("ok")) {
            netWork();
        }
    }

    private void netWork() {

        // Starts the header's refresh state before every request, including those from initData
        // and onEvent.
        smartRefresh.autoRefresh();
        model.handlerTaskList(getActivity(), 0, pIndex, pSize, this);

    }

    @Override
    public void GetTaskListSuccess(EvcResponse<TaskListBean> data) {
        if (data.IsSuccess) {
            // Stored before the branches, so load-more sees the newest total page count.
            this.data = data.getData();

            if (pIndex == 1) {
                if (this.data.getList().size() == 0) {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-empty first page shows the list again if an earlier empty result had
                    // hidden it.
                    if (this.smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }
                    // A fresh adapter is made on every page-1 result, so refreshed data replaces
                    // the old.
                    adapter = new MyTaskListAdapter(getActivity(), this.data.getList());
                    if (recycler != null) {
                        recycler.setAdapter(adapter);
                    }
                }

            } else if (pIndex > 1 && pIndex <= this.data.getCurrentPageIndex()) {

                // Later pages are appended only if the response's current page has reached pIndex,
                // e.g. pIndex 2 with getCurrentPageIndex 2.
                adapter.addAll(this.data.getList());
            }

        } else {
            CommonUtil.showToast(data.ErrorMsg);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering onEvent to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
