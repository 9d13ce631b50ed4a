/*
 * Binds the profile screen's eighteen views to the activity's package-visible fields and attaches
 * the click handler to the follow button. Each view is looked up under a root and assigned to its
 * field. The follow button is also kept in its own field, so unbind can detach its listener after
 * clearing the activity's references.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.liji.circleimageview.CircleImageView;
import com.tuoluo.weibu.R;

public class OtherUserInfoActivity_ViewBinding implements Unbinder {
  private OtherUserInfoActivity target;

  /**
   * Kept apart from target.tvIsFocus because unbind nulls that field before it removes the
   * listener.
   */
  private View tvIsFocusView;

  @UiThread
  public OtherUserInfoActivity_ViewBinding(OtherUserInfoActivity target) {
    // Uses the decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherUserInfoActivity_ViewBinding(final OtherUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'tvUserSignature'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast for the field, stored, and
    // given the listener. The description names both the field and the method for the error when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_is_focus, "field 'tvIsFocus' and method 'onViewClicked'");
    target.tvIsFocus = Utils.castView(view, R.id.tv_is_focus, "field 'tvIsFocus'", TextView.class);
    tvIsFocusView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap sends one follow request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Target is final in the constructor, so this anonymous listener can capture it.
        target.onViewClicked();
      }
    });
    target.tvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'tvUserFans'", TextView.class);
    target.tvUserFocus = Utils.findRequiredViewAsType(source, R.id.tv_user_focus, "field 'tvUserFocus'", TextView.class);
    target.tvUserFriends = Utils.findRequiredViewAsType(source, R.id.tv_user_friends, "field 'tvUserFriends'", TextView.class);
    target.xtabs = Utils.findRequiredViewAsType(source, R.id.xtabs, "field 'xtabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvMenuInclude = Utils.findRequiredViewAsType(source, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.userHeadLayout = Utils.findRequiredViewAsType(source, R.id.user_head_layout, "field 'userHeadLayout'", LinearLayout.class);
    target.fanNumLinear = Utils.findRequiredViewAsType(source, R.id.fan_num_linear, "field 'fanNumLinear'", LinearLayout.class);
    target.focusNumLinear = Utils.findRequiredViewAsType(source, R.id.focus_num_linear, "field 'focusNumLinear'", LinearLayout.class);
    target.friendNumLinear = Utils.findRequiredViewAsType(source, R.id.friend_num_linear, "field 'friendNumLinear'", LinearLayout.class);
    target.goodFriendsLayout = Utils.findRequiredViewAsType(source, R.id.good_friends_layout, "field 'goodFriendsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserInfoActivity target = this.target;
    // A second call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.userName = null;
    target.tvUserId = null;
    target.tvUserSignature = null;
    target.tvIsFocus = null;
    target.tvUserFans = null;
    target.tvUserFocus = null;
    target.tvUserFriends = null;
    target.xtabs = null;
    target.viewpager = null;
    target.tvTitleInclude = null;
    target.tvMenuInclude = null;
    target.tlToolbarInclude = null;
    target.userHeadLayout = null;
    target.fanNumLinear = null;
    target.focusNumLinear = null;
    target.friendNumLinear = null;
    target.goodFriendsLayout = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // activity.
    tvIsFocusView.setOnClickListener(null);
    tvIsFocusView = null;
  }
}
