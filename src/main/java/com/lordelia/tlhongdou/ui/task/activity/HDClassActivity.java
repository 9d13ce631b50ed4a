/*
 * Lists classroom notices in a vertical RecyclerView and opens the detail screen for a tapped one.
 * initEvent creates the notice model and requests the first page of up to 20 notices, passing
 * TITLE along with the page size and index and this activity as the listener. On a successful
 * reply, a new ClassRoomAdapter is built over the returned list, and its item clicks start
 * MessageDetailActivity.
 */
package com.lordelia.tlhongdou.ui.task.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.adapter.ClassRoomAdapter;
import com.lordelia.tlhongdou.ui.userinfo.MessageDetailActivity;
import com.lordelia.tlhongdou.ui.userinfo.bean.NoticeListBean;
import com.lordelia.tlhongdou.ui.userinfo.listener.GetNoticeListListener;
import com.lordelia.tlhongdou.ui.userinfo.model.NoticeModel;
import com.lordelia.tlhongdou.ui.userinfo.model.impl.NoticeImpl;
import com.tuoluo.weibu.R;

public class HDClassActivity extends BaseActivity implements GetNoticeListListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NoticeModel model;
    /**
     * pIndex starts at 1 and pSize at 20; neither changes here, so only the first page is ever
     * requested.
     */
    private int pIndex = 1;
    private int pSize = 20;
    /**
     * TITLE serves both as the toolbar text and as an argument to the notice request.
     */
    private String TITLE = "微豆课堂";

    @Override
    protected int getlayoutId() {
        return R.layout.activity_h_d_class;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText(TITLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        model = new NoticeImpl();
        model.handlerNoticeList(this, pSize, pIndex, TITLE, this);
    }

    @Override
    public void GetNoticeListSuccess(EvcResponse<NoticeListBean> response) {
        if (response.IsSuccess) {
            ClassRoomAdapter adapter = new ClassRoomAdapter(this, response.getData().getList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ClassRoomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(HDClassActivity.this, MessageDetailActivity.class);
                    // The click position indexes the same list the adapter was built on, and the
                    // item's OID travels under the extra key oid.
                    intent.putExtra("oid", response.getData().getList().get(position).getOID());
                    startActivity(intent);
                }
            });
        }
    }
}
