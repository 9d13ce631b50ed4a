/*
 * Bottom sheet that pages through one video's comments and posts new ones. Each show() fetches the
 * current page. Pull-to-refresh resets pSize to 1 and load-more advances it, and both call
 * getMsgList, which replaces or appends to the shared commentlist that the single MsgListAdapter
 * renders. Sending a comment posts the text, then auto-refreshes the list and broadcasts the
 * video's new comment count over EventBus.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.video.model.bean.CommentsDateBean;
import com.lordelia.tlhongdou.ui.video.model.bean.SendCommentDateBean;
import com.lordelia.tlhongdou.ui.video.model.bean.VideoMsgDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.tuoluo.weibu.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageBottomDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    public SelectListener listener;
    private RecyclerView recyclerView;
    private ImageView imgEmpty;
    private SmartRefreshLayout smartRefresh;
    /**
     * Page number sent as p, starting at 1. onRefresh resets it and onLoadMore increments it
     * before each fetch.
     */
    private int pSize = 1;
    /**
     * Shared with the adapter by reference, so clearing or appending here is what the rows show
     * after the adapter is attached again.
     */
    List<VideoMsgDateBean.InfoBean.CommentlistBean> commentlist = new ArrayList<>();
    private MsgListAdapter adapter;
    private TextView tvSendComment;
    private EditText etComment;
    /**
     * Video id sent with both requests; it stays 0 when the one-argument constructor is used.
     */
    private int oid;
    private String TAG = "MessageBottomDialog==";

    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    public MessageBottomDialog(@NonNull Activity activity) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
    }

    public MessageBottomDialog(@NonNull Activity activity, int oid) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
        this.oid = oid;
    }

    @Override
    public void onClick(View v) {
        // Empty input returns before any request; only the exact empty string is rejected, so
        // whitespace-only text is still sent.
        String commentContent = etComment.getText().toString();
        if (commentContent.equals("")) {
            return;
        }
        OkGo.<LzyResponse<SendCommentDateBean>>post("http://203.0.113.10/api/video/SetComment")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("videoid", oid)
                .params("content", commentContent)
                .params("commentid", "")
                .params("touid", "")
                .execute(new JsonCallback<LzyResponse<SendCommentDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SendCommentDateBean>> response) {
                        // On code 0 the first info entry carries the updated count. The refresh
                        // layout is made visible again because an empty first page hides it, and
                        // autoRefresh runs onRefresh to reload page 1. The server message is
                        // toasted for any code.
                        if (response.body().code == 0) {
                            SendCommentDateBean dateBean = response.body().info.get(0);
                            smartRefresh.setVisibility(View.VISIBLE);
                            smartRefresh.autoRefresh();
                            adapter.notifyDataSetChanged();
                            // Gives EventBus subscribers the video id with its new comment count.
                            EventBus.getDefault().post(new CommentsDateBean(oid, dateBean.getComments()));
                            etComment.setText("");
                        }
                        CommonUtil.showToast(response.body().msg);
                    }
                });
    }

    public interface SelectListener {
        void resultActivity(String fileName);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before getMsgList's
        // callback uses them.
        super.show();
        getMsgList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.recyclerView);
        smartRefresh = findViewById(R.id.smart_refresh);
        imgEmpty = findViewById(R.id.img_comment_empty);
        etComment = findViewById(R.id.et_msg);
        tvSendComment = findViewById(R.id.tv_send_comment);
        tvSendComment.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale));
        smartDate();
    }

    private void smartDate() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore here and finishRefresh below close the spinner as soon as the
                // request starts; the list changes later, in the callback.
                pSize += 1;
                getMsgList();
                refreshLayout.finishLoadMore();  //结束加载
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pSize = 1;
                getMsgList();
                refreshLayout.finishRefresh();
            }
        });
    }


    private void getMsgList() {
        OkGo.<VideoMsgDateBean>post("http://203.0.113.10/api/video/getComments")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(activity))
                .params("videoid", oid)
                .params("p", pSize)
                .execute(new JsonCallback<VideoMsgDateBean>(activity) {
                    @Override
                    public void onSuccess(Response<VideoMsgDateBean> response) {
                        if (response.body().getCode() == 0) {
                            // A page with fewer than 20 items turns off load-more while the
                            // content does not fill the list; for example, 12 comments on page 1
                            // cannot be pulled up for page 2. Nothing in this class turns it back
                            // on.
                            if (response.body().getInfo().getCommentlist().size() < 20) {
                                smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
                            }

                            // Later pages append to the list. An empty later page toasts and
                            // returns before the adapter is touched, and pSize stays advanced.
                            if (pSize > 1) {
                                if (response.body().getInfo().getCommentlist().size() == 0) {
                                    CommonUtil.showToast("无更多数据~");
                                    return;
                                }
                                commentlist.addAll(response.body().getInfo().getCommentlist());
                            } else {
                                // Page 1 replaces the list. If it is empty, the list area is
                                // hidden, the empty image is shown, and commentlist keeps its
                                // earlier entries.
                                if (response.body().getInfo().getCommentlist().size() == 0) {
                                    smartRefresh.setVisibility(View.GONE);
                                    imgEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    imgEmpty.setVisibility(View.GONE);
                                    commentlist.clear();
                                    commentlist.addAll(response.body().getInfo().getCommentlist());
                                }
                            }

                            // Built once around commentlist and attached again on every success,
                            // which rebinds all rows to the list's current contents.
                            if (adapter == null) {
                                adapter = new MsgListAdapter(activity, commentlist);
                            }
                            recyclerView.setAdapter(adapter);
                        } else {
                            CommonUtil.showToast("加载失败！");
                        }
                    }
                });
    }

    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        // A y offset of the full screen height rests the window on the bottom edge, at full width
        // and content height.
        params.y = screenHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }


    /**
     * Binds rows from its own list field, which starts as the same commentlist reference; setList
     * replaces only this field, not the list handed to super.
     */
    public class MsgListAdapter extends RecyclerAdapter<VideoMsgDateBean.InfoBean.CommentlistBean> {
        private List<VideoMsgDateBean.InfoBean.CommentlistBean> list;

        public void setList(List<VideoMsgDateBean.InfoBean.CommentlistBean> list) {
            this.list = list;
        }

        public MsgListAdapter(Context context, List<VideoMsgDateBean.InfoBean.CommentlistBean> list) {
            super(context, list, R.layout.item_dialog_msg);
            this.list = list;
        }

        @Override
        public void onBindView(RecyclerHolder holder, VideoMsgDateBean.InfoBean.CommentlistBean item, int position) {
            CircleImageView imgHead = holder.getView(R.id.circle_head);
            // Fields are read through list.get(position) instead of item, so the two must refer to
            // the same entry; item is used only in the log line.
            Glide.with(activity).load(list.get(position).getUserinfo().getHeadIcon()).into(imgHead);
            holder.getTextView(R.id.tv_user_name).setText(list.get(position).getUserinfo().getNiName());

            TextView tvComment = holder.getTextView(R.id.tv_comment);
            Log.i("page", "onBindView: " + item.getUserinfo().getHeadIcon());
            tvComment.setText(list.get(position).getContent());

            ListView listView = holder.getView(R.id.listView);

            TextView tvDate = holder.getTextView(R.id.tv_date);
            tvDate.setText(list.get(position).getDatetime());
        }
    }
}
