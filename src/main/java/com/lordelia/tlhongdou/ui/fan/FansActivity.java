/*
 * Shows the users who follow the current user in a pull-to-refresh list, loaded page by page
 * through FanListModel. A refresh resets pIndex to 1 and replaces dateList, while load-more
 * increments pIndex and appends. GetFanListSuccess receives each page and updates the shared
 * dateList. It creates the FanListAdapter on the first result and notifies it afterwards, since
 * the adapter holds the same list instance.
 */
package com.lordelia.tlhongdou.ui.fan;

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
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;
import com.lordelia.tlhongdou.ui.fan.dapter.FanListAdapter;
import com.lordelia.tlhongdou.ui.fan.listener.GetFanListListener;
import com.lordelia.tlhongdou.ui.fan.model.FanListModel;
import com.lordelia.tlhongdou.ui.fan.model.impl.FanListImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝：关注我的人，分页加载；回关在 FanListAdapter 里完成
 */
public class FansActivity extends BaseActivity implements GetFanListListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private FanListAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. The response handler reads it to decide
     * between replacing and appending.
     */
    private int pIndex = 1;
    private FanListModel model = new FanListImpl();
    /**
     * Backing list shared with the adapter. It is changed in place and never reassigned.
     */
    private List<FanListDateBean> dateList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("粉丝");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pIndex++;
                netWork();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs here, after initEvent has installed the refresh listeners, with
        // pIndex still at 1.
        netWork();
    }

    private void netWork() {
        model.handlerFanList(this, pIndex, this);
    }

    @Override
    public void GetFanListSuccess(LzyResponse<FanListDateBean> dateBeans) {
        // A nonzero code is a server-side failure. Its message is shown as a toast and the current
        // list is left as it is.
        if (dateBeans.code != 0) {
            CommonUtil.showToast(dateBeans.msg);
            return;
        }
        // Fewer than 20 rows turns off load-more while the content does not fill the screen.
        if (dateBeans.info.size() < 20) {
            smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        }
        if (pIndex > 1) {
            // An empty later page leaves the list unchanged and only shows a toast.
            if (dateBeans.info.size() == 0) {
                CommonUtil.showToast("暂无数据~");
                return;
            }
            dateList.addAll(dateBeans.info);
        } else {
            // The first page replaces everything. An empty result hides the list and shows the
            // empty-state text instead.
            dateList.clear();
            dateList.addAll(dateBeans.info);
            boolean empty = dateList.isEmpty();
            smartRefresh.setVisibility(empty ? View.GONE : View.VISIBLE);
            tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        // The adapter is created only once and wraps dateList, so later pages just notify it.
        if (adapter == null) {
            adapter = new FanListAdapter(this, dateList);
            recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_fans;
    }
}
