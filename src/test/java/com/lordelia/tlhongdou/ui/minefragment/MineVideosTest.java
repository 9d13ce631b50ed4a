/*
 * Checks the Mine tab's 发布 and 收藏 video grids against a backend whose video list the tests edit
 * directly. The tests cover counting, opening a video in the player, deleting through the confirm
 * dialog, paging, reloading when the screen is shown again, and moving between the empty view and
 * the list. The show helper opens a fresh MineTab and keeps it in the tab field, so it must run
 * before started intents or the activity are read. Expected counts are taken from backend.state
 * with the uid filter each grid is expected to apply, so they follow the seeded data.
 */
package com.lordelia.tlhongdou.ui.minefragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.lordelia.tlhongdou.ui.fragment.MineFragment;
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

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 2: my videos and the videos I liked, in the Mine tab's 发布 and 收藏 tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineVideosTest {

    private Backend backend;
    private Member me;
    /**
     * This field is set by show and by tests that open the tab themselves, and it is null until
     * one of them runs.
     */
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

    /**
     * Counts the videos whose uid is the logged-in member's, which is the set the 发布 grid lists.
     */
    private long mine() {
        return backend.state.videos.stream().filter(v -> v.uid == me.uid).count();
    }

    /**
     * Asks the layout manager for the child at that adapter position, which exists only once the
     * grid has laid it out.
     */
    private static View item(RecyclerView grid, int position) {
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private void confirmDelete(RecyclerView grid, int position) {
        item(grid, position).findViewById(R.id.img_delete).performClick();
        // The confirm dialog is taken as the newest AlertDialog shown, so no other dialog may open
        // between the click and this line.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除该视频？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete request finish before callers check the toast and the counts.
        TestApp.settle();
    }

    @Test
    public void myVideosListOpenAndDelete() {
        long count = mine();
        RecyclerView grid = show("发布");
        assertEquals(count, grid.getAdapter().getItemCount());

        // Clicking the second tile needs at least two own videos in the seed, and the player gets
        // type 1 for 发布 plus the tapped position.
        item(grid, 1).performClick();
        Intent play = tab.started();
        assertEquals(VideoPlay2Activity.class.getName(), play.getComponent().getClassName());
        Bundle bundle = play.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("type"));
        assertEquals(1, bundle.getInt("position"));

        confirmDelete(grid, 0);
        // Success is checked on the server, where mine drops by one, and in the grid, which must
        // drop the row without a reload.
        assertEquals("删除成功", TestApp.lastToast());
        assertEquals(count - 1, mine());
        assertEquals(count - 1, grid.getAdapter().getItemCount());
    }

    @Test
    public void likedVideosListAndOpen() {
        State.Video liked = backend.state.videos.stream().filter(v -> v.uid != me.uid).findFirst().get();
        liked.likes.put(me.uid, State.now());
        RecyclerView grid = show("收藏");
        // One tile here means the seeded member has liked nothing else; 收藏 sends type 2 to the
        // player.
        assertEquals(1, grid.getAdapter().getItemCount());

        item(grid, 0).performClick();
        Bundle bundle = tab.started().getBundleExtra("bundle");
        assertEquals(2, bundle.getInt("type"));
        assertEquals(0, bundle.getInt("position"));
    }

    /** My second page of videos comes in below the rows the grid was showing, without a jump to the top. */
    @Test
    public void myNextPageKeepsTheGridsPlace() {
        // Tops the member's own videos up to 25, and adds nothing if the seed already holds 25 or
        // more.
        for (long i = mine(); i < 25; i++) {
            State.Video video = new State.Video();
            video.uid = me.uid;
            backend.state.addVideo(video);
        }
        RecyclerView grid = show("发布");
        MineTab.pullUp(grid);
        TestApp.settle();
        // A 600-pixel-high layout shows only some rows, so a first visible position above 0 means
        // the grid did not go back to row 0 after the pull.
        grid.layout(0, 0, 1080, 600);
        assertEquals(25, grid.getAdapter().getItemCount());
        assertTrue(((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /** Coming back to the screen after a second page reloads the first page, with no video shown twice. */
    @Test
    public void likedVideosShowOnceAfterPagingAndComingBack() {
        for (int i = 0; i < 25; i++) {
            State.Video video = new State.Video();
            video.uid = TestApp.seeded("13800000002").uid;
            // Likes 25 videos of another seeded member, so 收藏 needs a first page of 20 and a
            // second page of 5.
            backend.state.addVideo(video).likes.put(me.uid, State.now());
        }
        RecyclerView grid = show("收藏");
        assertEquals(20, grid.getAdapter().getItemCount());
        MineTab.pullUp(grid);
        TestApp.settle();
        assertEquals(25, grid.getAdapter().getItemCount());

        FragmentManager screens = tab.activity.getSupportFragmentManager();
        Fragment mine = screens.getFragments().stream().filter(MineFragment.class::isInstance).findFirst().get();
        // Lowering the fragment to STARTED and raising it back to RESUMED pauses and resumes it,
        // the same as coming back to the screen.
        screens.beginTransaction().setMaxLifecycle(mine, Lifecycle.State.STARTED).commitNow();
        screens.beginTransaction().setMaxLifecycle(mine, Lifecycle.State.RESUMED).commitNow();
        TestApp.settle();
        // The count is 20, not 25 or 45, because the reload starts again from page 1 and replaces
        // the old rows.
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    /** My first video shows in the list, not under the empty view, once the tab is shown again. */
    @Test
    public void myFirstVideoShowsAfterAnEmptyList() {
        List<State.Video> own = backend.state.videos.stream().filter(v -> v.uid == me.uid).collect(Collectors.toList());
        // Removes the member's own videos while keeping them in own, so the first one can be put
        // back later.
        backend.state.videos.removeAll(own);
        tab = MineTab.open();
        View page = tab.page("发布");
        assertEquals(View.VISIBLE, page.findViewById(R.id.Ll_empty).getVisibility());

        backend.state.videos.add(own.get(0));
        // Showing 收藏 and then 发布 again is what makes 发布 load anew.
        tab.page("收藏");
        page = tab.page("发布");
        assertEquals(View.VISIBLE, page.findViewById(R.id.smart_refresh).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.Ll_empty).getVisibility());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void deletingSomeoneElsesVideoIsRefused() {
        State.Video liked = backend.state.videos.stream().filter(v -> v.uid != me.uid).findFirst().get();
        liked.likes.put(me.uid, State.now());
        RecyclerView grid = show("收藏");

        confirmDelete(grid, 0);
        assertEquals("只能删除自己的视频", TestApp.lastToast());
        // The server refused the delete, so the video stays in state and the 收藏 grid keeps its one
        // tile.
        assertNotNull(backend.state.video(liked.id));
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
