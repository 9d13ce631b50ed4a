/*
 * Shows the user's invite code, invite link and QR image. initView finds the views and sets the
 * toolbar and title, initData starts the request through PropertyImpl, and GetQRCodeSuccess fills
 * the views from the response. The response may report failure, so it is checked before any view
 * is touched.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.listener.GetQRCodeListener;
import com.lordelia.tlhongdou.ui.menu.model.bean.QRCodeDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

/**
 * 邀请码：显示自己的推荐码、推荐链接和链接的二维码
 */
public class InviteCodeActivity extends BaseActivity implements GetQRCodeListener {

    private Toolbar tlToolbarInclude;
    private TextView tvTitleInclude;
    private TextView tvInviteCode;
    private TextView tvInviteLink;
    private ImageView imgQrCode;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView() {
        tlToolbarInclude = findViewById(R.id.tl_toolbar_include);
        tvTitleInclude = findViewById(R.id.tv_title_include);
        tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteLink = findViewById(R.id.tv_invite_link);
        imgQrCode = findViewById(R.id.img_qr_code);
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("邀请好友");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // This activity fills both arguments; as GetQRCodeListener it receives the result in
        // GetQRCodeSuccess.
        new PropertyImpl().handlerQRCode(this, this);
    }

    @Override
    public void GetQRCodeSuccess(EvcResponse<QRCodeDateBean> response) {
        // A failed or empty response only shows the server's message; the toast uses the
        // application context, so it still works if this activity is gone.
        if (!response.isSuccess() || response.getData() == null) {
            CommonUtil.showToast(response.ErrorMsg);
            return;
        }
        // This check comes before any view or Glide call, so nothing is loaded into a destroyed
        // activity.
        if (isDestroy(this)) {
            return;
        }
        QRCodeDateBean data = response.getData();
        tvInviteCode.setText(data.getReferrCode());
        tvInviteLink.setText(data.getReferralLink());
        Glide.with(this).load(data.getQRCodeUrl()).into(imgQrCode);
    }
}
