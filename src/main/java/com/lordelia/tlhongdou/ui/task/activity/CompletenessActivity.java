/*
 * Shows today's viewing progress as a circular gauge, the day's settled gold total, and a list of
 * completed task entries. initView sets the toolbar, title and a vertical layout manager and
 * creates the task model. initEvent then uses that model to request the completion data, with this
 * activity as the listener. The callback does all the UI work and ignores replies whose IsSuccess
 * is false.
 */
package com.lordelia.tlhongdou.ui.task.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordelia.tlhongdou.base.BaseActivity;
import com.lordelia.tlhongdou.http.model.EvcResponse;
import com.lordelia.tlhongdou.ui.task.adapter.TaskCompleteAdapter;
import com.lordelia.tlhongdou.ui.task.bean.TaskCompleteBean;
import com.lordelia.tlhongdou.ui.task.listener.GetTaskCompleteListener;
import com.lordelia.tlhongdou.ui.task.model.TaskListImpl;
import com.lordelia.tlhongdou.ui.task.model.TaskListModel;
import com.lordelia.tlhongdou.view.CircleProgress;
import com.tuoluo.weibu.R;

public class CompletenessActivity extends BaseActivity implements GetTaskCompleteListener {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.tv_menu_include)
    TextView tvMenuInclude;
    @BindView(R.id.tl_toolbar_include)
    Toolbar tlToolbarInclude;
    @BindView(R.id.progress)
    CircleProgress progress;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private TaskListModel model;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_completeness;
    }

    @Override
    protected void initView() {
        setToolBar(tlToolbarInclude);
        tvTitleInclude.setText("完成度");
        model = new TaskListImpl();
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        model.handlerTaskComplete(this,this);
    }

    @Override
    public void GetTaskCompleteSuccess(EvcResponse<TaskCompleteBean> response) {
        if (response.IsSuccess) {
            TaskCompleteBean data = response.getData();
            int myBrowsevideoCount = data.getInfo().getMyBrowsevideoCount();//我看了几个
            int browsevideoCount = data.getInfo().getBrowsevideoCount();//总共多少个
            // Progress mapping: 0 gives 0, 1 to 4 gives the share of the total as a percentage,
            // and exactly 5 gives 100; any other count leaves the gauge as it was.
            if (myBrowsevideoCount == 0) {
                // Bound views become null after unbind, hence the check before each use.
                if (progress != null) {
                    progress.setValue(0);
                }
            } else if (myBrowsevideoCount > 0 && myBrowsevideoCount < 5) {
                if (progress != null) {
                    // The float cast avoids integer division: 3 of 5 gives 0.6 times 100, so 60,
                    // where int division would give 0.
                    progress.setValue(((float) myBrowsevideoCount / browsevideoCount) * 100);
                }
            } else if (myBrowsevideoCount == 5){
                if (progress!= null) {
                    progress.setValue(100);
                }
            }

            if (tvAccounts != null){
                tvAccounts.setText("今日结算：" + data.getInfo().getTotalGold() + "个");
            }
            TaskCompleteAdapter adapter = new TaskCompleteAdapter(this,response.getData().getList());
            recycler.setAdapter(adapter);


        }

    }
}
