/*
 * Shows a paged list of the current user's friends, fetched through FanListModel with this
 * activity as the listener and delivered to GetFriendsSuccess. The pIndex field links the pull
 * gestures to that callback. Refresh sets it to 1 and load-more increments it, and the callback
 * replaces dateList on page 1 and appends on later pages. Tapping a row's avatar opens that user's
 * profile.
 */
package com.lordelia.tlhongdou.ui.fan;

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
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;
import com.lordelia.tlhongdou.ui.fan.dapter.FanListAdapter;
import com.lordelia.tlhongdou.ui.fan.listener.GetFriendsListener;
import com.lordelia.tlhongdou.ui.fan.model.FanListModel;
import com.lordelia.tlhongdou.ui.fan.model.impl.FanListImpl;
import com.lordelia.tlhongdou.ui.userinfo.OtherUserInfoActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends BaseActivity implements GetFriendsListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private FanListAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * One-based page number that the callback reads to choose between replacing and appending, so
     * it is updated before each request.
     */
    private int pIndex = 1;
    FanListModel model = new FanListImpl();
    /**
     * Backs the adapter by reference; the click handler reads rows from it by position.
     */
    private List<FanListDateBean>dateList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("好友");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the second pull asks for page 2 and its rows are
                // appended.
                pIndex++;
                netWork();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear the list and build a new adapter.
                pIndex = 1;
                netWork();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        netWork();
    }

    private void netWork(){
        // Results arrive in GetFriendsSuccess because this activity is passed as the listener.
        model.handlerFriends(FriendListActivity.this,pIndex,this);
    }

    @Override
    public void GetFriendsSuccess(LzyResponse<FanListDateBean> dateBean) {
        // Only code 0 is handled; other responses are dropped silently.
        if (dateBean.code == 0){
            // A page of fewer than 20 items disables load-more for content that does not fill the
            // view.
            if (dateBean.info.size() < 20){
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            if (pIndex > 1){
                // An empty later page shows a toast and returns without touching the adapter,
                // leaving pIndex advanced for the next attempt.
                if (dateBean.info.size()==0){
                    CommonUtil.showToast("暂无数据~");
                    return;
                }
                dateList.addAll(dateBean.info);
            }else {
                // An empty first page hides the list and shows the empty view, and dateList keeps
                // whatever it held.
                if (dateBean.info.size()==0){
                    smartRefresh.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }else {
                    dateList.clear();
                    dateList.addAll(dateBean.info);
                }

            }
            // A new adapter is built on the first load and on each page-1 result; for later pages
            // the existing one is reused and handed to the RecyclerView again.
            if (adapter== null || pIndex == 1){
                adapter = new FanListAdapter(this,dateList);
            }
            if (recycler != null) {
                recycler.setAdapter(adapter);
            }
            adapter.setOnItemClickListener(new FanListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only the avatar is handled. It opens the profile screen with the row's
                    // fields in a Bundle under "bundle", including the row's own status string.
                    switch (view.getId()){
                        case R.id.circle_head:
                            Intent intent = new Intent(FriendListActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("avatar",dateList.get(position).getHeadIcon());
                            bundle.putString("niname",dateList.get(position).getNiName());
                            bundle.putString("id",""+dateList.get(position).getID());
                            bundle.putInt("uid",dateList.get(position).getUid());
                            bundle.putString("sign",dateList.get(position).getPopularizeLink());
                            bundle.putString("fanNum",dateList.get(position).getStat().getFans_count()+"");
                            bundle.putString("focusNum",dateList.get(position).getStat().getFocus_count()+"");
                            bundle.putString("friends",dateList.get(position).getStat().getFriends_count()+"");
                            bundle.putString("status",dateList.get(position).getStatus());
                            intent.putExtra("bundle",bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_friend_list;
    }
}
