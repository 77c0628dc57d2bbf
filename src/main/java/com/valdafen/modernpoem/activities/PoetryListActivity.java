/*
 * Shows a paged list of poetry collections from the "getPoetries" cloud function and opens a
 * collection's poems when a row is tapped. initView wires the refresh layout and adapter and ends
 * with autoRefresh, so the first page comes through onRefresh. onRefresh and onLoadmore only set
 * page and call getPoetry. Its callback chooses replace, append, empty view or the all-loaded
 * state from page and the size of the reply. page and poetryList are shared by these steps.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FunctionCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.adapters.PoetryAdapter;
import com.valdafen.modernpoem.adapters.commadapter.OnItemClickListener;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.animation.ScaleInAnimation;
import com.valdafen.modernpoem.models.Poetry;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoetryListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener, OnItemClickListener {

    @BindView(R.id.toolbar_back)
    LinearLayout back;
    @BindView(R.id.toobar_title)
    TextView title;

    @BindView(R.id.collect_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cate_recy)
    RecyclerView recyclerView;

    @BindView(R.id.empty)
    TextView empty;

    /**
     * The adapter is built on this list, so every reply mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private List<Poetry> poetryList = new ArrayList<>();
    private PoetryAdapter poetryAdapter;
    /**
     * Page for the next request. It is 1 after a refresh and is incremented before each load-more
     * fetch, then stepped back if that fetch fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_list;
    }

    @Override
    public void initData() {
        title.setText("诗集");
        back.setOnClickListener(this);
        initView();
    }

    /**
     * autoRefresh must stay last, after the listeners and adapter are in place, because it starts
     * the first request.
     */
    private void initView() {
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(PoetryListActivity.this).setShowBezierWave(false));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        poetryAdapter = new PoetryAdapter(this, R.layout.poetry_item, poetryList);
        poetryAdapter.openLoadAnimation(new ScaleInAnimation());
        poetryAdapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new DividerDecoration(this, ScreenUtils.dip2px(this, 15), 2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poetryAdapter);

        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * page is read both when building the request and again inside the callback when the reply
     * comes back.
     */
    private void getPoetry() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        AVCloud.rpcFunctionInBackground("getPoetries", map, new FunctionCallback<List<Poetry>>() {
            @Override
            public void done(List<Poetry> result, AVException e) {
                // After unbind the bound views are null, and this early return keeps a late reply
                // away from them.
                if (smartRefreshLayout == null)
                    return;

                // Either animation may be running, so both are finished. A failed load-more steps
                // page back, e.g. 3 becomes 2, while a failed refresh leaves it at 1.
                if (e != null) {
                    showshortToast("请检查网络后再试");
                    if (page > 1) page--;
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                } else {
                    if (result != null && result.size() > 0) {
                        empty.setVisibility(View.GONE);
                        // A non-empty page 1 replaces the old rows; a later page is appended to
                        // them, e.g. 20 existing plus 20 new gives 40.
                        if (page == 1) {
                            poetryList.clear();
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                        }
                        poetryList.addAll(result);
                        poetryAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page 1 clears the list and shows the empty view. An empty later
                        // page disables load-more until the next refresh, and page is left at that
                        // number.
                        if (page == 1) {
                            poetryList.clear();
                            poetryAdapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            showshortToast("全部数据加载完毕");
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.setLoadmoreFinished(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enabling load-more here is the only way out of the all-loaded state that an empty
        // later page sets.
        page = 1;
        smartRefreshLayout.setLoadmoreFinished(false);
        getPoetry();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The callback decrements this again if the request fails, so a retry asks for the same
        // page.
        page++;
        getPoetry();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position, ViewHolderHelper viewHolderHelper) {
        // position indexes poetryList, the list the adapter was built on. The Poetry goes out
        // under the key "poetry", which PoetrySubActivity reads with getParcelableExtra.
        startActivity(new Intent(this, PoetrySubActivity.class).putExtra("poetry", poetryList.get(position)));
    }
}
