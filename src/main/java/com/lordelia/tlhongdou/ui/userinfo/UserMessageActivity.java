/*
 * Shows a paged list of notices fetched through NoticeModel, with pull-to-refresh and load-more,
 * plus tabs that open the comment, like and fan screens. initData asks for the first page. The
 * refresh listener either resets or advances pIndex and calls Date. Every answer lands in
 * GetNoticeListSuccess, which builds a new adapter for page 1 or appends later pages. pIndex, data
 * and noticeListBeans are shared between the listener and that callback. noticeListBeans keeps the
 * items shown so far, so a tapped row's position can be turned into an OID for the detail screen.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.lordelia.tlhongdou.ui.userinfo.adapter.NoticeAdapter;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetNoticeListListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends BaseActivity implements GetNoticeListListener {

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

    /**
     * Number of items asked for on each request. pIndex is the 1-based page being requested, and
     * GetNoticeListSuccess also uses it to decide whether an answer replaces the list or extends
     * it.
     */
    private int pSize = 20;
    private int pIndex = 1;
    /**
     * Holds the last successful response; onLoadMore compares its total page count with pIndex.
     */
    private NoticeListBean data;
    private NoticeAdapter adapter;
    private NoticeModel model = new NoticeImpl();
    /**
     * A fixed notice type that is sent unchanged with every request.
     */
    private String type = "公告";
    /**
     * Every item received since the last page-1 answer, in arrival order; tap positions are looked
     * up here.
     */
    private List<NoticeListBean.ListBean> noticeListBeans = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("消息");

        //下拉刷新
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        // The footer drives load-more and the header drives pull-to-refresh; both report to the
        // listener set in initEvent.
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));


        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data holds the last successful response; before the first page has arrived
                // there is no further page to ask for.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    // For example, with 3 pages in total and pIndex 2, this asks for page 3; once
                    // pIndex is 3 the toast is shown instead.
                    pIndex += 1;
                    Date();
                } else {
                    CommonUtil.showToast("没有更多数据~");
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 so the response is treated as a fresh first page.
                pIndex = 1;
                Date();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Asks the model for page pIndex of size pSize and the fixed type; the answer comes back
     * through GetNoticeListSuccess via the method reference.
     */
    private void Date() {
        model.handlerNoticeList(this, pSize, pIndex, type, this::GetNoticeListSuccess);
    }

    @Override
    protected void initData() {
        Date();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_user_message;
    }

    @OnClick({R.id.tv_notice, R.id.tv_comment, R.id.tv_zan, R.id.tv_fannum})
    public void onViewClicked(View view) {
        // A tap on tv_notice does nothing here; each of the other three opens its own screen.
        switch (view.getId()) {
            case R.id.tv_notice:
                break;
            case R.id.tv_comment:
                toActivity(CommentActivity.class);
                break;
            case R.id.tv_zan:
                toActivity(CommentZanActivity.class);
                break;
            case R.id.tv_fannum:
                toActivity(FansActivity.class);
                break;
        }
    }

    @Override
    public void GetNoticeListSuccess(EvcResponse<NoticeListBean> response) {
        // On failure only the error message is shown; the list, data and pIndex stay as they were.
        if (response.IsSuccess) {
            data = response.getData();
            if (pIndex == 1) {
                // An empty first page hides the refresh layout, shows the empty text and returns
                // before any adapter is made.
                if (data.getList().size() == 0) {
                    // These fields are nulled when the bindings are cleared, so an answer arriving
                    // after that must not touch them.
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    if (smartRefresh != null && tvEmpty != null) {
                        smartRefresh.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
                // A fresh adapter on every page-1 answer, with page 1's list; later pages reach it
                // through addAll, so it must not wrap noticeListBeans (those pages would show twice).
                adapter = new NoticeAdapter(this, data.getList());
                if (recycler != null) {
                    recycler.setAdapter(adapter);
                }
                // Cleared here so that the addAll below starts it over with page 1's items.
                noticeListBeans.clear();
            } else if (pIndex > 1 && pIndex <= data.getCurrentPageIndex()) {
                adapter.addAll(data.getList());
            }
            noticeListBeans.addAll(data.getList());
            // The listener is set again on every successful answer; it maps the tapped position
            // into noticeListBeans to read that item's OID.
            adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.relative_layout:
                            Intent intent = new Intent(UserMessageActivity.this, MessageDetailActivity.class);
                            intent.putExtra("oid", noticeListBeans.get(position).getOID());
                            startActivity(intent);
                            break;
                    }

                }
            });
        } else {
            CommonUtil.showToast(response.ErrorMsg);
        }
    }
}
