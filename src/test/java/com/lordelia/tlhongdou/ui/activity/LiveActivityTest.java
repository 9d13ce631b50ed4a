package com.lordelia.tlhongdou.ui.activity;

import android.widget.TextView;

import com.tuoluo.weibu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void liveShowsItsTitle() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        assertEquals("直播", ((TextView) activity.findViewById(R.id.tv_title_include)).getText().toString());
    }
}
