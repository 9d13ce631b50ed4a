/*
 * Checks how HttpUtils hands answers to a ResponeCallbackListener. A GET is parsed into the
 * listener's generic type, and a POST with a String listener gets the raw body. A body that cannot
 * be parsed reaches error(), and the token sent is the one set at request time. Each test starts
 * the in-process server, whose proxy setting routes the fixed URLs to it, then polls with
 * TestApp.waitUntil until a listener has written the one-slot answer.
 */
package com.lordelia.tlhongdou.http;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets anonymous listeners store a result; JUnit builds a new instance per
     * test, so it starts empty each time.
     */
    private final Object[] answer = new Object[1];

    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    /** Keeps what HttpUtils hands it: the notices answer, or the error text. */
    private ResponeCallbackListener<EvcResponse<NoticeListBean>> noticesListener() {
        return new ResponeCallbackListener<EvcResponse<NoticeListBean>>() {
            @Override
            public void success(EvcResponse<NoticeListBean> resultData) {
                answer[0] = resultData;
            }

            @Override
            public void error(String msg) {
                // Storing the message also ends waitUntil, so a failure shows up as a failed
                // assertion or cast rather than a 15-second timeout.
                answer[0] = msg;
            }
        };
    }

    @Test
    public void getHandsTheListenerItsBeanType() {
        Map<String, String> query = new HashMap<>();
        query.put("NewsType", "公告");
        HttpUtils.getInstance().sendGet(context, "http://203.0.113.10/QT/NoticeF/GetNewsList", query,
                noticesListener());
        TestApp.waitUntil(() -> answer[0] != null);
        // Unchecked cast: the array holds Object, and it only holds the parsed response if
        // success() ran.
        EvcResponse<NoticeListBean> response = (EvcResponse<NoticeListBean>) answer[0];
        assertEquals("卷轴兑换规则调整", response.getData().getList().get(0).getTitle());
    }

    @Test
    public void postHandsTheListenerTheBodyAsString() {
        HttpUtils.getInstance().sendPost(context, "http://203.0.113.10/QT/DefaultF/GetNewsDetail",
                Collections.singletonMap("oid", "用户协议"), new ResponeCallbackListener<String>() {
                    @Override
                    public void success(String resultData) {
                        answer[0] = resultData;
                    }

                    @Override
                    public void error(String msg) {
                        answer[0] = "error " + msg;
                    }
                });
        TestApp.waitUntil(() -> answer[0] != null);
        // The body itself is the assertion message, so a mismatch prints what came back.
        assertTrue(String.valueOf(answer[0]), ((String) answer[0]).contains("使用微豆即表示同意本协议"));
    }

    @Test
    public void aBodyThatIsNotJsonIsAParseFailure() {
        // Uses the same endpoint as the POST test, whose body is not JSON, but with the notices
        // listener, so parsing into that bean fails.
        HttpUtils.getInstance().sendGet(context, "http://203.0.113.10/QT/DefaultF/GetNewsDetail",
                Collections.singletonMap("oid", "用户协议"), noticesListener());
        TestApp.waitUntil(() -> answer[0] != null);
        assertEquals("解析失败", answer[0]);
    }

    @Test
    public void sendsTheTokenOfTheMemberSignedInNow() {
        // Creates the singleton before signing in, so passing shows the token is read per request
        // rather than fixed when the instance was built.
        HttpUtils.getInstance();
        Member member = TestApp.loginAs(TestApp.seeded("13800000001"));
        HttpUtils.getInstance().sendGet(context, "http://203.0.113.10/QT/MemberF/MemberView", new HashMap<>(),
                new ResponeCallbackListener<EvcResponse<Map<String, Map<String, Object>>>>() {
                    @Override
                    public void success(EvcResponse<Map<String, Map<String, Object>>> resultData) {
                        answer[0] = resultData.getData().get("member").get("Tel");
                    }

                    @Override
                    public void error(String msg) {
                        answer[0] = "error " + msg;
                    }
                });
        TestApp.waitUntil(() -> answer[0] != null);
        assertEquals(member.tel, answer[0]);
    }
}
