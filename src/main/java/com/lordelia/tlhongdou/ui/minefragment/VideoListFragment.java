/*
 * Shows the user's own videos in a three-column grid with pull-to-refresh and load-more, using the
 * same adapter and item type as VideoCollectFragment. initData configures the layout, creates the
 * model and requests page 1; after that each refresh or load-more sets pIndex and calls initDate,
 * and every reply lands in GetMineVideoSuccess. That method keeps dateBeanList in step with the
 * pages loaded so far, appending later pages and replacing everything on page 1, then attaches the
 * adapter and click handler. Tapping a cell opens VideoPlay2Activity with its position.
 */
package com.lordelia.tlhongdou.ui.minefragment;

import android.os.Bundle;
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
import com.lordelia.tlhongdou.ui.minefragment.listener.GetMineVideoListener;
import com.lordelia.tlhongdou.ui.minefragment.model.MineModel;
import com.lordelia.tlhongdou.ui.minefragment.model.impl.MineImpl;
import com.lordelia.tlhongdou.ui.video.VideoPlay2Activity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends BaseFragment implements GetMineVideoListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout LlEmpty;

    /**
     * Assigned only in initData, so initDate and both listeners depend on initData having run.
     */
    private MineModel model;
    private MineVideoGrideListAdapter adapter;
    /**
     * The 1-based page to request; GetMineVideoSuccess reads it to decide between appending and
     * replacing.
     */
    private int pIndex = 1;
    /**
     * Holds every item loaded since the last page-1 reply and is the list handed to the adapter.
     */
    private List<MineVideoListDateBean> dateBeanList = new ArrayList<>();

    /**
     * Stores oid in the new fragment's arguments under the key type_oid.
     */
    public  static Fragment getInstance(String oid){
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("type_oid", oid);
        videoListFragment.setArguments(args);
        return videoListFragment;
    }

    @Override
    protected void initView(View view) {


    }
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Skips the refresh when this runs before the views are bound; otherwise autoRefresh
            // fires onRefresh, which reloads page 1.
            if (smartRefresh != null)
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(manager);
        model = new MineImpl();
        // Requests page 1 directly, before the listeners exist, so the first load does not wait
        // for a refresh gesture.
        model.handlerMineVideoList(getActivity(), pIndex, this::GetMineVideoSuccess);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // E.g. with page 3 shown, this asks for page 4.
                pIndex = pIndex + 1;
                initDate();
                // Closes the footer once the request call returns; the grid changes only in
                // GetMineVideoSuccess.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pIndex = 1;
                initDate();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initDate() {
        model.handlerMineVideoList(getActivity(), pIndex, this::GetMineVideoSuccess);
    }

    @Override
    public void GetMineVideoSuccess(LzyResponse<MineVideoListDateBean> response) {
        if (response.code == 0) {
            // Fewer than 20 items, e.g. 7, turns off load-more while the content does not fill the
            // view; 20 or more leaves it as it was.
            if (response.info.size() < 20) {
                if (smartRefresh != null)
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            if (pIndex > 1) {
                // An empty later page shows a fixed toast and returns, leaving the list, adapter
                // and click handler as they were.
                if (response.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                } else {
                    dateBeanList.addAll(response.info);
                }
            } else {
                // An empty first page shows the empty view; a first page with videos shows the list
                // again.
                if (response.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    LlEmpty.setVisibility(View.VISIBLE);
                } else {
                    smartRefresh.setVisibility(View.VISIBLE);
                    LlEmpty.setVisibility(View.GONE);
                }
                // Page 1 replaces the contents: if pages 1 and 2 held 40 items, a refresh
                // returning 15 leaves 15.
                dateBeanList.clear();
                dateBeanList.addAll(response.info);
            }
            // The adapter is set on the list once; later pages change the list it shares, and
            // setOnItemClick below redraws it.
            if (adapter == null)
                adapter = new MineVideoGrideListAdapter(getContext(), dateBeanList);
                // This check runs on every successful reply, not only when the adapter was just
                // created; comparing with getAdapter avoids setting the same adapter again.
                if (recycler != null && recycler.getAdapter() != adapter)
                recycler.setAdapter(adapter);
            adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // Only the position and type 1 go in the bundle; VideoCollectFragment sends
                    // type 2.
                    bundle.putInt("type", 1);
                    toActivity(VideoPlay2Activity.class, bundle);
                }
            });
        } else {
            // Any nonzero code shows the reply's msg and changes nothing else.
            CommonUtil.showToast(response.msg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_list;
    }

}
