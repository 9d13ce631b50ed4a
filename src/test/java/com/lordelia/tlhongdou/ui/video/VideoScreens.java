package com.lordelia.tlhongdou.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordelia.tlhongdou.TestApp;
import com.tuoluo.weibu.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/** What the video area's tests share: the play screens' intent, the page shown, a list row. */
public final class VideoScreens {

    private VideoScreens() {
    }

    /** The intent the profile and "mine" lists start a play screen with (extra "bundle"). */
    public static Intent intent(Class<?> screen, int uid, int type, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
    }

    /** Starts the screen and waits for the server's answer to its first request. */
    public static <T extends Activity> T start(Backend backend, Class<T> screen, Intent intent) {
        // Read before the activity is built, so an answer that arrives during setup() is still
        // counted.
        int before = backend.handled();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestApp.waitUntil(() -> backend.handled() > before);
        TestApp.settle();
        return activity;
    }

    /**
     * Taps the view and waits for the server's answer to the request the tap sends (settle alone
     * may return before a client that is still starting has sent it).
     */
    public static void tap(Backend backend, View view) {
        // Counted before the click, as in start, so an answer that comes back quickly is not
        // missed.
        int before = backend.handled();
        view.performClick();
        TestApp.waitUntil(() -> backend.handled() > before);
        TestApp.settle();
    }

    /** The page the vertical pager shows now (pages carry their position as id). */
    public static View current(Activity activity) {
        VerticalViewPager pager = activity.findViewById(R.id.vertical_pager);
        // Waits because the page's view exists only once the pager has made the page for the
        // current item.
        TestApp.waitUntil(() -> pager.findViewById(pager.getCurrentItem()) != null);
        return pager.findViewById(pager.getCurrentItem());
    }

    /**
     * The row of a list at the position, once laid out. A bottom dialog moves its window to y = screen
     * height; Robolectric then pads the window's content to no width, so a horizontal list lays out
     * no row: that row is made and bound by the list's own adapter instead.
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Only a list with no width and no row yet is bound by hand; a list with a width waits for
        // its own layout.
        if (list.getWidth() == 0 && list.findViewHolderForAdapterPosition(position) == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            // The row made here is never added to the list, so a later
            // findViewHolderForAdapterPosition still finds nothing for it.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            return holder.itemView;
        }
        TestApp.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
