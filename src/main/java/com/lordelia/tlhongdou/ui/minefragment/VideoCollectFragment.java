/*
 * Shows the user's collected videos in a three-column grid with pull-to-refresh and load-more.
 * Every load goes through initDate, which asks the MineImpl model for page pIndex and sends the
 * reply to GetCollectSuccess. Refresh, becoming visible and resuming all set pIndex back to 1
 * first, while load-more raises it by one. GetCollectSuccess builds the adapter on the first good
 * reply, then either appends a later page or replaces the grid with page 1, switching between the
 * list and the empty view. A tap on a cell opens VideoPlay2Activity with that cell's position.
 */
package com.lordelia.tlhongdou.ui.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.lordelia.tlhongdou.ui.minefragment.model.impl.MineImpl;
import com.lordelia.tlhongdou.ui.video.VideoPlay2Activity;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

public class VideoCollectFragment extends BaseFragment implements GetCollectListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.Ll_empty)
    LinearLayout LlEmpty;


    /**
     * Created with the fragment, so it exists before any view is bound, and every request this
     * fragment makes goes through it.
     */
    private MineImpl model = new MineImpl();
    private MineVideoGrideListAdapter adapter;
    /**
     * The 1-based page number sent with each request; load-more raises it, refresh and onResume
     * set it to 1, and GetCollectSuccess reads it to tell a first page from a later one.
     */
    private int pIndex = 1;
    /**
     * The items of each successful non-empty reply are appended here.
     */
    private List<MineVideoListDateBean> dateBeanList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale));
        // Three cells per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(manager);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can run before the views are bound, while smartRefresh is still
            // null; otherwise autoRefresh fires onRefresh, which loads page 1.
            if (smartRefresh != null)
                smartRefresh.autoRefresh();
        }
    }

    /**
     * Every resume reloads the list from the first page, so returning after a load-more does not
     * fetch that later page again.
     */
    @Override
    public void onResume() {
        super.onResume();
        pIndex = 1;
        initDate();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it, e.g. after page 1 this requests
                // page 2.
                pIndex = pIndex + 1;
                initDate();
                // Closes the footer once handlerCollectVideo returns; the grid itself changes only
                // in GetCollectSuccess.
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
        // Sends the current pIndex; GetCollectSuccess reads pIndex again when the reply arrives to
        // choose between append and replace.
        model.handlerCollectVideo(getActivity(), pIndex, this::GetCollectSuccess);
    }


    @Override
    public void GetCollectSuccess(LzyResponse<MineVideoListDateBean> response) {
        // Any code other than 0 only shows the reply's msg as a toast and leaves the grid as it
        // is.
        if (response.code == 0) {
            List<MineVideoListDateBean> info = response.info;
            // A page of fewer than 20 items, e.g. 12, turns off load-more while the content does
            // not fill the view; a full page of 20 leaves the setting unchanged.
            if (response.info.size() < 20) {
                if (smartRefresh != null)
                    smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
            }
            // The adapter is built once, from whichever page succeeds first; later replies go
            // through addAll or refresh.
            if (adapter == null) {
                adapter = new MineVideoGrideListAdapter(getContext(), info);
            }
            if (pIndex > 1) {
                // An empty later page shows a fixed toast and returns before the list, the adapter
                // or the click handler change.
                if (response.info.size() == 0) {
                    CommonUtil.showToast("暂无更多数据~");
                    return;
                } else {
                    adapter.addAll(info);
                }
            } else {
                // On page 1 an empty reply hides the refresh layout and shows LlEmpty; otherwise
                // the list is shown and its contents are replaced with this page.
                if (response.info.size() == 0) {
                    smartRefresh.setVisibility(View.GONE);
                    LlEmpty.setVisibility(View.VISIBLE);
                } else {
                    smartRefresh.setVisibility(View.VISIBLE);
                    LlEmpty.setVisibility(View.GONE);
                    adapter.refresh(info);
                }
                // The adapter is set again on every page-1 reply, including an empty one.
                if (recycler != null)
                    recycler.setAdapter(adapter);
            }
            dateBeanList.addAll(info);
            // The handler is replaced on each reply that reaches here; it passes only the tapped
            // position and type 2, while VideoListFragment passes type 1.
            adapter.setOnItemClick(new OnRecyclerOnItemClick() {
                @Override
                protected void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("position", position);
                    toActivity(VideoPlay2Activity.class, bundle);
                }
            });
        } else {
            CommonUtil.showToast(response.msg);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_video_collection;
    }

}
