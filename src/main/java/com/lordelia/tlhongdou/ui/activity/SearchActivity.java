/*
 * Searches users by the text in the search box and shows the results in a paged list with
 * pull-to-refresh and load-more. Requests go through SearchImpl with the current page number, and
 * the results arrive in GetSearchSuccess. That method resets or appends to one list that the
 * adapter shares. Tapping an avatar opens that user's profile with their details in a Bundle.
 * Tapping the follow button posts a follow request and flips the cached follow flag on success.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.adapter.SearchAdapter;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.base.SearchBean;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.activity.listener.GetSearchListener;
import com.lordelia.tlhongdou.ui.activity.modle.SearchImpl;
import com.lordelia.tlhongdou.ui.activity.modle.SearchModle;
import com.lordelia.tlhongdou.ui.fan.bean.FocusStatusDateBean;
import com.lordelia.tlhongdou.ui.fan.dapter.FocusListAdapter;
import com.lordelia.tlhongdou.ui.userinfo.OtherUserInfoActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements GetSearchListener {

    /**
     * Created with the activity, so the search calls below never meet a null model.
     */
    private SearchModle modle= new SearchImpl();
    private SearchAdapter adapter;
    /**
     * 1-based page number. Refresh and the search button reset it to 1, load-more raises it by
     * one, and GetSearchSuccess treats any value above 1 as an append.
     */
    private int pIndex = 1;
    /**
     * The adapter is built over this same list, so clearing or filling it here changes what the
     * list shows once notifyDataSetChanged is called.
     */
    private List<SearchBean>searchBeans = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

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
                searchDate();
                // The footer closes right after the request starts, not when the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pIndex = 1;
                searchDate();
                // A refresh starts again from page 1, so GetSearchSuccess clears the old results
                // before adding the new ones.
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.tv_menu_include, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu_include:
                // A new search query always starts from the first page.
                pIndex=1;
                searchDate();
                break;
        }
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Reads the box on every call, so a load-more uses whatever text is typed now, even if it was
     * edited after the last search.
     */
    private void searchDate() {
        String searchContent = etSearchContent.getText().toString();
        modle.handlerSearch(searchContent, this, pIndex, this);
    }

    @Override
    public void GetSearchSuccess(LzyResponse<SearchBean> data) {
        if (data.code==0){
            List<SearchBean> info = data.info;
            // A page with fewer than 20 entries turns off load-more while the content does not
            // fill the screen. For example, 7 results on page 1 leave nothing further to load on a
            // short list.
            if(data.info.size() < 20){
                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            // Created once, over searchBeans, and reused for every later page.
            if (adapter == null){
                adapter= new SearchAdapter(SearchActivity.this,searchBeans);
            }
            if (pIndex > 1) {
                // An empty later page shows a toast and returns before the list or the click
                // listener is touched.
                if (data.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                }
            } else {
                // For page 1 the old results are dropped. An empty result hides the refresh layout
                // and shows the empty image, and a non-empty result does the reverse.
                searchBeans.clear();
                if (data.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    smartRefresh.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                }

                if (recycler!=null){
                    recycler.setAdapter(adapter);
                }
            }
            searchBeans.addAll(info);
            adapter.notifyDataSetChanged();
            // A new listener replaces the old one after each page. It reads searchBeans at click
            // time, so positions refer to the current merged list.
            adapter.setOnItemClickListener(new FocusListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.circle_head:
                            Intent intent = new Intent(SearchActivity.this, OtherUserInfoActivity.class);
                            Bundle bundle= new Bundle();
                            // Every value is put in as a String except uid, which goes in as an
                            // int; the profile screen gets all of them in the Bundle under the key
                            // "bundle".
                            bundle.putString("avatar",searchBeans.get(position).getHeadIcon());
                            bundle.putString("niname",searchBeans.get(position).getNiName());
                            bundle.putString("id",searchBeans.get(position).getID()+"");
                            bundle.putString("fanNum",searchBeans.get(position).getStat().getFans_count()+"");
                            bundle.putString("focusNum",searchBeans.get(position).getStat().getFocus_count()+"");
                            bundle.putString("friends",searchBeans.get(position).getStat().getFriends_count()+"");
                            bundle.putInt("uid",searchBeans.get(position).getUid());
                            bundle.putString("oid",searchBeans.get(position).getOID());
                            bundle.putString("status",searchBeans.get(position).getIs_focus());
                            intent.putExtra("bundle",bundle);
                            startActivity(intent);
                            break;
                        case R.id.tv_is_focus:
                            // Posts the follow toggle for this user's uid with the stored token in
                            // the Token header.
                            OkGo.<FocusStatusDateBean>post("http://203.0.113.10/api/user/SetAttent")
                                    .headers("Token",Constants.TOKEN)
                                    .params("touid",searchBeans.get(position).getUid())
                                    .execute(new JsonCallback<FocusStatusDateBean>() {
                                        @Override
                                        public void onSuccess(Response<FocusStatusDateBean> response) {
                                            FocusStatusDateBean body = response.body();
                                            if(body.getCode()==0){
                                                // On success the cached flag flips between "1" and
                                                // "0", and the list redraws. The server message is
                                                // shown as a toast whether or not the request
                                                // succeeded.
                                                if (searchBeans.get(position).getIs_focus().equals("1")){
                                                    searchBeans.get(position).setIs_focus("0");
                                                }else {
                                                    searchBeans.get(position).setIs_focus("1");
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                            CommonUtil.showToast(body.getMsg());
                                        }
                                    });
                            break;
                    }
                }
            });
        }
    }
}
