/*
 * Shows one message thread: the message text, a four-column image grid, and the chat replies, with
 * an input for adding a reply. On start it reads chat_id from the intent and requests the detail.
 * onMsgDetail fills the views and rebuilds both adapters each time it runs. Sending a non-empty
 * comment calls setUserComment. A code-200 reply clears the input and requests the detail again,
 * so onMsgDetail runs repeatedly on the same views.
 */
package com.belvavia.xiyan.ui.mine.msg;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.LifeInfoTabItemAdapter;
import com.belvavia.xiyan.adapter.MsgCenterDetailChatAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.MsgCenterListInfo;
import com.belvavia.xiyan.bean.MsgDetailInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterDetailActivity extends BaseActivity<MsgCenterPresenter> implements MsgCenterContract.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ed_comment)
    EditText ed_comment;
    @BindView(R.id.btn_send_content)
    Button btn_send_content;

    private MsgCenterPresenter mPresenter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.tv_msg_detail_content)
    TextView tv_msg_detail_content;
    @BindView(R.id.rl_msg_img)
    RecyclerView rl_msg_img;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    private String chat_id;
    private List<MsgDetailInfo.DataBean.ListBean> mDataBeanList;
    /**
     * Once set to true it stays true for the activity's life.
     */
    private boolean imgDecorationAdded = false;

    /**
     * Lazily creates and caches the presenter; mPresenter is assigned only here, so initIntent and
     * onClick rely on this having run first.
     */
    @Override
    protected MsgCenterPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MsgCenterPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initIntent();
        initLinstener();
        initRecycleView();
        fitterScreen();
    }

    private void initLinstener() {
        btn_send_content.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    private void fitterScreen() {
        // mIsNeed comes from the base class; only when it is true is the placeholder view resized
        // to the status bar's height.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.scrollToPositionWithOffset(0, 0);
        // Stacking from the end anchors the items to the bottom, so a short chat sits at the
        // bottom of the list area rather than at the top.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(false);
        rcv_list.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_center_detail;
    }

    private void initIntent() {
        chat_id = getIntent().getStringExtra("chat_id");
        mPresenter.getMsgDetail(chat_id);
    }

    /**
     * Tags each bean in place with an item type: is_my equal to "1" gives type 1, and any other
     * value, including null, gives 2. Example: is_my values "1", "0", null yield types 1, 2, 2 in
     * the same order. listBeans must be non-null, which onMsgDetail checks.
     */
    private List<MsgDetailInfo.DataBean.ListBean> setListData(List<MsgDetailInfo.DataBean.ListBean> listBeans) {
        ArrayList<MsgDetailInfo.DataBean.ListBean> arrayList = new ArrayList<>();
        for (MsgDetailInfo.DataBean.ListBean bean : listBeans) {
            if ("1".equals(bean.getIs_my())) {
                bean.setItemType(1);
                arrayList.add(bean);
            } else {
                bean.setItemType(2);
                arrayList.add(bean);
            }
        }
        return arrayList;
    }

    @Override
    public void onFailer(Throwable error) {

    }

    @Override
    public void onMsgCenterListInfo(MsgCenterListInfo info) {

    }

    @Override
    public void onMsgDetail(MsgDetailInfo info) {
        // Only 200 and 422 are handled; other codes are ignored.
        int code = info.getCode();
        switch (code) {
            case 200:
                MsgDetailInfo.DataBean data = info.getData();
                if (data != null){
                    MsgDetailInfo.DataBean.ViewBean view_info = data.getView();
                    // Without view data, the text and images keep what they showed before.
                    if (view_info != null){
                        tv_msg_detail_content.setText(view_info.getContent());
                        List<String> imgs = view_info.getImgs();
                        // A new four-column layout manager is set on every reload, replacing the
                        // previous one.
                        rl_msg_img.setLayoutManager(new GridLayoutManager(mContext, 4));

                        rl_msg_img.setNestedScrollingEnabled(false);
                        // the detail is reloaded after each comment; add the spacing only once
                        if (!imgDecorationAdded) {
                            rl_msg_img.addItemDecoration(new GridSpacingItemDecoration(4, 15, false));
                            imgDecorationAdded = true;
                        }
                        LifeInfoTabItemAdapter tabItemAdapter = new LifeInfoTabItemAdapter(imgs,R.layout.item_life_image);
                        rl_msg_img.setAdapter(tabItemAdapter);
                    }
                    //设置聊天内容
                    List<MsgDetailInfo.DataBean.ListBean> list = data.getList();
                    if (list != null){
                        mDataBeanList = setListData(list);
                        // Each reload builds a new adapter over a fresh list instead of updating
                        // the old one, then jumps to the first message.
                        MsgCenterDetailChatAdapter chatAdapter = new MsgCenterDetailChatAdapter(mDataBeanList);
                        rcv_list.setAdapter(chatAdapter);
                        rcv_list.scrollToPosition(0);
                    }
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }

    }

    @Override
    public void onUserComment(AllBean info) {
        int code = info.getCode();
        switch (code) {
            case 200:
                // mTipDialog comes from the base class and is dismissed here only on success.
                mTipDialog.dismiss();
                showToast("评论成功");
                ed_comment.setText("");
                // Refetching runs onMsgDetail again, which is why the image spacing is guarded
                // there.
                mPresenter.getMsgDetail(chat_id);
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onMsgDelete(AllBean info) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_content:
                String content = ed_comment.getText().toString();
                // TextUtils.isEmpty tests only for null or zero length, so a comment made of
                // spaces passes and is sent.
                if (TextUtils.isEmpty(content)){
                    showToast("评论内容不能为空");
                    return;
                }
                // The input is cleared only after a code-200 reply, so a failed send keeps the
                // typed text.
                mPresenter.setUserComment(chat_id, content);

                break;

        }

    }
}
