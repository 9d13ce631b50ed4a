/*
 * Binds RegisterActivity's phone, code, password, payment-password and invite-code fields from a
 * root view, and sends clicks on four views to the activity's onViewClicked. The constructor does
 * all the lookups and listener setup. Unbind reverses it: it nulls the activity's fields, then
 * detaches listeners through the views kept here. After unbind, target is null, and a second call
 * throws.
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
 * 注册
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * The four views that got click listeners, kept so unbind can remove those listeners. One of
     * them, tv_go_login, has no field on the activity.
     */
    private View view7f0901ba;
    private View view7f0904a4;
    private View view7f0904f2;
    private View view7f0904b1;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so the views are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at once, naming the quoted field, if the id is missing or
        // the view has the wrong type.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_tu_code, "field 'imgTuCode' and method 'onViewClicked'");
        target.imgTuCode = Utils.castView(view, R.id.img_tu_code, "field 'imgTuCode'", ImageView.class);
        view7f0901ba = view;
        // Every listener forwards the clicked view to the same onViewClicked, and the debouncing
        // base drops clicks that come too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etTuCode = Utils.findRequiredViewAsType(source, R.id.et_tu_code, "field 'etTuCode'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'etPwd1'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPwd2'", EditText.class);
        target.etMoneyPsd = Utils.findRequiredViewAsType(source, R.id.et_money_psd, "field 'etMoneyPsd'", EditText.class);
        target.etMoneyPsd2 = Utils.findRequiredViewAsType(source, R.id.et_money_psd2, "field 'etMoneyPsd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f0904a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // This view is looked up only for its click, so no activity field is set, and view7f0904b1
        // is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
        view7f0904b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Fails fast on a second unbind; without this check the calls below would hit null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.imgTuCode = null;
        target.etTuCode = null;
        target.etCode = null;
        target.etPwd1 = null;
        target.etPwd2 = null;
        target.etMoneyPsd = null;
        target.etMoneyPsd2 = null;
        target.tvCode = null;
        target.tvRegister = null;
        target.etInviteCode = null;

        // Listeners are removed after the fields are cleared, and each kept view is then nulled so
        // nothing here still holds the layout.
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f0904b1.setOnClickListener(null);
        view7f0904b1 = null;
    }
}
