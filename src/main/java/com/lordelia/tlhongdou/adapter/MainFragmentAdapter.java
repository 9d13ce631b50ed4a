/*
 * Supplies the four main-screen pages to a ViewPager, mapping each position constant from
 * MainActivity to a freshly created fragment.
 */
package com.lordelia.tlhongdou.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lordelia.tlhongdou.ui.activity.MainActivity;
import com.lordelia.tlhongdou.ui.fragment.HomeFragment;
import com.lordelia.tlhongdou.ui.fragment.MineFragment;
import com.lordelia.tlhongdou.ui.fragment.StoreFragment;
import com.lordelia.tlhongdou.ui.fragment.TaskFragment;

/**
 * 首页的四个页面：首页、消息、任务、我的
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    public MainFragmentAdapter(FragmentManager fm) {
        // This behavior keeps setUserVisibleHint callbacks coming to each page as it becomes
        // visible or hidden.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case MainActivity.STORE:
                return new StoreFragment();
            case MainActivity.TASK:
                return new TaskFragment();
            case MainActivity.MINE:
                return new MineFragment();
            // Any position other than STORE, TASK or MINE, including the home position, gets a
            // HomeFragment.
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        // The ViewPager asks getItem only for positions 0 through 3.
        return 4;
    }
}
