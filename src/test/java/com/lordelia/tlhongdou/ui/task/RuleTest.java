/*
 * Opens the rules screen and checks its title and the page its web view loads. It then shows that
 * the back key steps back inside the web history instead of leaving the screen. The web view is
 * the first child of the web container, so the test reaches it through that layout.
 */
package com.lordelia.tlhongdou.ui.task;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.task.activity.RuleActivity;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RuleTest {

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    @Test
    public void loadsTheRulesPageAndGoesBackInIt() {
        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class).setup().get();
        assertEquals("规则说明", ((TextView) rule.findViewById(R.id.tv_title_include)).getText().toString());
        WebView web = (WebView) ((LinearLayout) rule.findViewById(R.id.web)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        // The expected URL carries the login token from Constants and the 规则说明 oid.
        String rules = "http://203.0.113.20/QT/DefaultF/GetNewsDetail?token=" + Constants.TOKEN + "&AppRq=1&oid=规则说明";
        assertEquals(rules, shadow.getLastLoadedUrl());

        // a link followed inside the page, then the back key
        shadow.pushEntryToHistory(rules);
        shadow.pushEntryToHistory("http://203.0.113.20/QT/DefaultF/GetNewsDetail?oid=用户协议");
        // A true result means the activity handled the key itself instead of passing it on to
        // close the screen.
        assertTrue(rule.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        // After one goBack, the current history entry is the rules page again.
        assertEquals(rules, web.copyBackForwardList().getCurrentItem().getUrl());
    }
}
