// Stand-in for the Tencent UGC demo recorder (com.tencent.liteav.demo.videorecord), the camera and
// recorder: a plain screen showing its title; the record_config_* extras are not read.
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TCVideoRecordActivity extends Activity {

    private static final String TITLE = "录制视频";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TITLE);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(TITLE);
        setContentView(title);
    }
}
