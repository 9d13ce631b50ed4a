/*
 * Drives the home tab's full-screen vertical video feed: it pages through a server video list,
 * gives each pager page its own VOD player, and plays only the page the user has settled on. Data
 * comes in through model callbacks into mTCLiveInfoList, which ListVideoAdapter turns into pages,
 * and playerInfoList tracks the players those pages create. Player events come back through
 * onPlayEvent, which keeps the cover image, the bottom progress bar and the watch-task countdown
 * in step with playback. The countdown and the reward icon connect viewing to a task: when the
 * countdown finishes, the user can watch a reward ad, and a verified reward claims the award and
 * lowers the remaining task count.
 */
package com.lordelia.tlhongdou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.http.model.SendMessagesEvent;
import com.lordelia.tlhongdou.http.model.UserTastInfo;
import com.lordelia.tlhongdou.manager.AppManager;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.activity.LiveActivity;
import com.lordelia.tlhongdou.ui.activity.SearchActivity;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fan.bean.FocusStatusDateBean;
import com.lordelia.tlhongdou.ui.userinfo.OtherUserInfoActivity;
import com.lordelia.tlhongdou.ui.video.listener.GetTaskAwardListener;
import com.lordelia.tlhongdou.ui.video.listener.GetUserTaskListener;
import com.lordelia.tlhongdou.ui.video.listener.GetVideoListListener;
import com.lordelia.tlhongdou.ui.video.model.VideoImpl;
import com.lordelia.tlhongdou.ui.video.model.VideoModel;
import com.lordelia.tlhongdou.ui.video.model.bean.AddLikeDateBean;
import com.lordelia.tlhongdou.ui.video.model.bean.CommentsDateBean;
import com.lordelia.tlhongdou.ui.video.model.bean.VideoDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.lordelia.tlhongdou.view.CircleProgressbar;
import com.lordelia.tlhongdou.view.CustomProgressDialog;
import com.lordelia.tlhongdou.view.GiftBottomDialog;
import com.lordelia.tlhongdou.view.MessageBottomDialog;
import com.lordelia.tlhongdou.view.ShareBottomDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tuoluo.weibu.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页视频
 */
public class HomeFragment extends BaseFragment implements GetVideoListListener, GetUserTaskListener, ITXVodPlayListener, GetTaskAwardListener {

