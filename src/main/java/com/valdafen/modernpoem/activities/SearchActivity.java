/*
 * Live poem search. Every non-empty change in the field calls the searchPoem cloud function with
 * the text as keyword, and the returned poems appear in a RecyclerView through SearchAdapter,
 * which shares poemList with this activity. At most one request runs at a time, tracked by
 * isSearchIng, and the callback shows results only when they match the field's current text.
 * Emptying the field clears the list, and tapping a row opens PoemWordActivity for that poem.
 */
package com.valdafen.modernpoem.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FunctionCallback;
import com.valdafen.modernpoem.BaseActivity;
import com.valdafen.modernpoem.R;
import com.valdafen.modernpoem.adapters.SearchAdapter;
import com.valdafen.modernpoem.adapters.commadapter.OnItemClickListener;
import com.valdafen.modernpoem.adapters.commadapter.ViewHolderHelper;
import com.valdafen.modernpoem.animation.ScaleInAnimation;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.utils.ScreenUtils;
import com.valdafen.modernpoem.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {


    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.search_clear)
    ImageView clear;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search_Recycle)
    RecyclerView recyclerView;


    private SearchAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place and never replaced; the
     * adapter keeps reading this same list.
     */
    private List<Poem> poemList = new ArrayList<>();
    /**
     * True while a searchPoem call is in flight. doSearch sets it and the callback clears it, so
     * text changes during a call do not start a second request.
     */
    private boolean isSearchIng = false;

    @Override
    public void initData() {
        cancel.setOnClickListener(this);
        clear.setOnClickListener(this);
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                    // Example: typing "a" and then "ab" quickly starts a search for "a". The call
                    // for "ab" returns early at the isSearchIng check, and the "a" callback then
                    // sees the changed text and searches "ab".
                    doSearch(charSequence.toString());
                } else {
                    clear.setVisibility(View.GONE);
                    // An empty field clears the results at once. A search still running then finds
                    // that its query no longer matches and, because the text is empty, returns
                    // without searching again or refilling the list.
                    poemList.clear();
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The adapter is built after the watcher is added. The watcher fires only on later text
        // changes, and by then adapter is set.
        adapter = new SearchAdapter(this, R.layout.search_item, poemList);
        adapter.openLoadAnimation(new ScaleInAnimation());
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new DividerDecoration(this, ScreenUtils.dip2px(this, 15), 2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    private void doSearch(final String query) {
        if (isSearchIng) {
            return;
        }
        isSearchIng = true;
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", query);
        AVCloud.rpcFunctionInBackground("searchPoem", map, new FunctionCallback<List<Poem>>() {
            @Override
            public void done(List<Poem> poems, AVException e) {
                isSearchIng = false;
                // Only the answer for the text now in the field is shown: text typed while this
                // search ran is searched now. unbind() nulls editText once the screen is gone.
                if (editText == null) return;
                String text = editText.getText().toString();
                if (!query.equals(text)) {
                    if (text.length() > 0) doSearch(text);
                    return;
                }
                // On an error or an empty answer the list is still cleared, so rows from the
                // previous keyword disappear and nothing is shown.
                poemList.clear();
                if (e == null) {
                    if (poems != null && poems.size() > 0) {
                        poemList.addAll(poems);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.search_clear:
                // Setting empty text fires onTextChanged with length 0, which hides this button
                // and clears the results.
                editText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object o, int position, ViewHolderHelper helper) {
        // The row position doubles as the request code. poemList.get(position) relies on the list
        // being unchanged since the row was drawn.
        startActivityForResult(
                new Intent(this, PoemWordActivity.class)
                        .putExtra("poem", poemList.get(position))
                        .putExtra("from", SearchActivity.class.getName())
                , position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


}
