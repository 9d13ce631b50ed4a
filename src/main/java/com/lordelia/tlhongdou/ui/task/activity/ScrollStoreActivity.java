/*
 * Shows a list of scrolls, lets the user exchange one after confirming, and reloads the list once
 * the exchange succeeds. initEvent creates the TaskListModel that initData and initInvest use, so
 * it must have run before either. initData asks the model for the list and passes this activity as
 * the listener, so the reply arrives in GetScrollSuccess. That callback builds the adapter and its
 * tap handling, which leads through buyInvest's dialog to initInvest. The exchange reply comes
 * back in GetInvesSuccess, which requests the list again and so restarts the cycle.
 */
package com.lordelia.tlhongdou.ui.task.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.http.model.SendMessagesEvent;
import com.lordelia.tlhongdou.ui.fan.bean.EmptyDateBean;
import com.lordelia.tlhongdou.ui.task.adapter.ScrollStoreAdapter;
import com.lordelia.tlhongdou.ui.task.bean.ScrollStoreBean;
import com.lordelia.tlhongdou.ui.task.listener.GetInvesListener;
import com.lordelia.tlhongdou.ui.task.listener.GetScrollTaskListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.lordelia.tlhongdou.utils.CommonUtil;
import com.lordelia.tlhongdou.view.LookScrollDetailDialog;
import com.tuoluo.weibu.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 卷轴集市
 */

public class ScrollStoreActivity extends BaseActivity implements GetScrollTaskListener , GetInvesListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds both the list request and the exchange request; it stays null until initEvent runs.
     */
    private TaskListModel model;
    /**
     * A new instance replaces this on every non-empty list reply, so the click handler always
     * works on the latest list and result.
     */
    private ScrollStoreAdapter adapter;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_scroll_store;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("卷轴集市");
        // Gives a vertical, non-reversed list; the adapter is attached later, when data arrives.
        recycler.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        model = new TaskListImpl();
    }

    @Override
    protected void initData() {
        model.handlerScrollStore(this , this);
    }

    @Override
    public void GetScrollSuccess(EvcResponse<ScrollStoreBean> result) {
        // A failed reply does nothing here: no toast, and any list already shown stays as it is.
        if (result.IsSuccess) {
            List<ScrollStoreBean.ListBean> list = result.getData().getList();
            // An empty list returns before touching the recycler, so whatever adapter was shown
            // before stays visible.
            if (list.size() == 0) {
                return;
            }
            adapter = new ScrollStoreAdapter(this , list , result.getData().getIsReceive());
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new ScrollStoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_get:
                            // 不能重复领取
                            int isReceive = result.getData().getIsReceive();
                            int grade = list.get(position).getGrade();
                            // The check needs both the page-wide isReceive flag and the item's own
                            // grade. For example, isReceive 1 with grade 0 is blocked, but
                            // isReceive 1 with grade 2 goes on to the dialog.
                            if (isReceive == 1 && grade == 0) {
                                CommonUtil.showToast("不能重复领取~");
                                return;
                            }
                            // This only opens the confirmation dialog, so the item refresh on the
                            // next line runs before the user has chosen.
                            buyInvest(list.get(position).getOID());
                            adapter.notifyItemChanged(position);
                            break;
                        case R.id.tv_scroll_detail:
                            // Showing details has no receive check, so it is open for every row.
                            new LookScrollDetailDialog(ScrollStoreActivity.this , list.get(position)).show();
                            break;
                    }
                }
            });
        }
    }

    private void buyInvest(String oid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示！");
        builder.setMessage("是否要兑换卷轴？");
        // Back and outside taps cannot close the dialog, so the user must pick one of the two
        // buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the exchange request; the negative button just
                // closes the dialog.
                initInvest(oid);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void initInvest(String oid) {
        // Passing this as the listener routes the reply to GetInvesSuccess.
        model.handlerGetInvest(this , oid , this);
    }

    @Override
    public void GetInvesSuccess(EvcResponse<EmptyDateBean> result) {
        if (result.IsSuccess) {
            // On success the list is fetched again, which builds a fresh adapter, and EventBus
            // subscribers get an "ok" message.
            model.handlerScrollStore(this , this);
            EventBus.getDefault().post(new SendMessagesEvent("ok"));
        }
        // ErrorMsg is shown as a toast whether or not the call succeeded.
        CommonUtil.showToast(result.ErrorMsg);
    }
}
