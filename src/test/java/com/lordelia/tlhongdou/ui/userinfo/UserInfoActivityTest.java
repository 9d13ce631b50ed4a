/*
 * Drives profile editing the way a user reaches it: log in, open the Mine tab, click its head row,
 * then build UserInfoActivity from the Intent the tab started. The head icon tests answer the
 * image picker with a generated PNG and read it back from the URL that the member record now
 * holds. The nickname tests move on to UpdateNickActivity through the Intent UserInfoActivity
 * started. They also call the server through NoticeImpl directly to check that it keeps the same
 * length rule.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fragment.MineTab;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import backend.Member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the head icon and the nick name, edited from 个人信息. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * The logged-in member record; the tests read its fields after each save to see what the
     * server stored.
     */
    private Member me;
    private MineTab tab;

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
        // The Mine tab is opened once here, so every test can start from its head row.
        tab = MineTab.open();
    }

    /** 个人信息 as the Mine tab's head opens it (the tab has stored the member). */
    private UserInfoActivity openUserInfo() {
        // The click makes the tab start UserInfoActivity, and tab.started() hands that Intent to
        // the activity under test.
        tab.view.findViewById(R.id.user_head_layout).performClick();
        return Robolectric.buildActivity(UserInfoActivity.class, tab.started()).setup().get();
    }

    /** Picks a small PNG in the image picker the head opens; its bytes. */
    private static byte[] pickImage(UserInfoActivity activity) throws Exception {
        activity.findViewById(R.id.upload_head_layout).performClick();
        // The head row must launch a content picker for a result; the picker's Intent is reused
        // below to answer that request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File picked = new File(activity.getCacheDir(), "face.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 bitmap compressed to PNG at quality 100 gives a small, real image file to upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(png.toByteArray());
        }
        // Answers the picker with RESULT_OK and a file Uri, as a picker app would, and this starts
        // the upload.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestApp.settle();
        // Returns the exact bytes that were written, so the caller can compare them with what the
        // server serves.
        return png.toByteArray();
    }

    @Test
    public void pickedImageUploadsAndBecomesTheHeadIcon() throws Exception {
        UserInfoActivity activity = openUserInfo();
        // tv_id shows the member's referral code, which confirms that the member stored by the tab
        // reached this screen.
        assertEquals(me.referrCode, ((TextView) activity.findViewById(R.id.tv_id)).getText().toString());

        byte[] png = pickImage(activity);
        assertTrue(me.headIcon, me.headIcon.contains("/files/upload/"));
        assertEquals("头像保存成功", TestApp.lastToast());
        try (InputStream served = new URL(me.headIcon).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Copies the served body one byte at a time until read returns -1.
            for (int b; (b = served.read()) != -1; ) {
                body.write(b);
            }
            assertArrayEquals(png, body.toByteArray());
        }
    }

    /** With no member stored on this device yet, an upload still becomes the head icon. */
    @Test
    public void uploadWorksWithNoStoredMember() throws Exception {
        // The stored member is removed and the activity below gets no Intent, so the screen
        // receives no member from either source.
        SPUtil.removeUser(RuntimeEnvironment.getApplication());
        pickImage(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
        assertTrue(me.headIcon, me.headIcon.contains("/files/upload/"));
        assertEquals("头像保存成功", TestApp.lastToast());
    }

    @Test
    public void newNickNameIsSavedAndShown() {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.update_nick_layout).performClick();
        UpdateNickActivity nick = Robolectric.buildActivity(UpdateNickActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        EditText name = nick.findViewById(R.id.et_new_name);
        // The edit field opens holding the current nickname.
        assertEquals(me.niName, name.getText().toString());

        name.setText("小红豆");
        nick.findViewById(R.id.tv_right_save).performClick();
        TestApp.settle();

        // The change to me.niName shows the save reached the server's member record, and tv_nick
        // below shows UserInfoActivity displays the new name on return.
        assertEquals("小红豆", me.niName);
        assertEquals("修改成功！", TestApp.lastToast());
        assertTrue(nick.isFinishing());
        assertEquals("小红豆", ((TextView) info.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void nickNameIsOneToEightCharacters() {
        String before = me.niName;
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.update_nick_layout).performClick();
        UpdateNickActivity nick = Robolectric.buildActivity(UpdateNickActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        EditText name = nick.findViewById(R.id.et_new_name);
        TextView save = nick.findViewById(R.id.tv_right_save);

        name.setText("");
        assertFalse(save.isEnabled());
        name.setText("一二三四五六七八九");
        // Of the nine characters typed, only the first eight stay in the field.
        assertEquals("一二三四五六七八", name.getText().toString());
        assertTrue(save.isEnabled());

        // The server holds the same rule for any caller.
        Object[] answers = new Object[2];
        // answers is an array so the lambdas can store each asynchronous response; the wait below
        // ends only when both responses have arrived.
        new NoticeImpl().handlerUpdateNick(nick, "一二三四五六七八九", response -> answers[0] = response);
        new NoticeImpl().handlerUpdateNick(nick, " ", response -> answers[1] = response);
        TestApp.waitUntil(() -> answers[0] != null && answers[1] != null);
        // Both the nine-character name and the single space are refused, and niName keeps the
        // value it had before the screen opened.
        assertFalse(((EvcResponse<?>) answers[0]).isSuccess());
        assertFalse(((EvcResponse<?>) answers[1]).isSuccess());
        assertEquals(before, me.niName);
    }
}
