/*
 * A WebView whose constructors all pass the incoming context through getFixedContext first. On API
 * 21 and 22 that context is replaced by a configuration context built from an empty Configuration;
 * on every other API level the caller's context is used unchanged.
 */
package com.lordelia.tlhongdou.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyle, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);
    }

    /**
     * The range is half-open: SDK 21 or 22 gets a new context from createConfigurationContext,
     * while SDK 20 or 23 gets the same context back.
     */
    public static Context getFixedContext(Context context) {
        return (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) ?
                context.createConfigurationContext(new Configuration()) : context;
    }
}
