/*
 * Shows a vertical, swipeable feed of short videos. The "type" extra picks either the user's own
 * videos or their liked videos, and the feed opens at the "position" extra. requestDate asks the
 * model for page pIndex, and the results come back in GetCenterSuccess, which replaces the
 * adapter's data on page 1 or appends to it otherwise. The adapter gives each page it builds its
 * own TXVodPlayer and tracks it by position in playerInfoList. Page changes and the page
 * transformer decide which player is current and store it in mTXVodPlayer, which the pause, resume
 * and lifecycle methods act on. Reaching the last page loads the next one, and isPreloadLoade
 * allows only one such request at a time.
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
import com.lordelia.tlhongdou.ui.video.listener.GetCenterCollectListener;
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
 * Receives events from every player the adapter creates, until a listener is detached, and
 * receives page results through GetCenterCollectListener.
 */
public class VideoPlay2Activity extends BaseActivity implements ITXVodPlayListener, GetCenterCollectListener {

    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bottom_bar)
    ProgressBar bottomBar;
    private VideoAdapter adapter;
    private String TAG = "VideoPlayActivity====";
    /**
     * Set when the last page is reached and a next page is requested. It is cleared only when a
     * non-empty page arrives, so an empty page leaves it set and stops any further loading.
     */
    private boolean isPreloadLoade =false;
    /**
     * One-based page number sent with each request. A value of 1 makes GetCenterSuccess replace
     * the data, and any higher value appends to it.
     */
    private int pIndex=1;
    /**
     * Index of the selected page. The page transformer reads it to pick the player to resume.
     */
    private int currentPosition;
    /**
     * Page the feed was opened at. After each successful load the pager jumps there if it is still
     * before it.
     */
    private int positionVP;
    private VideoModel model=new VideoImpl();
    /**
     * A value of 1 requests the user's own videos, and any other value requests liked videos.
     */
    private int selectPosi;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        StatusBarUtil.statusBarHide(this);
        // The intent must carry a "bundle" extra, because getInt is called on it directly.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        selectPosi = bundle.getInt("type");
        positionVP = bundle.getInt("position");
        // Keeps the pager's own saved state, such as its current item, from being restored with
        // the parent when the activity is recreated.
        verticalViewPager.setSaveFromParentEnabled(false);
        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                //只有第一页允许下拉刷新
                if (position == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                // Stored before the lookup so that the page transformer resumes the newly selected
                // page's player.
                currentPosition = position;
                TXLog.i(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                // The selected page's player takes over the listener and rewinds to the start.
                // pausePlay acts on mTXVodPlayer, the player last stored by the page transformer,
                // which is not necessarily this one.
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);
                if (playerInfo != null) {
                    // Points coverImageView at the visible page's cover so that
                    // PLAY_EVT_PLAY_BEGIN and restartPlay hide the right image.
                    coverImageView = playerInfo.mCoverImageView;
                    playerInfo.txVodPlayer.setVodListener(VideoPlay2Activity.this);
                    playerInfo.txVodPlayer.seek(0);
                    pausePlay();
                }

                // 下一个播放器，解除监听
                int nextIndex = position + 1;
                // Neighbouring pages stay built but lose the listener, so their first-frame and
                // end events no longer resume or restart playback.
                if (adapter.getCount() > nextIndex) {
                    playerInfo = adapter.findPlayerInfo(nextIndex);
                    if (playerInfo != null) {
                        playerInfo.txVodPlayer.setVodListener(null);
                    }
                }

                // 上一个播放器，解除监听
                int preIndex = position - 1;
                if (adapter.getCount() > preIndex && preIndex >= 0) {
                    playerInfo = adapter.findPlayerInfo(preIndex);
                    if (playerInfo != null) {
                        playerInfo.txVodPlayer.setVodListener(null);
                    }
                }


                //显示最后一个的时候,加载下一页
                if ((adapter.getCount() - position) == 1 && !isPreloadLoade) {
                    isPreloadLoade = true;
                    loadMoreData();
                }
            }

        });

        // Called for every page on every scroll frame. Whatever page it is given, it resumes the
        // player at currentPosition and records it as mTXVodPlayer for pausePlay, restartPlay and
        // stopPlayVod.
        verticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(currentPosition);
                if (playerInfo != null) {
                    playerInfo.txVodPlayer.resume();
                    mTXVodPlayer = playerInfo.txVodPlayer;
                }
            }
        });
    }


    /**
     * pIndex is advanced before the request and is not reset if the returned page is empty.
     */
    private void loadMoreData() {
        pIndex=pIndex+1;
        requestDate();
    }


    /**
     * Per-page record that links a pager position to its player and cover image. Pages are matched
     * by pos, not by list index.
     */
    class PlayerInfo {
        public int pos;
        public String playURL;
        public String oid;
        /**
         * instantiatePlayerInfo sets this to 1, which makes instantiateItem start playback
         * immediately.
         */
        public int reviewstatus;
        public boolean isPost = false;
        public TXVodPlayer txVodPlayer;
        public ImageView mCoverImageView;
        /**
         * Set when the player's first video frame arrives.
         */
        public boolean isBegin;
    }

    /**
     * dateList drives the page count. playerInfoList holds one entry for each page currently
     * built, and the two find methods search it linearly.
     */
    class VideoAdapter extends PagerAdapter {
        private Context context;
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
        List<MineVideoListDateBean> dateList=new ArrayList<>();

        public VideoAdapter(Context context) {
            this.context = context;

        }
        /**
         * A null or empty list is ignored and triggers no refresh.
         */
        public void addData(List<MineVideoListDateBean> date) {
            if (date != null && !date.isEmpty()) {
                dateList.addAll(date);
                notifyDataSetChanged();
            }
        }

        /**
         * Replaces all items. Passing null throws from addAll after the list has already been
         * cleared.
         */
        public void refreshData(List<MineVideoListDateBean> date) {
            dateList.clear();
            dateList.addAll(date);
            notifyDataSetChanged();
        }
        /**
         * Each call creates a new player with autoplay off, so startPlay loads the source but
         * waits for resume. The player caches up to 20 items in a "txcache" folder on external
         * storage. The entry is registered so that findPlayerInfo and destroyPlayerInfo can reach
         * it later.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer mVodPlayer = new TXVodPlayer(context);
            mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            mVodPlayer.setVodListener(VideoPlay2Activity.this);
            //设置播放器缓存目录和缓存数量
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/txcache");
            mPlayConfig.setMaxCacheItems(20);
            mVodPlayer.setConfig(mPlayConfig);
            mVodPlayer.setAutoPlay(false);
            Log.i(TAG, mVodPlayer.getDuration()+"视频长度");

            playerInfo.txVodPlayer = mVodPlayer;
            playerInfo.reviewstatus = 1;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry with this position remains, so every duplicate for the position is
         * stopped and removed, not just the first.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo = findPlayerInfo(position);
            while (playerInfo != null) {
                playerInfo.txVodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                playerInfo = findPlayerInfo(position);
            }

        }

        /**
         * Returns the first entry whose pos matches, or null if none does.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i=0; i<playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    Log.e(TAG,"+====");
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference to the player instance.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer txVodPlayer) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.txVodPlayer == txVodPlayer) {
                    return playerInfo;
                }
            }
            return null;
        }



        @Override
        public int getCount() {
            // The count comes only from the data, so it can exceed the number of built players.
            return dateList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The key for each page is the item view that instantiateItem returns.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Builds one page: the avatar, the follow, like, comment, share and reward buttons,
            // then a fresh player that starts loading this item's video.
            final MineVideoListDateBean bean = dateList.get(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_page_collect, null);
            // The view id is set to the page position.
            itemView.setId(position);
            final ImageView coverImageView = itemView.findViewById(R.id.player_iv_cover);
            // Both this assignment and the one below leave coverImageView pointing at the most
            // recently built page, which may be a neighbour. onPageSelected resets it to the
            // selected page's cover.
            VideoPlay2Activity.this.coverImageView = coverImageView;
            RoundedImageView avatarIv = itemView.findViewById(R.id.avatar);
            Glide.with(VideoPlay2Activity.this).load(bean.getUserinfo().getHeadIcon()).error(R.mipmap.logo_icon).into(avatarIv);
            final ImageView follow = itemView.findViewById(R.id.btn_follow);
            // The follow button stays visible only while isattent is "0".
            if(!bean.getIsattent().equals("0")){
                follow.setVisibility(View.INVISIBLE);
            }
            follow.setOnClickListener(v -> {
                // Compares the video owner's OID with the stored "MemberOID". For the user's own
                // video it shows a toast and sends no request.
                if(bean.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))){
                    CommonUtil.showToast("不能关注自己~");
                    return;
                }
                // Sends the follow request with token and device headers. A code of 0 hides the
                // button, and the server message is shown as a toast in every case.
                OkGo.<LzyResponse<FocusStatusDateBean>>post("http://203.0.113.10/api/user/SetAttent")
                        .headers("token",Constants.TOKEN)
                        .headers("deviceNum",DeviceUtils.getUniqueId(VideoPlay2Activity.this))
                        .params("touid",bean.getUid())
                        .execute(new JsonCallback<LzyResponse<FocusStatusDateBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<FocusStatusDateBean>> response) {
                                if(response.body().code==0){
                                    follow.setVisibility(View.INVISIBLE);
                                }
                                CommonUtil.showToast(response.body().msg);
                            }
                        });
            });

            //喜欢
            final ImageView imgZan =itemView.findViewById(R.id.img_zan);
            final TextView tvZanNum =itemView.findViewById(R.id.tv_zan_num);
            tvZanNum.setText(bean.getLikes()+"");
            // An islike value of "0" shows the empty heart, and any other value shows the filled
            // one.
            imgZan.setImageResource(bean.getIslike().equals("0")?R.mipmap.icon_heart_normal:R.mipmap.icon_select_heart);
                    imgZan.setOnClickListener(v -> {
                //判断是否是自己
                if (bean.getUserinfo().getOID().equals(SpUtil.getInstance().getStringValue("MemberOID"))) {
                    CommonUtil.showToast("不能给自己点赞~");
                    return;
                }
                OkGo.<LzyResponse<AddLikeDateBean>>post("http://203.0.113.10/api/video/addLike")
                        .headers("Token", Constants.TOKEN)
                        .headers("deviceNum", DeviceUtils.getUniqueId(VideoPlay2Activity.this))
                        .params("videoid", bean.getId())
                        .execute(new JsonCallback<LzyResponse<AddLikeDateBean>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<AddLikeDateBean>> response) {
                                // The bean is updated in place from the first element of info, so
                                // a page rebuilt later shows the new count and state. A non-zero
                                // code only shows the message as a toast.
                                if (response.body().code == 0) {
                                    if (bean != null) {
                                        bean.setLikes(response.body().info.get(0).getLikes() + "");
                                        bean.setIslike(response.body().info.get(0).getIslike());
                                        imgZan.setImageResource(bean.getIslike().equals("0")?R.mipmap.icon_heart_normal:R.mipmap.icon_select_heart);
                                        tvZanNum.setText(response.body().info.get(0).getLikes() + "");

                                    }
                                } else {
                                    CommonUtil.showToast(response.body().msg);
                                }
                            }
                        });

            });
            //评论

            final View imgMsg =itemView. findViewById(R.id.img_msg);
            // Each tap opens a new comment dialog for this video's id, and the share and reward
            // buttons below work the same way.
            imgMsg.setOnClickListener(v -> {
                new MessageBottomDialog(VideoPlay2Activity.this,bean.getId()).show();
            });
            TextView tvCommentNum =itemView. findViewById(R.id.tv_comment);
            tvCommentNum.setText(bean.getComments()+"");

            final View imgShare =itemView.findViewById(R.id.img_share);
            imgShare.setOnClickListener(v -> {
                new ShareBottomDialog(VideoPlay2Activity.this,bean.getHref(),bean.getTitle()).show();
            });
            final View imgDas = itemView.findViewById(R.id.img_das);
            imgDas.setOnClickListener(v -> {
                showRewardDialog(bean.getId());
            });


            VideoPlay2Activity.this.coverImageView = coverImageView;

            // The player draws into this page's video view, and its cover is remembered for the
            // event handlers.
            TXCloudVideoView playerView = itemView.findViewById(R.id.videoView);

            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.txVodPlayer.setPlayerView(playerView);
            playerInfo.mCoverImageView = coverImageView;

            // Tapping toggles playback: a playing video pauses and shows the cover, otherwise the
            // cover is hidden and playback resumes.
            playerView.setOnClickListener(view -> {
                if(playerInfo.txVodPlayer.isPlaying()){
                        coverImageView.setVisibility(View.VISIBLE);
                    playerInfo.txVodPlayer.pause();
                }else {
                    coverImageView.setVisibility(View.INVISIBLE);
                    playerInfo.txVodPlayer.resume();
                }
            });

            // Because reviewstatus is 1, resume is called before startPlay and the cover is
            // hidden. With autoplay off, the first-frame and prepared events then resume the
            // player if it still has the listener.
            if (playerInfo.reviewstatus == 1) {
                playerInfo.txVodPlayer.resume();
                playerInfo.txVodPlayer.startPlay(bean.getHref());
                coverImageView.setVisibility(View.INVISIBLE);
            } else {
                playerInfo.txVodPlayer.pause();
                coverImageView.setVisibility(View.VISIBLE);
            }

            // The view is added to the container and returned as the page key that
            // isViewFromObject compares against.
            container.addView(itemView);
            return itemView;
        }

        /**
         * Stops and forgets every player for this position before removing its view.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }


    }

    @Override
    protected void initEvent() {


    }

    /**
     * Dispatches on the event code. Only players that still have this listener attached reach this
     * method.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {

        // Example: a 1280 by 720 video has width greater than height, so it is rendered in
        // landscape; 720 by 1280 stays portrait.
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
            // 横屏视频旋转渲染
            if (width > height) {
                txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
            } else {
                txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            PlayerInfo playerInfo = adapter.findPlayerInfo(txVodPlayer);
            if (playerInfo != null) {
                playerInfo.txVodPlayer.seek(0);
                restartPlay();
                bottomBar.setProgress(0);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {

        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfo  playerInfo = adapter.findPlayerInfo(txVodPlayer);
            if (playerInfo != null) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + playerInfo.pos);
                playerInfo.isBegin = true;
                playerInfo.txVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            if (mTXVodPlayer == txVodPlayer) {
                PlayerInfo playerInfo = adapter.findPlayerInfo(txVodPlayer);
                if (playerInfo != null) {
                    TXLog.i(TAG, "onPlayEvent, event prepared, player = " + "playerInfo.pos = " + playerInfo.pos);
                    playerInfo.txVodPlayer.resume();
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (coverImageView != null) {
                coverImageView.setVisibility(View.INVISIBLE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            // durations under 100 ms would divide by zero
            int curProgress = duration / 100 != 0 ? progress / (duration / 100) : 0;
            if (curProgress!=0){
                Log.e("ltq",progress+"--"+duration+"--"+curProgress+"txVodPlayer"+txVodPlayer.toString());
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * The adapter is created on the first response. Any non-zero code skips all updates except
     * stopping the refresh spinner.
     */
    @Override
    public void GetCenterSuccess(LzyResponse<MineVideoListDateBean> info) {
        if(info.code==0){
            List<MineVideoListDateBean> list=info.info;
            if (adapter == null) {
                adapter = new VideoAdapter(this);
            }
            // An empty page only refreshes the pager and leaves isPreloadLoade set, so no more
            // pages are requested.
            if(list.size()!=0){
                isPreloadLoade = false;
                // On the first page, currentPosition is reset and the adapter is attached before
                // the data is replaced.
                if (pIndex == 1) {
                    currentPosition = 0;
                    if (verticalViewPager != null) {
                        verticalViewPager.setAdapter(adapter);
                    }
                    adapter.refreshData(list);
                } else {
                    //加数据
                    adapter.addData(list);
                }
            }else {
                adapter.notifyDataSetChanged();
            }
            // Posted so that the jump runs after the pager has laid out the new pages. Example:
            // opened at 5 with the current item at 0, it jumps to 5 without animation; at 5 or
            // beyond, nothing changes.
            verticalViewPager.post(new Runnable() {
                @Override
                public void run() {
                    // only until the pager has reached the position it was opened at
                    if(!list.isEmpty()&& list!=null && verticalViewPager.getCurrentItem() < positionVP) {
                        verticalViewPager.setCurrentItem(positionVP, false);
                    }
                }
            });

        }
        // Runs for every response, whether or not its code is 0.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Holds the most recent reward dialog, replaced on each tap.
     */
    private GiftBottomDialog dialog;
    private void showRewardDialog(int id) {
        dialog=new GiftBottomDialog(this,id);
        dialog.show();
    }
    private TXVodPlayer mTXVodPlayer;
    private ImageView coverImageView;

    /**
     * Resumes the player last stored by the page transformer and hides the cover that
     * coverImageView currently points at.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
            coverImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The listener is removed first so that pausing and stopping send no events back into
     * onPlayEvent.
     */
    private void stopPlayVod() {
        if (mTXVodPlayer != null) {
            //解除监听事件
            mTXVodPlayer.setVodListener(null);
            //暂停播放
            mTXVodPlayer.pause();
            //停止播放
            mTXVodPlayer.stopPlay(true);
        }
    }

    private void pausePlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * onPause and onStop both pause the current player, and onResume resumes it with restartPlay.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
        restartPlay();
    }

    @Override
    protected void initData() {
        requestDate();
    }
    /**
     * The endpoint is chosen by selectPosi and requested for page pIndex. The result arrives in
     * GetCenterSuccess.
     */
    private void requestDate() {
        if(selectPosi==1){
            model.handlerCenter(this,"user/getMyVideo",pIndex,this);
        }else{
            model.handlerCenter(this,"user/getLikeVideos",pIndex,this);
        }

    }

    /**
     * Stops the current player and then every player still held by the adapter, so pages the pager
     * never destroyed are stopped too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayVod();
        if (adapter != null) {
            for (PlayerInfo playerInfo : adapter.playerInfoList) {
                playerInfo.txVodPlayer.stopPlay(true);
            }
        }
    }
}
