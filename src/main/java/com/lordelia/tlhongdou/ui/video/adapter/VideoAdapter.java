/*
 * Shows a list of video items, binding each one's avatar, like count and comment count, and plays
 * their videos through one player that the adapter creates. Every holder the adapter creates
 * overwrites the shared player-view field with its own video view. Every bind points the player at
 * that field and starts the item's URL, so the single player follows the most recent bind. Player
 * callbacks arrive in onPlayEvent, which forwards begin, loading and first-frame events to an
 * optional ActionListener, loops the clip when it ends and resizes the view when the resolution
 * changes.
 */
package com.lordelia.tlhongdou.ui.video.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lordelia.tlhongdou.ui.video.model.bean.VideoDateBean;
import com.lordelia.tlhongdou.view.FrameAnimImageView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tuoluo.weibu.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Vh> implements ITXVodPlayListener {


    /**
     * Public, and reassigned by each Vh constructor, so it holds the video view of the last holder
     * created; both setPlayerView calls and onVideoSizeChanged read it.
     */
    public TXCloudVideoView mTXCloudVideoView;
    /**
     * One player shared by all items; with autoplay on, startPlay begins playback without a
     * separate resume, and this adapter receives its events.
     */
    private TXVodPlayer mVodPlayer;
    private final SparseArray<Object> mMap;
    /**
     * Checked at the first-frame event: when true, the player is paused as soon as that frame
     * arrives.
     */
    private boolean mPaused;
    /**
     * mClickPaused and mStartPlay are only reset here and in startPlay; nothing reads them.
     */
    private boolean mClickPaused;//用户点击了暂停
    private boolean mStartPlay;
    /**
     * Set on the first end-of-playback event and cleared by startPlay; replay runs on every end
     * event whatever its value.
     */
    private boolean mEndPlay;

    /**
     * Set only from the constructor argument; nothing reads it.
     */
    private int mCurPosition;
    private Context context;
    public Vh vh;
    private List<VideoDateBean> list;

    /**
     * The list is stored as given, not copied, and the player is built once here for the adapter's
     * whole lifetime.
     */
    public VideoAdapter(Context context, List<VideoDateBean> list, int mCurPosition) {
        this.context = context;
        this.list = list;
        this.mCurPosition = mCurPosition;
        mMap = new SparseArray<>();
        mVodPlayer = new TXVodPlayer(context);
        mVodPlayer.setAutoPlay(true);
        mVodPlayer.setVodListener(this);
        mVodPlayer.setPlayerView(mTXCloudVideoView);


    }

    @Override
    public @NonNull
    Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        // Creating the holder also moves mTXCloudVideoView to this item's video view, through the
        // Vh constructor.
        vh = new Vh(inflate);

        return vh;
    }

    @Override
    public void onViewRecycled(@NonNull Vh holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // Each item must have user info; a null from getUserinfo() throws here.
        Glide.with(context).load(list.get(position).getUserinfo().getHeadIcon()).into(holder.avatar);
        mVodPlayer.setPlayerView(mTXCloudVideoView);
        // Each bind restarts the shared player on this item's URL and replaces whatever it was
        // playing, so binding while scrolling switches the video.
        mVodPlayer.startPlay(list.get(position).getHref());
        // The empty-string prefix turns the count into a String for setText.
        holder.tvZanNum.setText(""+list.get(position).getLikes());
        holder.tvComment.setText(""+list.get(position).getComments());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Events not listed below are ignored.
        switch (event) {
            // 开始播放
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                mStartPlay = true;
                if (mActionListener != null) {
                    mActionListener.onPlayBegin();
                }
                break;
            // 收到首帧
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (mActionListener != null) {
                    mActionListener.onFirstFrame();
                }
                // Lets a pause set before the first frame take effect once that frame arrives.
                if (mPaused) {
                    if (mVodPlayer != null) {
                        mVodPlayer.pause();
                    }
                }
                break;
            // 播放结束，循环播放
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // Loops by seeking to zero and resuming rather than loading the URL again.
                replay();
                if (!mEndPlay) {
                    mEndPlay = true;
                }
                break;
            // 加载中
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (mActionListener != null) {
                    mActionListener.onPlayLoading();
                }
                break;
            // 分辨率改变
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                // EVT_PARAM1 and EVT_PARAM2 carry the new width and height; a missing key yields
                // 0, which onVideoSizeChanged ignores.
                int width = param.getInt("EVT_PARAM1", 0);
                int height = param.getInt("EVT_PARAM2", 0);
                onVideoSizeChanged(width, height);
                break;
        }

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    public void onVideoSizeChanged(float width, float height) {

        TXCloudVideoView videoView = mTXCloudVideoView;
        if (videoView == null) {
            return;
        }

        // Zero or negative sizes, including the defaults from a missing event parameter, leave the
        // layout as it is.
        if (width <= 0 || height <= 0) {
            return;
        }

        // 比 9:16 更宽的视频按宽度等比计算高度，否则铺满
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // Taller clips, 9:16 or narrower, fill the parent.
        int setHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: 1920x1080 gives 1.78, above 0.5625, so on a 1080-pixel-wide view the height
        // becomes 1080 / 1920 * 1080 = 607 after truncation; 720x1280 is exactly 0.5625 and keeps
        // MATCH_PARENT.
        if (width / height > 9f / 16f) {
            setHeight = (int) (videoView.getWidth() / (float) width * height);
        }

        // Requests layout only when the height actually changes, so repeated identical events
        // cause no relayout.
        if (setHeight != layoutParams.height) {
            layoutParams.height = setHeight;
            videoView.requestLayout();
        }
    }

    /**
     * Clears the play flags before any check, so a null bean or empty URL still leaves them reset;
     * playback starts only for a non-empty href.
     */
    public void startPlay(VideoDateBean videoDateBean) {
        mStartPlay = false;
        mClickPaused = false;
        mEndPlay = false;
        if (videoDateBean == null) {
            return;
        }
        String url = videoDateBean.getHref();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mVodPlayer != null) {
            mVodPlayer.startPlay(url);
        }

    }

    /**
     * An inner, non-static class, so its constructor can write the adapter's mTXCloudVideoView.
     */
    class Vh extends RecyclerView.ViewHolder {
        private final RoundedImageView avatar;
        private final FrameAnimImageView imgZan;
        private final ImageView img_close;
        private final TextView tvZanNum;

        private final TextView tvComment;

        public Vh(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter-wide player view with this item's view; the last holder
            // created wins.
            mTXCloudVideoView = itemView.findViewById(R.id.videoPlayer);
            avatar = (RoundedImageView) (itemView.findViewById(R.id.avatar));
            imgZan = (FrameAnimImageView) itemView.findViewById(R.id.img_zan);
            tvZanNum = itemView.findViewById(R.id.tv_zan_num);
            tvComment = itemView.findViewById(R.id.tv_comment);
            img_close = (ImageView) itemView.findViewById(R.id.player_iv_cover);

        }


    }

    /**
     * Runs on playback end and restarts the current clip from its start without reloading it.
     */
    private void replay() {
        if (mVodPlayer != null) {
            mVodPlayer.seek(0);
            mVodPlayer.resume();
        }
    }

    /**
     * Callbacks fired from onPlayEvent on begin, loading and first frame; each call is skipped
     * while no listener is set.
     */
    public interface ActionListener {

        void onPlayBegin();

        void onPlayLoading();

        void onFirstFrame();
    }

    private ActionListener mActionListener;

    /**
     * Passing null turns the callbacks off.
     */
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
