/*
 * Shows a paged list of the poems written by one author, who arrives as the Parcelable "author"
 * extra, and opens a poem's detail screen when a row is tapped. initData sets the title and calls
 * initView, which wires the refresh layout and adapter and then starts an automatic refresh.
 * onRefresh and onLoadmore set the shared page counter and call getPoems, which asks the
 * "getPoemsByAuthor" cloud function for that page. Its callback reads page again to decide whether
 * to replace or append to poemList, the list the adapter draws from.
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
import com.valdafen.modernpoem.adapters.CollectPoemAdapter;
import com.valdafen.modernpoem.adapters.commadapter.OnItemClickListener;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.animation.ScaleInAnimation;
import com.valdafen.modernpoem.models.Author;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Poetry of a poet writer
 *
 */
public class PoemAuthorActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener,OnLoadmoreListener,OnItemClickListener {

    /**
     * These view fields are filled by PoemAuthorActivity_ViewBinding and reset to null by its
     * unbind.
     */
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

    private CollectPoemAdapter poemAdapter;
    /**
     * The adapter is built over this list, and the callback clears it and appends to it in place.
     * It is never reassigned.
     */
    private List<Poem> poemList=new ArrayList<>();
    private Author author;
    /**
     * A 1-based page number sent to the cloud function. A value of 1 means the result replaces the
     * list, and anything higher means it is appended.
     */
    private int page=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poem_author;
    }

    @Override
    public void initData() {
        // The intent must carry an "author" extra, or author.getName() on the next line throws a
        // NullPointerException.
        author=getIntent().getParcelableExtra("author");
        title.setText(author.getName());
        back.setOnClickListener(this);
        initView();
    }

    private void initView(){
        // The Material header draws over the list rather than pushing the content down, and its
        // Bezier wave is turned off.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        poemAdapter = new CollectPoemAdapter(this,R.layout.poetry_item,poemList);
        poemAdapter.setAuthor(author.getName());
        poemAdapter.openLoadAnimation(new ScaleInAnimation());
        poemAdapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new DividerDecoration(this, ScreenUtils.dip2px(this,15), 2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poemAdapter);
        // autoRefresh fires onRefresh, so the first page loads without the user pulling.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Both the refresh path and the load-more path send the current page and the author's
     * objectId. All UI updates happen in the callback.
     */
    private void getPoems(){
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("authorId",author.getObjectId());
        AVCloud.rpcFunctionInBackground("getPoemsByAuthor", params, new FunctionCallback<List<Poem>>() {
            @Override
            public void done(List<Poem> objects, AVException avException) {
                // unbind sets smartRefreshLayout to null, so a reply that arrives after the views
                // are released is dropped here.
                if(smartRefreshLayout==null)return;
                // Either a refresh or a load-more may be pending, so both are finished. A failed
                // load-more steps page back, so the same page is asked for again.
                if (avException!=null) {
                    showshortToast("请检查网络后再试");
                    if (page > 1) page--;
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                    return ;
                }
                if(objects != null && objects.size() > 0) {
                    empty.setVisibility(View.GONE);
                    // For example, after three loaded pages a refresh resets page to 1. The old
                    // rows are cleared before the new first page is added, so they are not
                    // duplicated.
                    if(page == 1){
                        poemList.clear();
                        smartRefreshLayout.finishRefresh();
                    }else {
                        smartRefreshLayout.finishLoadmore();
                    }
                    poemList.addAll(objects);
                    poemAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page leaves an empty list and shows the "empty" text view.
                    if(page == 1){
                        poemList.clear();
                        poemAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                        empty.setVisibility(View.VISIBLE);
                    }else {
                        // An empty later page keeps page at its raised value.
                        // setLoadmoreFinished(true) stops further load-more until onRefresh clears
                        // it. For example, if page 3 comes back empty, page stays 3 until the next
                        // refresh.
                        showshortToast("全部数据加载完毕");
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.setLoadmoreFinished(true);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging before the request so the result replaces the list, and lets load-more
        // run again.
        page = 1;
        smartRefreshLayout.setLoadmoreFinished(false);
        getPoems();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request. The error branch lowers it again, so a failed
        // page 2 leaves page at 1.
        page++;
        getPoems();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position, ViewHolderHelper mViewHolderHelper) {
        // position indexes poemList directly. "from" tells PoemWordActivity to show the love
        // button and hide edit.
        startActivity(new Intent(this,PoemWordActivity.class)
                .putExtra("poem",poemList.get(position))
                .putExtra("from",PoemAuthorActivity.class.getName()));
    }
}
