/*
 * Shows one message as an embedded web page. initView sets the toolbar and a fixed title. initData
 * reads the message id from the launching intent, builds an AgentWeb browser inside the web
 * container and loads the detail page, passing the shared token and the id as query parameters.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.manager.Constants;
import com.tuoluo.weibu.R;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    /**
     * Only a container: the browser view is added into it at runtime with full-width, full-height
     * layout params.
     */
    @BindView(R.id.web)
    LinearLayout web;

    /**
     * Holds the browser built in initData; it is null until then.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("消息详情");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Uri.encode escapes this id below, so characters such as & or = inside it cannot split
        // the query string.
        String oid = intent.getStringExtra("oid");
        // The browser uses strict security checks and shows agentweb_error_page if the main frame
        // fails. It refuses to hand links to other apps and intercepts unknown URLs. go then loads
        // the detail page with the token, the encoded id and AppRq=1.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web
                        , -1
                        , new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                                , ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("http://203.0.113.10/QT/NoticeF/GetNewsDetail?token="
                        + Constants.TOKEN
                        + "&oid=" + Uri.encode(oid)
                        + "&AppRq=1");
    }

}
