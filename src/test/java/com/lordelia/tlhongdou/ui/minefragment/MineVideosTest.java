package com.lordelia.tlhongdou.ui.minefragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.MineTab;
import com.lordelia.tlhongdou.ui.video.VideoPlay2Activity;
import com.tuoluo.weibu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import backend.Member;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 2: my videos and the videos I liked, in the Mine tab's 发布 and 收藏 tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineVideosTest {

    private Backend backend;
    private Member me;
    private MineTab tab;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.server();
        me = TestApp.loginAs(TestApp.seeded("13800000001"));
    }

    private RecyclerView show(String title) {
        tab = MineTab.open();
        return tab.page(title).findViewById(R.id.recycler);
    }

    private long mine() {
        return backend.state.videos.stream().filter(v -> v.uid == me.uid).count();
    }

    private static View item(RecyclerView grid, int position) {
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private void confirmDelete(RecyclerView grid, int position) {
        item(grid, position).findViewById(R.id.img_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除该视频？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
    }

    @Test
    public void myVideosListOpenAndDelete() {
        long count = mine();
        RecyclerView grid = show("发布");
        assertEquals(count, grid.getAdapter().getItemCount());

        item(grid, 1).performClick();
        Intent play = tab.started();
        assertEquals(VideoPlay2Activity.class.getName(), play.getComponent().getClassName());
        Bundle bundle = play.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("type"));
        assertEquals(1, bundle.getInt("position"));

        confirmDelete(grid, 0);
        assertEquals("删除成功", TestApp.lastToast());
        assertEquals(count - 1, mine());
        assertEquals(count - 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void likedVideosListAndOpen() {
        State.Video liked = backend.state.videos.stream().filter(v -> v.uid != me.uid).findFirst().get();
        liked.likes.put(me.uid, State.now());
        RecyclerView grid = show("收藏");
        assertEquals(1, grid.getAdapter().getItemCount());

        item(grid, 0).performClick();
        Bundle bundle = tab.started().getBundleExtra("bundle");
        assertEquals(2, bundle.getInt("type"));
        assertEquals(0, bundle.getInt("position"));
    }

    @Test
    public void deletingSomeoneElsesVideoIsRefused() {
        State.Video liked = backend.state.videos.stream().filter(v -> v.uid != me.uid).findFirst().get();
        liked.likes.put(me.uid, State.now());
        RecyclerView grid = show("收藏");

        confirmDelete(grid, 0);
        assertEquals("只能删除自己的视频", TestApp.lastToast());
        assertNotNull(backend.state.video(liked.id));
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
