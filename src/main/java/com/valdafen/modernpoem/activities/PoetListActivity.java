/*
 * Shows a paged list of authors fetched from the "getAuthors" cloud function and opens an author's
 * page when a row is tapped. initData sets up the toolbar and calls initView, which wires the
 * refresh layout and adapter and then calls autoRefresh, so the first page arrives through
 * onRefresh like any later refresh. onRefresh and onLoadmore only adjust page and call getAuthors.
 * The fetch callback then replaces or appends to authorList, finishes the matching animation and
 * toggles the empty view. page and authorList are the state these steps share.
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
import com.valdafen.modernpoem.adapters.AuthorAdapter;
import com.valdafen.modernpoem.adapters.commadapter.OnItemClickListener;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.animation.ScaleInAnimation;
import com.valdafen.modernpoem.models.Author;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoetListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener, OnItemClickListener {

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
     * Changed in place on every reply and then announced with notifyDataSetChanged, so the list
     * object itself is never reassigned.
     */
    private List<Author> authorList = new ArrayList<>();
    private AuthorAdapter authorAdapter;
    /**
     * Page sent with the next request. It starts at 1, refresh resets it to 1, and load-more
     * increments it before fetching and steps it back when the fetch fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poet_list;
    }

    @Override
    public void initData() {
        title.setText("诗人");
        back.setOnClickListener(this);
        initView();
    }

    /**
     * Both listeners have to be set before autoRefresh at the end, because that call starts the
     * first fetch through onRefresh.
     */
    private void initView() {
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(PoetListActivity.this).setShowBezierWave(false));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        authorAdapter = new AuthorAdapter(this, R.layout.author_item, authorList);
        authorAdapter.openLoadAnimation(new ScaleInAnimation());
        authorAdapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new DividerDecoration(this, ScreenUtils.dip2px(this, 15), 2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(authorAdapter);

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
     * The callback reads page when the reply arrives, not when the request is sent, and uses it to
     * choose between replacing and appending.
     */
    private void getAuthors() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        AVCloud.rpcFunctionInBackground("getAuthors", map, new FunctionCallback<List<Author>>() {
            @Override
            public void done(List<Author> result, AVException e) {
                // unbind sets the bound view fields to null, so a reply that arrives after that
                // returns here without touching any view.
                if (smartRefreshLayout == null)
                    return;

                // The reply does not say whether a refresh or a load-more started it, so both
                // animations are finished. Only a load-more is undone: if page 2 fails, page
                // returns to 1 and the next load-more asks for 2 again.
                if (e != null) {
                    showshortToast("请检查网络后再试");
                    if (page > 1) page--;
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                } else {
                    if (result != null && result.size() > 0) {
                        empty.setVisibility(View.GONE);
                        // Page 1 can only come from a refresh, so old rows are cleared before
                        // appending. Later pages append, e.g. 20 rows plus a reply of 20 gives 40.
                        if (page == 1) {
                            authorList.clear();
                            smartRefreshLayout.finishRefresh();
                        } else {
                            smartRefreshLayout.finishLoadmore();
                        }
                        authorList.addAll(result);
                        authorAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears the list and shows the empty view. An empty
                        // later page marks load-more finished, which only onRefresh turns back on.
                        // page keeps that page's number, e.g. 3, until the refresh resets it to 1.
                        if (page == 1) {
                            authorList.clear();
                            authorAdapter.notifyDataSetChanged();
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
        // Resetting page makes the callback treat the reply as a replacement, and re-enabling
        // load-more undoes an earlier all-loaded state.
        page = 1;
        smartRefreshLayout.setLoadmoreFinished(false);
        getAuthors();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the fetch so the request carries the next page number; the callback lowers
        // it again if the fetch fails.
        page++;
        getAuthors();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position, ViewHolderHelper viewHolderHelper) {
        // position indexes authorList directly, which holds because the adapter renders this same
        // list.
        startActivity(new Intent(this, PoemAuthorActivity.class).putExtra("author", authorList.get(position)));
    }
}
