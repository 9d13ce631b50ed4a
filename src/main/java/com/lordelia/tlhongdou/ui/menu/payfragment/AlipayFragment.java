/*
 * Shows an Alipay account form that is prefilled from the BankInfoDateBean given to getInstance.
 * On the button click it sends the entered account and name through PropertyImpl. initData reads
 * the bound view fields, so binding must happen before it runs. The server reply comes back to
 * EditAliPaySuccess, which shows its message.
 */
package com.lordelia.tlhongdou.ui.menu.payfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.model.EmptyBean;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.listener.EditAliPayListener;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.tuoluo.weibu.R;

public class AlipayFragment extends BaseFragment implements EditAliPayListener {



    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.relative_ni_name)
    RelativeLayout relativeNiName;
    @BindView(R.id.et_ali_id)
    EditText etAliId;
    @BindView(R.id.ti_bt_select)
    Button tiBtSelect;

    /**
     * Stores the bean under "dateBean" in the fragment arguments, so it survives re-creation.
     * initData reads it back with the same key.
     */
    public static Fragment getInstance(BankInfoDateBean bankInfo) {
        AlipayFragment fragment = new AlipayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", bankInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An unchecked cast, so the argument must be a BankInfoDateBean or absent.
        BankInfoDateBean bankInfo = (BankInfoDateBean) getArguments().getSerializable("dateBean");

        if (bankInfo != null) {
            // Empty strings are skipped, so the field keeps whatever it already shows instead of
            // being set blank.
            if (!bankInfo.getMember().getAlipayName().equals("")) {
                etNickname.setText(bankInfo.getMember().getAlipayName());
            }
            if (!bankInfo.getMember().getAlipay().equals("")){
                etAliId.setText(bankInfo.getMember().getAlipay());
            }

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ali_pay;
    }

    @Override
    protected void initView(View view) {

    }


    @OnClick(R.id.ti_bt_select)
    public void onViewClicked() {

        String nickName = etNickname.getText().toString();
        String aliId = etAliId.getText().toString();
        // The request goes out only when CheckUtil.checkEditText returns true for both fields.
        if (CheckUtil.checkEditText(getActivity(), etNickname, etAliId)) {
            // The account goes first and the name second, matching the handlerAliEditStatus
            // parameters.
            new PropertyImpl().handlerAliEditStatus(getActivity(),aliId,nickName,this);
        }
    }

    @Override
    public void EditAliPaySuccess(EvcResponse<EmptyBean> response) {
        // ErrorMsg is shown whether the save worked or not, so the server's message is the only
        // feedback. The form is left unchanged.
        CommonUtil.showToast(response.ErrorMsg);
    }
}
