/*
 * Checks that ProtocolDetailActivity shows the title passed in the "title" extra and loads a
 * detail page named by that title. For each of the two titles, the test builds the activity with
 * the extra and reads the title bar and the WebView's last loaded URL. It then fetches that URL
 * with OkHttp and expects a 200 page whose body contains the title.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started but not kept; the test reaches it only through the URL the
        // WebView loaded.
        TestApp.server();
    }

    /** As LoginActivity opens it from textView2 / textView4. */
    @Test
    public void showsTheUserAgreementAndThePrivacyPolicy() throws Exception {
        for (String title : new String[]{"用户协议", "隐私协议"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolDetailActivity.class).putExtra("title", title);
            ProtocolDetailActivity activity = Robolectric.buildActivity(ProtocolDetailActivity.class, intent).setup().get();

            assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title_include)).getText().toString());
            String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
            // The title goes into the oid query parameter as it is, with AppRq=1 after it.
            assertEquals("http://203.0.113.10/QT/DefaultF/GetNewsDetail?oid=" + title + "&AppRq=1", url);
            try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.body().string().contains(title));
            }
        }
    }
}
