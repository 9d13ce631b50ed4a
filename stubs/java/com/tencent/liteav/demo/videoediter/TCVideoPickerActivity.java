// Stand-in for the Tencent UGC demo video picker (com.tencent.liteav.demo.videoediter), the camera
// and recorder: a plain screen showing its title.
package com.tencent.liteav.demo.videoediter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TCVideoPickerActivity extends Activity {

    private static final String TITLE = "选择视频";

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
