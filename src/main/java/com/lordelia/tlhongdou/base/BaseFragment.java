/*
 * Base for fragment pages. onCreateView inflates getLayout without attaching it to the container,
 * binds ButterKnife fields to the new view, runs the init hooks with the saved state and returns
 * the view. onDestroyView releases those bindings.
 */
package com.lordelia.tlhongdou.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定 ButterKnife，然后依次调用 initView → initData；onDestroyView 时解绑
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding clears the bound fields when the view is torn down, so code that uses them
            // after onDestroyView finds null. The next onCreateView binds them again.
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 布局 id
     */
    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    public void toActivity(Class<?> clazz) {
        // getActivity must be non-null here, so call these helpers only while the fragment is
        // attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 参数放在 extra "bundle" 里，目标页面用 getIntent().getBundleExtra("bundle") 读取
     */
    public void toActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
