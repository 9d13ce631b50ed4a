// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header or footer
// moves; kept only as a value here.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
