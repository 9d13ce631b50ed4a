/*
 * Edits a personal signature of up to 100 characters and submits it through NoticeImpl. The text
 * watcher keeps the count label current and trims longer input. On a successful reply,
 * GetUpdateSignSuccess shows a toast, posts the text wrapped in UpSignBean on the EventBus, and
 * clears the field. The screen stays open.
 */
package com.lordelia.tlhongdou.ui.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UpSignBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetUpdateSignListener;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

import org.greenrobot.eventbus.EventBus;

public class UpdateSignActivity extends BaseActivity implements GetUpdateSignListener {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Maximum signature length, shared by the counter label and the trimming.
     */
    private int num = 100;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_update_sign;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("修改个性签名");
    }

    @Override
    protected void initEvent() {
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the watcher first keeps the setText below from triggering this method
                // again. It is added back once the text and counter are updated.
                etSign.removeTextChangedListener(this);
                // Example: 40 characters show 40/100. Pasting up to 120 keeps the first 100 and
                // puts the cursor at 100.
                if (s.length() < num) {
                    tvNumber.setText(s.length() + "/" + num);
                } else {
                    etSign.setText(s.toString().substring(0, num));
                    etSign.setSelection(num);
                    tvNumber.setText(s.length() + "/" + num);
                }

                etSign.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        NoticeImpl noticeImpl = new NoticeImpl();
        // The result arrives through this activity's GetUpdateSignSuccess, passed as the listener.
        noticeImpl.handlerUpdateSign(this, etSign.getText().toString(), this);
    }

    @Override
    public void GetUpdateSignSuccess(EvcResponse<EmptyDateBean> body) {
        if (body.isSuccess()) {
            CommonUtil.showToast("修改成功！");
            // The text is read before the next line clears the field, so the event carries the
            // saved signature.
            EventBus.getDefault().post(new UpSignBean(etSign.getText().toString()));
            etSign.setText("");
        }
    }
}
