/*
 * Shows one user's videos as a vertical feed of full-screen pages, loaded from the server one page
 * of data at a time, with a separate Tencent VOD player for each page the pager has built.
 * initView reads the user id, list type and start position from the intent and wires the page
 * listeners, and initData sends the first request. GetVideoSuccess then creates the adapter, fills
 * or extends it, and jumps to the start position. The adapter creates a PlayerInfo in
 * instantiateItem and stops it in destroyItem. Page selection and the page transformer decide
 * which player is current (mTXVodPlayer) and which one gets playback events, and the lifecycle
 * callbacks pause, resume or stop that player.
 */
package com.lordelia.tlhongdou.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lordelia.common.utils.SpUtil;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.FocusStatusDateBean;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.lordelia.tlhongdou.ui.video.listener.GetVideoListener;
import com.lordelia.tlhongdou.ui.video.model.VideoImpl;
import com.lordelia.tlhongdou.ui.video.model.VideoModel;
import com.lordelia.tlhongdou.ui.video.model.bean.AddLikeDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.lordelia.tlhongdou.utils.StatusBarUtil;
import com.lordelia.tlhongdou.view.GiftBottomDialog;
import com.lordelia.tlhongdou.view.MessageBottomDialog;
import com.lordelia.tlhongdou.view.ShareBottomDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tuoluo.weibu.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for player events (onPlayEvent) and for data loads (GetVideoSuccess). The
 * pager callbacks use adapter without a null check; they can only fire after GetVideoSuccess has
 * created the adapter and set it on the pager.
 */
public class VideoPlayActivity extends BaseActivity implements ITXVodPlayListener, GetVideoListener {

    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalViewPager;
    /**
     * Player of the page currently on screen. The page transformer sets it, and restartPlay,
     * pausePlay and stopPlayVod act on it. It is null until the first page has been transformed.
     */
    private TXVodPlayer mTXVodPlayer;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private String TAG = "VideoPlayActivity====";
    /**
     * Cover of the most recently built or selected page. PLAY_BEGIN and restartPlay hide it.
     * instantiateItem overwrites it, so it can briefly point at a neighbouring page until
     * onPageSelected sets it again.
     */
    private ImageView coverImageView;
    /**
     * Index of the selected page. The page transformer reads it, and a first-page load resets it
     * to 0.
     */
    private int currentPosition;
    /**
     * Set when the last page is selected and cleared only when a non-empty page of data arrives.
     * An empty reply therefore leaves it set, and no further pages are requested.
     */
    private boolean isPreloadLoade = false;//是否加载过下一页数据
    /**
     * One-based page number sent to the server. A value of 1 means replace the list; higher values
     * mean append.
     */
    private int pIndex = 1;
    @BindView(R.id.bottom_bar)
    ProgressBar bottomBar;
    private int uid;
    /**
     * 1 selects the user's own videos in requestDate; any other value selects the liked videos.
     */
    private int selectPosi;
    /**
     * Page to open at; the Runnable posted in GetVideoSuccess jumps to it.
     */
    private int positionVP;
    private VideoAdapter adapter;
    private VideoModel model = new VideoImpl();

