/*
 * Lets the user edit a nickname of up to eight characters and submit it. The text watcher enables
 * the save view only while the field has text, and it cuts off any longer input. initData fills
 * the field from the stored user. The save click sends the text through NoticeImpl.
 * GetUpdateNickSuccess then updates the cached user, posts the new name on the EventBus and closes
 * the screen.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpdateNickListener;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.utils.SPUtil;
import com.tuoluo.weibu.R;

import org.greenrobot.eventbus.EventBus;

public class UpdateNickActivity extends BaseActivity implements GetUpdateNickListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.et_new_name)
    EditText etNewName;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;

    /**
     * User record read from SPUtil in initData. It can stay null, so later uses check it before
     * writing the new nickname.
     */
    private UserInfoDateBean.MemberBean user;

    /**
     * Maximum nickname length, used for both the counter label and the truncation.
     */
    private int num = 8;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_update_nick;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
    }

    @Override
    protected void initEvent() {
        tvTitleInclude.setText("更改昵称");

        etNewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes the watcher while the field is rewritten below, so the setText call does
                // not re-enter onTextChanged. The watcher is added back at the end.
                etNewName.removeTextChangedListener(this);
                if (s.length() > 0) {
                    tvRightSave.setEnabled(true);
                } else {
                    tvRightSave.setEnabled(false);
                }

                // Example: three characters show 3/8. A paste that makes nine characters is cut to
                // the first eight, and the cursor moves to position 8, the end of the trimmed
                // text.
                if (s.length() < num) {
                    tvInputNum.setText(s.length() + "/" + num);
                } else {
                    etNewName.setText(s.toString().substring(0, num));
                    etNewName.setSelection(num);
                    tvInputNum.setText(s.length() + "/" + num);
                }

                etNewName.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        user = SPUtil.getUser(this);
        if (user != null) {
            if (etNewName != null) {
                etNewName.setText(user.getNiName());
            }
        }
    }

    @OnClick(R.id.tv_right_save)
    public void onViewClicked() {
        NoticeImpl noticeImpl = new NoticeImpl();
        // The reply comes back through this activity's GetUpdateNickSuccess, passed as the
        // listener argument.
        noticeImpl.handlerUpdateNick(this, etNewName.getText().toString(), this);
    }

    @Override
    public void GetUpdateNickSuccess(EvcResponse<EmptyDateBean> body) {
        // On an unsuccessful response nothing happens and the screen stays open.
        if (body.isSuccess()) {
            CommonUtil.showToast("修改成功！");
            if (user != null)
                user.setNiName(etNewName.getText().toString());
            // Posts a plain String, which UserInfoActivity's String subscriber updateMessage shows
            // as the nickname.
            EventBus.getDefault().post(etNewName.getText().toString());
            finish();
        }
    }

}
