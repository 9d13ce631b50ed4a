/*
 * Adds nothing to ImageView; the three constructors pass straight through so the class can be
 * created from code or inflated from layout XML, with or without a default style.
 */
package com.lordelia.tlhongdou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 视频页点赞的图标
 */
public class FrameAnimImageView extends ImageView {

    public FrameAnimImageView(Context context) {
        super(context);
    }

    public FrameAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameAnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
