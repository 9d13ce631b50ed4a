/*
 * Shows a user's collected videos as a three-column grid with pull-to-refresh and load-more
 * paging. getInstance stores the user id in the arguments. initData reads it, requests page 1, and
 * wires both gestures to change pIndex and request again through NoticeModel, with this fragment
 * as the listener. GetCollectSuccess replaces dateBeanList with page 1 or appends a later page,
 * and one lazily created adapter shows that list. A tap opens VideoPlayActivity.
 */
package com.lordelia.tlhongdou.ui.userinfo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.adapter.click.OnRecyclerOnItemClick;
import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.ui.minefragment.adapter.MineVideoGrideListAdapter;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.lordelia.tlhongdou.ui.minefragment.listener.GetCollectListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.ui.video.VideoPlayActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class CollectCenterFragment extends BaseFragment implements GetCollectListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout llEmpty;
    NoticeModel model = new NoticeImpl();
    private MineVideoGrideListAdapter adapter;
    /**
     * A 1-based page number shared by both gestures and the reply handler. GetCollectSuccess reads
     * it when the reply arrives to choose between appending and replacing.
     */
    private int pIndex = 1;
    private String TAG = "CollectCenterFragment====";
    /**
     * This list object is passed to the adapter's constructor; the reply handler only clears and
     * refills it and never replaces it.
     */
    private List<MineVideoListDateBean> dateBeanList = new ArrayList<>();

    private static final String TITLE = "uid";

    /**
     * Builds the fragment with the uid in its arguments under TITLE, where initData and the click
     * handler read it back. A fragment created another way has null arguments, and initData
     * throws.
     */
    public static Fragment getInstance(int uid){
        CollectCenterFragment collectCenterFragment = new CollectCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE, uid);
        collectCenterFragment.setArguments(bundle);
        return collectCenterFragment;
    }

    @Override
    protected void initView(View view) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int uid = getArguments().getInt(TITLE);
        Log.e(TAG, uid+"===" );
        netWork(uid);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pIndex++;
                netWork(uid);
                // Stops the footer animation as soon as the request is issued, without waiting for
                // the reply.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to page 1 so that the reply replaces the list instead of appending to
                // it.
                pIndex = 1;
                netWork(uid);
                refreshLayout.finishRefresh();
            }
        });
    }
    private void netWork(int uid){
        model.handlerCollectVideo(getActivity(), pIndex,uid, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_center_collect;
    }

    @Override
    public void GetCollectSuccess(LzyResponse<MineVideoListDateBean> response) {
        if (response.code == 0){
            // Less than a full page came back
            if (response.info.size() < 20){
                // The views are null once unbound, so a reply that arrives after the screen closes
                // skips them. A reply of, say, 12 items is under 20 and turns off load-more while
                // the content does not fill the screen.
                if (smartRefresh != null){
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
            if (pIndex > 1){
                // An empty later page only shows a toast and returns, leaving the list and the
                // click listener as they were.
                if (response.info.size() == 0){
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                }
                dateBeanList.addAll(response.info);
            }else {
                // Created once, on the first page-1 reply, over dateBeanList; later refreshes
                // reuse it.
                if (adapter == null){
                    adapter = new MineVideoGrideListAdapter(getContext(),dateBeanList);
                }
                // An empty first page hides the refresh layout and shows the empty view; otherwise
                // the list is cleared and refilled with this page.
                if (response.info.size() == 0 && smartRefresh != null){
                    smartRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }else {
                    dateBeanList.clear();
                  dateBeanList.addAll(response.info);
                }
                if (recycler != null){
                    recycler.setAdapter(adapter);
                }
            }
            // The click listener is replaced on every successful reply (no adapter yet while page 1
            // has not come in). The item position indexes the shared list.
            if (adapter != null) adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // The uid comes from the arguments, not from the tapped item. Type is 2 here,
                    // where ReleaseCenterFragment sends 1.
                    bundle.putInt("uid",getArguments().getInt(TITLE));
                    bundle.putInt("type",2);
                    bundle.putInt("position",position);
                    toActivity(VideoPlayActivity.class,bundle);
                }
            });

        }else {
            // Any non-zero code shows the server's message and leaves the list untouched.
            CommonUtil.showToast(response.msg);
        }
    }
}
