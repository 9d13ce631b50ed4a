/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView and opens the notice detail,
 * comment, like and fan screens. initView sets the refresh header, footer and layout manager.
 * initData requests page 1 and installs a refresh/load-more listener, which moves pIndex and calls
 * netWork again. The model answers through GetNoticeListSuccess: on page 1 it either shows the
 * empty text or builds a new adapter, and on later pages it appends rows. pIndex, data and
 * noticeListBeans are shared between the listener and the callback, so pIndex must still hold the
 * requested page when the answer arrives.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.FansActivity;
import com.lordelia.tlhongdou.ui.userinfo.CommentActivity;
import com.lordelia.tlhongdou.ui.userinfo.CommentZanActivity;
import com.lordelia.tlhongdou.ui.userinfo.MessageDetailActivity;
import com.lordelia.tlhongdou.ui.userinfo.adapter.NoticeAdapter;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetNoticeListListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment implements GetNoticeListListener {
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_fannum)
    TextView tvFannum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Page size and 1-based page number sent with every request. Refresh resets pIndex to 1 and
     * load-more raises it by one.
     */
    private int pSize = 20;
    private int pIndex = 1;
    private NoticeModel model = new NoticeImpl();
    /**
     * Fixed category string passed to the model with every request.
     */
    private String type = "公告";

    private NoticeAdapter adapter;
    /**
     * Last page response, null until the first successful one; onLoadMore reads its page count.
     */
    private NoticeListBean data;

    /**
     * Running list of every notice received since the last page 1, used to map a clicked position
     * to its OID.
     */
    private List<NoticeListBean.ListBean> noticeListBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView(View v) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        //上拉加载更多
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Vertical list, not reversed, so the first notice sits at the top.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        netWork();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests another page only when an earlier answer exists and reported more pages
                // than the current one. For example, with 3 total pages and pIndex 3, the toast
                // shows and no request is made.
                if (data != null && data.getTotalPageCount() > pIndex) {
                    pIndex++;
                    netWork();
                } else {
                    CommonUtil.showToast("没有更多数据~");
                }
                // The footer closes as soon as the request is issued. The new rows appear later,
                // when the callback runs.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1, so the callback builds a new adapter and clears the
                // running list.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void netWork() {
        // Sends the current page size and index; this fragment is the listener that receives the
        // answer.
        model.handlerNoticeList(getActivity(), pSize, pIndex, type, this);
    }

    @OnClick({R.id.tv_zan, R.id.tv_comment, R.id.tv_fannum})
    public void onViewClicked(View view) {
        // Each listed id opens a different activity; ids not named in @OnClick never reach this
        // switch.
        switch (view.getId()) {
            case R.id.tv_zan:
                //赞
                toActivity(CommentZanActivity.class);

                break;
            case R.id.tv_comment:
                //评论
                toActivity(CommentActivity.class);
                break;
            case R.id.tv_fannum:
                //粉丝
                toActivity(FansActivity.class);
                break;
        }
    }

    @Override
    public void GetNoticeListSuccess(EvcResponse<NoticeListBean> data) {
        // On failure only the server's error message is shown, and the list, data and pIndex stay
        // as they were.
        if (data.IsSuccess) {
            this.data = data.getData();
            // If page 1 has no rows, the list is hidden, the empty text is shown, and the method
            // returns before any adapter or running list is touched.
            if (pIndex == 1) {
                if (this.data.getList().size() == 0) {
                    // unbind sets the bound views to null, so these checks skip the visibility
                    // change when the answer arrives after the view is gone.
                    if (null != smartRefresh && null != tvEmpty) {
                        smartRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                else {
                    if (null != smartRefresh && null != tvEmpty) {
                        smartRefresh.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
                // A fresh adapter on every page-1 answer, so a refresh replaces the old rows.
                adapter = new NoticeAdapter(getActivity(), this.data.getList());
                if (null != recycler)
                    recycler.setAdapter(adapter);
                noticeListBeans.clear();
            } else if (pIndex > 1 && pIndex <= this.data.getCurrentPageIndex()) {
                adapter.addAll(this.data.getList());
            }
            // Runs after the page-1 clear, so each position in noticeListBeans matches a row shown
            // by the adapter.
            noticeListBeans.addAll(this.data.getList());

            // Installed again after every answer. This covers a new page-1 adapter and replaces
            // the earlier listener on the same adapter.
            adapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        // Only taps on relative_layout open the detail, and the notice's OID is
                        // passed in the "oid" extra.
                        case R.id.relative_layout:
                            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                            intent.putExtra("oid", noticeListBeans.get(position).getOID());
                            startActivity(intent);
                            break;
                    }
                }
            });
        } else {
            CommonUtil.showToast(data.ErrorMsg);

        }
    }
}