    @Override
    protected int getlayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        StatusBarUtil.statusBarHide(this);
        // Expects the intent to carry a "bundle" extra with the ints uid, type and position.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        uid = bundle.getInt("uid");
        selectPosi = bundle.getInt("type");
        positionVP = bundle.getInt("position");
        verticalViewPager.setSaveFromParentEnabled(false);
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pull-to-refresh is allowed only while the first page is shown.
                if (position == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                currentPosition = position;
                TXLog.i(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                // Routes events from the selected page's player to this activity and rewinds it to
                // the start. pausePlay acts on whatever mTXVodPlayer holds at this moment; the
                // transformer later points it at this page's player and resumes it.
                PlayerInfo info = adapter.findPlayerInfo(currentPosition);
                if (info != null) {
                    coverImageView = info.mCoverImageView;
                    info.txVodPlayer.setVodListener(VideoPlayActivity.this);
                    info.txVodPlayer.seek(0);
                    pausePlay();
                }
                // Neighbouring pages stay built and loaded but lose their listener, so only the
                // selected player reports events.
                if (adapter.getCount() > position + 1) {
                    info = adapter.findPlayerInfo(position + 1);
                    if (info != null) {
                        info.txVodPlayer.setVodListener(null);
                    }
                }
                if (adapter.getCount() > position - 1 && position - 1 >= 0) {
                    info = adapter.findPlayerInfo(position - 1);
                    if (info != null) {
                        info.txVodPlayer.setVodListener(null);
                    }
                }
                // Selecting the last page starts the next load once. Example: with 10 items,
                // selecting position 9 gives 10 - 9 = 1, so page pIndex + 1 is requested.
                if (adapter.getCount() - position == 1 && !isPreloadLoade) {
                    isPreloadLoade = true;
                    loadMoreData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager calls this for every page on every scroll step. It ignores its arguments and
        // keeps resuming the player at currentPosition, making that player the current one.
        verticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View arg0, float position) {
                PlayerInfo info = adapter.findPlayerInfo(currentPosition);
                if (info != null) {
                    info.txVodPlayer.resume();
                    mTXVodPlayer = info.txVodPlayer;

                }
            }
        });

    }


    /**
     * 加载下一页数据
     */
    private void loadMoreData() {
        // Advanced before the request, so GetVideoSuccess sees pIndex > 1 and appends instead of
        // replacing.
        pIndex++;
        requestDate();
    }
    /**
     * 视频播放信息
     */
    class PlayerInfo {
        public TXVodPlayer txVodPlayer;
        public String playURL;
        public ImageView mCoverImageView;
        public int pos;
        public boolean isBegin;
        public boolean isPost = false;
        public int reviewstatus;
        public String oid;
    }

    /**
     * Only players whose listener is still this activity reach here: newly built ones and the
     * selected one.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
            // Orients rendering by the new frame size. For example, 1280 by 720 is wider than
            // tall, so it renders landscape.
            if (width > height) {
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
            } else {
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // When a video ends it is rewound, and restartPlay resumes mTXVodPlayer, so the
            // current video loops. The bottom bar is reset to 0.
            PlayerInfo info = adapter.findPlayerInfo(player);
            if (info != null) {
                info.txVodPlayer.seek(0);
                restartPlay();
                bottomBar.setProgress(0);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfo info = adapter.findPlayerInfo(player);
            if (info != null) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + info.pos);
                // Marks that the first frame has arrived and resumes the player that sent it.
                info.isBegin = true;
                info.txVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (coverImageView != null) {
                coverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // curProgress is a percentage. For example, progress 4500 ms of duration 9000 ms gives
            // 9000 / 100 = 90 and 4500 / 90 = 50. It is only logged.
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            // durations under 100 ms would divide by zero
            int curProgress = duration / 100 != 0 ? progress / (duration / 100) : 0;
            if (0 != curProgress) {
                Log.e("ltq", progress + "--" + duration + "--" + curProgress + "txVodPlayer" + player.toString());
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // A prepared player resumes only if it is the current one. Neighbouring pages finish
            // loading but wait, because autoplay is off.
            if (mTXVodPlayer == player) {
                PlayerInfo info = adapter.findPlayerInfo(player);
                if (info != null) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = playerInfo.pos = " + info.pos);
                    info.txVodPlayer.resume();
                }
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }


    /**
     * Pages are backed by dateList, so getCount is the number of loaded videos. playerInfoList
     * holds one player per page the pager has built and not yet destroyed.
     */
    class VideoAdapter extends PagerAdapter {

        ArrayList<PlayerInfo> playerInfoList = new ArrayList<PlayerInfo>();
        List<MineVideoListDateBean> dateList = new ArrayList<>();
        private Context context;


        public VideoAdapter(Context context) {
            this.context = context;
        }


        /**
         * Ignores null or empty input and appends the rest, keeping existing positions unchanged.
         */
        public void addData(List<MineVideoListDateBean> data) {
            if (data == null || data.isEmpty()) {
                return;
            }
            dateList.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Replaces the whole list; data must not be null, since addAll rejects null.
         */
        public void refreshData(List<MineVideoListDateBean> data) {
            dateList.clear();
            dateList.addAll(data);
            notifyDataSetChanged();
        }


        /**
         * 实例化视频播放器
         *
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo info = new PlayerInfo();
            TXVodPlayer player = new TXVodPlayer(context);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setVodListener(VideoPlayActivity.this);
            TXVodPlayConfig config = new TXVodPlayConfig();
            config.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");
            config.setMaxCacheItems(20);
            player.setConfig(config);
            player.setAutoPlay(false);
            Log.i(TAG, player.getDuration() + "视频长度");
            info.txVodPlayer = player;
            info.reviewstatus = 1;
            info.pos = pos;
            playerInfoList.add(info);
            return info;
        }

        /**
         * Loops until no entry matches, so every player stored for that position is stopped
         * (clearing its last frame) and removed.
         */
        protected void destroyPlayerInfo(int pos) {
            PlayerInfo info;
            while ((info = findPlayerInfo(pos)) != null) {
                info.txVodPlayer.stopPlay(true);
                playerInfoList.remove(info);
            }
        }

        /**
         * Linear scan that returns the first entry with that position, or null.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.pos == pos) {
                    Log.e(TAG, "+====");
                    return info;
                }
            }
            return null;
        }

        /**
         * Matches by reference, so the player passed to onPlayEvent is mapped back to its page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.txVodPlayer == player) {
                    return info;
                }
            }
            return null;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The player is stopped before the view leaves the container, so a page scrolled out
            // of the pager's window releases its player.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final MineVideoListDateBean bean = dateList.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_page_collect, null);
            view.setId(position);
            ImageView coverImageView = (ImageView) view.findViewById(R.id.player_iv_cover);
            // Each newly built page takes over the activity's cover reference; onPageSelected
            // later sets it to the selected page's cover.
            VideoPlayActivity.this.coverImageView = coverImageView;
            RoundedImageView avatar = (RoundedImageView) view.findViewById(R.id.avatar);
            Glide.with(VideoPlayActivity.this).load(bean.getUserinfo().getHeadIcon()).error(R.mipmap.logo_icon).into(avatar);
            ImageView btnFollow = (ImageView) view.findViewById(R.id.btn_follow);
            // The follow button shows only when isattent is "0".
            if (!bean.getIsattent().equals("0")) {
                btnFollow.setVisibility(View.INVISIBLE);
            }
            btnFollow.setOnClickListener(v -> {
                // The author's OID is compared with the stored "MemberOID" to block following
                // oneself.
                if (bean.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能关注自己~");
                } else {
                    OkGo.<LzyResponse<FocusStatusDateBean>>post("http://203.0.113.10/api/user/SetAttent")
                            .headers("token", Constants.TOKEN)
                            .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlayActivity.this))
                            .params("touid", bean.getUid())
                            .execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                                    // Code 0 hides the follow button; the server message is shown
                                    // either way.
                                    if (response.body().code == 0) {
                                        btnFollow.setVisibility(View.INVISIBLE);
                                    }
                                    CommonUtil.showToast(response.body().msg);
                                }
                            });
                }

            });
            ImageView imgZan = (ImageView) view.findViewById(R.id.img_zan);
            TextView tvZanNum = (TextView) view.findViewById(R.id.tv_zan_num);
            tvZanNum.setText(bean.getLikes() + "");
            // "0" means not liked and gives the normal heart; any other value gives the selected
            // heart.
            imgZan.setImageResource(bean.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
            imgZan.setOnClickListener(v -> {
                if (bean.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能给自己点赞~");

                } else {
                    OkGo.<LzyResponse<AddLikeDateBean>>post("http://203.0.113.10/api/video/addLike").headers("Token", Constants.TOKEN)
                            .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlayActivity.this))
                            .params("videoid", bean.getId())
                            .execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {
                                @Override
                                public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                                    // On success the bean in dateList is updated from the first
                                    // info element. A page rebuilt later from the same bean
                                    // therefore shows the new count and state.
                                    if (response.body().code == 0) {
                                        if (bean != null) {
                                            bean.setLikes(response.body().info.get(0).getLikes() + "");
                                            bean.setIslike(response.body().info.get(0).getIslike());
                                            imgZan.setImageResource(bean.getIslike().equals("0") ? R.mipmap.icon_heart_normal : R.mipmap.icon_select_heart);
                                            tvZanNum.setText(response.body().info.get(0).getLikes() + "");
                                        }
                                    } else {
                                        CommonUtil.showToast(response.body().msg);
                                    }
                                }
                            });
                }
            });
            View imgMSg = view.findViewById(R.id.img_msg);
            imgMSg.setOnClickListener(v -> {
                MessageBottomDialog dialog = new MessageBottomDialog(VideoPlayActivity.this, bean.getId());
                dialog.show();
            });
            TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvComment.setText(bean.getComments() + "");
            View share_fl = view.findViewById(R.id.img_share);
            share_fl.setOnClickListener(v -> {
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(VideoPlayActivity.this, bean.getHref(), bean.getTitle());
                shareBottomDialog.show();
            });
            View again_fl = view.findViewById(R.id.img_das);
            again_fl.setOnClickListener(v -> {
                // Opens the gift dialog for this video's id.
                showRewardDialog(bean.getId());
            });
            VideoPlayActivity.this.coverImageView = coverImageView;
            TXCloudVideoView videoView = (TXCloudVideoView) view.findViewById(R.id.videoView);
            // The player is created after the cover view exists, because PlayerInfo keeps that
            // cover for tap toggling and for onPageSelected.
            PlayerInfo info = instantiatePlayerInfo(position);
            info.txVodPlayer.setPlayerView(videoView);
            info.mCoverImageView = coverImageView;
            // A tap pauses and shows the cover, or resumes and hides it.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.txVodPlayer.isPlaying()) {
                        coverImageView.setVisibility(View.VISIBLE);
                        info.txVodPlayer.pause();
                    } else {
                        coverImageView.setVisibility(View.INVISIBLE);
                        info.txVodPlayer.resume();
                    }
                }
            });

            // reviewstatus is set to 1 by instantiatePlayerInfo, so each new page starts loading
            // its href at once. Neighbours are therefore preloaded before they are selected.
            if (info.reviewstatus == 1) {
                info.txVodPlayer.resume();
                info.txVodPlayer.startPlay(bean.getHref());
                coverImageView.setVisibility(View.INVISIBLE);
            } else {
                info.txVodPlayer.pause();
                coverImageView.setVisibility(View.VISIBLE);
            }
            container.addView(view);
            return view;
        }

    }
    private GiftBottomDialog dialog;
    /**
     * Keeps the most recent gift dialog in the field.
     */
    private void showRewardDialog(int id) {
        dialog = new GiftBottomDialog(this,id);
        dialog.show();
    }

    @Override
    public void GetVideoSuccess(LzyResponse<MineVideoListDateBean> respond) {
        // Only code 0 changes the list; the refresh indicator is stopped whatever the code.
        if (respond.code == 0) {
            List<MineVideoListDateBean> list = respond.info;
            if (adapter == null) {
                adapter = new VideoAdapter(this);
            }
            if (list.size() != 0) {
                // A non-empty page clears the preload flag so the next last-page selection can
                // load again.
                isPreloadLoade = false;
                if (pIndex == 1) {
                    currentPosition = 0;
                    if (verticalViewPager != null) {
                        // On page 1 the adapter is set before its data is replaced, and the
                        // selection is reset to the top.
                        verticalViewPager.setAdapter(adapter);
                    }
                    adapter.refreshData(list);
                } else {
                    adapter.addData(list);
                }
            } else {
                // An empty reply leaves the data as it is and only notifies the pager.
                adapter.notifyDataSetChanged();
            }
            // Posted so the jump runs after the pager has laid out the new pages. Example:
            // positionVP 5 with only 3 items loaded moves to page 2, since ViewPager caps the
            // index. That selects the last page and loads more, and after the append the check
            // moves it on to 5.
            verticalViewPager.post(new Runnable() {
                @Override
                public void run() {
                    // only until the pager has reached the position it was opened at
                    if (!list.isEmpty()&&list!=null && verticalViewPager.getCurrentItem() < positionVP) {
                        verticalViewPager.setCurrentItem(positionVP, false);
                    }
                }
            });
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void restartPlay() {
        // Resumes the current player and hides the cover; it does nothing before the first page
        // has been transformed.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            coverImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 停止视频
     */
    private void stopPlayVod() {
        if (mTXVodPlayer != null) {
            // The listener is detached first, so the stopping player sends no more events to the
            // activity.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.pause();
            mTXVodPlayer.stopPlay(true);
        }
    }

    /**
     * 视频暂停
     */
    private void pausePlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onStop both only pause; the player is released in onDestroy.
        pausePlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the current player when the activity returns; on first start mTXVodPlayer is
        // still null, so nothing happens.
        restartPlay();
    }

    @Override
    protected void initData() {
        requestDate();
    }

    private void requestDate() {
        // The endpoint depends on the list type. The result comes back through GetVideoSuccess,
        // with this activity passed as the listener.
        if (selectPosi == 1) {
            model.handlerVideo(this, "user/getHomeMyVideo", pIndex, uid, this);
        } else {
            model.handlerVideo(this, "user/getHomeLikeVideos", pIndex, uid, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current player is stopped first, then every player the adapter still holds.
        stopPlayVod();
        if (adapter != null) {
            for (PlayerInfo info : adapter.playerInfoList) {
                info.txVodPlayer.stopPlay(true);
            }
        }
    }


}
