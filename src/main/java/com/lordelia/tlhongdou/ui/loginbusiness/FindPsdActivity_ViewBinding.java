/*
 * Connects FindPsdActivity's annotated fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by ID under the given root and
 * assigns it to the activity field. For clickable views it also keeps a reference, so that unbind
 * can later detach the listener. unbind clears the activity fields and listeners, and a second
 * call throws.
 */
package com.lordelia.tlhongdou.ui.loginbusiness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuoluo.weibu.R;

/**
 * 忘记密码
 */
public class FindPsdActivity_ViewBinding implements Unbinder {
    private FindPsdActivity target;

    private View view7f09050c;
    private View view7f0901ba;
    private View view7f0904af;
    private View view7f0904f2;

    @UiThread
    public FindPsdActivity_ViewBinding(FindPsdActivity target) {
        // Uses the window's decor view as the lookup root, so every bound ID must exist somewhere
        // in the activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPsdActivity_ViewBinding(final FindPsdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws rather than returning null when the ID is absent, so a layout
        // missing any bound ID fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.tv_tight, "field 'tvTight' and method 'onViewClicked'");
        target.tvTight = Utils.castView(view, R.id.tv_tight, "field 'tvTight'", TextView.class);
        view7f09050c = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are bound directly by type and need no stored reference.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_tu_code, "field 'imgTuCode' and method 'onViewClicked'");
        target.imgTuCode = Utils.castView(view, R.id.img_tu_code, "field 'imgTuCode'", ImageView.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'etPwd1'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPsdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind sees null and throws instead of running
        // twice.
        this.target = null;

        // Nulling these fields is why FindPsdActivity checks imgTuCode for null before loading a
        // late captcha image.
        target.tvTight = null;
        target.etPhone = null;
        target.etTuCode = null;
        target.imgTuCode = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPwd1 = null;
        target.etPwd2 = null;
        target.tvRegister = null;
        target.etUser = null;

        // Each stored click view has its listener removed, so it no longer holds this binding or
        // the activity.
        view7f09050c.setOnClickListener(null);
        view7f09050c = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0904af.setOnClickListener(null);
        view7f0904af = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
    }
}
