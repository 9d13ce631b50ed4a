/*
 * Binds UserInfoActivity's six view fields and connects the avatar and nickname rows to its shared
 * onViewClicked, which branches on the clicked view's id. unbind clears both. Every lookup is
 * required, so a missing id fails while the binding is built.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liji.circleimageview.CircleImageView;
import com.tuoluo.weibu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View uploadHeadLayoutView;

  private View updateNickLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tlToolbarInclude = Utils.findRequiredViewAsType(source, R.id.tl_toolbar_include, "field 'tlToolbarInclude'", Toolbar.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    View view;
    // The rows are click targets only, not fields. They are kept here just so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.upload_head_layout, "method 'onViewClicked'");
    uploadHeadLayoutView = view;
    // Debouncing ignores a click that arrives right after another, so a double tap opens one
    // picker or one nickname screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id. Both rows share this one
        // handler method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nick_layout, "method 'onViewClicked'");
    updateNickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target marks the binding as released, so calling unbind again throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInclude = null;
    target.tlToolbarInclude = null;
    target.headIcon = null;
    target.tvNick = null;
    target.tvId = null;
    target.tvLv = null;

    // Removing both listeners drops the references they hold to the activity.
    uploadHeadLayoutView.setOnClickListener(null);
    uploadHeadLayoutView = null;
    updateNickLayoutView.setOnClickListener(null);
    updateNickLayoutView = null;
  }
}
