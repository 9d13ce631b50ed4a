/*
 * Shows the rules page in an embedded AgentWeb browser under a titled toolbar. initEvent attaches
 * the browser to the web container so that it fills it, and sets strict security checks and an
 * error-page layout. It also disallows opening other pages, then loads a page URL that carries the
 * user token as a query parameter. onKeyDown offers each key event to the browser first, so Back,
 * for example, can step through web history before the activity handles it.
 */
package com.lordelia.tlhongdou.ui.task.activity;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.manager.Constants;
import com.tuoluo.weibu.R;

public class RuleActivity extends BaseActivity {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.web)
    LinearLayout web;

    private AgentWeb mAgentWeb;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("规则说明");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("http://203.0.113.20/QT/DefaultF/GetNewsDetail?token=" + Constants.TOKEN + "&AppRq=1&oid=规则说明");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mAgentWeb is created in initEvent, so this relies on initEvent having run before any key
        // arrives.
        if (mAgentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
