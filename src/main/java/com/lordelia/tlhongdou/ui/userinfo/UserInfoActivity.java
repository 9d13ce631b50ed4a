/*
 * Shows the stored user's avatar, nickname, code and grade, and lets the user replace the avatar
 * or open UpdateNickActivity. An avatar change goes from selectPhoto through PictureSelector to
 * onActivityResult, which uploads the compressed file via NoticeImpl. GetUpLoadImageSuccess then
 * shows the returned image and posts its URL to SaveHeadIcon. The activity registers on the
 * EventBus in initEvent and unregisters in onDestroy, so updateMessage can refresh the nickname
 * that UpdateNickActivity posts.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.callback.JsonCallback;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.userinfo.bean.UpLoadImageDateBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpLoadImageListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements GetUpLoadImageListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    /**
     * Holds the compressed local path of the last picked image.
     */
    private String headUrl;
    /**
     * Cached user from SPUtil. When it is null, the labels keep their layout text and the avatar
     * callback skips updating the user object.
     */
    private UserInfoDateBean.MemberBean user;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("个人信息");

    }

    @Override
    protected void initEvent() {
        // Must be paired with the unregister in onDestroy, or the bus keeps delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

        user = SPUtil.getUser(this);
        if (user != null) {
            if (headIcon != null)
                Glide.with(this).load(user.getHeadIcon()).error(R.mipmap.logo_logo).into(headIcon);
            tvNick.setText(user.getNiName());
            tvId.setText(user.getReferrCode());
            tvLv.setText(user.getGrade2Name());
        }
    }

    @OnClick({R.id.upload_head_layout, R.id.update_nick_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_head_layout:
                //上传头像
                selectPhoto();
                break;
            case R.id.update_nick_layout:
                //更新昵称
                toActivity(UpdateNickActivity.class);
                break;
        }
    }

    /**
     * Receives every String posted on the default EventBus, including the nickname from
     * UpdateNickActivity. MAIN delivery lets it touch tvNick, and empty or null strings leave the
     * label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(String nickName) {
        if (!TextUtils.isEmpty(nickName)) {
            tvNick.setText(nickName);
        }
    }

    /**
     * 选择图片
     */
    private void selectPhoto() {
        // Opens a single-image gallery with camera, a square 1:1 crop and compression. The
        // compressed path is what onActivityResult uploads, matched by
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results of this picker request; a cancelled pick leaves the
        // avatar as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            NoticeModel noticeImpl = new NoticeImpl();
            // With single selection the list holds one item, so one upload starts. Each item
            // starts its own upload and overwrites headUrl.
            for (int i = 0; i < selectList.size(); i++) {
                headUrl = selectList.get(i).getCompressPath();
                noticeImpl.handlerUpLoadimg(this, new File(headUrl), this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void GetUpLoadImageSuccess(UpLoadImageDateBean body) {
        // An unsuccessful upload shows nothing and skips SaveHeadIcon.
        if (body.isIsSuccess()) {
            // This local holds the server URL of the uploaded image and hides the field, which
            // still has the local file path.
            String headUrl = body.getData().getUrl();
            if (user != null)
                user.setHeadIcon(headUrl);
            if (headIcon != null)
                Glide.with(this).load(headUrl).error(R.mipmap.logo_logo).into(headIcon);
            CommonUtil.showToast("上传成功！");

            //上传个人头像信息
            OkGo.<EvcResponse<EmptyDateBean>>post("http://203.0.113.10/QT/MemberF/SaveHeadIcon")
                    .headers("AppRq", "1")
                    .headers("Token", Constants.TOKEN)
                    .params("HeadIcon", headUrl)
                    .isMultipart(true)
                    .execute(new JsonCallback<EvcResponse<EmptyDateBean>>(this) {
                        @Override
                        public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                            // Only a successful reply shows a toast, using the server's ErrorMsg
                            // text. Failures get no message here.
                            if (response.body().IsSuccess) {
                                CommonUtil.showToast(response.body().ErrorMsg);
                            }
                        }
                    });
        }
    }
}
