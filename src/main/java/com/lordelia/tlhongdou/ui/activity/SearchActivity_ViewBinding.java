/*
 * Wires SearchActivity to its layout: it finds each required view by id and stores it in the
 * activity's fields. The search button and the back arrow both get debounced click listeners that
 * call onViewClicked with the clicked view, which then tells them apart by id. unbind clears the
 * fields and both listeners.
 */
package com.lordelia.tlhongdou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuoluo.weibu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewTvMenuInclude;

  private View viewIvBack;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // The search button is both a field and a click target, so it is fetched as a View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_menu_include, "field 'tvMenuInclude' and method 'onViewClicked'");
    target.tvMenuInclude = Utils.castView(view, R.id.tv_menu_include, "field 'tvMenuInclude'", TextView.class);
    viewTvMenuInclude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The back arrow has no field, only a click method, so it is kept only in viewIvBack so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Both listeners pass the clicked view through, and onViewClicked chooses between finish and a
    // new search by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls each bound
   * field and removes both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefresh = null;
    target.etSearchContent = null;
    target.tvMenuInclude = null;
    target.ivEmpty = null;

    viewTvMenuInclude.setOnClickListener(null);
    viewTvMenuInclude = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
