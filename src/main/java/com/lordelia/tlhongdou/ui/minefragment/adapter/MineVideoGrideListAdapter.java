/*
 * Binds each video entry to a grid cell showing its thumbnail and like count, and lets the user
 * delete it. A tap on the cell's delete icon reads the holder's current adapter position and asks
 * for confirmation in a dialog. Only the positive button posts the video's id to the delete
 * endpoint. When the server reply has code 0, the item is removed from mData and the list is told
 * of the removal; the reply's message is shown as a toast whatever the code.
 */
package com.lordelia.tlhongdou.ui.minefragment.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.adapter.RecyclerAdapter;
import com.lordelia.tlhongdou.adapter.RecyclerHolder;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.LzyResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.minefragment.bean.MineVideoListDateBean;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.DeviceUtils;
import com.tuoluo.weibu.R;

import java.util.List;

public class MineVideoGrideListAdapter extends RecyclerAdapter<MineVideoListDateBean> {

    public MineVideoGrideListAdapter( Context context, List<MineVideoListDateBean> datas) {
        super(context, datas, R.layout.item_video_list);

    }

    @Override
    public void onBindView(final RecyclerHolder holder, final MineVideoListDateBean data, int position) {


        ImageView img = holder.getImageView(R.id.img_bg);
        TextView tv_like_num = (TextView) holder.getView(R.id.tv_like_num);
        // If the thumbnail fails to load, the video_bg placeholder is drawn instead.
        Glide.with(context).load(data.getThumb()).error(R.mipmap.video_bg).into(img);
        // Concatenating with an empty string turns the like count into text, because a bare int
        // passed to setText would be read as a string resource id.
        tv_like_num.setText("" + data.getLikes());
        holder.getImageView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of using the bound position, so it
                // reflects removals made since this cell was bound.
                int adapterPosition = holder.getAdapterPosition();
                deleteVideo(adapterPosition);
            }
        });
    }

    private void deleteVideo(int index) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要删除该视频？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteVideoNet(index);
            }
        });

        // The negative button does nothing beyond the dialog's default dismissal.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private void deleteVideoNet(int index){
        OkGo.<LzyResponse<EmptyDateBean>>post("http://203.0.113.10/api/video/del")
                .headers("Token", Constants.TOKEN)
                .headers("deviceNum", DeviceUtils.getUniqueId(context))
                .params("videoid",mData.get(index).getId())
                .execute(new JsonCallback<LzyResponse<EmptyDateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EmptyDateBean>> response) {
                        // Code 0 marks a successful delete; any other code leaves the list as it
                        // was.
                        if (response.body().code == 0 ){
                            mData.remove(index);
                            notifyItemRemoved(index);
                            // Items after the removed one shift down by one, so the range from
                            // index to the end is rebound.
                            notifyItemRangeChanged(index,mData.size());
                        }
                        CommonUtil.showToast(response.body().msg);
                    }
                });
    }
}
