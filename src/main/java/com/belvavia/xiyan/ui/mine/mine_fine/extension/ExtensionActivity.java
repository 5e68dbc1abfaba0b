/*
 * Lets the user pick tags from a server-provided list and submit them for the item whose id
 * arrives in the launching intent. On start it reads that id and asks the presenter for the tag
 * list. onQuanji then builds a three-column grid adapter and routes taps to addOrRemove, which
 * keeps the picked adapter positions and the matching tag ids in step. The submit button joins the
 * picked ids with commas and sends them, with the id, through setReleaseUi. onReleaseTui closes
 * the screen when the reply code is 200.
 */
package com.belvavia.xiyan.ui.mine.mine_fine.extension;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.ExtensionAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.view.GridSpacingItemDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExtensionActivity extends BaseActivity<ExtensionPresenter> implements ExtensionContract.View {

    @BindView(R.id.rcv_tags)
    RecyclerView rcvTags;
    @BindView(R.id.btn_sub)
    Button btnSub;
    /**
     * Ids of the picked tags, kept in step with positionSet; addOrRemove maps each position to its
     * id through beanList.
     */
    public Set<String> checkTYpeNameSet = new HashSet<>();
    /**
     * Adapter positions of the picked items. It is static, so every instance of this activity
     * shares it; each instance clears it when it starts, as its checkTYpeNameSet starts empty.
     */
    public static Set<Integer> positionSet = new HashSet<>();
    /**
     * While this is false, picking a new tag replaces the earlier pick, so at most one tag is held
     * at a time.
     */
    private boolean selectMode = false;
    private ExtensionAdapter extensionAdapter;
    private String id;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ExtensionPresenter presenter;
    /**
     * Tag list from the last code-200 reply; addOrRemove reads ids from it by adapter position.
     */
    private List<QuanjiInfo.DataBean> beanList;

    /**
     * Creates the presenter on the first call and caches it; the presenter field is assigned
     * nowhere else, so initIntent and the click handler need this to have run first.
     */
    @Override
    protected ExtensionPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ExtensionPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The request goes out before the grid gets its layout manager; the adapter is only
        // attached later, in onQuanji.
        initIntent();
        initListener();
        positionSet.clear();
    }

    private void initIntent() {
        // getStringExtra gives null when the extra is absent; the value reaches setReleaseUi
        // unchanged.
        id = getIntent().getStringExtra("id");
        presenter.getQuanji();
    }

    private void initListener() {
        rcvTags.setLayoutManager(new GridLayoutManager(this, 3));
        // The decoration's first argument matches the grid's span of 3.
        rcvTags.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_extension;
    }

    @OnClick({R.id.btn_sub, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                if (checkTYpeNameSet != null) {
                    // HashSet order is unspecified, so the ids come out in no fixed order, e.g.
                    // "7,3". An empty set joins to an empty string, so no request is sent.
                    String typeIds = TextUtils.join(",", checkTYpeNameSet);
                    if (!TextUtils.isEmpty(typeIds)) {
                        presenter.setReleaseUi(id, typeIds);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onFailer(Throwable e) {

    }

    @Override
    public void onQuanji(QuanjiInfo extensionInfo) {
        // Only codes 200 and 422 are handled; any other code leaves the screen unchanged.
        int code = extensionInfo.getCode();
        switch (code) {
            case 200:
                beanList = extensionInfo.getData();
                if (beanList != null) {
                    // A fresh adapter replaces any earlier one. The listener is installed only
                    // when beanList is non-null, so addOrRemove can always index it.
                    extensionAdapter = new ExtensionAdapter(this, beanList);
                    rcvTags.setAdapter(extensionAdapter);
                    extensionAdapter.setOnItemClickListener(new ExtensionAdapter.OnTagItemClickListener() {
                        @Override
                        public void OnTagItemClick(View view, int position) {
                            addOrRemove(position);
                        }

                        @Override
                        public void OnTagItemLongClick(View view, int position) {

                        }
                    });
                }
                break;
            case 422:
                showToast(extensionInfo.getMessage());
                break;
        }
    }

    @Override
    public void onReleaseTui(AllBean allBean) {
        int code = allBean.getCode();
        // On 200 the screen closes after a fixed toast; on 422 the server's message is shown and
        // the picks stay.
        switch (code) {
            case 200:
                showToast("推广成功");
                finish();
                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }

    /**
     * Toggles one tag. Example: tapping position 2 and then 5 leaves positionSet as {5} and only
     * item 5's id, because an unpicked tap clears both sets first while selectMode is false.
     * Tapping 5 again empties both sets.
     */
    private void addOrRemove(int position) {
        if (positionSet.contains(position)) {
            positionSet.remove(position);
            checkTYpeNameSet.remove(beanList.get(position).getId());
        } else {
            if (!selectMode) {
                positionSet.clear();
                checkTYpeNameSet.clear();
                positionSet.add(position);
                checkTYpeNameSet.add(beanList.get(position).getId());
            } else {
                positionSet.add(position);
                checkTYpeNameSet.add(beanList.get(position).getId());
            }
        }
        // Either way the whole grid is redrawn, so each cell reflects the sets; an empty selection
        // also resets selectMode.
        if (positionSet.size() == 0) {
            extensionAdapter.notifyDataSetChanged();
            selectMode = false;
        } else {
            extensionAdapter.notifyDataSetChanged();
        }
    }
}