    private String TAG = "HomeFragment====";
    /**
     * Created once in initView and kept across view rebuilds; it has no list of its own and reads
     * and writes the fragment's mTCLiveInfoList and playerInfoList directly.
     */
    private ListVideoAdapter adapter = null;
    /**
     * Cover of the page that play controls act on; instantiateItem overwrites it with each newly
     * inflated page, and onPageSelected points it back at the selected page's cover.
     */
    private ImageView coverImageView;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalPager;
    @BindView(R.id.bottom_bar)
    ProgressBar bottomBar;
    @BindView(R.id.video_refresh)
    SwipeRefreshLayout mVideoRefresh;
    @BindView(R.id.circle_progressbar)
    CircleProgressbar circleProgressbar;
    @BindView(R.id.img_LQJL)
    ImageView imgLQJL;
    @BindView(R.id.tv_tui)
    TextView tvTui;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.img_live)
    ImageView imgLive;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Tab indicator shown under whichever of the two tab labels is active; it is moved between
     * them on tab clicks.
     */
    private Drawable drawable;
    private CustomProgressDialog progressDialog;
    /**
     * One-based page number of the list request; page 1 replaces the list and higher pages append
     * to it, and it is rolled back when a later page fails or comes back empty.
     */
    private int pSize = 1;
    private int currentPosition = 0;
    private int mSelectPosition = -1;
    /**
     * Player of the current page, assigned in the page transformer; resume, pause, stop and
     * restart all act on it and do nothing while it is null.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Remaining task count from the server; zero turns off the countdown's completion handling and
     * the marking of watched videos.
     */
    private int laveCount = 0;
    /**
     * Selects the feed: 0 requests the attention list, any other value requests the general list;
     * tab clicks switch it between 0 and 1.
     */
    private int posi = 1;
    /**
     * Set while a load-more request is in flight so reaching the last page again does not start a
     * second request; both list callbacks clear it.
     */
    private boolean isPreloadLoade = false;
    private VideoModel model = new VideoImpl();
    private UserTastInfo.DataBean.InfoBean userTastInfo = null;
    /**
     * Every live page player, looked up by pager position or by player instance; entries are added
     * in instantiatePlayerInfo and removed in destroyPlayerInfo.
     */
    ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
    //存储视频数据
    List<VideoDateBean> mTCLiveInfoList = new ArrayList<>();
    //礼物弹窗
    private GiftBottomDialog dialog;
    //是否在显示
    public static boolean isShow;
    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Registration is matched by the unregister call in onDestroy; without it the
        // comment-count events would never reach this fragment.
        EventBus.getDefault().register(this);
        progressDialog = new CustomProgressDialog(getActivity(), "请求中...");
        progressDialog.setCanceledOnTouchOutside(false);

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its natural size before it is attached.
        drawable = getResources().getDrawable(R.mipmap.icon_video_indicator);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTui.setCompoundDrawables(null, null, null, drawable);

        // The adapter is kept if the view is rebuilt, so pages keep reading the same shared list.
        if (adapter == null) {
            adapter = new ListVideoAdapter(getActivity());
        }
        // Stops the pager from saving and restoring its own state along with its parent; pages and
        // players are rebuilt from the data list.
        verticalPager.setSaveFromParentEnabled(false);
        verticalPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.i(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(final int position) {
                // Pull-to-refresh is enabled only on the first video, so a downward swipe on any
                // later page moves the pager and does not reload.
                if (position == 0) {
                    mVideoRefresh.setEnabled(true);
                } else {
                    mVideoRefresh.setEnabled(false);
                }

                currentPosition = position;
                TXLog.e(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                //当前播放器重新绑定监听，回到开头并暂停
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);

                // seek(0) followed by pausePlay rewinds the selected video and stops its
                // countdown; the page transformer resumes the current player as the scroll
                // continues.
                if (playerInfo != null) {
                    coverImageView = playerInfo.mCoverImageView;
                    playerInfo.txVodPlayer.setVodListener(HomeFragment.this);
                    bottomBar.setProgress(0);
                    playerInfo.txVodPlayer.seek(0);
                    pausePlay();
                }

                //移除下一个播放器的监听
                if (adapter.getCount() > position + 1) {
                    PlayerInfo playerInfo1 = adapter.findPlayerInfo(position + 1);
                    if (playerInfo1 != null) {
                        playerInfo1.txVodPlayer.setVodListener(null);
                        Log.e("ltq", "移除下一个视频监听");
                    }
                }

                //移除上一个播放器的监听
                if (adapter.getCount() > position - 1 && position - 1 >= 0) {
                    PlayerInfo playerInfo1 = adapter.findPlayerInfo(position - 1);
                    if (playerInfo1 != null) {
                        playerInfo1.txVodPlayer.setVodListener(null);
                        Log.e("ltq", "移除上一个视频监听");
                    }
                }
                // 不够20条不触发
                if (adapter.getCount() < 20) {
                    return;
                }

                // 滑到最底部自动加载更多
                if (adapter.getCount() - position == 1 && !isPreloadLoade) {
                    // The flag is set before the request so repeated selections of the last page
                    // cannot request the same page twice.
                    isPreloadLoade = true;
                    loadMoreData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs on every page transform during a scroll; it resumes the player at currentPosition
        // and makes it mTXVodPlayer, which is the only place that field is assigned.
        verticalPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);
                if (playerInfo != null) {
                    playerInfo.txVodPlayer.resume();
                    mTXVodPlayer = playerInfo.txVodPlayer;
                }
            }
        });
        // A pull on the first page reloads the active feed from page 1.
        mVideoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDate();
            }
        });
        // The countdown runs for 30000 ms and reports progress under id 1, which is the only id
        // progressListener handles.
        circleProgressbar.setProgressLineWidth(10);
        circleProgressbar.setTimeMillis(30000);
        circleProgressbar.setCountdownProgressListener(1, progressListener);
        circleProgressbar.setProgressType(CircleProgressbar.ProgressType.COUNT);
        circleProgressbar.setProgressColor(getActivity().getResources().getColor(R.color.color_FF2951));
        circleProgressbar.setTextColor(getResources().getColor(R.color.color_F7F6FA));
    }

    /**
     * When the countdown reports progress 1000 and tasks remain, the countdown is hidden and the
     * reward icon is shown; with laveCount at 0 it does nothing.
     */
    private CircleProgressbar.OnCountdownProgressListener progressListener = new CircleProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            if (what == 1) {
                if (laveCount == 0) {
                    return;
                }
                if (progress == 1000) {
                    setUserTastInfo();
                }
            }
        }
    };

    /**
     * 重新播放视频
     */
    private void restartPlay() {
        // Called after a video ends so it plays again; unlike resumePlay it leaves the countdown
        // alone.
        if (mTXVodPlayer != null) {
            Log.e(TAG, "mTXVodPlayer=" + mTXVodPlayer);
            mTXVodPlayer.resume();
            coverImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 恢复播放
     */
    private void resumePlay() {
        // Resumes the current video and restarts the countdown; called when the tab becomes
        // visible and when a reward ad closes.
        if (mTXVodPlayer != null) {
            Log.e(TAG, "resumePlay()238");
            mTXVodPlayer.resume();
            circleProgressbar.start();
            coverImageView.setVisibility(View.GONE);

        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Stops the current player for good and stops the countdown; the null check allows for a
        // view that has already been torn down.
        if (mTXVodPlayer != null) {
            Log.e(TAG, "stopPlay()===---255");
            mTXVodPlayer.stopPlay(true);
            coverImageView.setVisibility(View.VISIBLE);

            if (circleProgressbar != null)
                circleProgressbar.stop();
        }
    }

    /**
     * Tab visibility drives playback: becoming visible resumes the video and asks the model for
     * the task state, which arrives in GetUserTaskSuccess, and becoming hidden pauses.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {// 相当于Fragment的onResume
            resumePlay();
            model.handlerUserTask(getActivity(), this);
        } else {// 相当于Fragment的onPause
            pausePlay();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 播放暂停
     */
    private void pausePlay() {
        // Requires both the player and a cover view, so it does nothing before the first page has
        // been selected and transformed.
        if (mTXVodPlayer != null && coverImageView != null) {
            Log.e(TAG, "pausePlay()===---");
            mTXVodPlayer.pause();
            coverImageView.setVisibility(View.INVISIBLE);
            if (circleProgressbar != null)
                circleProgressbar.stop();
        }
    }

    /**
     * Swaps the countdown for the reward icon that opens the reward ad.
     */
    public void setUserTastInfo() {
        circleProgressbar.setVisibility(View.GONE);
        imgLQJL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("HomeFragment====", "onResume");
        // Hides a cover left showing by a pause; playback itself resumes through
        // setUserVisibleHint or the page transformer.
        if (coverImageView != null)
            coverImageView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("HomeFragment====", "onPause");
        pausePlay();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before stopping the player, so no event can reach a destroyed
        // fragment while the player shuts down.
        Log.e("HomeFragment====", "onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        stopPlay();
    }

    /**
     * Resets the progress bar and goes back to page 1, which GetVideoListSuccess treats as a full
     * replacement of the list.
     */
    private void refreshDate() {
        if (bottomBar != null)
            bottomBar.setProgress(0);
        pSize = 1;
        requestData();
    }

    /**
     * Moves to the next page and shows the blocking dialog; if the request fails or returns
     * nothing, the list callbacks move pSize back by one.
     */
    private void loadMoreData() {
        pSize = pSize + 1;
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        requestData();
    }

    /**
     * Both feeds share pSize and the same callback, so switching tabs must go through refreshDate
     * to start again at page 1.
     */
    private void requestData() {
        if (posi == 0) {
            model.handlerVideoList("video/getAttentionVideo", getActivity(), pSize, this);

        } else {
            model.handlerVideoList("video/getVideoList", getActivity(), pSize, this);

        }
    }

    /**
     * First load of the feed, using the default posi of 1, which selects the general list.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.e(TAG, "initData: 开始获取视频列表数据");
        requestData();
    }

    /**
     * The reward icon opens a reward ad, the live and search icons open their screens, and the two
     * tab labels switch feeds.
     */
    @OnClick({R.id.img_LQJL, R.id.img_live, R.id.img_search, R.id.tv_tui, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_LQJL:
                // The request asks for two ads with the given accepted sizes and user id; only the
                // first successful load callback is acted on, by showing that ad.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId("YOUR_AD_CODE_ID")
                        .setAdCount(2) // 请求广告数量为1到3条
                        .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                        .setImageAcceptedSize(1080, 1920)// 这个参数设置即可，不影响模板广告的size
                        .setUserID("user123")//用户id,必传参数
                        .setMediaExtra("media_extra") //附加参数，可选
                        .build();

                AppManager.ttAdManager.createAdNative(getContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            // Holds the result of onRewardVerify until the ad closes, because the
                            // award claim is made only then.
                            private boolean rewardVerify;

                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onAdClose() {
                                // Playback resumes whether or not the reward was earned; the award
                                // request goes out only for a verified reward and answers through
                                // GetTaskAwardSuccess.
                                resumePlay();
                                if (rewardVerify)
                                    model.handlerTaskAward(getActivity(), HomeFragment.this);
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onVideoError() {
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                this.rewardVerify = rewardVerify;
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                        // Shown as soon as it loads; the empty error callback means a failed load
                        // leaves the reward icon in place without feedback.
                        ttRewardVideoAd.showRewardVideoAd(HomeFragment.this.getActivity());
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }
                });
                break;
            case R.id.img_live:
                toActivity(LiveActivity.class);
                break;
            case R.id.img_search:
                toActivity(SearchActivity.class);
                break;
            case R.id.tv_focus:
                // Switching to the attention feed shows the refresh spinner, swaps the label
                // colours, reloads page 1 and moves the indicator under this label.
                posi = 0;
                if (mVideoRefresh != null)
                    mVideoRefresh.setRefreshing(true);
                tvFocus.setTextColor(getResources().getColor(R.color.color_F7F6FA));
                tvTui.setTextColor(getResources().getColor(R.color.color_B9B9B9));
                refreshDate();
                tvFocus.setCompoundDrawables(null, null, null, drawable);
                tvTui.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.tv_tui:
                // Mirror of the focus case for the general feed, with posi set back to 1.
                posi = 1;
                if (mVideoRefresh != null)
                    mVideoRefresh.setRefreshing(true);
                tvFocus.setTextColor(getResources().getColor(R.color.color_B9B9B9));
                tvTui.setTextColor(getResources().getColor(R.color.color_F7F6FA));
                refreshDate();
                tvTui.setCompoundDrawables(null, null, null, drawable);
                tvFocus.setCompoundDrawables(null, null, null, null);
                break;

        }
    }


    /**
     * Always dismisses the dialog and clears the load-more flag, then applies the page only when
     * code is 0; the refresh spinner is stopped in every case.
     */
    @Override
    public void GetVideoListSuccess(LzyResponse<VideoDateBean> response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isPreloadLoade = false;
        if (response.code == 0) {
            isShow = true;
            List<VideoDateBean> info = response.info;

            // An empty page 1 clears the list and resets the adapter so no stale videos remain; an
            // empty later page only rolls pSize back, so the next load-more asks for the same page
            // again.
            if (info.size() == 0) {

                if (pSize > 1) pSize = pSize - 1;
                else if (verticalPager != null) {
                    pausePlay();
                    adapter.refreshData(info);
                    verticalPager.setAdapter(adapter);
                }
                Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
            } else {
                // Each new item starts as unwatched, so the countdown runs for it on its first
                // play.
                for (int i = 0; i < info.size(); i++) {
                    info.get(i).setWatch(false);
                }
                // Page 1 resets currentPosition and re-sets the adapter so the pager rebuilds
                // every page from the new list; later pages are appended through addData, which
                // notifies the pager itself.
                if (pSize == 1) {
                    currentPosition = 0;
                    adapter.refreshData(info);
                    if (verticalPager != null)
                        verticalPager.setAdapter(adapter);
                } else {
                    Toast.makeText(getActivity(), "加载成功", Toast.LENGTH_SHORT).show();
                    adapter.addData(info);
                }
            }
        }
        if (mVideoRefresh != null)
            mVideoRefresh.setRefreshing(false);
    }

    /**
     * Clears the loading state and undoes the page increment: with pSize at 3 a failure sets it to
     * 2, and the next loadMoreData asks for page 3 again.
     */
    @Override
    public void GetVideoListError() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isPreloadLoade = false;
        if (pSize > 1) pSize = pSize - 1;
        if (mVideoRefresh != null)
            mVideoRefresh.setRefreshing(false);
    }

    /**
     * Stores the task info and shows the remaining count inside the countdown, showing the
     * countdown only when the count is above zero.
     */
    @Override
    public void GetUserTaskSuccess(UserTastInfo response) {
        if (response.isIsSuccess()) {
            userTastInfo = response.getData().getInfo();
            laveCount = userTastInfo.getLaveCount();
            if (circleProgressbar != null) {
                circleProgressbar.setText(laveCount + "");
                if (laveCount > 0) {
                    circleProgressbar.setVisibility(View.VISIBLE);
                } else {
                    circleProgressbar.setVisibility(View.GONE);
                }
            }
        } else {
            CommonUtil.showToast(response.getErrorMsg());
        }
    }

    /**
     * 刷新监听事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessagesEvent event) {
    }

    /**
     * 评论刷新回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentsDateBean commentsDateBean) {
        // Keeps the comment count of the matching video in step with the count carried by the
        // event.
        adapter.onCommentChanged(commentsDateBean);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // When the resolution changes, a frame wider than it is tall is rotated to landscape and
        // any other frame stays portrait.
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt("EVT_PARAM1");
            int height = param.getInt("EVT_PARAM2");

            if (width > height) {
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
            } else {
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At the end of a video, the video is marked watched if tasks remain, which makes its
            // next PLAY_BEGIN stop the countdown, so one video cannot run the countdown again on
            // replay.
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            if (playerInfo != null)
                Log.e(TAG, playerInfo.isWatch + "播放结束");
            if (playerInfo != null && laveCount != 0) {
                playerInfo.isWatch = true;
            }
            restartPlay();

            bottomBar.setProgress(0);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {

            // While buffering, the cover is hidden only when both the cover and the countdown
            // exist.
            if (coverImageView != null && circleProgressbar != null)
                coverImageView.setVisibility(View.INVISIBLE);
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The first decoded frame marks the player as started and hides both the page cover
            // and the current cover.
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            if (playerInfo != null) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + playerInfo.pos);
                playerInfo.isBegin = true;
            }
            if (coverImageView != null) {
                if (playerInfo != null) playerInfo.mCoverImageView.setVisibility(View.INVISIBLE);
                coverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Neighbouring pages also prepare their players; only the current player, the one in
            // mTXVodPlayer, is resumed here, so the others stay paused on the prepared video.
            if (mTXVodPlayer == player) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(player);
                if (playerInfo != null) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = playerInfo.pos = " + playerInfo.pos);
                    playerInfo.txVodPlayer.resume();
                    playerInfo.mCoverImageView.setVisibility(View.INVISIBLE);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            PlayerInfo playerInfo = adapter.findPlayerInfo(player);
            if (playerInfo != null) {
                Log.e(TAG, playerInfo.isWatch + "开始播放");
                Log.e(TAG, playerInfo.playURL);
                // A watched video pauses the countdown and an unwatched one restarts it; when
                // laveCount is 0 the countdown is started, but its listener then ignores
                // completion.
                if (playerInfo.isWatch && laveCount != 0) {
                    circleProgressbar.stop();
                } else {
                    circleProgressbar.start();
                }
            }
            if (coverImageView != null) {
                coverImageView.setVisibility(View.INVISIBLE);
                if (playerInfo != null) playerInfo.mCoverImageView.setVisibility(View.INVISIBLE);
            } else if (playerInfo != null) {
                playerInfo.mCoverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            // Turns milliseconds into a percent: with a duration of 200000 and progress 50000,
            // duration/100 is 2000 and pro is 25; a duration under 100 ms gives 0, and a result of
            // 0 leaves the bar unchanged.
            int pro = duration / 100 > 0 ? progress / (duration / 100) : 0;
            if (pro != 0) {
                Log.e("ltq", progress + "--" + duration + "--" + pro + "txVodPlayer" + player.toString());
                this.bottomBar.setProgress(pro);
            }

        }

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }


    /**
     * Builds one page per entry of the fragment's mTCLiveInfoList, gives each page its own player
     * in playerInfoList, and destroys that player when the pager drops the page.
     */
    public class ListVideoAdapter extends PagerAdapter {

        private Context context;

        public ListVideoAdapter(Context context) {
            this.context = context;
        }

        /**
         * An empty or null batch is ignored; anything else is appended and the pager is told to
         * recount.
         */
        public void addData(final List<VideoDateBean> brief) {
            if (brief == null || brief.size() == 0) {
                return;
            }
            mTCLiveInfoList.addAll(brief);
            notifyDataSetChanged();
        }

        /**
         * Replaces the list contents without notifying the pager; callers re-set the adapter
         * afterwards so the pages are rebuilt.
         */
        public void refreshData(final List<VideoDateBean> brief) {
            if (mTCLiveInfoList != null)
                mTCLiveInfoList.clear();
            mTCLiveInfoList.addAll(brief);
        }

        /**
         * Creates a portrait player for the list item at pos, with this fragment as its listener,
         * and registers it in playerInfoList.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();
            playerInfo.txVodPlayer = new TXVodPlayer(context);
            playerInfo.txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            playerInfo.txVodPlayer.setVodListener(HomeFragment.this);
            // With autoplay off, startPlay prepares the video without playing it; playback waits
            // for a resume from the prepared event or the page transformer.
            playerInfo.txVodPlayer.setAutoPlay(false);
            playerInfo.playURL = mTCLiveInfoList.get(pos).getHref();
            // Set to 1 for every player made here, so instantiateItem always takes the branch that
            // starts loading the URL.
            playerInfo.reviewstatus = 1;
            //添加到个播放器的跟踪列表
            playerInfo.pos = pos;

            playerInfo.isWatch = false;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry with pos remains, so every player registered for that position is
         * stopped and removed.
         */
        protected void destroyPlayerInfo(int pos) {
            PlayerInfo playerInfo = findPlayerInfo(pos);
            while (playerInfo != null) {
                playerInfo.txVodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                playerInfo = findPlayerInfo(pos);
            }
        }

        /**
         * Returns the first player registered for a pager position, or null when the page has not
         * been created or has been destroyed.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by identity, which is how player callbacks are traced back to their page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.txVodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Finds every item with the event's video id and updates its comment count; the visible
         * text is found through the view id that instantiateItem sets to the position.
         */
        public void onCommentChanged(CommentsDateBean commentsDateBean) {
            if (mTCLiveInfoList != null) {
                for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                    VideoDateBean model = mTCLiveInfoList.get(i);
                    if (model != null && commentsDateBean.getmVideoId() == model.getId()) {
                        model.setComments(commentsDateBean.getmCommentNum());
                        View page = verticalPager.findViewById(i);
                        if (page != null) {
                            ((TextView) page.findViewById(R.id.tv_comment)).setText(model.getComments() + "");
                        }
                        // The pages already shown are updated through the text above; this call
                        // lets the pager recheck its pages as well.
                        notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Inflates the page, fills in author, title and counts, gives it a fresh player that
         * starts loading at once, and wires the follow, like, gift, share, comment, profile and
         * tap-to-pause actions.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Log.e(TAG, "instantiateItem position:" + position);
            VideoDateBean model = mTCLiveInfoList.get(position);
            Log.e(TAG, "集合大小：" + mTCLiveInfoList.size());
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video, null);
            // The view id is the position, so onCommentChanged can find this page with
            // verticalPager.findViewById(position).
            view.setId(position);
            ImageView imageView = view.findViewById(R.id.player_iv_cover);
            coverImageView = imageView;
            RoundedImageView roundedImageView = view.findViewById(R.id.avatar);
            Glide.with(context).load(model.getUserinfo().getHeadIcon())
                    .error(R.mipmap.logo_logo)
                    .into(roundedImageView);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(model.getTitle());
            TXCloudVideoView videoView = view.findViewById(R.id.videoPlayer);
            // Every page made or remade by the pager gets a new player; the matching destroyItem
            // stops it, so a position is not left with two playing copies.
            final PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = videoView;
            playerInfo.txVodPlayer.setPlayerView(videoView);
            playerInfo.isWatch = false;
            playerInfo.mCoverImageView = imageView;
            if (playerInfo.reviewstatus == 1) {
                Log.e(TAG, playerInfo.txVodPlayer + "");
                playerInfo.txVodPlayer.resume();
                playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
                imageView.setVisibility(View.INVISIBLE);
            } else {
                playerInfo.txVodPlayer.pause();
                imageView.setVisibility(View.VISIBLE);
            }


            TextView tvZanNum = view.findViewById(R.id.tv_zan_num);
            tvZanNum.setText(model.getLikes() + "");
            TextView tvMessageNum = view.findViewById(R.id.tv_comment);
            tvMessageNum.setText(model.getComments() + "");
            view.findViewById(R.id.img_msg).setOnClickListener(v -> {
                new MessageBottomDialog(getActivity(), model.getId()).show();
            });

            view.findViewById(R.id.img_share).setOnClickListener(v -> {
                new ShareBottomDialog(getActivity(), model.getHref(), model.getTitle()).show();
            });
            ImageView follow = view.findViewById(R.id.btn_follow);
            // A value of "1" means the author is already followed, so the follow button is hidden.
            if (model.getIsattent().equals("1"))
                follow.setVisibility(View.INVISIBLE);
            follow.setOnClickListener(v -> {
                // The current member's id is read from shared preferences; a match with the
                // author's id blocks following oneself.
                if (model.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能关注自己~");
                    return;
                }
                OkGo.<LzyResponse<FocusStatusDateBean>>post("http://203.0.113.1/api/user/SetAttent")
                        .headers("token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(getActivity()))
                        .params("touid", model.getUid())
                        .execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                                // On success the button is hidden, the item is marked followed so
                                // a rebuilt page keeps the state, and other listeners get a
                                // SendMessagesEvent; the server message is shown in every case.
                                if (response.body().code == 0) {
                                    follow.setVisibility(View.INVISIBLE);
                                    model.setIsattent("1");
                                    EventBus.getDefault().post(new SendMessagesEvent("2"));

                                }
                                CommonUtil.showToast(response.body().msg);
                            }
                        });
            });
            ImageView ivZan = view.findViewById(R.id.img_zan);
            // An islike of "0" shows the empty heart and any other value shows the filled heart.
            ivZan.setImageResource(model.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
            ivZan.setOnClickListener(v -> {
                if (model.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能给自己点赞~");
                    return;
                }
                OkGo.<LzyResponse<AddLikeDateBean>>post("http://203.0.113.1/api/video/addLike")
                        .headers("Token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(getActivity()))
                        .params("videoid", model.getId())
                        .execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                                if (response.body().code == 0) {
                                    if (model != null) {
                                        // The first element of the response info holds the new
                                        // like count and like state, which are saved on the item
                                        // and shown on this page.
                                        model.setLikes(response.body().info.get(0).getLikes() + "");
                                        model.setIslike(response.body().info.get(0).getIslike());
                                        ivZan.setImageResource(model.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
                                        tvZanNum.setText(response.body().info.get(0).getLikes() + "");
                                    }
                                } else {
                                    CommonUtil.showToast(response.body().msg);
                                }
                            }
                        });
            });
            // Opens the gift dialog for this video.
            view.findViewById(R.id.img_das).setOnClickListener(v -> {
                showRewardDialog(model.getId());
            });
            // Passes the author's profile, follower counts, follow state and this page's position
            // to the profile screen in a single "bundle" extra.
            roundedImageView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), OtherUserInfoActivity.class);
                Bundle b = new Bundle();
                b.putString("avatar", model.getUserinfo().getHeadIcon());
                b.putString("niname", model.getUserinfo().getNiName());
                b.putString("id", model.getUserinfo().getID());
                b.putString("oid", model.getUserinfo().getOID());
                b.putInt("uid", model.getUid());
                b.putString("sign", model.getUserinfo().getPopularizeLink());
                b.putString("fanNum", model.getStat().getFans_count() + "");
                b.putString("focusNum", model.getStat().getFocus_count() + "");
                b.putString("friends", model.getStat().getFriends_count() + "");
                b.putString("status", model.getIsattent());
                b.putInt("position", position);

                intent.putExtra("bundle", b);
                v.getContext().startActivity(intent);
            });

            // Tapping the video toggles it: playing pauses it, shows the cover and stops the
            // countdown, and paused resumes it, hides the cover and restarts the countdown.
            videoView.setOnClickListener(v -> {
                if (playerInfo.txVodPlayer.isPlaying()) {
                    imageView.setVisibility(View.VISIBLE);
                    playerInfo.txVodPlayer.pause();

                    if (circleProgressbar != null)
                        circleProgressbar.stop();
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                    playerInfo.txVodPlayer.resume();
                    if (circleProgressbar != null)
                        circleProgressbar.start();
                }
            });
            // The view is attached before being returned, as the pager requires.
            container.addView(view);

            return view;
        }

        /**
         * The player is stopped and unregistered before the view is removed, so a dropped page
         * leaves no player running.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, final int position, @NonNull Object object) {
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

    }

    /**
     * Per-page state linking a pager position to its player, video surface, cover and play URL.
     */
    class PlayerInfo {
        /**
         * True once the video has played to the end while tasks remained; it stops the countdown
         * on later plays.
         */
        public boolean isWatch;
        /**
         * Set on the first decoded frame.
         */
        public boolean isBegin;
        public String oid;
        public TXVodPlayer txVodPlayer;
        public View playerView;
        /**
         * 1 makes instantiateItem start loading the URL; any other value pauses the player and
         * shows the cover.
         */
        public int reviewstatus;
        public String playURL;

        public ImageView mCoverImageView;
        public int pos;
    }

    /**
     * 任务完成
     */
    @Override
    public void GetTaskAwardSuccess(EvcResponse<EmptyDateBean> response) {
        // On success the reward icon is hidden and one task is used up, never going below zero;
        // the server message is shown whether or not it succeeded.
        if (response.IsSuccess) {
            imgLQJL.setVisibility(View.GONE);
            if (laveCount > 0) {
                laveCount -= 1;
            }
            Log.i(TAG, laveCount + "任务数量");
            // With no tasks left the countdown is stopped and hidden; otherwise it shows the new
            // count and restarts: with laveCount at 3, it drops to 2 and a new 30 second countdown
            // begins.
            if (laveCount == 0 && circleProgressbar != null) {
                circleProgressbar.stop();
                circleProgressbar.setVisibility(View.GONE);
            } else {
                if (circleProgressbar != null) {
                    circleProgressbar.setVisibility(View.VISIBLE);
                    circleProgressbar.setText(laveCount + "");
                    circleProgressbar.reStart();
                }
            }
        }
        CommonUtil.showToast(response.ErrorMsg);
    }

    /**
     * 打赏弹窗
     */
    private void showRewardDialog(int videoId) {
        // A new dialog is built on every tap, so each one is tied to the video that was tapped.
        dialog = new GiftBottomDialog(getActivity(), videoId);

        dialog.show();
    }
}
