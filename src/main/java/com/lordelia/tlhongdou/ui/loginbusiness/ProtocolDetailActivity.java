/*
 * Shows a server web page in a WebView, using the "title" intent extra both as the toolbar text
 * and as the oid parameter of the page URL. initEvent reads the title, and initData configures the
 * WebView and builds the URL from it, so the URL depends on initEvent having run first. Two inner
 * clients drive a shared progress bar: it is shown at page start, advanced as loading progresses,
 * and hidden when the page finishes.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.view.LollipopFixedWebView;
import com.tuoluo.weibu.R;

public class ProtocolDetailActivity extends BaseActivity {
    private String TAG = "ProtocolDetailActivity====";
    private WebSettings settings;
    private String title;

    /**
     * These fields are package-private so ProtocolDetailActivity_ViewBinding can assign them.
     */
    @BindView(R.id.webView)LollipopFixedWebView webView;
    @BindView(R.id.progress) ProgressBar mProgressBar;
    @BindView(R.id.tv_title_include)TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)Toolbar tlToolbarInclude;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_protocol_detail;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
    }

    @Override
    protected void initEvent() {
        title = getIntent().getStringExtra("title");
        // An empty title only skips setting the toolbar text; initData still loads a page with an
        // empty oid.
        if (title.equals("")) return;
        tvTitleInclude.setText(title);
    }

    private BaseWebViewClient mBaseWebViewClient;
    private BaseWebChromeClient mBaseWebChromeClient;

    @Override
    protected void initData() {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 扩大比例的缩放    setUseWideViewPort  缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 开启DOM storage功能
        settings.setDomStorageEnabled(true);

        // On KITKAT and later, images load right away. On older versions they start disabled and
        // are switched on in onPageFinished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        //使用软件绘制
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //WebViewClient主要帮助WebView处理各种通知、请求事件的
        mBaseWebViewClient = new BaseWebViewClient();
        webView.setWebViewClient(mBaseWebViewClient);
        //WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题以及网页加载进度等
        mBaseWebChromeClient = new BaseWebChromeClient();
        webView.setWebChromeClient(mBaseWebChromeClient);
        // The title goes into the query without encoding, so LoginActivity's "用户协议" becomes
        // oid=用户协议.
        String url = "http://203.0.113.10/QT/DefaultF/GetNewsDetail?oid="+title+"&AppRq=" + Constants.BASE_APPRQ;
        Log.e(TAG,url);
        webView.loadUrl(url);
    }


    private class BaseWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//在当前WebView中打开
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The null check matters because onDestroy clears mProgressBar while WebView callbacks
            // can still arrive.
            if (mProgressBar != null) {
                //显示加载进度
                mProgressBar.setVisibility(View.VISIBLE);
                // Shows an initial 20 before the first progress report from BaseWebChromeClient.
                mProgressBar.setProgress(20);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            // This turns on the deferred image loading for the pre-KITKAT case once the text has
            // loaded.
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断当前版本号
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override //设置错误回调
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
            }
        }

    }

    private class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // A value of 100 is not written; the bar is hidden in onPageFinished instead.
            if (newProgress != 100) {
                if (mProgressBar != null) {
                    //更新进度
                    mProgressBar.setProgress(newProgress);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, both clients see null and skip updating the bar.
        if (mProgressBar != null) {
            mProgressBar = null;
        }

    }

}
