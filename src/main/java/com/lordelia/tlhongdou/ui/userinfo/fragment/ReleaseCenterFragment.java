/*
 * Shows the videos a user has released as a three-column grid with pull-to-refresh and load-more,
 * in the same way as CollectCenterFragment but through handlerRelaseVideo and
 * GetReleaseVideoSuccess. initView looks up the recycler by hand and also creates the model, so it
 * must run before initData issues the first request. Page 1 replaces dateBeanList, later pages
 * append to it, and one lazily created adapter shows that list. A tap opens VideoPlayActivity with
 * the tapped item's uid, type 1 and the position.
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
import com.lordelia.tlhongdou.ui.userinfo.listener.GetReleaseVideoListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.ui.video.VideoPlayActivity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCenterFragment extends BaseFragment implements GetReleaseVideoListener {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout llEmpty;
    /**
     * Null until initView runs, and initDate dereferences it.
     */
    private NoticeModel model;
    /**
     * Not bound through ButterKnife: initView finds it under recycler_RC, so unbind leaves it set.
     */
    private RecyclerView recycler;
    private View viewById;
    private MineVideoGrideListAdapter adapter;
    /**
     * A 1-based page number. GetReleaseVideoSuccess reads it when the reply arrives to decide
     * between appending and replacing.
     */
    private int pIndex = 1;
    private String TAG = "ReleaseCenterFragment====";
    private List<MineVideoListDateBean> dateBeanList = new ArrayList<>();

    private static final String TITLE = "uid";

    /**
     * Stores the uid under TITLE, where initData reads it back. A fragment created without this
     * method has null arguments, and initData throws.
     */
    public static Fragment getInstance(int uid) {
        ReleaseCenterFragment releaseCenterFragment = new ReleaseCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE, uid);
        releaseCenterFragment.setArguments(bundle);
        return releaseCenterFragment;
    }

    @Override
    protected void initView(View view) {
        recycler = view.findViewById(R.id.recycler_RC);
        model = new NoticeImpl();
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(layoutManager);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        int uid = getArguments().getInt(TITLE);
        Log.e(TAG, uid + "====");
        initDate(uid);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page; the reply is appended to the list.
                pIndex++;
                initDate(uid);
                // The footer stops at once, before the reply comes back.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to page 1, so the reply replaces the list.
                pIndex = 1;
                initDate(uid);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initDate(int uid) {
        model.handlerRelaseVideo(getActivity(), pIndex, uid, this);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_center_release;
    }

    @Override
    public void GetReleaseVideoSuccess(LzyResponse<MineVideoListDateBean> response) {
        if (response.code == 0) {
            // Less than a full page came back
            if (response.info.size() < 20) {
                // The views are unbound when a reply comes after the screen has closed.
                if (smartRefresh != null) {
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
            if (pIndex > 1) {
                // An empty later page only shows a toast and returns, keeping the list and the
                // listener as they were.
                if (response.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                }
                dateBeanList.addAll(response.info);
            } else {
                if (adapter == null) {
                    adapter = new MineVideoGrideListAdapter(getContext(), dateBeanList);
                }
                // An empty first page swaps the refresh layout for the empty view. The list is
                // then cleared and refilled in either case, so an empty reply leaves it empty.
                if (response.info.size() == 0 && smartRefresh != null) {
                    smartRefresh.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                dateBeanList.clear();
                dateBeanList.addAll(response.info);
                // Setting the adapter again on each page-1 reply makes the grid rebind to the
                // refilled list.
                if (recycler != null) {
                    recycler.setAdapter(adapter);
                }
            }

            // The listener is reset on every successful reply (no adapter yet while page 1 has not
            // come in). The item position indexes dateBeanList.
            if (adapter != null) adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // Unlike CollectCenterFragment, the uid comes from the tapped item. The
                    // position must fall within dateBeanList, the list the adapter holds.
                    bundle.putInt("uid",dateBeanList.get(position).getUid());
                    bundle.putInt("type",1);
                    bundle.putInt("position",position);
                    toActivity(VideoPlayActivity.class, bundle);
                }
            });

        } else {
            // A non-zero code shows the server's message and changes nothing else.
            CommonUtil.showToast(response.msg);
        }
    }
}
