/*
 * Base for screens. onCreate registers the activity with ActivityCollector, sets the layout from
 * getlayoutId, binds ButterKnife views and then runs the subclass hooks, and onDestroy unregisters
 * it. Helpers start other activities, optionally passing a Bundle under the extra key "bundle",
 * set up a toolbar with a back arrow, and check whether an activity is gone.
 */
package com.lordelia.tlhongdou.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lordelia.tlhongdou.utils.ActivityCollector;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定 ButterKnife，然后依次调用 initView → initEvent → initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // setContentView must run before ButterKnife.bind, which looks views up in the content.
        // bind in turn must run before the init hooks, which use the bound fields.
        setContentView(getlayoutId());
        ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 布局 id
     */
    protected abstract int getlayoutId();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    /**
     * 使用自定义的 Toolbar（标题由页面自己的 tv_title_include 显示），左侧返回图标关闭页面
     */
    public void setToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow finishes this activity rather than navigating to a separate
                // parent screen.
                finish();
            }
        });
    }

    public void toActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 参数放在 extra "bundle" 里，目标页面用 getIntent().getBundleExtra("bundle") 读取
     */
    public void toActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * 跳转并关闭当前页面
     */
    public void toActivityFinish(Class<?> clazz) {
        toActivity(clazz);
        // finish runs after startActivity, so the new screen has already been requested when this
        // one closes.
        finish();
    }

    /**
     * 页面是否已经销毁（或正在关闭），异步回调里更新界面前先判断
     */
    public boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
