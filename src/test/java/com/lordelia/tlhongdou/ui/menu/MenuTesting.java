package com.lordelia.tlhongdou.ui.menu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.utils.SPUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.Member;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the menu screens' tests share: a signed-in member stored as the Mine tab stores it. */
final class MenuTesting {

    /**
     * Static helpers only.
     */
    private MenuTesting() {
    }

    /** Signs the seeded member in and stores the member bean parsed from the server's MemberView answer. */
    static Member session(String tel) throws IOException {
        Member member = TestApp.loginAs(TestApp.seeded(tel));
        // Screens read the member from SPUtil, so it is filled with what MemberView returns for
        // this session.
        SPUtil.saveUser(RuntimeEnvironment.getApplication(), memberView().getMember());
        return member;
    }

    static UserInfoDateBean memberView() throws IOException {
        // The member's data as MemberView answers it for the current token.
        String body = get("http://203.0.113.20/QT/MemberF/MemberView");
        EvcResponse<UserInfoDateBean> answer = new Gson().fromJson(body,
                new TypeToken<EvcResponse<UserInfoDateBean>>() { }.getType());
        return answer.getData();
    }

    /** A plain GET through the proxy setting, with the session's token. */
    static String get(String url) throws IOException {
        // Sends the session token and AppRq=1 as headers, as the app's requests do.
        Request request = new Request.Builder().url(url).header("token", Constants.TOKEN).header("AppRq", "1").build();
        // try-with-resources closes the response; the body is read inside.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
