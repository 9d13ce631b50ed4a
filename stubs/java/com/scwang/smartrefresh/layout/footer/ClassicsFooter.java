// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the text shown at the
// bottom while more is loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {

    private SpinnerStyle spinnerStyle;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // Only kept; the style changes nothing that is shown.
        spinnerStyle = style;
        return this;
    }
}
