/*
 * Fragment that shows a member's grade name and recommend count. getInstance stores the member
 * bean as a serializable argument under the "user" key. initData reads that bean back and writes
 * both text views, while initView does nothing.
 */
package com.lordelia.tlhongdou.ui.menu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseFragment;
import com.lordelia.tlhongdou.ui.fragment.model.bean.UserInfoDateBean;
import com.tuoluo.weibu.R;

/**
 * 等级fragment
 */
public class GradeFragment extends BaseFragment {


    @BindView(R.id.tv_mine_liveness)
    TextView tvMineLiveness;
    @BindView(R.id.tv_tui_num)
    TextView tvTuiNum;

    /**
     * A factory is used instead of a constructor so the member travels in the arguments bundle,
     * which the framework keeps when it recreates the fragment.
     */
    public static Fragment getInstance(UserInfoDateBean.MemberBean data) {
        GradeFragment fragment = new GradeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_grade;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        Bundle bundle = getArguments();
        if (bundle != null) {

            UserInfoDateBean.MemberBean data =  (UserInfoDateBean.MemberBean) bundle.getSerializable("user");
            if(data != null){
                // The views are checked for null because the binding's unbind sets them to null.
                if(tvMineLiveness != null){
                    tvMineLiveness.setText(data.getGrade2Name());
                }
                if(tvTuiNum != null){
                    tvTuiNum.setText(data.getRecommandNumber()+"");
                }

            }
        }

    }





}
