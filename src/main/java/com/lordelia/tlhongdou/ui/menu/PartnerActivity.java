/*
 * Shows a partner page in a WebView under a toolbar whose title initView sets. initEvent
 * configures the WebView, installs the two inner clients and then loads a page whose query carries
 * the session token from Constants. The shared settings field lets BaseWebViewClient turn image
 * loading on after a page finishes, when setup left it off. BaseWebChromeClient passes progress
 * straight to the base class.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.view.LollipopFixedWebView;
import com.tuoluo.weibu.R;

public class PartnerActivity extends BaseActivity {

    /**
     * Kept as a field so onPageFinished reads and changes the same settings object that initEvent
     * configured.
     */
    private WebSettings settings;
    private BaseWebViewClient mBaseWebViewClient;
    private BaseWebChromeClient mBaseWebChromeClient;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;


    @Override
    protected int getlayoutId() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("合伙人");
    }

    @Override
    protected void initEvent() {
        settings=webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // On SDK 19 and later images load with the page; below that they stay off until the first
        // onPageFinished turns them on.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // The whole WebView draws through a software layer, set before the first load.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBaseWebViewClient=new BaseWebViewClient();
        webView.setWebViewClient(mBaseWebViewClient);
        //设置WebChromeClient类
        mBaseWebChromeClient=new BaseWebChromeClient();
        webView.setWebChromeClient(mBaseWebChromeClient);

        // The request carries Constants.TOKEN as it stands when initEvent runs, so the token must
        // be set before this activity opens.
        String url="http://203.0.113.10/QT/NoticeF/GetNewsDetail?token="+Constants.TOKEN+"&oid="+"合伙人"+"&AppRq=1";
        webView.loadUrl(url);

    }



    private class BaseWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The base class runs first, and only then is image loading checked and switched on.
            super.onPageFinished(view, url);
            // Images may have been deferred on older SDKs; enable them once the page is done
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if (Build.VERSION.SDK_INT >= 23) {

            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
            request.isForMainFrame();
        }
    }


    private class BaseWebChromeClient extends WebChromeClient
    {

        public BaseWebChromeClient()
        {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

    }
    @Override
    protected void initData() {

    }
}
