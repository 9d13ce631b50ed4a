package com.lordelia.tlhongdou;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordelia.common.utils.SpUtil;
import androidx.fragment.app.Fragment;

import com.lordelia.tlhongdou.manager.Constants;
import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lzy.okgo.OkGo;
import com.tuoluo.weibu.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Member;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/** The one test helper: the replacement server in-process, the proxy setting pointing at it, and waiting for answers. */
public final class TestApp {

    private static Backend backend;

    private TestApp() {
    }

    /** Starts the server once (port 0), gives it fresh seed data and points the JVM proxy setting at it. */
    public static Backend server() throws IOException {
        // One server per JVM. Later calls only reset it to fresh seed data, keeping the same port.
        if (backend == null) {
            backend = Backend.start(0);
        } else {
            backend.reset();
        }
        // http.* settings cover plain HTTP only. An empty nonProxyHosts means no host bypasses the
        // proxy, so every call lands on the local backend.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.setProperty("http.nonProxyHosts", "");
        // Each test starts signed out, even if the last one signed someone in.
        Constants.TOKEN = "";
        // ButterKnife's one-tap-at-a-time guard is static: a tap left pending by the last test must not eat this one's
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    /** Idles the main looper until no call is on its way, the server is quiet and every answer has been handed to the app. */
    public static void settle() {
        // Gives up silently after 15 s, unlike waitUntil, which fails.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // -1 can never equal a handled count, so the first round is never counted as quiet.
        int seen = -1;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int handled = backend.handled();
            boolean calling = busy(OkGo.getInstance().getOkHttpClient()) || busy(OkHttpUtils.getOkHttpClient());
            // Quiet only if no new request was handled, neither HTTP client has running or queued
            // calls, the backend has none in flight and the looper is idle. Six such rounds in a
            // row, about 150 ms, end the wait; any activity resets the count.
            quiet = handled == seen && !calling && backend.inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            seen = handled;
            sleep(25);
        }
    }

    private static boolean busy(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
    }

    /** Idles the main looper until the condition holds (fails after 15 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // Checked before each idle, so a condition that already holds returns without idling.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
    }

    /**
     * MainActivity as the launcher flow opens it (permissions granted, the feed's first page in),
     * switched to the tab of the given radio button; that tab's fragment.
     */
    public static <T extends Fragment> T tab(int radioButton, Class<T> type) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Lets posts delayed by up to a second run, so work scheduled after the first feed page is
        // done too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(radioButton).performClick();
        settle();
        // Callers then see only the activities started after the tab switch.
        shadowOf(main).clearNextStartedActivities();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in MainActivity");
    }

    /** Signs the member in as LoginActivity does after a successful login: token, MemberOID, MemberName. */
    public static Member loginAs(Member member) {
        // The backend issues the token, so requests sent with it are accepted as this member's.
        String token = backend.state.login(member);
        SpUtil.getInstance().setStringValue("token", token);
        SpUtil.getInstance().setStringValue("MemberOID", member.oid);
        SpUtil.getInstance().setStringValue("MemberName", member.niName);
        Constants.TOKEN = token;
        return member;
    }

    /** The text of the last toast shown (ToastView's own view, or a plain Toast's text); null when none. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A custom toast view holds its text in tv_toast_item. Without it, Robolectric's plain
        // toast text is used.
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.tv_toast_item);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A member of the seed data, by phone. */
    public static Member seeded(String tel) {
        return backend.state.byTel(tel);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep cleared.
            Thread.currentThread().interrupt();
        }
    }
}
