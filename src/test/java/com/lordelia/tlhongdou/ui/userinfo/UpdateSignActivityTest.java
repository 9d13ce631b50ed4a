package com.lordelia.tlhongdou.ui.userinfo;

import android.widget.EditText;
import android.widget.TextView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UpSignBean;
import com.tuoluo.weibu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Member;

import static org.junit.Assert.assertEquals;

/** Job 5 up to the event the Mine tab listens to (the tab itself waits for MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class UpdateSignActivityTest {

    private Member me;
    private String posted;

    @Subscribe
    public void onEvent(UpSignBean bean) {
        posted = bean.getNewSign();
    }

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void signatureIsSavedAndAnnounced() {
        UpdateSignActivity sign = Robolectric.buildActivity(UpdateSignActivity.class).setup().get();
        EditText field = sign.findViewById(R.id.et_sign);
        field.setText("今天也要加油");
        assertEquals("6/100", ((TextView) sign.findViewById(R.id.tv_number)).getText().toString());
        sign.findViewById(R.id.btn_save).performClick();
        TestApp.settle();

        assertEquals("今天也要加油", me.signature);
        assertEquals("修改成功！", TestApp.lastToast());
        assertEquals("今天也要加油", posted);
        assertEquals("", field.getText().toString());
    }
}
