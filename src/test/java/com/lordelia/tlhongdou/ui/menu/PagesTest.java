/*
 * Checks four menu screens for a signed-in member: the service contacts, the partner web page, the
 * about screen's update check, and the invite code with its QR image. Each test builds its screen
 * with Robolectric, settles the requests it makes and compares the views with values the backend
 * holds. The update test changes the backend's version record between two checks. The invite test
 * decodes the stored QR PNG with ZXing and compares it with the link shown on screen.
 */
package com.lordelia.tlhongdou.ui.menu;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.manager.Constants;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service contacts, the partner page, the version check and the invite code. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        // The screens here use the member and token from this session.
        MenuTesting.session("13800000001");
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void serviceShowsQqWechatAndPhone() {
        ServiceActivity screen = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        TestApp.settle();
        // The contact values must appear exactly as the backend sends them.
        assertEquals("800088123", text(screen, R.id.tv_qq));
        assertEquals("weibu_kefu", text(screen, R.id.tv_wechat));
        assertEquals("400-880-1234", text(screen, R.id.tv_phone));
    }

    @Test
    public void partnerLoadsThePartnerPage() throws Exception {
        PartnerActivity screen = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        // Unlike the protocol page, this URL puts the session token before oid.
        assertEquals("http://203.0.113.10/QT/NoticeF/GetNewsDetail?token=" + Constants.TOKEN + "&oid=合伙人&AppRq=1", url);
        // The loaded URL must answer with the partner page text.
        assertTrue(MenuTesting.get(url).contains("成为微豆合伙人"));
    }

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() {
        AboutHdActivity screen = Robolectric.buildActivity(AboutHdActivity.class).setup().get();
        // The version label shows 1.0, and the first check finds nothing newer.
        assertEquals("当前版本：1.0", text(screen, R.id.tv_version));
        screen.findViewById(R.id.img_update).performClick();
        TestApp.settle();
        assertEquals("已是最新版本！", TestApp.lastToast());

        Menu.Version version = backend.state.part(Menu.Store.class).version;
        // With VersionDate raised to 2 and name 1.1, the next check offers an update; the dialog
        // shows the name with a V in front and the summary as stored.
        version.VersionDate = 2;
        version.Version = "1.1";
        screen.findViewById(R.id.img_update).performClick();
        TestApp.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V1.1", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals(version.UpdateSummary, ((TextView) dialog.findViewById(R.id.tv_update_msg)).getText().toString());
        // Cancel must close the dialog.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inviteCodeShowsTheCodeTheLinkAndItsQrImage() throws Exception {
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        TestApp.settle();
        assertEquals("WD10001", text(screen, R.id.tv_invite_code));
        String link = text(screen, R.id.tv_invite_link);
        // The link must end with the member's code as its ReferrCode parameter.
        assertTrue(link, link.endsWith("ReferrCode=WD10001"));
        ImageView qr = screen.findViewById(R.id.img_qr_code);
        // Waits for the image to appear, then reads the PNG the backend holds under WD10001's
        // path.
        TestApp.waitUntil(() -> qr.getDrawable() != null);

        byte[] png = backend.state.files.get("/files/qr/WD10001.png").data;
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        // Reads the pixels row by row into one ARGB array whose row width is the image width,
        // which is the layout RGBLuminanceSource takes.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // The QR code must hold exactly the link shown in the text view.
        assertEquals(link, new QRCodeReader().decode(bitmap).getText());
    }
}
