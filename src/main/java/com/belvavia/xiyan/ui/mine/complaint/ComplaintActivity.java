/*
 * Screen where the user picks complaint tags from a four-column grid, types a complaint and
 * submits it. On start it reads the "id" and "cid" extras, clears the shared position set and asks
 * ComplaintPresenter for the tag list. onComplaintTag then builds the adapter and sends each tag
 * click to addOrRemove, which keeps positionSet and checkTYpeNameSet in step. Submitting joins the
 * selected tag IDs with commas and passes them, the extras and the trimmed text to
 * presenter.setComplaint, whose reply arrives in onComplaint. A 200 code means success and 422
 * shows the server message.
 */
package com.belvavia.xiyan.ui.mine.complaint;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.MultipleRecyclerAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ComplaintTagInfo;
import com.belvavia.xiyan.view.GridSpacingItemDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 投诉页
 */
public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements ComplaintContract.View {


    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcv_tags)
    RecyclerView rcvTags;
    @BindView(R.id.et_complaint)
    EditText etComplaint;
    @BindView(R.id.btn_sub)
    Button btnSub;
    //已选中的item位置的集合，每次打开页面时清空
    public static Set<Integer> positionSet = new HashSet<>();
    /**
     * Created on the first getPresenter call and reused after that; both presenter calls in this
     * class go through this field.
     */
    private ComplaintPresenter presenter;
    private MultipleRecyclerAdapter recyclerAdapter;
    //选中的标签id的集合
    public Set<String> checkTYpeNameSet = new HashSet<>();
    /**
     * Tag list from the last successful load; addOrRemove indexes it by adapter position, so the
     * numbers in positionSet refer to rows of this list.
     */
    private List<ComplaintTagInfo.DataBean> beanList;
    private boolean selectMode = true;
    private String mTagmore;
    /**
     * Taken from the "id" and "cid" extras and passed on unchanged as the nid and cid arguments of
     * setComplaint.
     */
    private String id;
    private String cid;

    @Override
    protected ComplaintPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ComplaintPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initIntent();
        initListener();
        // positionSet is static, so without this clear, selections from an earlier visit to this
        // screen would still count.
        positionSet.clear();
        presenter.getComplaintTag();
    }

    private void initIntent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        cid = intent.getStringExtra("cid");
    }

    private void initListener() {
        // The decoration below is given the same column count of 4, so the spacing matches the
        // grid.
        rcvTags.setLayoutManager(new GridLayoutManager(this, 4));
        rcvTags.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
    }


    @Override
    public void onComplaintTag(ComplaintTagInfo info) {
        int code = info.getCode();
        // Codes other than 200 and 422 fall through the switch with no feedback to the user.
        switch (code) {
            case 200:
                beanList = info.getData();
                // A null list leaves recyclerAdapter unset, so no tag click can reach addOrRemove.
                if (beanList != null) {
                    //设置适配器
                    recyclerAdapter = new MultipleRecyclerAdapter(this, beanList);
                    rcvTags.setAdapter(recyclerAdapter);
                    recyclerAdapter.setOnItemClickListener(new MultipleRecyclerAdapter.OnTagItemClickListener() {
                        @Override
                        public void OnTagItemClick(View v, int position) {
                            addOrRemove(position);
                        }

                        @Override
                        public void OnTagItemLongClick(View v, int position) {

                        }
                    });
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onComplaint(AllBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                showToast("投诉成功");
                finish();
                break;
            case 422:
                showToast(bean.getMessage());
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                //点击提交
                String content = etComplaint.getText().toString().trim();
                // Trimming first means input made only of spaces is rejected here too.
                if (TextUtils.isEmpty(content)) {
                    showToast("投诉的内容不能为空");
                    return;
                }
                // The joined string carries the selected tag IDs, for example IDs 3 and 7 give
                // "3,7"; HashSet order is not defined, so they may also come out as "7,3".
                if (checkTYpeNameSet != null) {
                    //把容器转换为字符串传参
                    mTagmore = TextUtils.join(",", checkTYpeNameSet);

                }
                presenter.setComplaint(id, mTagmore, content, cid);
                break;
        }
    }


    /**
     * Toggles one tag: the position and that row's ID are added or removed together, so both sets
     * describe the same selection, and in either case the whole adapter is notified to redraw.
     */
    private void addOrRemove(int position) {
        //如果包含了当前的position 就移除
        if (positionSet.contains(position)) {
            positionSet.remove(position);
            checkTYpeNameSet.remove(beanList.get(position).getId());
        } else {
            //如果集合中不含有当前的position,那么就添加进去
            positionSet.add(position);
            checkTYpeNameSet.add(beanList.get(position).getId());

        }

        //集合为空时 selectMode = false
        if (positionSet.size() == 0) {
            recyclerAdapter.notifyDataSetChanged();//通知需要更新
            selectMode = false;
        } else {
            recyclerAdapter.notifyDataSetChanged();//通知需要更新
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_complaint;
    }

    @Override
    public void onFailer(Throwable e) {

    }


}
