/*
 * Shows a paged list of the users the current user follows and lets the user open a profile or
 * unfollow from a row. Each request goes through FanListModel with this activity as the listener,
 * and results come back in GetFocusListSuccess. The pIndex field is shared between the pull
 * gestures and that callback. Refresh resets it to 1 and load-more increments it, and the callback
 * reads it to decide whether to replace or append rows. The dateList field backs the adapter, and
 * click handlers index into it by adapter position.
 */
package com.lordelia.tlhongdou.ui.fan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.FanListDateBean;
import com.lordelia.tlhongdou.ui.fan.bean.FocusStatusDateBean;
import com.lordelia.tlhongdou.ui.fan.dapter.FocusListAdapter;
import com.lordelia.tlhongdou.ui.fan.listener.GetFocusListener;
import com.lordelia.tlhongdou.ui.fan.model.FanListModel;
import com.lordelia.tlhongdou.ui.fan.model.impl.FanListImpl;
import com.lordelia.tlhongdou.ui.userinfo.OtherUserInfoActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class FocusListActivity extends BaseActivity implements GetFocusListener {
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
    private FocusListAdapter adapter;
    /**
     * One-based page number sent with each request; it must be set before netWork runs because the
     * callback compares it to 1 to choose between replacing and appending.
     */
    private int pIndex = 1;
    FanListModel model = new FanListImpl();
    /**
     * Passed to the adapter by reference, so changes here show on the next notify or setAdapter,
     * and row clicks read from it by position.
     */
    List<FanListDateBean>dateList = new ArrayList<>();

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("关注");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the callback sees the new page; after the first
                // page, 1 becomes 2 and the results are appended.
                pIndex++;
                netWork();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so the callback clears dateList and builds a fresh adapter.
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
        // Passes this activity as the listener, which is how the result reaches
        // GetFocusListSuccess.
        model.handlerFocusList(FocusListActivity.this,pIndex,this);
    }

    @Override
    public void GetFocusListSuccess(LzyResponse<FanListDateBean> dateBeans) {

        // Responses with any code other than 0 are ignored without feedback.
        if (dateBeans.code == 0){
            // A page of fewer than 20 items, for example 7, turns off load-more for content that
            // does not fill the view.
            if (dateBeans.info.size() < 20){
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            if (pIndex > 1){
                // An empty later page only shows a toast and returns, so pIndex keeps its
                // incremented value; if page 3 is empty, the next load-more asks for page 4.
                if (dateBeans.info.size()==0){
                    CommonUtil.showToast("暂无数据~");
                    return;
                }
                dateList.addAll(dateBeans.info);
            }else {
                // An empty first page swaps the refresh layout for the empty view and leaves
                // dateList unchanged.
                if (dateBeans.info.size()==0){
                    smartRefresh.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }else {
                    dateList.clear();
                    dateList.addAll(dateBeans.info);
                }

            }
            // A new adapter is built on the first load and on every page-1 result; later pages
            // reuse it and only grow dateList.
            if (adapter== null || pIndex == 1){
                adapter = new FocusListAdapter(this,dateList);
            }
            if (recycler != null) {
                recycler.setAdapter(adapter);
            }
            // The listener is set again on each response and reads dateList when clicked, so
            // positions refer to the current contents.
            adapter.setOnItemClickListener(new FocusListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        // The avatar opens the other user's profile with the row's fields packed
                        // in a Bundle under "bundle"; "status" is fixed to "1" here, while the
                        // friend list passes each row's own status.
                        case R.id.circle_head:
                            Intent intent = new Intent(FocusListActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("avatar", dateList.get(position).getHeadIcon());
                            bundle.putString("niname", dateList.get(position).getNiName());
                            bundle.putString("id", "" + dateList.get(position).getID());
                            bundle.putString("sign", dateList.get(position).getPopularizeLink());
                            bundle.putString("fanNum", dateList.get(position).getStat().getFans_count() + "");
                            bundle.putString("focusNum", dateList.get(position).getStat().getFocus_count() + "");
                            bundle.putString("friends", dateList.get(position).getStat().getFriends_count() + "");
                            bundle.putInt("uid", dateList.get(position).getUid());
                            bundle.putString("status", "1");
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            break;
                        case R.id.tv_is_focus:
                            //取消关注
                            OkGo.<FocusStatusDateBean>post("http://203.0.113.10/api/user/SetAttent").headers("Token", Constants.TOKEN)
                                    .params("touid", dateList.get(position).getUid())
                                    .execute(new JsonCallback<FocusStatusDateBean>() {
                                        @Override
                                        public void onSuccess(Response<FocusStatusDateBean> response) {
                                            FocusStatusDateBean statusDateBean = response.body();
                                            // On code 0 the row is removed from dateList and the
                                            // list is redrawn, and a "quxiao" flag set to true is
                                            // committed synchronously to the private "sp2"
                                            // preferences.
                                            if(statusDateBean.getCode()==0){
                                                adapter.notifyItemChanged(position);
                                                dateList.remove(position);
                                                List<FanListDateBean>dateList2 = new ArrayList<>();
                                              dateList2.addAll(dateBeans.info);
                                              adapter.notifyDataSetChanged();
                                                SharedPreferences mSp = getSharedPreferences("sp2", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor edit =mSp.edit();
                                                edit.putBoolean("quxiao",true).commit();
                                            }
                                            // The server message is shown whether or not the call
                                            // succeeded.
                                            Toast.makeText(FocusListActivity.this, statusDateBean.getMsg(), Toast.LENGTH_LONG).show();
                                        }
                                    });
                            break;
                    }
                }
            });
        }



    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_focus_list;
    }
}
