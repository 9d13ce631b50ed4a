/*
 * Edits the member's bank-card details. The fields are prefilled from the BankInfoDateBean passed
 * to getInstance. The bank name is chosen in a SelectBnakDialog fed by the server's bank list, and
 * the save button sends all four values through PropertyModel. initData creates the model and
 * requests the bank list at once; GetBankListSuccess stores the answer in list for later dialogs.
 * The dialog reports its choice through resultActivity, and the save reply arrives in
 * GetSaveEditBankSuccess.
 */
package com.lordelia.tlhongdou.ui.menu.payfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.http.model.EmptyBean;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.menu.listener.GetBankListListener;
import com.lordelia.tlhongdou.ui.menu.listener.GetSaveEditBankStatusListener;
import com.lordelia.tlhongdou.ui.menu.model.PropertyModel;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankInfoDateBean;
import com.lordelia.tlhongdou.ui.menu.model.bean.BankListDateBean;
import com.lordelia.tlhongdou.ui.menu.model.impl.PropertyImpl;
import com.lordelia.tlhongdou.utils.CheckUtil;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.view.SelectBnakDialog;
import com.tuoluo.weibu.R;

import java.util.List;

/**
 * 银行卡信息编辑
 */
public class BandFragment extends BaseFragment implements SelectBnakDialog.SelectListener, GetBankListListener, GetSaveEditBankStatusListener {

    private String TAG = "BandFragment====";


    @BindView(R.id.et_nickname)
    EditText nickName;
    @BindView(R.id.tv_bank_name)
    TextView bankName;
    @BindView(R.id.et_z_bank)
    EditText etZBank;
    @BindView(R.id.et_bank_id)
    EditText etBankId;

    /**
     * Stays null until GetBankListSuccess gets a successful answer. A failed answer leaves the
     * earlier value in place.
     */
    private List<BankListDateBean.ListBean> list;
    /**
     * Created in initData and reused by the save step, so SaveBankPayTeal depends on initData
     * having run.
     */
    private PropertyModel model;


    public static Fragment getInstance(BankInfoDateBean bankInfo) {
        BandFragment fragment = new BandFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", bankInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        model = new PropertyImpl();
        // The bank-list request is sent before the prefill; its reply returns later through this
        // fragment as the listener.
        model.handlerBankList(getActivity(), this);

        BankInfoDateBean bankInfo = (BankInfoDateBean) getArguments().getSerializable("dateBean");

        if (bankInfo != null) {
            // Each empty-string member field is skipped, leaving that view's current content.
            if (!bankInfo.getMember().getCardName().equals("")) {
                nickName.setText(bankInfo.getMember().getCardName());
            }
            if (!bankInfo.getMember().getBankName().equals("")) {
                bankName.setText(bankInfo.getMember().getBankName());
            }
            if (!bankInfo.getMember().getSubBranchBank().equals("")) {
                etZBank.setText(bankInfo.getMember().getSubBranchBank());

            }
            if (!bankInfo.getMember().getCardNumber().equals("")) {
                etBankId.setText(bankInfo.getMember().getCardNumber());
            }

        }


    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_band;
    }

    @Override
    protected void initView(View view) {

    }


    @OnClick({R.id.relative_bank_name, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_bank_name:

                // The dialog gets whatever list holds at this moment, which is null if no
                // successful reply has arrived yet.
                SelectBnakDialog dialog = new SelectBnakDialog(getActivity(), list);
                dialog.setOnListener(this);
                dialog.show();
                break;
            case R.id.btn_save:
                SaveBankPayTeal();
                break;
            default:
                break;
        }
    }


    private void SaveBankPayTeal() {
        String strName = nickName.getText().toString();
        String strBankName = bankName.getText().toString();
        String strBankId = etBankId.getText().toString();
        String strBankZ = etZBank.getText().toString();
        // The bank name is a TextView that only the prefill or the dialog fills, so it is checked
        // with TextUtils.isEmpty instead of checkEditText. The request is sent only when both
        // checks pass.
        if (CheckUtil.checkEditText(getActivity(), nickName, etZBank, etBankId) && !TextUtils.isEmpty(strBankName)) {
            // Arguments follow the handlerBankEditStatus order: bank name, branch, card number,
            // holder name.
            model.handlerBankEditStatus(getActivity(), strBankName, strBankZ, strBankId, strName, this);
        }

    }

    @Override
    public void resultActivity(String name) {
        // Only updates the shown name; SaveBankPayTeal later reads it back from this TextView.
        bankName.setText(name);
    }


    @Override
    public void GetBankListSuccess(EvcResponse<BankListDateBean> response) {
        // On failure list keeps its earlier value and only the server message is shown.
        if (response.isSuccess()) {
            list = response.getData().getList();
        } else {
            CommonUtil.showToast(response.ErrorMsg);
        }

    }

    @Override
    public void GetSaveEditBankSuccess(EvcResponse<EmptyBean> response) {
        // ErrorMsg is shown for both success and failure; the form is left unchanged.
        CommonUtil.showToast(response.ErrorMsg);
    }
}
