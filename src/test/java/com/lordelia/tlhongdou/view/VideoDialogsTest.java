/*
 * Drives the comment, share and gift dialogs of both play screens under Robolectric against the
 * test Backend, whose state the tests both seed and read back. Each test gives the logged-in
 * member likes on videos 24 and 25, starts a play screen on that liked list, clicks a button on
 * the page the pager shows, and takes the dialog it opened from ShadowDialog. Clicks that send a
 * request go through VideoScreens.tap, which waits until the backend's handled count rises; clicks
 * that send nothing use performClick, with or without settle. Results are checked in the backend's
 * video records, member balances, the last toast and the next started activity.
 */
package com.lordelia.tlhongdou.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.InviteCodeActivity;
import com.lordelia.tlhongdou.ui.menu.MasonryActivity;
import com.lordelia.tlhongdou.ui.video.VideoPlay2Activity;
import com.lordelia.tlhongdou.ui.video.VideoPlayActivity;
import com.lordelia.tlhongdou.ui.video.VideoScreens;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import backend.Member;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment, share and gift dialogs, opened from a play screen's page as a user opens them. */
@RunWith(RobolectricTestRunner.class)
public class VideoDialogsTest {

    /**
     * The server the app's requests go to in these tests; its state is both seeded and asserted
     * on.
     */
    private Backend backend;
    /**
     * The logged-in member: the liker, commenter and gift giver whose balance the gift tests read.
     */
    private Member me;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000002"));
    }

    /** A play screen on the videos the caller liked, newest first: 25 by 10001, 24 by 10003. */
    private Activity playScreen(Class<? extends Activity> screen) {
        // Both likes carry the same time; the gift tests expect page 0 to pay 13800000001 and page
        // 1 to pay 13800000003.
        backend.state.video(24).likes.put(me.uid, "2020-05-01 10:00:00");
        backend.state.video(25).likes.put(me.uid, "2020-05-01 10:00:00");
        // Liked-list type 2, opened on page 0; start() returns only after the server has answered
        // the screen's first request.
        return VideoScreens.start(backend, screen, VideoScreens.intent(screen, me.uid, 2, 0));
    }

    /** Taps a view of the page shown now and answers the dialog it opened, with its list loaded. */
    private Dialog open(Activity activity, int id) {
        // tap() waits for the request the click sends, so the dialog's list has been answered; the
        // newest shadowed dialog is then the one this tap opened.
        VideoScreens.tap(backend, VideoScreens.current(activity).findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsListSendNothingEmptyAndShowTheSentOne() {
        Dialog dialog = open(playScreen(VideoPlayActivity.class), R.id.img_msg);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_comment_empty).getVisibility());

        // An empty text sends no request, so a plain click and settle() are used; tap() would wait
        // for a handled count that never rises.
        dialog.findViewById(R.id.tv_send_comment).performClick();
        TestApp.settle();
        assertTrue(backend.state.video(25).comments.isEmpty());

        ((EditText) dialog.findViewById(R.id.et_msg)).setText("拍得真好");
        VideoScreens.tap(backend, dialog.findViewById(R.id.tv_send_comment));
        assertEquals(1, backend.state.video(25).comments.size());
        assertEquals("评论成功", TestApp.lastToast());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_msg)).getText().toString());
        View row = VideoScreens.row(dialog.findViewById(R.id.recyclerView), 0);
        assertEquals("拍得真好", text(row, R.id.tv_comment));
        assertEquals("旅行的猫", text(row, R.id.tv_user_name));
        assertEquals(View.GONE, dialog.findViewById(R.id.img_comment_empty).getVisibility());
    }

    @Test
    public void shareToWechatAndMomentsDownloadAndInviteCode() throws Exception {
        Activity activity = playScreen(VideoPlayActivity.class);
        // A plain click rather than open(), so no server answer is waited for before the dialog is
        // taken.
        VideoScreens.current(activity).findViewById(R.id.img_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share stub calls onComplete on the calling thread, so the toast is already shown
        // without settling.
        dialog.findViewById(R.id.tv_share_wechat).performClick();
        assertEquals("分享成功！", TestApp.lastToast());
        dialog.findViewById(R.id.tv_share_chat).performClick();
        assertEquals("分享成功！", TestApp.lastToast());

        VideoScreens.tap(backend, dialog.findViewById(R.id.tv_share_location));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "hongdou.mp4");
        // The file is written after the answer arrives, so the toast naming its path is awaited
        // before the bytes are compared with the file the server sends.
        TestApp.waitUntil(() -> ("已保存到 " + saved.getPath()).equals(TestApp.lastToast()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/video.mp4").toPath()), Files.readAllBytes(saved.toPath()));

        dialog.findViewById(R.id.tv_share_invacode).performClick();
        // Refused while the saved user is not marked RZ; saving one with setRZ(true) lets the next
        // click start the invite code screen.
        assertEquals("未认证！", TestApp.lastToast());
        UserInfoDateBean.MemberBean user = new UserInfoDateBean.MemberBean();
        user.setRZ(true);
        SPUtil.saveUser(activity, user);
        dialog.findViewById(R.id.tv_share_invacode).performClick();
        assertEquals(InviteCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftsAreListedAndGoToTheAuthorOfTheVideoTheyAreGivenOn() {
        Activity activity = playScreen(VideoPlayActivity.class);
        Dialog dialog = open(activity, R.id.img_das);
        RecyclerView gifts = dialog.findViewById(R.id.recycler_gift);
        // Row 1 of four; row() builds it through the adapter when the bottom dialog's list has no
        // width.
        View candy = VideoScreens.row(gifts, 1);
        assertEquals(4, gifts.getAdapter().getItemCount());
        assertEquals("棒棒糖", text(candy, R.id.tv_gift_name));
        assertEquals("10钻石", text(candy, R.id.tv_gift_money));
        VideoScreens.tap(backend, candy.findViewById(R.id.gift_ll));
        assertEquals("打赏成功", TestApp.lastToast());
        assertFalse(dialog.isShowing());
        // Each 10-diamond gift lowers the caller by 10 (70 here, 60 after the second) and raises
        // only the author of the video shown.
        assertEquals(70.0, me.balance("ZS"), 0);
        assertEquals(510.0, TestApp.seeded("13800000001").balance("ZS"), 0);

        ((VerticalViewPager) activity.findViewById(R.id.vertical_pager)).setCurrentItem(1);
        TestApp.settle();
        dialog = open(activity, R.id.img_das);
        VideoScreens.tap(backend, VideoScreens.row(dialog.findViewById(R.id.recycler_gift), 1).findViewById(R.id.gift_ll));
        assertEquals(60.0, me.balance("ZS"), 0);
        assertEquals(510.0, TestApp.seeded("13800000001").balance("ZS"), 0);
        // The second gift went to the other author; the first author stays at 510.
        assertEquals(10.0, TestApp.seeded("13800000003").balance("ZS"), 0);

        dialog.findViewById(R.id.img_add).performClick();
        // Robolectric starts no real screen, so the launch is read from the shadow activity's next
        // started intent.
        assertEquals(MasonryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownLikedVideosGiveEachGiftToTheVideoShown() {
        // The same gift flow on VideoPlay2Activity, one gift per page.
        Activity activity = playScreen(VideoPlay2Activity.class);
        for (int item = 0; item < 2; item++) {
            ((VerticalViewPager) activity.findViewById(R.id.vertical_pager)).setCurrentItem(item);
            TestApp.settle();
            Dialog dialog = open(activity, R.id.img_das);
            VideoScreens.tap(backend, VideoScreens.row(dialog.findViewById(R.id.recycler_gift), 1).findViewById(R.id.gift_ll));
        }
        assertEquals(510.0, TestApp.seeded("13800000001").balance("ZS"), 0);
        // Each author got exactly one 10-diamond gift, as on VideoPlayActivity.
        assertEquals(10.0, TestApp.seeded("13800000003").balance("ZS"), 0);
    }
}
