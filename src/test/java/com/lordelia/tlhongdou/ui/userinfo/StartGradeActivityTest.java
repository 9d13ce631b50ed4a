/*
 * Opens the star grade screen with Robolectric and checks the title in its included header.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.widget.TextView;

import com.tuoluo.weibu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 7: the 星级 screen the drawer opens shows its page. */
@RunWith(RobolectricTestRunner.class)
public class StartGradeActivityTest {

    @Test
    public void showsItsPage() {
        StartGradeActivity activity = Robolectric.buildActivity(StartGradeActivity.class).setup().get();
        // The title sits in the shared header's tv_title_include view, the same id the live screen
        // check reads.
        assertEquals("星级", ((TextView) activity.findViewById(R.id.tv_title_include)).getText().toString());
    }
}
