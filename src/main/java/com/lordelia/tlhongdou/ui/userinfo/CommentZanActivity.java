/*
 * Shows a paged, pull-to-refresh list of CommentZanDateBean items loaded through
 * NoticeModel.handlerCommentZan, and opens OtherUserInfoActivity when an item's avatar view is
 * tapped. The model is created as a field, so initEvent can send the first request itself and
 * initData stays empty. pIndex is the page cursor that the refresh callbacks change and
 * GetCommentZanSuccess reads to choose between replacing and appending to commentZanDateBeans. The
 * adapter is built on the first successful reply and only notified afterwards; a reply whose code
 * is not 0 only shows its msg.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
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
import com.lordelia.tlhongdou.ui.userinfo.adapter.CommentZanAdapter;
import com.lordelia.tlhongdou.ui.userinfo.bean.CommentZanDateBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetCommentZanListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class CommentZanActivity extends BaseActivity implements GetCommentZanListener {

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

    private int pIndex = 1;
    /**
     * Created at construction, unlike in CommentActivity, so it is ready before initEvent sends
     * the first request.
     */
    private NoticeModel model = new NoticeImpl();
    /**
     * Rows shown by the adapter and the list the click handler indexes by position; it is cleared
     * and refilled, never replaced.
     */
    private List<CommentZanDateBean> commentZanDateBeans = new ArrayList<>();
    private CommentZanAdapter adapter;

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("点赞");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        // Sends the first request, for page 1, before the refresh listener is attached.
        initDate();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 1 this makes pIndex 2, so the reply takes the append branch of
                // GetCommentZanSuccess.
                pIndex++;
                initDate();
                // Ends the footer animation as soon as the request is sent; the data arrives
                // later.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so the reply takes the branch that clears and refills the list.
                pIndex = 1;
                initDate();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Shared by the first load and both refresh callbacks, always with the current pIndex.
     */
    private void initDate() {
        model.handlerCommentZan(this, pIndex, this);
    }

    /**
     * Left empty; the first request comes from initEvent instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void GetCommentZanSuccess(LzyResponse<CommentZanDateBean> dateBeans) {
        if (dateBeans.code == 0) {
            // A reply with fewer than 20 items, for example 5, turns off load-more while the
            // content does not fill the view; nothing in this class turns it back on.
            if (dateBeans.info.size() < 20) {
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            if (pIndex > 1) {
                // An empty later page only shows a toast and returns before the adapter and
                // click-listener code.
                if (dateBeans.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                } else {
                    commentZanDateBeans.addAll(dateBeans.info);
                }
            } else {
                // An empty first page hides the refresh layout and shows the empty label in its
                // place.
                if (dateBeans.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Clearing first makes a refresh replace the old rows instead of adding
                    // duplicates after them.
                    commentZanDateBeans.clear();
                    commentZanDateBeans.addAll(dateBeans.info);
                }
            }

            if (adapter == null) {
                adapter = new CommentZanAdapter(this, commentZanDateBeans);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Attaches the adapter only when it is not attached yet; recycler is null-checked
            // before use.
            if (recycler != null && recycler.getAdapter() != adapter) {
                recycler.setAdapter(adapter);
            }
            // Set again after every successful reply; position indexes commentZanDateBeans
            // directly.
            adapter.setOnItemClickListener(new CommentZanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        // Only taps on the civ_head view are handled; other view ids do nothing.
                        case R.id.civ_head:
                            Intent i = new Intent(CommentZanActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle = new Bundle();
                            // Copies the user's fields and counts into the bundle, with the ID
                            // stored both as a string under id and as an int under uid; unlike
                            // CommentActivity, no oid entry is added.
                            bundle.putString("avatar", commentZanDateBeans.get(position).getUserinfo().getHeadIcon());
                            bundle.putString("niname", commentZanDateBeans.get(position).getUserinfo().getNiName());
                            bundle.putString("id", commentZanDateBeans.get(position).getUserinfo().getID() + "");
                            bundle.putInt("uid", commentZanDateBeans.get(position).getUserinfo().getID());
                            bundle.putString("sign", commentZanDateBeans.get(position).getUserinfo().getPopularizeLink());
                            bundle.putString("fanNum", commentZanDateBeans.get(position).getStat().getFans_count() + "");
                            bundle.putString("focusNum", commentZanDateBeans.get(position).getStat().getFocus_count() + "");
                            bundle.putString("friends", commentZanDateBeans.get(position).getStat().getFriends_count() + "");
                            bundle.putString("status", commentZanDateBeans.get(position).getIs_attention());
                            i.putExtra("bundle", bundle);
                            startActivity(i);
                            break;
                    }
                }
            });
        } else {
            // Non-zero codes show the server's msg text and leave the list untouched.
            CommonUtil.showToast(dateBeans.msg);
        }
    }

    @Override
    protected int getlayoutId() {
        // Shares CommentActivity's layout, so both screens bind the same view ids.
        return R.layout.activity_comment_fan;
    }
}
